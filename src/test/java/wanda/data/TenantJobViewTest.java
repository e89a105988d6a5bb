/*
 * Checks the TenantJobView, which presents a TenantJob together with its tenant's name and its
 * job's fields. Tenants and jobs are inserted through SourceRows and tenant jobs through their
 * factory, then committed. Each test opens its own connection and rolls back and closes it in
 * finally. The committed rows stay in place.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.KeysManager;
import tilda.db.ListResults;
import tilda.db.SelectQuery;

class TenantJobViewTest
{
    /**
     * Start and end use different zones, so each timestamp and its TZ code (EST, JST) is checked
     * on its own.
     */
    private static final ZonedDateTime START = ZonedDateTime.of(2024, 6, 1, 8, 0, 0, 0, ZoneId.of("America/New_York"));
    private static final ZonedDateTime END   = ZonedDateTime.of(2024, 6, 1, 23, 15, 0, 0, ZoneId.of("Asia/Tokyo"));

    /**
     * When end is null, the job's end time and end TZ are both null. Returns the TenantJob refnum,
     * which the view reports as refnum.
     */
    private static long tenantJob(Connection C, long tenant, long user, ZonedDateTime end) throws Exception
    {
        long job = SourceRows.job(C, "EST", START, end == null ? null : "JST", end, "load" + tenant + ".zip");
        TenantJob_Data TJ = TenantJob_Factory.create(user, job, tenant);
        assertTrue(TJ.write(C));
        return TJ.getRefnum();
    }

    /**
     * Renders D with the named exporter and parses the result. An unknown exporter makes toJSON
     * throw.
     */
    private static JsonObject json(TenantJobView_Data D, String exporter) throws Exception
    {
        StringWriter W = new StringWriter();
        D.toJSON(W, exporter, true);
        return JsonParser.parseString(W.toString()).getAsJsonObject();
    }

    @Test
    void lookupByPrimaryKeyThenRead() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            // The user refnum is only drawn from the key sequence and no User row is inserted, yet
            // the view row is still found.
            long t = SourceRows.tenant(C, "Jobs Inc"), user = KeysManager.getKey("WANDA.USER");
            long tj = tenantJob(C, t, user, END);
            C.commit();

            TenantJobView_Data D = TenantJobView_Factory.lookupByPrimaryKey(t, tj);
            assertTrue(D.read(C));
            assertEquals(tj, D.getRefnum());
            assertEquals(t, D.getTenantRefnum());
            assertEquals("Jobs Inc", D.getTenantName());
            assertEquals(user, D.getUserRefnum());
            // SourceRows.job always inserts status true and load mode full.
            assertTrue(D.getJobStatus());
            assertEquals(START, D.getStartTime());
            assertEquals("EST", D.getStartTimeTZ());
            assertEquals(END, D.getEndTime());
            assertEquals("JST", D.getEndTimeTZ());
            assertEquals("full", D.getLoadMode());
            assertEquals("load" + t + ".zip", D.getZipFile());
            assertTrue(D.isNullError());
            assertNotNull(D.getCreated());

            // The key holds the tenant: the same job under another tenant is not found.
            assertFalse(TenantJobView_Factory.lookupByPrimaryKey(t + 1, tj).read(C));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }

    @Test
    void runSelectReadsManyRows() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            long t = SourceRows.tenant(C, "Many"), user = KeysManager.getKey("WANDA.USER");
            for (int i = 0; i < 3; ++i)
                tenantJob(C, t, user, i == 0 ? null : END);
            C.commit();

            SelectQuery Q = TenantJobView_Factory.newWhereQuery(C);
            Q.where().equals(TenantJobView_Factory.COLS.TENANTREFNUM, t);
            // A size of -1 reads every matching row, here all three.
            ListResults<TenantJobView_Data> L = TenantJobView_Factory.runSelect(C, Q, 0, -1);
            assertEquals(3, L.size());
            assertEquals(1, L.stream().filter(TenantJobView_Data::isNullEndTime).count());
            for (TenantJobView_Data D : L)
                assertEquals(START, D.getStartTime());

            // With size 2 the same query returns two rows and reports more.
            L = TenantJobView_Factory.runSelect(C, Q, 0, 2);
            assertEquals(2, L.size());
            assertTrue(L.hasMore());
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }

    @Test
    void jsonExporters() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            long t = SourceRows.tenant(C, "Json"), user = KeysManager.getKey("WANDA.USER");
            long tj = tenantJob(C, t, user, null);
            C.commit();
            TenantJobView_Data D = TenantJobView_Factory.lookupByPrimaryKey(t, tj);
            assertTrue(D.read(C));

            JsonObject J = json(D, "");
            assertEquals(tj, J.get("refnum").getAsLong());
            assertEquals("Json", J.get("tenantName").getAsString());
            // Compared as instants, since the output's zone form may differ from START's.
            assertEquals(START.toInstant(), ZonedDateTime.parse(J.get("startTime").getAsString()).toInstant());
            // The default exporter leaves out endTime and startTimeTZ.
            assertFalse(J.has("endTime") || J.has("startTimeTZ"));

            J = json(D, "complex");
            assertEquals(tj, J.get("refnum").getAsLong());
            assertEquals("EST", J.get("startTimeTZ").getAsString());
            // The complex exporter writes null fields as JSON null instead of leaving them out,
            // and emits 14 fields in all.
            assertTrue(J.get("endTime").isJsonNull() && J.get("endTimeTZ").isJsonNull());
            assertEquals(14, J.size());

            assertThrows(Exception.class, () -> json(D, "nope"));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }
}
