/*
 * Checks the Role data and factory classes against a live database. Each test gets its own
 * connection from open(), writes through Role_Factory, reads rows back by primary key, id or
 * value, and compares the columns. close() rolls back before closing, so uncommitted writes
 * vanish, while the two tests that call C.commit() leave rows behind. fresh() supplies ids and
 * labels so runs do not collide.
 */
package wanda.data;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;
import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.ListResults;
import tilda.db.SelectQuery;

public class RoleTest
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

    static String fresh()
    {
        // Built from the nanosecond counter, so ids and labels differ between calls and runs, and
        // queries do not match rows that earlier runs left.
        return "r" + System.nanoTime();
    }

    Role_Data make(String id, String label) throws Exception
    {
        // The value is the id plus "v", so lookupByValue is tried with a key that differs from the
        // id.
        Role_Data R = Role_Factory.create(id, id + "v", label);
        assertTrue(R.write(C));
        return R;
    }

    Role_Data read(String id) throws Exception
    {
        Role_Data R = Role_Factory.lookupByPrimaryKey(id);
        assertTrue(R.read(C));
        return R;
    }

    @Test
    void createWriteLookupRead() throws Exception
    {
        String id = fresh();
        make(id, "Admin");
        assertEquals("Admin", read(id).getLabel());
        Role_Data B = Role_Factory.lookupById(id);
        assertTrue(B.read(C));
        assertEquals(id + "v", B.getValue());
        Role_Data V = Role_Factory.lookupByValue(id + "v");
        assertTrue(V.read(C));
        assertEquals(id, V.getId());
        assertTrue(V.refresh(C));
        // Keys with "x" appended were never written, so each lookup's read returns false instead
        // of throwing.
        assertFalse(Role_Factory.lookupByPrimaryKey(id + "x").read(C));
        assertFalse(Role_Factory.lookupById(id + "x").read(C));
        assertFalse(Role_Factory.lookupByValue(id + "x").read(C));
    }

    @Test
    void deactivatedKeepsItsZone() throws Exception
    {
        String id = fresh();
        Role_Data R = Role_Factory.create(id, id, "L");
        // At this instant the zone is on standard time, and setDeactivated derives the TZ code CST
        // from it before any write.
        ZonedDateTime t = ZonedDateTime.of(2022, 3, 4, 5, 6, 7, 0, ZoneId.of("America/Chicago"));
        R.setDeactivated(t);
        assertEquals("CST", R.getDeactivatedTZ());
        assertTrue(R.write(C));
        Role_Data R2 = read(id);
        assertEquals(t, R2.getDeactivated());
        assertEquals("CST", R2.getDeactivatedTZ());

        // setDeactivatedNow stores the current instant in UTC, and the write stamps lastUpdated
        // with that same instant, as the checks after the read show.
        R2.setDeactivatedNow();
        assertTrue(R2.write(C));
        Role_Data R3 = read(id);
        assertEquals(ZoneId.of("UTC"), R3.getDeactivated().getZone());
        assertEquals(R3.getLastUpdated().toInstant(), R3.getDeactivated().toInstant());

        R3.setDeactivated(2023, 1, 2, 3, 4, 5, 0, ZoneId.of("Asia/Tokyo"));
        assertTrue(R3.write(C));
        assertEquals(ZoneId.of("Asia/Tokyo"), read(id).getDeactivated().getZone());

        // A zone the setter does not accept makes it throw, with the zone id in the message.
        Exception E = assertThrows(Exception.class, () -> R3.setDeactivated(ZonedDateTime.now(ZoneId.of("Africa/Nairobi"))));
        assertTrue(E.getMessage().contains("Africa/Nairobi"));

        // Nulling the timestamp nulls its TZ column too.
        R3.setNullDeactivated();
        assertTrue(R3.write(C));
        Role_Data R4 = read(id);
        assertTrue(R4.isNullDeactivated());
        assertTrue(R4.isNullDeactivatedTZ());
    }

    @Test
    void updateTouchUpsertCopy() throws Exception
    {
        String id = fresh();
        make(id, "Old");
        // Committed, so the row survives the rollback in close(), and the updates and upserts
        // below act on a stored row.
        C.commit();
        Role_Data R = read(id);
        // The label setter strips the HTML tags and keeps their text, which gives the stored label
        // checked below.
        R.setLabel("New <b>bold</b>");
        assertTrue(R.write(C));
        assertTrue(R.touch(C));
        Role_Data R2 = read(id);
        assertEquals("New bold", R2.getLabel());
        assertTrue(R2.getLastUpdated().isAfter(R2.getCreated()));

        // With an existing id and value, upsert updates the label whichever flag is passed. With
        // the new id2 it inserts a row.
        assertTrue(Role_Factory.create(id, id + "v", "Up1").upsert(C, false));
        assertEquals("Up1", read(id).getLabel());
        assertTrue(Role_Factory.create(id, id + "v", "Up2").upsert(C, true));
        assertEquals("Up2", read(id).getLabel());
        String id2 = fresh();
        assertTrue(Role_Factory.create(id2, id2, "Up3").upsert(C, true));
        assertEquals("Up3", read(id2).getLabel());

        // copy keeps the label but leaves the id unset, so the copy needs initId and its own value
        // before it is written as a new row.
        Role_Data Cp = R2.copy();
        assertNull(Cp.getId());
        String id3 = fresh();
        Cp.initId(id3);
        Cp.setValue(id3);
        assertTrue(Cp.write(C));
        assertEquals("New bold", read(id3).getLabel());
    }

    @Test
    void runSelectPages() throws Exception
    {
        String label = fresh();
        for (int i = 0; i < 3; ++i)
            make(fresh(), label);
        SelectQuery Q = Role_Factory.newWhereQuery(C);
        Q.where().equals(Role_Factory.COLS.LABEL, label);
        // Page start 0 with size 2 returns two of the three rows and reports more. Start 2 then
        // returns the last row and reports none.
        ListResults<Role_Data> P1 = Role_Factory.runSelect(C, Q, 0, 2);
        assertEquals(2, P1.size());
        assertTrue(P1.hasMore());
        ListResults<Role_Data> P2 = Role_Factory.runSelect(C, Q, 2, 2);
        assertEquals(1, P2.size());
        assertFalse(P2.hasMore());
        assertEquals(label, P2.get(0).getLabel());
    }

    @Test
    void jsonAndCsv() throws Exception
    {
        String id = fresh();
        Role_Data Cr = Role_Factory.create(id, id, "A \"quoted\" label");
        Cr.setDeactivated(ZonedDateTime.of(2021, 1, 1, 12, 0, 0, 0, ZoneId.of("Europe/Paris")));
        assertTrue(Cr.write(C));
        Role_Data R = read(id);
        StringWriter W = new StringWriter();
        R.toJSON(W, "", true);
        JsonObject J = JsonParser.parseString(W.toString()).getAsJsonObject();
        assertEquals("A \"quoted\" label", J.get("label").getAsString());
        // Only the first 25 characters are compared: the local time and its +01:00 offset.
        assertEquals("2021-01-01T12:00:00+01:00", J.get("deactivated").getAsString().substring(0, 25));
        W = new StringWriter();
        R.toCSV(W, "");
        String created = R.getCreated().format(ISO_OFFSET_DATE_TIME);
        String updated = R.getLastUpdated().format(ISO_OFFSET_DATE_TIME);
        // Text and timestamp columns are quoted, with inner quotes doubled. The TZ code CET comes
        // before its timestamp, and the row ends with a comma and a newline.
        assertEquals("\"" + id + "\",\"" + id + "\",\"A \"\"quoted\"\" label\",\"CET\",\"2021-01-01T12:00:00+01:00\",\"" + created + "\",\"" + updated + "\",\n", W.toString());
    }
}
