/*
 * Exercises Config_Data and Config_Factory against the database: create, write, lookup and read,
 * editing the list-valued columns, update, touch, upsert and copy, paged selects, and JSON and CSV
 * output. Each test gets a fresh connection from open() and has it rolled back and closed by
 * close(). Ids come from fresh(), so rows from different tests or runs do not collide. The read()
 * helper combines lookupById with read(C) and fails the test when the row is missing.
 */
package wanda.data;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.ListResults;
import tilda.db.SelectQuery;

public class ConfigTest
{
    /**
     * Per-test connection; only the explicit commit in updateTouchUpsertCopy makes any row outlive
     * the rollback.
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

    static String fresh()
    {
        return "cfg" + System.nanoTime();
    }

    Config_Data read(String id) throws Exception
    {
        // lookupById only sets the key; read(C) loads the row and returns false when there is
        // none.
        Config_Data R = Config_Factory.lookupById(id);
        assertTrue(R.read(C));
        return R;
    }

    @Test
    void createWriteLookupRead() throws Exception
    {
        String id = fresh();
        assertTrue(Config_Factory.create(id).write(C));
        Config_Data R = read(id);
        assertEquals(id, R.getId());
        assertTrue(R.isNullMasterPaths());
        // A list column that was never set comes back as a null array, not an empty one.
        assertNull(R.getGuestPathsAsArray());
        assertTrue(R.refresh(C));
        // A missing id makes read return false rather than throw.
        assertFalse(Config_Factory.lookupById(id + "x").read(C));
    }

    @Test
    void listColumns() throws Exception
    {
        String id = fresh();
        Config_Data Cf = Config_Factory.create(id);
        Cf.setMasterPaths(Arrays.asList("/a", "/b"));
        Cf.setAuthPassthroughs(Arrays.asList("x"));
        Cf.setGuestPaths(Arrays.asList("g1", "g2", "g3"));
        assertTrue(Cf.write(C));
        Config_Data R = read(id);
        assertArrayEquals(new String[] { "/a", "/b" }, R.getMasterPathsAsArray());
        assertArrayEquals(new String[] { "x" }, R.getAuthPassthroughsAsArray());
        assertArrayEquals(new String[] { "g1", "g2", "g3" }, R.getGuestPathsAsArray());

        // Traced: masterPaths [/a,/b] becomes [/a,/m,/b] after inserting at 1, then [/a,/m,/b,/z]
        // after inserting at 3, which is the end of the list.
        R.addToMasterPaths(1, "/m");
        R.addToMasterPaths(3, "/z");
        // guestPaths [g1,g2,g3] loses "g2" by value, then index 0 by position, leaving [g3];
        // authPassthroughs [x] becomes [w,x].
        R.removeFromGuestPaths("g2");
        R.removeFromGuestPaths(0);
        R.addToAuthPassthroughs(0, "w");
        assertTrue(R.write(C));
        Config_Data R2 = read(id);
        assertArrayEquals(new String[] { "/a", "/m", "/b", "/z" }, R2.getMasterPathsAsArray());
        assertArrayEquals(new String[] { "w", "x" }, R2.getAuthPassthroughsAsArray());
        assertArrayEquals(new String[] { "g3" }, R2.getGuestPathsAsArray());

        R2.setNullAuthPassthroughs();
        R2.setGuestPaths(List.of());   // an empty list is a null
        assertTrue(R2.write(C));
        Config_Data R3 = read(id);
        assertTrue(R3.isNullAuthPassthroughs());
        assertTrue(R3.isNullGuestPaths());
        R3.addToGuestPaths(0, "n");    // adding to a null list starts it
        assertTrue(R3.write(C));
        assertArrayEquals(new String[] { "n" }, read(id).getGuestPathsAsArray());
    }

    @Test
    void updateTouchUpsertCopy() throws Exception
    {
        String id = fresh();
        assertTrue(Config_Factory.create(id).write(C));
        // This commit is not undone by the test's rollback, so this config row stays in the
        // database.
        C.commit();
        Config_Data R = read(id);
        R.setMasterPaths(Arrays.asList("/p"));
        assertTrue(R.write(C));
        assertTrue(R.touch(C));
        Config_Data R2 = read(id);
        assertArrayEquals(new String[] { "/p" }, R2.getMasterPathsAsArray());
        assertTrue(R2.getLastUpdated().isAfter(R2.getCreated()));

        Config_Data U1 = Config_Factory.create(id);
        U1.setGuestPaths(Arrays.asList("u1"));
        // The id already exists, so with updateFirst false the insert cannot succeed, yet upsert
        // still reports true.
        assertTrue(U1.upsert(C, false));
        Config_Data U2 = Config_Factory.create(id);
        U2.setGuestPaths(Arrays.asList("u2"));
        // After this second upsert the stored guestPaths is the last value given, u2.
        assertTrue(U2.upsert(C, true));
        assertArrayEquals(new String[] { "u2" }, read(id).getGuestPathsAsArray());
        String id2 = fresh();
        Config_Data U3 = Config_Factory.create(id2);
        // An upsert of an id that does not exist inserts the row, which the lookup below confirms.
        assertTrue(U3.upsert(C, true));
        assertTrue(Config_Factory.lookupById(id2).read(C));

        Config_Data Cp = read(id).copy();
        assertFalse(Cp.write(C));      // the copy keeps the id, which is taken
        String id3 = fresh();
        Cp.setId(id3);
        assertTrue(Cp.write(C));
        assertArrayEquals(new String[] { "u2" }, read(id3).getGuestPathsAsArray());

        Config_Data R3 = read(id3);
        String id4 = fresh();
        R3.setId(id4);                 // a read row renamed: the update finds it by its old id
        assertTrue(R3.write(C));
        assertArrayEquals(new String[] { "u2" }, read(id4).getGuestPathsAsArray());
        assertFalse(Config_Factory.lookupById(id3).read(C));
    }

    @Test
    void runSelectPages() throws Exception
    {
        // A fixed date plus a run-dependent offset truncated to whole microseconds; the offset
        // keeps this test's three rows the only ones that match the mark.
        ZonedDateTime mark = ZonedDateTime.of(2001, 2, 3, 4, 5, 6, 0, ZoneId.of("UTC")).plusNanos((System.nanoTime() % 1_000_000_000L) / 1000 * 1000);
        for (int i = 0; i < 3; ++i)
        {
            Config_Data Cf = Config_Factory.create(fresh());
            Cf.setDeleted(mark);
            assertTrue(Cf.write(C));
        }
        SelectQuery Q = Config_Factory.newWhereQuery(C);
        Q.where().equals(Config_Factory.COLS.DELETED, mark);
        // Start 0, size 2 over three matches: two rows, and hasMore signals the third.
        ListResults<Config_Data> P1 = Config_Factory.runSelect(C, Q, 0, 2);
        assertEquals(2, P1.size());
        assertTrue(P1.hasMore());
        // Start 2 returns the one remaining row, with nothing after it.
        ListResults<Config_Data> P2 = Config_Factory.runSelect(C, Q, 2, 2);
        assertEquals(1, P2.size());
        assertFalse(P2.hasMore());
    }

    @Test
    void jsonAndCsv() throws Exception
    {
        String id = fresh();
        Config_Data Cf = Config_Factory.create(id);
        Cf.setMasterPaths(Arrays.asList("/a", "/b\"q"));
        assertTrue(Cf.write(C));
        Config_Data R = read(id);
        StringWriter W = new StringWriter();
        R.toJSON(W, "", true);
        JsonObject J = JsonParser.parseString(W.toString()).getAsJsonObject();
        assertEquals(id, J.get("id").getAsString());
        // The embedded quote survives JSON escaping and parsing.
        assertEquals("/b\"q", J.getAsJsonArray("masterPaths").get(1).getAsString());
        // With this overload a null list is written as an empty array.
        assertEquals(0, J.getAsJsonArray("guestPaths").size());
        W = new StringWriter();
        // The five-argument overload leaves the null list out entirely.
        R.toJSON(W, "", "", true, true);
        assertFalse(JsonParser.parseString(W.toString()).getAsJsonObject().has("guestPaths"));
        W = new StringWriter();
        R.toCSV(W, "");
        String created = R.getCreated().format(ISO_OFFSET_DATE_TIME);
        String updated = R.getLastUpdated().format(ISO_OFFSET_DATE_TIME);
        // Strings are quoted, list elements are joined by commas inside one field, the embedded
        // quote is doubled ("/b""q"), null columns are empty fields and timestamps use ISO offset
        // format; the empty field before the newline is another null column.
        assertEquals("\"" + id + "\",\"/a,/b\"\"q\",,,\"" + created + "\",\"" + updated + "\",\n", W.toString());
    }
}
