/*
 * Checks the TenantJob data and factory classes against the database. Each test opens its own
 * connection in open(), and close() rolls it back and closes it. Rows are created from a user, job
 * and tenant refnum, in that order. Tests use a nanosecond value as the tenant to isolate their
 * rows and cover lookup, update, touch, copy, paging and the JSON and CSV exporters.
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

public class TenantJobTest
{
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

    static long fresh()
    {
        // Serves as a tenant refnum, and its negation as a primary key that read must not find.
        return System.nanoTime();
    }

    @Test
    void createWriteLookupRead() throws Exception
    {
        long t = fresh();
        TenantJob_Data TJ = TenantJob_Factory.create(11, 22, t);
        assertTrue(TJ.write(C));
        TenantJob_Data R = TenantJob_Factory.lookupByPrimaryKey(TJ.getRefnum());
        assertTrue(R.read(C));
        assertEquals(11, R.getUserRefnum());
        assertEquals(22, R.getJobRefnum());
        assertEquals(t, R.getTenantRefnum());
        assertNotNull(R.getCreated());
        assertTrue(R.isNullDeleted());
        assertTrue(R.refresh(C));
        assertFalse(TenantJob_Factory.lookupByPrimaryKey(-t).read(C));
    }

    @Test
    void updateTouchCopy() throws Exception
    {
        TenantJob_Data TJ = TenantJob_Factory.create(1, 2, fresh());
        assertTrue(TJ.write(C));
        // Committed so the update acts on a stored row. The row stays after the rollback in
        // close().
        C.commit();
        TenantJob_Data R = TenantJob_Factory.lookupByPrimaryKey(TJ.getRefnum());
        assertTrue(R.read(C));
        R.setJobRefnum(5);
        assertTrue(R.write(C));
        // A successful write clears the change flags.
        assertFalse(R.hasChanged());
        TenantJob_Data R2 = TenantJob_Factory.lookupByPrimaryKey(TJ.getRefnum());
        assertTrue(R2.read(C));
        assertEquals(5, R2.getJobRefnum());

        assertTrue(R2.touch(C));
        assertTrue(R2.refresh(C));
        // touch moves lastUpdated past the created time of the committed row.
        assertTrue(R2.getLastUpdated().isAfter(R.getCreated()));

        TenantJob_Data Cp = R2.copy();
        assertTrue(Cp.write(C));
        // Writing the copy inserts a new row with a new refnum, while the tenant and job carry
        // over.
        assertNotEquals(R2.getRefnum(), Cp.getRefnum());
        TenantJob_Data R3 = TenantJob_Factory.lookupByPrimaryKey(Cp.getRefnum());
        assertTrue(R3.read(C));
        assertEquals(R2.getTenantRefnum(), R3.getTenantRefnum());
        assertEquals(5, R3.getJobRefnum());
    }

    @Test
    void runSelectPages() throws Exception
    {
        long t = fresh();
        for (int i = 0; i < 3; ++i)
            assertTrue(TenantJob_Factory.create(i, i, t).write(C));
        SelectQuery Q = TenantJob_Factory.newWhereQuery(C);
        Q.where().equals(TenantJob_Factory.COLS.TENANTREFNUM, t);
        // Start 0 with size 2 returns two rows and reports more. Start 2 returns the last row and
        // reports none.
        ListResults<TenantJob_Data> P1 = TenantJob_Factory.runSelect(C, Q, 0, 2);
        assertEquals(2, P1.size());
        assertTrue(P1.hasMore());
        ListResults<TenantJob_Data> P2 = TenantJob_Factory.runSelect(C, Q, 2, 2);
        assertEquals(1, P2.size());
        assertFalse(P2.hasMore());
        assertEquals(t, P2.get(0).getTenantRefnum());
    }

    @Test
    void jsonAndCsv() throws Exception
    {
        TenantJob_Data TJ = TenantJob_Factory.create(3, 4, fresh());
        assertTrue(TJ.write(C));
        TenantJob_Data R = TenantJob_Factory.lookupByPrimaryKey(TJ.getRefnum());
        assertTrue(R.read(C));
        StringWriter W = new StringWriter();
        R.toJSON(W, "", true);
        JsonObject J = JsonParser.parseString(W.toString()).getAsJsonObject();
        assertEquals(R.getRefnum(), J.get("refnum").getAsLong());
        assertEquals(R.getTenantRefnum(), J.get("tenantRefnum").getAsLong());
        // The default JSON leaves out deleted for this row, whose deleted is null.
        assertFalse(J.has("deleted"));
        W = new StringWriter();
        R.toCSV(W, "");
        String created = R.getCreated().format(ISO_OFFSET_DATE_TIME);
        String updated = R.getLastUpdated().format(ISO_OFFSET_DATE_TIME);
        // Numbers are unquoted, timestamps are quoted ISO offset strings, deleted is absent, and
        // the row ends with a comma and a newline.
        assertEquals(R.getRefnum() + ",3,4," + R.getTenantRefnum() + ",\"" + created + "\",\"" + updated + "\",\n", W.toString());
        // toCSV throws for an exporter name it does not know.
        assertThrows(Exception.class, () -> R.toCSV(new StringWriter(), "other"));
    }
}
