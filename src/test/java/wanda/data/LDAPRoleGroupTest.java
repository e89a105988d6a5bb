/*
 * Covers LDAPRoleGroup_Data and its factory. One static connection serves the whole class: it is
 * rolled back after each test and closed after the last one. The make() helper writes a group with
 * a unique role id and domain 7, and most tests start from it. The tests cover key assignment,
 * lookups by primary key and by the role/group pair, column-wise writes, refused setters, upsert
 * in both orders, list, select, update and delete queries, batch writes with failure positions,
 * parsing from request parameters, JSON and copy.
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
import tilda.utils.pairs.StringStringPair;

public class LDAPRoleGroupTest
{
    /**
     * Shared by every test; the per-test rollback is what keeps tests from seeing one another's
     * rows.
     */
    static Connection C;

    @BeforeAll static void open() throws Exception { C = TestDB.open(); }
    @AfterEach void rollback() throws Exception { C.rollback(); }
    @AfterAll static void close() throws Exception { C.close(); }

    static LDAPRoleGroup_Data make(String cn) throws Exception
    {
        LDAPRoleGroup_Data G = LDAPRoleGroup_Factory.create("r" + TestDB.unique(), 7, cn);
        assertTrue(G.write(C));
        return G;
    }

    @Test void createWriteAndReadBack() throws Exception
    {
        LDAPRoleGroup_Data G = make("cn=" + TestDB.unique());
        // Two separate writes must receive different refnums.
        assertNotEquals(G.getRefnum(), make("cn=" + TestDB.unique()).getRefnum());
        // Raw SQL confirms that the row exists and that created and lastUpdated were filled in,
        // although the test never set them.
        try (PreparedStatement ps = C.prepareStatement("select \"roleId\", \"created\", \"lastUpdated\" from \"WANDA\".\"LDAPRoleGroup\" where \"refnum\"=?"))
        {
            ps.setLong(1, G.getRefnum());
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals(G.getRoleId(), rs.getString(1));
            assertNotNull(rs.getTimestamp(2));
            assertNotNull(rs.getTimestamp(3));
        }
        LDAPRoleGroup_Data R = LDAPRoleGroup_Factory.lookupByPrimaryKey(G.getRefnum());
        assertTrue(R.read(C));
        assertEquals(G.getGroupCn(), R.getGroupCn());
        assertEquals(7, R.getDomain_rn());
        assertNotNull(R.getCreated());
        // The role/group pair is a second lookup key; refresh loads through it just as read does.
        LDAPRoleGroup_Data P = LDAPRoleGroup_Factory.lookupByRoleGroup(G.getRoleId(), G.getGroupCn());
        assertTrue(P.refresh(C));
        assertEquals(G.getRefnum(), P.getRefnum());
        // Missing keys on either lookup make read return false.
        assertFalse(LDAPRoleGroup_Factory.lookupByPrimaryKey(-1).read(C));
        assertFalse(LDAPRoleGroup_Factory.lookupByRoleGroup("none", "none").read(C));
    }

    @Test void writeOnlyChangedColumnsTouchAndRefusals() throws Exception
    {
        LDAPRoleGroup_Data G = make("cn=" + TestDB.unique());
        LDAPRoleGroup_Data R1 = LDAPRoleGroup_Factory.lookupByPrimaryKey(G.getRefnum());
        // Two independent objects read the same row, so each can change a different column and
        // write it.
        LDAPRoleGroup_Data R2 = LDAPRoleGroup_Factory.lookupByPrimaryKey(G.getRefnum());
        assertTrue(R1.read(C) && R2.read(C));
        R1.setGroupCn("cn=changed" + TestDB.unique());
        assertTrue(R1.write(C));
        R2.setLastUpdated(ZonedDateTime.of(2001, 2, 3, 4, 5, 6, 0, ZoneId.of("UTC")));
        assertTrue(R2.write(C)); // must not write groupCn back
        assertTrue(G.refresh(C));
        assertEquals(R1.getGroupCn(), G.getGroupCn());
        // The lastUpdated given explicitly through R2 is stored as given, year 2001.
        assertEquals(2001, G.getLastUpdated().getYear());
        // touch replaces lastUpdated with a current time, which moves the year past 2001.
        assertTrue(G.touch(C));
        assertTrue(G.refresh(C));
        assertTrue(G.getLastUpdated().getYear() > 2001);

        // Eleven characters are refused, so roleId is limited to ten or fewer.
        assertThrows(Exception.class, () -> G.setRoleId("12345678901"));
        assertThrows(Exception.class, () -> G.setGroupCn(null));
        // initDomain_rn is refused on a written object, and the domain keeps its value, 7.
        assertThrows(Exception.class, () -> G.initDomain_rn(8));
        assertEquals(7, G.getDomain_rn());
    }

    @Test void upsertNewAndExisting() throws Exception
    {
        // Runs once with updateFirst true and once with false, so both upsert orders are checked.
        for (boolean updateFirst : new boolean[] { true, false })
        {
            String role = "r" + TestDB.unique(), cn = "cn=" + TestDB.unique();
            LDAPRoleGroup_Data A = LDAPRoleGroup_Factory.create(role, 1, cn);
            assertTrue(A.upsert(C, updateFirst));
            LDAPRoleGroup_Data B = LDAPRoleGroup_Factory.create(role, 2, cn);
            // B has A's role and cn but domain 2: the upsert updates A's row, keeping A's refnum
            // and taking domain 2.
            assertTrue(B.upsert(C, updateFirst));
            LDAPRoleGroup_Data R = LDAPRoleGroup_Factory.lookupByRoleGroup(role, cn);
            assertTrue(R.read(C));
            assertEquals(A.getRefnum(), R.getRefnum());
            assertEquals(2, R.getDomain_rn());
        }
    }

    @Test void listsSelectsUpdatesAndDeletes() throws Exception
    {
        String cn = "cn=" + TestDB.unique();
        for (int i = 0; i < 3; ++i)
            make(cn);
        // This scans the whole table, so only the page size and hasMore are checked; make() above
        // guarantees at least three rows.
        ListResults<LDAPRoleGroup_Data> L = LDAPRoleGroup_Factory.lookupWhereAll(C, 0, 2);
        assertEquals(2, L.size());
        assertTrue(L.hasMore());
        List<LDAPRoleGroup_Data> seen = new ArrayList<>();
        // Same page as the list form but from offset 1, so the first processed row must equal L's
        // second row.
        LDAPRoleGroup_Factory.lookupWhereAll(C, (count, obj) -> seen.add(obj), 1, 2);
        assertEquals(2, seen.size());
        assertEquals(L.get(1).getRefnum(), seen.get(0).getRefnum());

        var Q = LDAPRoleGroup_Factory.newWhereQuery(C);
        Q.where().equals(LDAPRoleGroup_Factory.COLS.GROUPCN, cn);
        assertEquals(3, LDAPRoleGroup_Factory.runSelect(C, Q, 0, 10).size());
        // Start 2 of the three matching rows leaves one, with no more after it.
        ListResults<LDAPRoleGroup_Data> page = LDAPRoleGroup_Factory.runSelect(C, Q, 2, 10);
        assertEquals(1, page.size());
        assertFalse(page.hasMore());

        var U = LDAPRoleGroup_Factory.newUpdateQuery(C);
        // The bulk update sets domain 9 on all three rows; execute returns the number of rows
        // affected.
        U.set(LDAPRoleGroup_Factory.COLS.DOMAIN_RN, 9L).where().equals(LDAPRoleGroup_Factory.COLS.GROUPCN, cn);
        assertEquals(3, U.execute());
        assertEquals(9, LDAPRoleGroup_Factory.runSelect(C, Q, 0, 1).get(0).getDomain_rn());
        var D = LDAPRoleGroup_Factory.newDeleteQuery(C);
        D.where().equals(LDAPRoleGroup_Factory.COLS.GROUPCN, cn);
        // The delete also reports 3, after which the select finds nothing.
        assertEquals(3, D.execute());
        assertTrue(LDAPRoleGroup_Factory.runSelect(C, Q, 0, 10).isEmpty());
    }

    @Test void writeBatchWritesAllAndReportsTheFailingPosition() throws Exception
    {
        String cn = "cn=" + TestDB.unique();
        List<LDAPRoleGroup_Data> L = new ArrayList<>();
        for (int i = 0; i < 5; ++i)
            L.add(LDAPRoleGroup_Factory.create("r" + TestDB.unique(), i, cn));
        // Five objects in batches of 2 (2, 2, 1); -1 means every object was written, after which
        // none is marked as changed.
        assertEquals(-1, LDAPRoleGroup_Factory.writeBatch(C, L, 2, 0));
        assertFalse(L.get(4).hasChanged());
        var Q = LDAPRoleGroup_Factory.newWhereQuery(C);
        Q.where().equals(LDAPRoleGroup_Factory.COLS.GROUPCN, cn);
        assertEquals(5, LDAPRoleGroup_Factory.runSelect(C, Q, 0, 10).size());

        for (int failAt : new int[] { 2, 4 }) // inside a full batch, and in the final one
        {
            // Undo the previous round so the new objects start from a clean state.
            C.rollback();
            L.clear();
            for (int i = 0; i < 5; ++i)
                L.add(LDAPRoleGroup_Factory.create(i == failAt ? L.get(0).getRoleId() : "r" + TestDB.unique(), i, cn));
            // With batch size 3, index 2 fails inside the first full batch [0,1,2] and index 4
            // inside the final batch [3,4]; writeBatch returns the failing index.
            assertEquals(failAt, LDAPRoleGroup_Factory.writeBatch(C, L, 3, 0));
        }
    }

    @Test void initFromRequestParameters() throws Exception
    {
        Map<String, String[]> M = new HashMap<>();
        // Parameter names match the column names, one value each.
        M.put("roleId", new String[] { "admin" });
        M.put("domain_rn", new String[] { "12" });
        M.put("groupCn", new String[] { "cn=x" });
        List<StringStringPair> errors = new ArrayList<>();
        LDAPRoleGroup_Data G = LDAPRoleGroup_Factory.init(M, errors);
        assertTrue(errors.isEmpty());
        assertEquals("admin", G.getRoleId());
        assertEquals(12, G.getDomain_rn());

        // Three faults: a non-numeric domain, two values for roleId and a missing groupCn.
        M.put("domain_rn", new String[] { "twelve" });
        M.put("roleId", new String[] { "a", "b" });
        M.remove("groupCn");
        LDAPRoleGroup_Factory.init(M, errors);
        // The errors list is not cleared, which works because the first init added nothing; the
        // order of the errors is part of the check.
        assertEquals(List.of("roleId", "domain_rn", "groupCn"), errors.stream().map(e -> e._N).toList());
    }

    @Test void jsonAndCopy() throws Exception
    {
        // The quotes in the cn exercise JSON escaping.
        LDAPRoleGroup_Data G = make("cn=\"quoted\" " + TestDB.unique());
        StringWriter out = new StringWriter();
        G.toJSON(out, "", true);
        JsonObject O = TestDB.json(out.toString()).getAsJsonObject();
        assertEquals(G.getGroupCn(), O.get("groupCn").getAsString());
        assertEquals(G.getRefnum(), O.get("refnum").getAsLong());
        out = new StringWriter();
        // The list form of the factory's toJSON writes a JSON array, here with two elements.
        LDAPRoleGroup_Factory.toJSON(out, List.of(G, make("cn=" + TestDB.unique())), "", true);
        JsonArray A = TestDB.json(out.toString()).getAsJsonArray();
        assertEquals(2, A.size());
        // An unknown export name such as "nope" throws, while "" is accepted.
        assertThrows(Exception.class, () -> G.toJSON(new StringWriter(), "nope", true));

        LDAPRoleGroup_Data D = G.copy();
        assertEquals(G.getRoleId(), D.getRoleId());
        assertEquals(G.getGroupCn(), D.getGroupCn());
        // The copy keeps roleId and groupCn but gets a different refnum.
        assertNotEquals(G.getRefnum(), D.getRefnum());
    }
}
