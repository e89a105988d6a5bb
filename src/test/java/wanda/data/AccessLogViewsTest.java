/*
 * Tests the daily and hourly access-log summaries by writing known request rows straight into the
 * log table with SQL and reading the summary rows back through the generated factories and data
 * objects. Each test takes its days from freshDay and fills them with logTwoDays or log. It then
 * pages, reads or exports the summaries and compares their figures as arrays built by the counts
 * overloads, which keep one fixed order of eleven figures. Each test opens its own connection and
 * rolls it back in finally, so its inserts and deletes are undone.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.KeysManager;
import tilda.db.ListResults;
import tilda.db.SelectQuery;
import tilda.utils.DateTimeUtil;

/**
 * The two access-log summaries over rows that each test puts into WANDA.AccessLog on days of its own
 * (two days per run, far in the future). Rows are never committed: each test rolls back.
 */
public class AccessLogViewsTest
{
    /**
     * Each call takes the next value of the TEST.ACCESSLOGDAY key and doubles it, so a run owns
     * that day and the day after. For example, key 3 gives the base plus 6 days and uses days 6
     * and 7, and key 4 then starts at day 8, so two runs with different keys never share a day.
     */
    static LocalDate freshDay() throws Exception
    {
        return LocalDate.of(2500, 1, 1).plusDays(2 * KeysManager.getKey("TEST.ACCESSLOGDAY"));
    }

    /**
     * Inserts one log row at hour h and minute m of the given UTC day. The user may be null for a
     * request with no signed-in user; such rows add to sessions and requests but not to unique
     * users, as DAY1 shows.
     */
    static void log(Connection C, LocalDate day, int h, int m, String session, Long user, String url, int code) throws Exception
    {
        try (PreparedStatement PS = C.prepareStatement("insert into \"WANDA\".\"AccessLog\" (\"refnum\", \"created\", \"sessionId\", \"userRefnum\", \"url\", \"responseCode\") values (?,?,?,?,?,?)"))
        {
            // The refnum comes from the WANDA.ACCESSLOG key, so rows from this run and other runs
            // do not collide on the key.
            PS.setLong(1, KeysManager.getKey("WANDA.ACCESSLOG"));
            // given in another zone than UTC: the views group by the UTC day and hour
            PS.setObject(2, OffsetDateTime.of(day.atTime(h, m), ZoneOffset.UTC).withOffsetSameInstant(ZoneOffset.ofHours(-5)));
            PS.setString(3, session);
            PS.setObject(4, user);
            PS.setString(5, url);
            PS.setInt(6, code);
            PS.executeUpdate();
        }
    }

    /** Day D: 3 sessions, 2 users, 5 requests, 2 logins of which 1 failed; day D+1: 1 session, 2 requests. */
    static void logTwoDays(Connection C, LocalDate D) throws Exception
    {
        // Rows on /svc/Login count as logins, and those with a code other than 200 as login
        // errors. Here the 200 and the 401 give 2 logins and 1 error on D, and the 400 on D+1
        // gives 1 login and 1 error.
        log(C, D, 10, 15, "s1", 1L, "/svc/Login", 200);
        log(C, D, 10, 20, "s1", 1L, "/a", 200);
        log(C, D, 11, 0, "s2", null, "/svc/Login", 401);
        // 302 has no column of its own and lands in the other-codes count; both rows at hour 23
        // still fall on D.
        log(C, D, 23, 30, "s3", 2L, "/c", 302);
        log(C, D, 23, 59, "s3", 2L, "/b", 404);
        // 00:05 UTC on D+1 is written as 19:05 on D at -05:00, yet both D+1 rows must land in day
        // D+1 and in its hour 0, as DAY2 and the hourly test expect.
        log(C, D.plusDays(1), 0, 5, "s4", 1L, "/b", 500);
        log(C, D.plusDays(1), 0, 10, "s4", 1L, "/svc/Login", 400);
    }

    /** sessions, users, requests, 200, 400, 401, 404, 500, other, logins, login errors */
    static long[] counts(long s, long u, long r, long c200, long c400, long c401, long c404, long c500, long other, long logins, long errors)
    {
        // This order must match DAY1, DAY2 and every expected array in the tests, because
        // assertArrayEquals compares by position.
        return new long[] { s, u, r, c200, c400, c401, c404, c500, other, logins, errors };
    }

    /**
     * The daily and hourly data classes have the same getters but no shared type here, so there is
     * one overload per view, and both feed the same order.
     */
    static long[] counts(AccessLogDailyView_Data d)
    {
        return counts(d.getUniqueSessions(), d.getUniqueUsers(), d.getCountRequests(), d.getCountResponseCode200(), d.getCountResponseCode400(), d.getCountResponseCode401(), d.getCountResponseCode404(), d.getCountResponseCode500(), d.getCountResponseCodeOther(), d.getCountLogins(), d.getCountLoginErrors());
    }

    static long[] counts(AccessLogHourlyView_Data d)
    {
        return counts(d.getUniqueSessions(), d.getUniqueUsers(), d.getCountRequests(), d.getCountResponseCode200(), d.getCountResponseCode400(), d.getCountResponseCode401(), d.getCountResponseCode404(), d.getCountResponseCode500(), d.getCountResponseCodeOther(), d.getCountLogins(), d.getCountLoginErrors());
    }

    /**
     * Traced from logTwoDays for D: sessions s1, s2 and s3 give 3; users 1 and 2 give 2; there are
     * 5 requests; two 200s, one 401, one 404 and the 302 as other; 2 logins with 1 error.
     */
    static final long[] DAY1 = counts(3, 2, 5, 2, 0, 1, 1, 0, 1, 2, 1);
    /**
     * For D+1: session s4 and user 1 once each, 2 requests, one 400 and one 500, and a single
     * login that failed.
     */
    static final long[] DAY2 = counts(1, 1, 2, 0, 1, 0, 0, 1, 0, 1, 1);

    @Test
    void dailySummaryByPages() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            LocalDate D = freshDay();
            logTwoDays(C, D);

            Map<LocalDate, long[]> seen = new HashMap<>();
            // Page size 1 over the two days: start 0 must report more rows and start 1 must not.
            // Keying the map by day makes the checks indifferent to which day comes first.
            for (int start = 0; start < 2; ++start)
            {
                SelectQuery Q = AccessLogDailyView_Factory.newWhereQuery(C);
                // Both ends of between are included, so D and D+1 each give a row.
                Q.where().between(AccessLogDailyView_Factory.COLS.DAY, D, D.plusDays(1));
                ListResults<AccessLogDailyView_Data> L = AccessLogDailyView_Factory.runSelect(C, Q, start, 1);
                assertEquals(1, L.size());
                assertEquals(start == 0, L.hasMore());
                seen.put(L.get(0).getDay(), counts(L.get(0)));
            }
            assertEquals(Set.of(D, D.plusDays(1)), seen.keySet());
            assertArrayEquals(DAY1, seen.get(D));
            assertArrayEquals(DAY2, seen.get(D.plusDays(1)));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }

    @Test
    void hourlySummaryByPages() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            LocalDate D = freshDay();
            logTwoDays(C, D);
            // Midnight of D in UTC. Hour keys are offsets from it, so hour 24 is 00:00 of D+1.
            ZonedDateTime H0 = D.atStartOfDay(ZoneOffset.UTC);

            Map<ZonedDateTime, long[]> seen = new HashMap<>();
            // Four hours have rows (10, 11, 23 and 24). Pages of 3 at starts 0 and 3 therefore
            // give 3 rows with more to come, then 1 row with none.
            for (int start : new int[] { 0, 3 })
            {
                SelectQuery Q = AccessLogHourlyView_Factory.newWhereQuery(C);
                Q.where().between(AccessLogHourlyView_Factory.COLS.HOUR, H0, H0.plusDays(2));
                ListResults<AccessLogHourlyView_Data> L = AccessLogHourlyView_Factory.runSelect(C, Q, start, 3);
                assertEquals(start == 0 ? 3 : 1, L.size());
                assertEquals(start == 0, L.hasMore());
                // Hours are moved to the UTC zone before they serve as keys, because ZonedDateTime
                // equality checks the zone too and the keys built from H0 are in UTC.
                for (AccessLogHourlyView_Data h : L)
                    seen.put(h.getHour().withZoneSameInstant(ZoneOffset.UTC), counts(h));
            }
            assertEquals(Set.of(H0.plusHours(10), H0.plusHours(11), H0.plusHours(23), H0.plusHours(24)), seen.keySet());
            // Hour 10 holds s1's successful login and /a: both are 200s, with 1 login and no
            // error.
            assertArrayEquals(counts(1, 1, 2, 2, 0, 0, 0, 0, 0, 1, 0), seen.get(H0.plusHours(10)));
            // Hour 11 holds only the anonymous failed login, so it has no users, one 401, one
            // login and one error.
            assertArrayEquals(counts(1, 0, 1, 0, 0, 1, 0, 0, 0, 1, 1), seen.get(H0.plusHours(11)));
            // Hour 23 holds s3's 302 and 404, and no login.
            assertArrayEquals(counts(1, 1, 2, 0, 0, 0, 1, 0, 1, 0, 0), seen.get(H0.plusHours(23)));
            // Both D+1 rows fall in hour 24, so that hour matches the whole of DAY2.
            assertArrayEquals(DAY2, seen.get(H0.plusHours(24)));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }

    /**
     * readOne has no where clause: read() on a new object and refresh() load the first row of the whole
     * view, false when the view is empty. Inside this test's transaction the log holds only its rows.
     */
    @Test
    void readAndRefreshTakeTheViewsFirstRow() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            // Empties the log inside the transaction, so the first row of each view can only come
            // from the two rows below.
            try (PreparedStatement PS = C.prepareStatement("delete from \"WANDA\".\"AccessLog\""))
            {
                PS.executeUpdate();
            }
            LocalDate D = freshDay();
            log(C, D, 10, 15, "s1", 1L, "/svc/Login", 200);
            // Both rows are in hour 10 of D, so the single daily row and the single hourly row
            // carry the same figures. The 500 on a login makes it the one login error.
            log(C, D, 10, 20, "s2", 2L, "/svc/Login", 500);

            AccessLogDailyView_Data d = new AccessLogDailyView_Data();
            assertTrue(d.read(C));
            assertEquals(D, d.getDay());
            assertArrayEquals(counts(2, 2, 2, 1, 0, 0, 0, 1, 0, 2, 1), counts(d));
            AccessLogHourlyView_Data h = new AccessLogHourlyView_Data();
            assertTrue(h.read(C));
            // Compared as instants, since the zone of the returned hour is not pinned down here.
            assertEquals(D.atTime(10, 0).toInstant(ZoneOffset.UTC), h.getHour().toInstant());
            assertArrayEquals(counts(d), counts(h));

            // A third request in hour 10 changes both views, but the objects keep their values
            // until refreshed.
            log(C, D, 10, 30, "s3", null, "/a", 200);
            assertTrue(d.read(C)); // already read and unchanged: no query
            assertEquals(2, d.getCountRequests());
            // refresh queries again whatever the object's state, so it sees the third row.
            assertTrue(d.refresh(C));
            assertTrue(h.refresh(C));
            assertEquals(3, d.getCountRequests());
            assertEquals(3, h.getCountRequests());

            try (PreparedStatement PS = C.prepareStatement("delete from \"WANDA\".\"AccessLog\""))
            {
                PS.executeUpdate();
            }
            // With the log empty, both views have no rows, so refresh returns false.
            assertFalse(d.refresh(C));
            assertFalse(h.refresh(C));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }

    @Test
    void jsonAndCsv() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            LocalDate D = freshDay();
            logTwoDays(C, D);
            SelectQuery Q = AccessLogDailyView_Factory.newWhereQuery(C);
            Q.where().equals(AccessLogDailyView_Factory.COLS.DAY, D);
            // Filtering on D selects the one day row, which get(0) takes from the results.
            AccessLogDailyView_Data d = AccessLogDailyView_Factory.runSelect(C, Q, 0, -1).get(0);
            // Hour 11 UTC of D, the hour that holds only the anonymous 401 login.
            ZonedDateTime H = D.atTime(11, 0).atZone(ZoneOffset.UTC);
            Q = AccessLogHourlyView_Factory.newWhereQuery(C);
            Q.where().equals(AccessLogHourlyView_Factory.COLS.HOUR, H);
            AccessLogHourlyView_Data h = AccessLogHourlyView_Factory.runSelect(C, Q, 0, -1).get(0);

            StringWriter out = new StringWriter();
            d.toJSON(out, "", true);
            JsonObject J = JsonParser.parseString(out.toString()).getAsJsonObject();
            assertEquals(D.toString(), J.get("day").getAsString());
            assertEquals(3, J.get("uniqueSessions").getAsLong());
            assertEquals(2, J.get("uniqueUsers").getAsLong());
            assertEquals(1, J.get("countResponseCodeOther").getAsLong());
            assertEquals(1, J.get("countLoginErrors").getAsLong());
            // 12 members: the day plus the eleven figures.
            assertEquals(12, J.size());

            out = new StringWriter();
            h.toJSON(out, "", true);
            J = JsonParser.parseString(out.toString()).getAsJsonObject();
            // Compared as instants, since the printed zone may differ from UTC.
            assertEquals(H.toInstant(), ZonedDateTime.parse(J.get("hour").getAsString()).toInstant());
            assertEquals(0, J.get("uniqueUsers").getAsLong());
            assertEquals(1, J.get("countResponseCode401").getAsLong());
            assertEquals(12, J.size());

            out = new StringWriter();
            d.toCSV(out, "");
            h.toCSV(out, "");
            // Each CSV line is the key followed by the eleven figures in counts() order and a
            // newline. The daily line matches DAY1 and the hourly line matches the hour-11
            // figures.
            assertEquals(D + ",3,2,5,2,0,1,1,0,1,2,1\n" + DateTimeUtil.printDateTimeForJSON(h.getHour()) + ",1,0,1,0,0,1,0,0,0,1,1\n", out.toString());

            // Both writers reject any export name other than the empty one.
            assertThrows(Exception.class, () -> d.toCSV(new StringWriter(), "other"));
            assertThrows(Exception.class, () -> h.toJSON(new StringWriter(), "other", true));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }
}
