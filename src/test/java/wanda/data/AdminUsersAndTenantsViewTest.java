/*
 * Tests the admin view that puts a user, the user's detail row and each tenant membership into one
 * row per membership. Rows are made through SourceRows and UserDetail_Factory and committed in the
 * first two tests. rowsOf then fetches them by person refnum, and the tests check fields, JSON
 * output, mask mode, and time values whose zone code is missing or unknown. Each test rolls back
 * and closes its connection in finally.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.SelectQuery;

/**
 * The tests share only the two constant times below, and each opens its own connection.
 */
class AdminUsersAndTenantsViewTest
{
    /**
     * These times are in zones other than UTC and are passed with the codes EST and JST beside
     * them, so a read must give back the zone as well as the instant.
     */
    private static final ZonedDateTime LAST_LOGIN = ZonedDateTime.of(2024, 3, 5, 9, 30, 0, 0, ZoneId.of("America/New_York"));
    private static final ZonedDateTime LOCKED     = ZonedDateTime.of(2024, 4, 1, 18, 0, 0, 0, ZoneId.of("Asia/Tokyo"));

    /**
     * The query sets no order, so rows are sorted by tenant refnum; the first test takes index 0
     * to be the membership in Tenant A, which was made first.
     */
    private static List<AdminUsersAndTenantsView_Data> rowsOf(Connection C, long user) throws Exception
    {
        SelectQuery Q = AdminUsersAndTenantsView_Factory.newWhereQuery(C);
        Q.where().equals(AdminUsersAndTenantsView_Factory.COLS.PERSONREFNUM, user);
        List<AdminUsersAndTenantsView_Data> L = AdminUsersAndTenantsView_Factory.runSelect(C, Q, 0, -1);
        L.sort(Comparator.comparingLong(AdminUsersAndTenantsView_Data::getTenantRefnum));
        return L;
    }

    /**
     * Makes a user with roles Admin and Guest, a login count of 3, and the given times and zone
     * codes. It then writes a detail row with a last name, a first name and a mobile number, but
     * no middle name.
     */
    private static long user(Connection C, String lastLoginTZ, ZonedDateTime lastLogin, String lockedTZ, ZonedDateTime locked) throws Exception
    {
        long u = SourceRows.user(C, null, new String[] { "Admin", "Guest" }, 3, lastLoginTZ, lastLogin, lockedTZ, locked);
        UserDetail_Data UD = UserDetail_Factory.create(u, "Smith", "Ann");
        UD.setTelMobile("555-0100");
        assertTrue(UD.write(C));
        return u;
    }

    @Test
    void oneRowPerMembershipWithRolesTimesAndNames() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            long u = user(C, "EST", LAST_LOGIN, "JST", LOCKED);
            long t1 = SourceRows.tenant(C, "Tenant A " + u), t2 = SourceRows.tenant(C, "Tenant B " + u);
            // Only the Tenant A membership is active, and its refnum tu1 must come back on that
            // row.
            long tu1 = SourceRows.tenantUser(C, t1, u, true);
            SourceRows.tenantUser(C, t2, u, false);
            C.commit();

            List<AdminUsersAndTenantsView_Data> L = rowsOf(C, u);
            assertEquals(2, L.size());
            AdminUsersAndTenantsView_Data A = L.get(0);
            assertEquals("user" + u, A.getPersonId());
            assertTrue(A.hasRoles("Admin") && A.hasRoles("Guest"));
            assertEquals(2, A.getRolesAsArray().length);
            assertEquals(3, A.getLoginCount());
            // assertEquals on ZonedDateTime compares the zone as well, so the row must give the
            // time back in the New York zone, not just at the same instant.
            assertEquals(LAST_LOGIN, A.getLastLogin());
            assertEquals("EST", A.getLastLoginTZ());
            assertEquals(LOCKED, A.getLocked());
            assertEquals(tu1, A.getTenantUserRefnum());
            assertEquals("Tenant A " + u, A.getTenantName());
            // The active flags follow the true and false given to tenantUser above.
            assertTrue(A.isTenantUserActiveActive());
            assertTrue(L.get(1).isTenantUserActiveInactive());
            assertEquals("Smith", A.getNameLast());
            assertEquals("Ann", A.getNameFirst());
            // user() sets no middle name, so it reads back null.
            assertTrue(A.isNullNameMiddle());

            // A user never locked and never logged in: both times null, and the JSON leaves them out.
            long u2 = user(C, null, null, null, null);
            SourceRows.tenantUser(C, t1, u2, true);
            C.commit();
            AdminUsersAndTenantsView_Data B = rowsOf(C, u2).get(0);
            assertTrue(B.isNullLocked() && B.isNullLastLogin());
            StringWriter W = new StringWriter();
            B.toJSON(W, "", true);
            JsonObject J = JsonParser.parseString(W.toString()).getAsJsonObject();
            assertFalse(J.has("locked") || J.has("lastLogin"));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }

    @Test
    void jsonAndMaskMode() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            long u = user(C, "EST", LAST_LOGIN, "JST", LOCKED);
            SourceRows.tenantUser(C, SourceRows.tenant(C, "Tenant " + u), u, true);
            C.commit();
            AdminUsersAndTenantsView_Data A = rowsOf(C, u).get(0);

            StringWriter W = new StringWriter();
            A.toJSON(W, "", true);
            JsonObject J = JsonParser.parseString(W.toString()).getAsJsonObject();
            // The refnum stays a number and roles come out as an array holding both roles;
            // lastLogin is compared as an instant.
            assertEquals(u, J.get("personRefnum").getAsLong());
            assertEquals("user" + u, J.get("personId").getAsString());
            assertEquals(2, J.get("roles").getAsJsonArray().size());
            assertEquals(LAST_LOGIN.toInstant(), ZonedDateTime.parse(J.get("lastLogin").getAsString()).toInstant());
            assertEquals("Smith", J.get("nameLast").getAsString());
            assertEquals("Tenant " + u, J.get("tenantName").getAsString());

            // In mask mode, personId, the names and the mobile number print as six stars, while
            // the tenant name and the person refnum stay as they are.
            A.maskMode(true);
            W = new StringWriter();
            A.toJSON(W, "", true);
            J = JsonParser.parseString(W.toString()).getAsJsonObject();
            for (String f : new String[] { "personId", "nameLast", "nameFirst", "telMobile" })
                assertEquals("******", J.get(f).getAsString(), f);
            assertEquals("Tenant " + u, J.get("tenantName").getAsString());
            assertEquals(u, J.get("personRefnum").getAsLong());

            // An unknown export name is rejected.
            assertThrows(Exception.class, () -> A.toJSON(new StringWriter(), "nope", true));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }

    @Test
    void timeWithoutOrWithUnknownZoneFailsTheRead() throws Exception
    {
        // Rows left uncommitted: they are rolled back and never seen by anyone else.
        Connection C = TestDB.open();
        try
        {
            // A lock time with no lock zone code makes the select in rowsOf fail with the message
            // that a zone is mandatory.
            long u = user(C, null, null, null, LOCKED);
            SourceRows.tenantUser(C, SourceRows.tenant(C, "T"), u, true);
            Exception E = assertThrows(Exception.class, () -> rowsOf(C, u));
            assertTrue(E.getMessage().contains("A TZ is mandatory"), E.getMessage());

            // A last-login zone code that is not known fails the select in the same way, and the
            // message names the code.
            long u2 = user(C, "XYZ", LAST_LOGIN, null, null);
            SourceRows.tenantUser(C, SourceRows.tenant(C, "T"), u2, true);
            E = assertThrows(Exception.class, () -> rowsOf(C, u2));
            assertTrue(E.getMessage().contains("'XYZ' is unknown"), E.getMessage());
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }
}
