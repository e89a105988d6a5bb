package wanda;

import java.io.StringWriter;
import java.sql.DriverManager;
import java.util.List;

import tilda.db.Connection;
import wanda.data.LDAPRoleGroup_Data;
import wanda.data.LDAPRoleGroup_Factory;
import wanda.data.SystemEmail_Data;
import wanda.data.SystemEmail_Factory;

/**
 * Runs a few jobs of the data layer end to end against the database that the setting WANDA_DB_URL
 * names (default: the local test database), and prints what they give.
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        String url = System.getenv("WANDA_DB_URL");
        Connection C = new Connection(DriverManager.getConnection(url == null || url.isEmpty() ? "jdbc:postgresql://127.0.0.1:5432/test?user=postgres" : url));
        try
        {
            // LDAPRoleGroup: create and write, look up by the (roleId, groupCn) pair and read, list.
            String role = "R" + (System.currentTimeMillis() % 100000000L);
            LDAPRoleGroup_Data G = LDAPRoleGroup_Factory.create(role, 1, "cn=admins,dc=example,dc=com");
            System.out.println("LDAPRoleGroup written: " + G.write(C));
            LDAPRoleGroup_Data G2 = LDAPRoleGroup_Factory.lookupByRoleGroup(role, "cn=admins,dc=example,dc=com");
            System.out.println("LDAPRoleGroup read back: " + G2.read(C) + " -> " + G2);
            List<LDAPRoleGroup_Data> groups = LDAPRoleGroup_Factory.lookupWhereAll(C, 0, 5);
            StringWriter out = new StringWriter();
            LDAPRoleGroup_Factory.toJSON(out, groups, "", true);
            System.out.println("First LDAPRoleGroups as JSON:\n" + out);

            // SystemEmail: create and write, look up by primary key and read, list the most recent.
            SystemEmail_Data E = SystemEmail_Factory.create(G.getRefnum(), "Welcome", "<p>Your account is <b>ready</b>.</p>");
            System.out.println("SystemEmail written: " + E.write(C));
            SystemEmail_Data E2 = SystemEmail_Factory.lookupByPrimaryKey(E.getRefnum());
            System.out.println("SystemEmail read back: " + E2.read(C) + " -> " + E2);
            out = new StringWriter();
            SystemEmail_Factory.toJSON(out, SystemEmail_Factory.lookupWhereMostRecent(C, 0, 3), "", true);
            System.out.println("Most recent SystemEmails as JSON:\n" + out);
            C.commit();
        }
        finally
        {
            C.close();
        }
    }
}
