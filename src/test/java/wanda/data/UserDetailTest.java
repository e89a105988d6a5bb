/*
 * Checks the UserDetail data and factory classes, where a user refnum has at most one detail
 * record. Each test opens its own connection and closes it in finally. Some tests commit and leave
 * rows, so user refnums come from userRefnum(), which adds a large base to a key drawn from the
 * sequence. The tests cover change tracking, TZ columns, queries, batch failure positions,
 * parameter parsing, and JSON with the derived nameStandard and masking.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import tilda.db.Connection;
import tilda.db.KeysManager;
import tilda.db.ListResults;
import tilda.db.processors.ObjectProcessor;
import tilda.utils.pairs.StringStringPair;

public class UserDetailTest
{
  /**
   * Column handles, held as COLS_BASE so the query builders below can refer to them briefly.
   */
  static final UserDetail_Factory.COLS_BASE COLS = UserDetail_Factory.COLS;

  /** A user refnum that no other run or test uses. */
  static long userRefnum() throws Exception { return 8_000_000_000_000_000L + KeysManager.getKey("TEST.USERDETAIL"); }

  static UserDetail_Data written(Connection C, long u) throws Exception
  {
    // Writes a record with only the required last and first names.
    UserDetail_Data D = UserDetail_Factory.create(u, "Smith", "Ann");
    assertTrue(D.write(C));
    return D;
  }

  @Test
  void createWriteReadChangeAndWriteBack() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      long u = userRefnum();
      UserDetail_Data D = UserDetail_Factory.create(u, "Smith", "Ann");
      D.setCity("Boston");
      D.setEmailLevel(2);
      assertTrue(D.write(C));
      assertThrows(Exception.class, () -> D.setGender("abc"), "gender holds 2 characters at most");
      // The duplicate fails by write returning false, not by an exception.
      assertFalse(UserDetail_Factory.create(u, "Other", "Person").write(C), "one detail record per user");
      C.commit();

      UserDetail_Data R = UserDetail_Factory.lookupByUserRefnum(u);
      assertTrue(R.read(C));
      assertEquals("Smith", R.getNameLast());
      assertEquals("Ann", R.getNameFirst());
      assertEquals("Boston", R.getCity());
      assertEquals(2, R.getEmailLevel());
      assertTrue(R.isNullNameMiddle());
      assertTrue(R.isNullPicture());
      assertTrue(R.isNullDob());

      // One column is nulled and three are set, so this write updates a mix of null and non-null
      // changes.
      R.setNameMiddle("B");
      R.setPicture(true);
      R.setNullCity();
      R.setNameLast("Jones");
      assertTrue(R.write(C));

      UserDetail_Data R2 = UserDetail_Factory.lookupByUserRefnum(u);
      assertTrue(R2.read(C));
      assertEquals("Jones", R2.getNameLast());
      assertEquals("B", R2.getNameMiddle());
      assertTrue(R2.getPicture());
      assertTrue(R2.isNullCity());
      assertEquals(2, R2.getEmailLevel(), "columns not changed stay");
      // R writes after R2 was read, and refresh makes R2 pick up the new first name from the row.
      R.setNameFirst("Anna");
      assertTrue(R.write(C));
      assertTrue(R2.refresh(C));
      assertEquals("Anna", R2.getNameFirst());
      C.commit();
    }
    finally { C.close(); }
  }

  @Test
  void dobAndDodKeepTheirTimeZones() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      long u = userRefnum();
      // Both zones have TZ codes. For dob the derived code is EST, checked before any write.
      ZonedDateTime dob = ZonedDateTime.of(1980, 3, 4, 23, 30, 0, 0, ZoneId.of("America/New_York"));
      ZonedDateTime dod = ZonedDateTime.of(2040, 7, 1, 8, 0, 0, 0, ZoneId.of("Asia/Tokyo"));
      UserDetail_Data D = UserDetail_Factory.create(u, "Smith", "Ann");
      D.setDob(dob);
      D.setDod(dod);
      assertEquals("EST", D.getDobTZ());
      assertThrows(Exception.class, () -> D.setDod(ZonedDateTime.now(ZoneOffset.ofHours(3))), "a zone that ZoneInfo does not know");
      assertTrue(D.write(C));

      UserDetail_Data R = UserDetail_Factory.lookupByUserRefnum(u);
      assertTrue(R.read(C));
      assertEquals(dob, R.getDob());
      assertEquals(dod, R.getDod());
      assertEquals("JST", R.getDodTZ());

      // Nulling dod also nulls dodTZ, as the checks after the refresh show.
      R.setNullDod();
      // The same instant in another zone: the stored zone changes, but isEqual still holds.
      R.setDob(dob.withZoneSameInstant(ZoneId.of("Europe/Paris")));
      assertTrue(R.write(C));
      assertTrue(R.refresh(C));
      assertTrue(R.isNullDod());
      assertTrue(R.isNullDodTZ());
      assertEquals(ZoneId.of("Europe/Paris"), R.getDob().getZone());
      assertTrue(dob.isEqual(R.getDob()));
      // Rolled back, so this test leaves no row.
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void lookupWhereAllRunSelectAndQueries() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      long u = userRefnum();
      // Four users spaced 10^9 apart, so u plus 2×10^9 picks out the third.
      for (int i = 0; i < 4; ++i)
        written(C, u + i * 1_000_000_000L);

      // Results span the whole table, not only these four rows. The test checks only ascending
      // user refnum order and that more rows remain.
      ListResults<UserDetail_Data> All = UserDetail_Factory.lookupWhereAll(C, 0, 3);
      assertEquals(3, All.size());
      assertTrue(All.hasMore());
      assertTrue(All.get(0).getUserRefnum() < All.get(1).getUserRefnum() && All.get(1).getUserRefnum() < All.get(2).getUserRefnum());
      List<Long> Seen = new ArrayList<>();
      boolean[] More = { false };
      // Callback form: start 1 with size 2 hands process the second and third rows of the page
      // above. end then reports whether rows remain.
      UserDetail_Factory.lookupWhereAll(C, new ObjectProcessor<UserDetail_Data>() {
        public boolean process(int count, UserDetail_Data obj) { Seen.add(obj.getUserRefnum()); return true; }
        public void end(boolean hasMore, int maxCount) { More[0] = hasMore; }
      }, 1, 2);
      assertEquals(Arrays.asList(All.get(1).getUserRefnum(), All.get(2).getUserRefnum()), Seen);
      assertTrue(More[0]);

      tilda.db.SelectQuery Q = UserDetail_Factory.newWhereQuery(C);
      Q.where().equals(COLS.USERREFNUM, u + 2_000_000_000L);
      // A size of -1 reads every match.
      assertEquals(1, UserDetail_Factory.runSelect(C, Q, 0, -1).size());

      tilda.db.UpdateQuery U = UserDetail_Factory.newUpdateQuery(C);
      U.set(COLS.COUNTRY, "CA").where().equals(COLS.USERREFNUM, u);
      // execute returns the number of rows changed, one here.
      assertEquals(1, U.execute());
      List<String> Countries = new ArrayList<>();
      tilda.db.SelectQuery Q2 = UserDetail_Factory.newWhereQuery(C);
      Q2.where().equals(COLS.COUNTRY, "CA").and().equals(COLS.USERREFNUM, u);
      // The callback form of runSelect collects the country of each matching row.
      UserDetail_Factory.runSelect(C, Q2, (count, obj) -> Countries.add(obj.getCountry()), 0, -1);
      assertEquals(List.of("CA"), Countries);

      tilda.db.DeleteQuery D = UserDetail_Factory.newDeleteQuery(C);
      D.where().equals(COLS.USERREFNUM, u);
      assertEquals(1, D.execute());
      assertFalse(UserDetail_Factory.lookupByUserRefnum(u).read(C));
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void writeBatchWritesAllAndReportsTheFailedPosition() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      List<UserDetail_Data> L = new ArrayList<>();
      // Each object gets its own new user refnum.
      for (int i = 0; i < 7; ++i)
        L.add(UserDetail_Factory.create(userRefnum(), "Batch", "N" + i));
      // Seven objects in batches of three (3, 3, 1) all insert. -1 means none failed.
      assertEquals(-1, UserDetail_Factory.writeBatch(C, L, 3, 0));
      for (UserDetail_Data D : L)
      {
        UserDetail_Data R = UserDetail_Factory.lookupByUserRefnum(D.getUserRefnum());
        assertTrue(R.read(C));
        assertEquals(D.getNameFirst(), R.getNameFirst());
      }
      // A batch-written object can be changed and written again on its own.
      L.get(6).setNameLast("After");
      assertTrue(L.get(6).write(C));
      C.commit();

      // The last object of the final, partial batch is a second record for a user: its position is 6.
      List<UserDetail_Data> L2 = new ArrayList<>();
      for (int i = 0; i < 6; ++i)
        L2.add(UserDetail_Factory.create(userRefnum(), "Batch", "M" + i));
      L2.add(UserDetail_Factory.create(L.get(0).getUserRefnum(), "Batch", "Dup"));
      // The position counts across the whole list, not within the failing batch.
      assertEquals(6, UserDetail_Factory.writeBatch(C, L2, 3, 0));
      C.rollback();

      UserDetail_Data Other = UserDetail_Factory.create(userRefnum(), "Batch", "X");
      Other.setCity("Elsewhere");
      // The result is 1: the second object, the only one that also sets city, is reported as the
      // failing position.
      assertEquals(1, UserDetail_Factory.writeBatch(C, Arrays.asList(UserDetail_Factory.create(userRefnum(), "Batch", "Y"), Other), 3, 0));
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void initFromParameters() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      long u = userRefnum();
      Map<String, String[]> M = new HashMap<>();
      M.put("userRefnum", new String[] { Long.toString(u) });
      M.put("nameLast", new String[] { "Smith" });
      M.put("nameFirst", new String[] { "Ann" });
      // dob is parsed from the ZonedDateTime text form with its bracketed zone id, and the TZ code
      // is derived from that zone.
      M.put("dob", new String[] { "1980-03-04T23:30:00-05:00[America/New_York]" });
      M.put("telMobileText", new String[] { "true" });
      M.put("emailLevel", new String[] { "3" });
      List<StringStringPair> Errors = new ArrayList<>();
      UserDetail_Data D = UserDetail_Factory.init(M, Errors);
      assertTrue(Errors.isEmpty(), Errors.toString());
      assertTrue(D.write(C), "a new object from parameters is written as an insert");
      UserDetail_Data R = UserDetail_Factory.lookupByUserRefnum(u);
      assertTrue(R.read(C));
      assertEquals("EST", R.getDobTZ());
      assertTrue(R.getTelMobileText());
      assertEquals(3, R.getEmailLevel());

      M.put("userRefnum", new String[] { "abc" });
      M.put("emailLevel", new String[] { "high" });
      M.remove("nameFirst");
      Errors.clear();
      UserDetail_Factory.init(M, Errors);
      // Sorted so the check ignores the order of the errors. Each bad or missing field adds one
      // error named by that field.
      assertEquals(List.of("emailLevel", "nameFirst", "userRefnum"), Errors.stream().map(E -> E._N).sorted().toList());
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void toJSONWithNameStandardAndMaskMode() throws Exception
  {
    // No connection is used: JSON output works on objects that were never written.
    UserDetail_Data D = UserDetail_Factory.create(1, "Smith", "Ann");
    D.setNameTitle("Dr");
    D.setNameMiddle("B");
    D.setTelHome("555-0100");
    D.setTelMobile("555-0101");
    D.setEmailHome("ann@example.org");
    D.setCity("Boston");
    D.setDob(ZonedDateTime.of(1980, 3, 4, 0, 0, 0, 0, ZoneId.of("America/Chicago")));
    StringWriter W = new StringWriter();
    UserDetail_Factory.toJSON(W, D, true);
    JsonObject O = TestDB.json(W.toString()).getAsJsonObject();
    // nameStandard joins the title, first, middle and last names with spaces and skips absent
    // parts, as the second object's two-part name shows.
    assertEquals("Dr Ann B Smith", O.get("nameStandard").getAsString());
    assertEquals("555-0100", O.get("telHome").getAsString());
    // dob is printed with its zone's offset and without the zone id.
    assertEquals("1980-03-04T00:00:00-06:00", O.get("dob").getAsString());
    // Unset columns are left out.
    assertFalse(O.has("gender"));

    // Masking is set on this object only, so the second object in the list prints unmasked.
    D.maskMode(true);
    W = new StringWriter();
    UserDetail_Factory.toJSON(W, Arrays.asList(D, UserDetail_Factory.create(2, "Lee", "Bo")), "", true);
    JsonArray A = TestDB.json(W.toString()).getAsJsonArray();
    assertEquals(2, A.size());
    JsonObject M = A.get(0).getAsJsonObject();
    for (String personal : new String[] { "nameTitle", "nameLast", "nameFirst", "nameMiddle", "nameStandard", "telHome", "telMobile", "emailHome" })
      assertEquals("******", M.get(personal).getAsString(), personal);
    // city is not among the masked fields.
    assertEquals("Boston", M.get("city").getAsString());
    assertFalse(D.toString().contains("Smith") || D.toString().contains("555-0100"), "toString() masks as toJSON does");
    assertEquals("Bo Lee", A.get(1).getAsJsonObject().get("nameStandard").getAsString());
  }
}
