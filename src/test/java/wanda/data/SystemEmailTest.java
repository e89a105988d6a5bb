/*
 * Checks the SystemEmail data and factory classes, with one connection shared by all tests from
 * open() to close(). After each test, rollback() undoes its writes and turns thread masking off,
 * so a test that masks cannot affect the next one. The tests check stored columns through raw SQL,
 * per-column change tracking on write, ordering and paging of lookups, batch writes,
 * request-parameter parsing and JSON output.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import tilda.db.Connection;
import tilda.db.ListResults;
import tilda.db.QueryDetails;
import tilda.utils.pairs.StringStringPair;

public class SystemEmailTest
{
    static Connection C;

    @BeforeAll static void open() throws Exception { C = TestDB.open(); }
    @AfterEach void rollback() throws Exception { C.rollback(); QueryDetails.setThreadMaskMode(false); }
    @AfterAll static void close() throws Exception { C.close(); }

    /**
     * nanoTime can be negative, hence Math.abs. The remainder keeps the refnum below 10^12 while
     * it still differs between calls.
     */
    static long user() { return Math.abs(System.nanoTime() % 1_000_000_000_000L); }

    static SystemEmail_Data make(long user, String subject) throws Exception
    {
        // The body carries a script element so the stored body shows the filtering. Each email
        // made here starts with status P.
        SystemEmail_Data E = SystemEmail_Factory.create(user, subject, "<p>Hello <b>there</b></p><script>alert(1)</script>");
        assertTrue(E.write(C));
        return E;
    }

    @Test void createWriteAndReadBack() throws Exception
    {
        SystemEmail_Data E = make(user(), "Welcome");
        // Reads the row through plain SQL, so the stored values are seen without the generated
        // read.
        try (PreparedStatement ps = C.prepareStatement("select \"status\", \"created\", \"lastUpdated\", \"body\" from \"WANDA\".\"SystemEmail\" where \"refnum\"=?"))
        {
            ps.setLong(1, E.getRefnum());
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals("P", rs.getString(1));
            assertNotNull(rs.getTimestamp(2));
            assertNotNull(rs.getTimestamp(3));
            assertEquals("<p>Hello <b>there</b></p>", rs.getString(4)); // the script is filtered out
        }
        SystemEmail_Data R = SystemEmail_Factory.lookupByPrimaryKey(E.getRefnum());
        assertTrue(R.read(C));
        assertEquals(E.getUserRefnum(), R.getUserRefnum());
        assertEquals("Welcome", R.getSubject());
        assertTrue(R.isStatusPending());
        // mapStatus turns a status code into its label. The pending code maps to the default
        // label.
        assertEquals("Default Status", SystemEmail_Data.mapStatus(R.getStatus()));
        assertEquals("Deliver Status", SystemEmail_Data.mapStatus(SystemEmail_Data._statusDelivered));
        assertTrue(R.isNullTenantRefnum());
        assertTrue(R.refresh(C));
        assertFalse(SystemEmail_Factory.lookupByPrimaryKey(-1).read(C));
    }

    @Test void writeOnlyChangedColumnsTouchAndRefusals() throws Exception
    {
        SystemEmail_Data E = make(user(), "Hi");
        SystemEmail_Data R1 = SystemEmail_Factory.lookupByPrimaryKey(E.getRefnum());
        SystemEmail_Data R2 = SystemEmail_Factory.lookupByPrimaryKey(E.getRefnum());
        // Two separate objects for one row, both read before either of them changes.
        assertTrue(R1.read(C) && R2.read(C));
        R1.setStatusDelivered();
        R1.setTenantRefnum(42);
        assertTrue(R1.write(C));
        R2.setSubject("Changed");
        R2.setLastUpdated(ZonedDateTime.of(2001, 2, 3, 4, 5, 6, 0, ZoneId.of("UTC")));
        assertTrue(R2.write(C)); // must not write status or tenantRefnum back
        // E now sees both writers' changes, because each write sent only the columns its own
        // object changed.
        assertTrue(E.refresh(C));
        assertTrue(E.isStatusDelivered());
        assertEquals(42, E.getTenantRefnum());
        assertEquals("Changed", E.getSubject());
        // touch sets a current lastUpdated, replacing the past value that R2 supplied.
        assertTrue(E.touch(C));
        assertTrue(E.refresh(C));
        assertTrue(E.getLastUpdated().getYear() > 2001);
        E.setNullTenantRefnum();
        assertTrue(E.write(C) && E.refresh(C));
        assertTrue(E.isNullTenantRefnum());

        // A subject over 256 characters or a null body makes the setter throw, and the old subject
        // is kept.
        assertThrows(Exception.class, () -> E.setSubject("x".repeat(257)));
        assertThrows(Exception.class, () -> E.setBody(null));
        assertEquals("Changed", E.getSubject());
    }

    @Test void listsMostRecentFirstSelectsUpdatesAndDeletes() throws Exception
    {
        long u = user();
        for (int i = 1; i <= 3; ++i)
        {
            SystemEmail_Data E = SystemEmail_Factory.create(u, "S" + i, "b");
            // Far-future lastUpdated values make these three the newest rows in the table, so the
            // most-recent lookup returns S3 then S2.
            E.setLastUpdated(ZonedDateTime.of(3000 + i, 1, 1, 0, 0, 0, 0, ZoneId.of("UTC")));
            assertTrue(E.write(C));
        }
        ListResults<SystemEmail_Data> L = SystemEmail_Factory.lookupWhereMostRecent(C, 0, 2);
        assertEquals(List.of("S3", "S2"), L.stream().map(SystemEmail_Data::getSubject).toList());
        assertTrue(L.hasMore());
        List<String> seen = new ArrayList<>();
        // Callback form: start 2 with size 1 yields only the third newest row, S1.
        SystemEmail_Factory.lookupWhereMostRecent(C, (n, e) -> seen.add(e.getSubject()), 2, 1);
        assertEquals(List.of("S1"), seen);
        assertEquals(2, SystemEmail_Factory.lookupWhereAll(C, 0, 2).size());

        var Q = SystemEmail_Factory.newWhereQuery(C);
        // Comparing to null matches the rows whose tenantRefnum is null, which all three are.
        Q.where().equals(SystemEmail_Factory.COLS.USERREFNUM, u).and().equals(SystemEmail_Factory.COLS.TENANTREFNUM, null);
        assertEquals(3, SystemEmail_Factory.runSelect(C, Q, 0, 10).size());
        var U = SystemEmail_Factory.newUpdateQuery(C);
        // F is the failed status code, as isStatusFailed confirms below.
        U.set(SystemEmail_Factory.COLS.STATUS, 'F').where().equals(SystemEmail_Factory.COLS.USERREFNUM, u);
        assertEquals(3, U.execute());
        assertTrue(SystemEmail_Factory.runSelect(C, Q, 0, 10).stream().allMatch(SystemEmail_Data::isStatusFailed));
        var D = SystemEmail_Factory.newDeleteQuery(C);
        D.where().equals(SystemEmail_Factory.COLS.USERREFNUM, u);
        assertEquals(3, D.execute());
        assertTrue(SystemEmail_Factory.runSelect(C, Q, 0, 10).isEmpty());
    }

    @Test void writeBatchWritesAllAndReportsTheFailingPosition() throws Exception
    {
        long u = user();
        List<SystemEmail_Data> L = new ArrayList<>();
        for (int i = 0; i < 5; ++i)
            L.add(SystemEmail_Factory.create(u, "S" + i, "b"));
        // -1 means no object failed, and afterwards no object reports pending changes.
        assertEquals(-1, SystemEmail_Factory.writeBatch(C, L, 2, 2));
        var Q = SystemEmail_Factory.newWhereQuery(C);
        Q.where().equals(SystemEmail_Factory.COLS.USERREFNUM, u);
        assertEquals(5, SystemEmail_Factory.runSelect(C, Q, 0, 10).size());
        assertTrue(L.stream().noneMatch(SystemEmail_Data::hasChanged));

        for (int failAt : new int[] { 1, 6 }) // inside a full batch, and in the final one
        {
            // Rolls back first so the previous round's failed batch leaves nothing behind.
            C.rollback();
            L.clear();
            for (int i = 0; i < 7; ++i)
            {
                L.add(SystemEmail_Factory.create(u, "S" + i, "b"));
                if (i == failAt)
                    L.get(i).setStatus('\0'); // the database refuses a NUL character
            }
            // The result is the failing object's index in the whole list. Seven objects in batches
            // of three form the groups 0–2, 3–5 and 6, so index 1 sits in the first batch and
            // index 6 alone in the last.
            assertEquals(failAt, SystemEmail_Factory.writeBatch(C, L, 3, 0));
        }
    }

    @Test void initFromRequestParameters() throws Exception
    {
        Map<String, String[]> M = new HashMap<>();
        // Values arrive as string arrays, as request parameters do. Numbers and the one-character
        // status are parsed from this text.
        M.put("userRefnum", new String[] { "5" });
        M.put("subject", new String[] { "S" });
        M.put("body", new String[] { "B" });
        M.put("status", new String[] { "D" });
        List<StringStringPair> errors = new ArrayList<>();
        SystemEmail_Data E = SystemEmail_Factory.init(M, errors);
        assertTrue(errors.isEmpty());
        assertTrue(E.isStatusDelivered());
        assertEquals(5, E.getUserRefnum());

        M.put("status", new String[] { "DX" });
        M.put("tenantRefnum", new String[] { "x" });
        M.remove("userRefnum");
        SystemEmail_Factory.init(M, errors);
        // A missing userRefnum, an unparsable tenantRefnum and a two-character status each add one
        // error named by its field, in this order.
        assertEquals(List.of("userRefnum", "tenantRefnum", "status"), errors.stream().map(e -> e._N).toList());
    }

    @Test void jsonMaskAndCopy() throws Exception
    {
        SystemEmail_Data E = make(user(), "Line \"one\"\n");
        StringWriter out = new StringWriter();
        E.toJSON(out, "", true);
        JsonObject O = TestDB.json(out.toString()).getAsJsonObject();
        // The quotes come back intact after escaping, and trim leaves the trailing newline out of
        // the comparison.
        assertEquals("Line \"one\"", O.get("subject").getAsString().trim());
        assertEquals("P", O.get("status").getAsString());
        out = new StringWriter();
        E.toJSON(out, "simple", true);
        assertEquals(E.getRefnum(), TestDB.json(out.toString()).getAsJsonObject().get("refnum").getAsLong());
        out = new StringWriter();
        SystemEmail_Factory.toJSONsimple(out, List.of(E, make(user(), "b")), "", true);
        JsonArray A = TestDB.json(out.toString()).getAsJsonArray();
        assertEquals(2, A.size());
        out = new StringWriter();
        SystemEmail_Factory.toJSON(out, List.of(E), "", true);
        assertEquals(1, TestDB.json(out.toString()).getAsJsonArray().size());

        // With masking on for this thread, the subject of a row read here prints as six asterisks.
        QueryDetails.setThreadMaskMode(true);
        SystemEmail_Data M = SystemEmail_Factory.lookupByPrimaryKey(E.getRefnum());
        assertTrue(M.read(C));
        out = new StringWriter();
        M.toJSON(out, "", true);
        assertEquals("******", TestDB.json(out.toString()).getAsJsonObject().get("subject").getAsString());

        SystemEmail_Data D = E.copy();
        assertEquals(E.getSubject(), D.getSubject());
        assertEquals(E.getUserRefnum(), D.getUserRefnum());
    }
}
