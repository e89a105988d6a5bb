/*
 * Tests the app-user record through its factory and data object: create and write, lookup by user
 * and app or by app alone, read and refresh, update, touch, upsert, copies, paged selects, and
 * JSON and CSV export. A connection is opened before each test and rolled back and closed after
 * it. Each test works under an app refnum from fresh(), which keeps its rows apart from rows of
 * other tests and runs.
 */
package wanda.data;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.ListResults;
import tilda.db.SelectQuery;

public class AppUserTest
{
    /**
     * A per-test connection, set in open() and rolled back and closed in close().
     */
    Connection C;

    @BeforeEach
    void open() throws Exception
    {
        C = TestDB.open();
    }

    @AfterEach
    void close() throws Exception
    {
        C.rollback();
        C.close();
    }

    /**
     * Uses the nanosecond clock as an app refnum, so each test works on an app that earlier rows
     * are unlikely to use. This matters because rows committed in updateTouchUpsertCopy outlast
     * the rollback.
     */
    static long fresh()
    {
        return System.nanoTime();
    }

    /**
     * Creates and writes a row for the app and user, and fails the test if the write does not
     * succeed.
     */
    AppUser_Data make(long app, long user) throws Exception
    {
        AppUser_Data AU = AppUser_Factory.create(app);
        AU.setUserRefnum(user);
        assertTrue(AU.write(C));
        return AU;
    }

    @Test
    void createWriteLookupRead() throws Exception
    {
        long app = fresh();
        make(app, 7);
        // A lookup object holds only the key. read fills it from the matching row and returns
        // false when no row has that key, as for user 8.
        AppUser_Data R = AppUser_Factory.lookupByUserApp(7, app);
        assertTrue(R.read(C));
        assertEquals(app, R.getAppRefnum());
        assertNotNull(R.getCreated());
        assertTrue(R.refresh(C));
        assertFalse(AppUser_Factory.lookupByUserApp(8, app).read(C));

        // The app-specific row: userRefnum stays null.
        assertTrue(AppUser_Factory.create(app).write(C));
        AppUser_Data A = AppUser_Factory.lookupByApp(app);
        assertTrue(A.read(C));
        assertTrue(A.isNullUserRefnum());
        // No row is ever made for -app, so this lookup finds nothing.
        assertFalse(AppUser_Factory.lookupByApp(-app).read(C));
    }

    @Test
    void updateTouchUpsertCopy() throws Exception
    {
        long app = fresh();
        make(app, 1);
        // Commits the user-1 row, so it outlasts the rollback in close().
        C.commit();
        AppUser_Data R = AppUser_Factory.lookupByUserApp(1, app);
        assertTrue(R.read(C));
        // The deleted time is built from date parts in UTC. isEqual below compares instants, so
        // the zone of the value read back does not affect the check.
        R.setDeleted(2020, 5, 6, 7, 8, 9, 0, java.time.ZoneId.of("UTC"));
        assertTrue(R.write(C));
        AppUser_Data R2 = AppUser_Factory.lookupByUserApp(1, app);
        assertTrue(R2.read(C));
        assertTrue(R2.getDeleted().isEqual(R.getDeleted()));
        assertTrue(R2.touch(C));
        assertTrue(R2.refresh(C));
        // touch moves lastUpdated past created, which shows after refresh.
        assertTrue(R2.getLastUpdated().isAfter(R2.getCreated()));

        // insert-first on a taken key updates; update-first inserts a new key, then updates it
        AppUser_Data U1 = AppUser_Factory.create(app);
        U1.setUserRefnum(1);
        // User 1 already has a row, so the insert attempt fails and the update applies.
        assertTrue(U1.upsert(C, false));
        AppUser_Data U2 = AppUser_Factory.create(app);
        U2.setUserRefnum(2);
        // User 2 has no row yet, so the update finds none and the insert adds one.
        assertTrue(U2.upsert(C, true));
        AppUser_Data U3 = AppUser_Factory.create(app);
        U3.setUserRefnum(2);
        assertTrue(U3.upsert(C, true));
        SelectQuery Q = AppUser_Factory.newWhereQuery(C);
        Q.where().equals(AppUser_Factory.COLS.APPREFNUM, app);
        // Only users 1 and 2 remain, because the two upserts on user 2 share one row.
        assertEquals(2, AppUser_Factory.runSelect(C, Q, 0, 10).size());
        // An upsert on an object with no user refnum set throws.
        assertThrows(Exception.class, () -> AppUser_Factory.create(app).upsert(C, true));

        // The copy keeps the deleted time and, once its user is changed to 3, writes as a new row,
        // as the read for user 3 shows.
        AppUser_Data Cp = R2.copy();
        Cp.setUserRefnum(3);
        assertTrue(Cp.write(C));
        AppUser_Data R3 = AppUser_Factory.lookupByUserApp(3, app);
        assertTrue(R3.read(C));
        assertTrue(R3.getDeleted().isEqual(R.getDeleted()));
        AppUser_Data Dst = AppUser_Factory.create(app);
        // copyTo fills a separate new object the same way, here for user 4.
        R2.copyTo(Dst);
        Dst.setUserRefnum(4);
        assertTrue(Dst.write(C));
        AppUser_Data R4 = AppUser_Factory.lookupByUserApp(4, app);
        assertTrue(R4.read(C));
        assertTrue(R4.getDeleted().isEqual(R.getDeleted()));

        R4.setUserRefnum(5);           // a read row moved: the update finds it by its old key
        assertTrue(R4.write(C));
        assertTrue(AppUser_Factory.lookupByUserApp(5, app).read(C));
        assertFalse(AppUser_Factory.lookupByUserApp(4, app).read(C));
    }

    @Test
    void runSelectPages() throws Exception
    {
        long app = fresh();
        for (int i = 0; i < 3; ++i)
            make(app, i);
        SelectQuery Q = AppUser_Factory.newWhereQuery(C);
        Q.where().equals(AppUser_Factory.COLS.APPREFNUM, app);
        ListResults<AppUser_Data> P1 = AppUser_Factory.runSelect(C, Q, 0, 2);
        assertEquals(2, P1.size());
        assertTrue(P1.hasMore());
        ListResults<AppUser_Data> P2 = AppUser_Factory.runSelect(C, Q, 2, 2);
        assertEquals(1, P2.size());
        assertFalse(P2.hasMore());
    }

    @Test
    void jsonAndCsv() throws Exception
    {
        long app = fresh();
        assertTrue(AppUser_Factory.create(app).write(C));
        AppUser_Data R = AppUser_Factory.lookupByApp(app);
        assertTrue(R.read(C));
        StringWriter W = new StringWriter();
        R.toJSON(W, "", true);
        JsonObject J = JsonParser.parseString(W.toString()).getAsJsonObject();
        assertEquals(app, J.get("appRefnum").getAsLong());
        assertFalse(J.has("userRefnum"));
        assertTrue(J.has("lastUpdated"));
        W = new StringWriter();
        R.toCSV(W, "");
        String created = R.getCreated().format(ISO_OFFSET_DATE_TIME);
        String updated = R.getLastUpdated().format(ISO_OFFSET_DATE_TIME);
        // The CSV line holds the app refnum, an empty user field, both times in ISO offset form
        // inside quotes, and an empty last field, then a newline.
        assertEquals(app + ",,\"" + created + "\",\"" + updated + "\",\n", W.toString());
        assertThrows(Exception.class, () -> R.toJSON(new StringWriter(), "other", true));
    }
}
