/*
 * Gives the view tests source data by inserting rows through plain JDBC. Each helper draws a new
 * refnum from KeysManager under that table's key name, inserts the row, and returns the refnum so
 * later rows can point to it. All inserts go through run(), which binds the values by position.
 */
package wanda.data;

import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.ZonedDateTime;

import tilda.db.Connection;
import tilda.db.KeysManager;

/** Inserts rows into the plain source tables of the views (User, Tenant, TenantUser, Job), which have no classes. */
class SourceRows
{
    /**
     * The roles array is joined into a Postgres array literal such as {A,B}, which the SQL casts
     * to text[]. The id and email are derived from the refnum.
     */
    static long user(Connection C, String resetCode, String[] roles, int loginCount, String lastLoginTZ, ZonedDateTime lastLogin, String lockedTZ, ZonedDateTime locked) throws Exception
    {
        long refnum = KeysManager.getKey("WANDA.USER");
        run(C, "insert into \"WANDA\".\"User\" (\"refnum\",\"id\",\"email\",\"pswdResetCode\",\"roles\",\"loginCount\",\"lastLoginTZ\",\"lastLogin\",\"lockedTZ\",\"locked\",\"invitedUser\") values (?,?,?,?,cast(? as text[]),?,?,?,?,?,?)",
            refnum, "user" + refnum, "user" + refnum + "@example.org", resetCode, "{" + String.join(",", roles) + "}",
            loginCount, lastLoginTZ, ts(lastLogin), lockedTZ, ts(locked), Boolean.TRUE);
        return refnum;
    }

    static long tenant(Connection C, String name) throws Exception
    {
        long refnum = KeysManager.getKey("WANDA.TENANT");
        run(C, "insert into \"WANDA\".\"Tenant\" (\"refnum\",\"name\") values (?,?)", refnum, name);
        return refnum;
    }

    static long tenantUser(Connection C, long tenantRefnum, long userRefnum, boolean active) throws Exception
    {
        long refnum = KeysManager.getKey("WANDA.TENANTUSER");
        run(C, "insert into \"WANDA\".\"TenantUser\" (\"refnum\",\"tenantRefnum\",\"userRefnum\",\"active\") values (?,?,?,?)", refnum, tenantRefnum, userRefnum, active);
        return refnum;
    }

    static long job(Connection C, String startTimeTZ, ZonedDateTime startTime, String endTimeTZ, ZonedDateTime endTime, String zipFile) throws Exception
    {
        long refnum = KeysManager.getKey("WANDA.JOB");
        run(C, "insert into \"WANDA\".\"Job\" (\"refnum\",\"status\",\"startTimeTZ\",\"startTime\",\"endTimeTZ\",\"endTime\",\"loadMode\",\"zipFile\") values (?,?,?,?,?,?,?,?)",
            refnum, Boolean.TRUE, startTimeTZ, ts(startTime), endTimeTZ, ts(endTime), "full", zipFile);
        return refnum;
    }

    private static Timestamp ts(ZonedDateTime zdt)
    {
        // A null stays null, so run() binds SQL NULL. Otherwise only the instant is kept, and the
        // zone travels in the separate TZ column.
        return zdt == null ? null : Timestamp.from(zdt.toInstant());
    }

    private static void run(Connection C, String sql, Object... values) throws Exception
    {
        try (PreparedStatement PS = C.prepareStatement(sql))
        {
            // JDBC parameters count from 1. Nulls go through setNull with Types.OTHER whatever the
            // column, and the driver types every other value from its Java class.
            for (int i = 0; i < values.length; ++i)
                if (values[i] == null)
                    PS.setNull(i + 1, Types.OTHER);
                else
                    PS.setObject(i + 1, values[i]);
            PS.executeUpdate();
        }
    }
}
