/*
 * Inserts rows straight into WANDA.App with SQL, then reads them back through AppView_Factory to
 * check the getters, the null flags and the JSON output. The app() helper writes one row and
 * returns its key. The read() helper selects by that key and insists on a single match. Both rows
 * and every assertion share one connection, which is rolled back and closed in the finally block.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.KeysManager;
import tilda.db.ListResults;
import tilda.db.SelectQuery;

/** The apps of WANDA.App read through AppView's factory; the rows are never committed. */
public class AppViewTest
{
    /**
     * The key comes from KeysManager under "WANDA.APP", and home and path are built from it, so
     * each row's values are distinct and predictable: refnum 42 gives "/home/42" and "/apps/42".
     */
    static long app(Connection C, int seq, String label, String id, String admin, Boolean active) throws Exception
    {
        long refnum = KeysManager.getKey("WANDA.APP");
        try (PreparedStatement PS = C.prepareStatement("insert into \"WANDA\".\"App\" (\"refnum\", \"seq\", \"label\", \"home\", \"id\", \"admin\", \"path\", \"active\") values (?,?,?,?,?,?,?,?)"))
        {
            PS.setLong(1, refnum);
            PS.setInt(2, seq);
            PS.setString(3, label);
            PS.setString(4, "/home/" + refnum);
            PS.setString(5, id);
            PS.setString(6, admin);
            PS.setString(7, "/apps/" + refnum);
            // setObject takes the boxed Boolean, so a null active can be bound, as the second row
            // does.
            PS.setObject(8, active);
            PS.executeUpdate();
        }
        return refnum;
    }

    static AppView_Data read(Connection C, long refnum) throws Exception
    {
        SelectQuery Q = AppView_Factory.newWhereQuery(C);
        Q.where().equals(AppView_Factory.COLS.APPREFNUM, refnum);
        // The assertion below demands exactly one view row for the refnum before get(0) is used.
        ListResults<AppView_Data> L = AppView_Factory.runSelect(C, Q, 0, -1);
        assertEquals(1, L.size());
        return L.get(0);
    }

    @Test
    void appsWithTheirValuesAndJson() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            // The nanoTime suffix makes the id differ on each run, so the later check only tests
            // its prefix.
            long r1 = app(C, 3, "Reports", "reports-" + System.nanoTime(), "/admin/reports", true);
            // Padded label plus null id, admin and active: this row exercises trimming and the
            // null handling of the view.
            long r2 = app(C, 7, "  Padded  ", null, null, null);

            AppView_Data a = read(C, r1);
            assertEquals(r1, a.getAppRefnum());
            assertEquals(3, a.getAppSeq());
            assertEquals("Reports", a.getAppLabel());
            assertEquals("/home/" + r1, a.getAppHome());
            assertTrue(a.getAppId().startsWith("reports-"));
            assertEquals("/admin/reports", a.getAppAdmin());
            assertEquals("/apps/" + r1, a.getAppPath());
            assertTrue(a.getAppActive());
            assertFalse(a.isNullAppActive());

            AppView_Data b = read(C, r2);
            assertEquals(7, b.getAppSeq());
            // The label was inserted with its spaces, yet it comes back trimmed.
            assertEquals("Padded", b.getAppLabel());
            assertTrue(b.isNullAppId());
            assertTrue(b.isNullAppAdmin());
            assertTrue(b.isNullAppActive());
            // A null active reads as false through the getter, so isNullAppActive is the only way
            // to tell null from false.
            assertFalse(b.getAppActive());

            StringWriter out = new StringWriter();
            a.toJSON(out, "", true);
            JsonObject J = JsonParser.parseString(out.toString()).getAsJsonObject();
            assertEquals(r1, J.get("appRefnum").getAsLong());
            assertEquals(3, J.get("appSeq").getAsInt());
            assertEquals(a.getAppId(), J.get("appId").getAsString());
            assertEquals("/admin/reports", J.get("appAdmin").getAsString());
            assertTrue(J.get("appActive").getAsBoolean());
            // Eight keys, one per column (refnum, seq, label, home, id, admin, path, active),
            // because none of this row's values is null.
            assertEquals(8, J.size());

            out = new StringWriter();
            b.toJSON(out, "", true);
            J = JsonParser.parseString(out.toString()).getAsJsonObject();
            assertEquals("Padded", J.get("appLabel").getAsString());
            assertEquals("/apps/" + r2, J.get("appPath").getAsString());
            assertFalse(J.has("appId") || J.has("appAdmin") || J.has("appActive"));
            // The three null columns are left out of the JSON, so 8 - 3 = 5 keys remain.
            assertEquals(5, J.size());
        }
        finally
        {
            // Rolling back before closing discards both inserted rows.
            C.rollback();
            C.close();
        }
    }
}
