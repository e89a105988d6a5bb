/*
 * Covers LDAPServer_Data and its factory. Each test opens its own connection and closes it in
 * finally, and most roll back before closing. url() produces a unique host on each call, so rows
 * never clash on the url/port pair, and written() creates and writes a server in one step. The
 * tests cover creation checks, lookups by key, by url and by url and port, read versus refresh,
 * paging, bulk queries, filtering of deleted rows, batch writes, parsing from parameters and JSON
 * output.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import tilda.db.Connection;
import tilda.db.ListResults;
import tilda.db.processors.ObjectProcessor;
import tilda.utils.pairs.StringStringPair;

public class LDAPServerTest
{
  /**
   * Short alias for the factory's column constants used in query conditions.
   */
  static final LDAPServer_Factory.COLS_BASE COLS = LDAPServer_Factory.COLS;

  static String url() { return "ldap://" + TestDB.unique() + ".example.org"; }

  static LDAPServer_Data written(Connection C, String url, int port) throws Exception
  {
    LDAPServer_Data S = LDAPServer_Factory.create(url, port);
    assertTrue(S.write(C));
    return S;
  }

  @Test
  void createWriteAndReadByPrimaryKey() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      String url = url();
      LDAPServer_Data S = LDAPServer_Factory.create(url, 636);
      S.setDescr("main server");
      assertTrue(S.write(C));
      // A null url and a 1025-character url are both refused at create, so the url limit is at
      // most 1024 characters.
      assertThrows(Exception.class, () -> LDAPServer_Factory.create(null, 1));
      assertThrows(Exception.class, () -> LDAPServer_Factory.create("x".repeat(1025), 1));
      assertThrows(Exception.class, () -> LDAPServer_Factory.create(url, 2).read(C), "read() after create()");
      // A second server with the same url and port makes write return false instead of throwing.
      assertFalse(LDAPServer_Factory.create(url, 636).write(C), "a duplicate url and port");
      // Committed, so this server stays after the test ends.
      C.commit();

      LDAPServer_Data R = LDAPServer_Factory.lookupByPrimaryKey(S.getRefnum());
      assertTrue(R.read(C));
      assertEquals(url, R.getUrl());
      assertEquals(636, R.getPort());
      assertTrue(R.getSecureConnection(), "create() sets the default 'Secure' value");
      assertEquals("main server", R.getDescr());
      assertNotNull(R.getCreated());
      assertNotNull(R.getLastUpdated());
      assertTrue(R.isNullDeleted());
    }
    finally { C.close(); }
  }

  @Test
  void lookupsReadChangeAndWriteBack() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      String url = url();
      LDAPServer_Data S = written(C, url, 389);

      LDAPServer_Data R = LDAPServer_Factory.lookupByUrlPort(url, 389);
      assertTrue(R.read(C));
      assertEquals(S.getRefnum(), R.getRefnum());
      assertTrue(R.isNullDescr());

      R.setDescr("changed");
      R.setSecureConnection(false);
      // The port is part of the url/port lookup key, so after this write the old pair no longer
      // finds the row.
      R.setPort(10389);
      assertTrue(R.write(C));

      // The lookup by url alone still finds the same record.
      LDAPServer_Data U = LDAPServer_Factory.lookupByUrl(url);
      assertTrue(U.read(C));
      assertEquals(S.getRefnum(), U.getRefnum());
      assertEquals("changed", U.getDescr());
      assertEquals(10389, U.getPort());
      assertFalse(U.getSecureConnection());
      assertFalse(LDAPServer_Factory.lookupByUrlPort(url, 389).read(C), "the old url/port pair is gone");

      // refresh() reads again a record that another statement changed; read() of an unchanged read record does not.
      tilda.db.UpdateQuery Q = LDAPServer_Factory.newUpdateQuery(C);
      // The update changes the row without going through U, so U's in-memory value is stale until
      // refresh.
      Q.set(COLS.DESCR, "from elsewhere").where().equals(COLS.REFNUM, S.getRefnum());
      assertEquals(1, Q.execute());
      assertTrue(U.read(C));
      assertEquals("changed", U.getDescr());
      assertTrue(U.refresh(C));
      assertEquals("from elsewhere", U.getDescr());

      assertFalse(LDAPServer_Factory.lookupByPrimaryKey(-1).read(C));
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void lookupWhereAllPagesIntoListAndProcessor() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      for (int i = 0; i < 4; ++i)
        written(C, url(), 100 + i);
      ListResults<LDAPServer_Data> All = LDAPServer_Factory.lookupWhereAll(C, 0, 3);
      assertEquals(3, All.size());
      assertTrue(All.hasMore());
      // Consecutive urls must never decrease, which shows the listing is ordered by url.
      for (int i = 1; i < All.size(); ++i)
        assertTrue(All.get(i - 1).getUrl().compareTo(All.get(i).getUrl()) <= 0, "ordered by url");

      ListResults<LDAPServer_Data> Page = LDAPServer_Factory.lookupWhereAll(C, 1, 2);
      // getStart reports the offset the page began at.
      assertEquals(1, Page.getStart());
      assertEquals(Arrays.asList(All.get(1).getRefnum(), All.get(2).getRefnum()), Arrays.asList(Page.get(0).getRefnum(), Page.get(1).getRefnum()));

      List<Long> Seen = new ArrayList<>();
      // A one-element array lets the anonymous processor pass hasMore back out.
      boolean[] More = { false };
      LDAPServer_Factory.lookupWhereAll(C, new ObjectProcessor<LDAPServer_Data>() {
        public boolean process(int count, LDAPServer_Data obj) { Seen.add(obj.getRefnum()); return true; }
        public void end(boolean hasMore, int maxCount) { More[0] = hasMore; }
      }, 1, 2);
      assertEquals(Arrays.asList(Page.get(0).getRefnum(), Page.get(1).getRefnum()), Seen);
      // At least four rows exist and only positions 1 and 2 were read, so end() receives hasMore
      // true.
      assertTrue(More[0]);
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void runSelectUpdateAndDeleteQueries() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      String url = url();
      LDAPServer_Data A = written(C, url, 1);
      written(C, url, 2);
      // Same port as A but another url, so the url filter below excludes it.
      written(C, url(), 1);

      tilda.db.SelectQuery Q = LDAPServer_Factory.newWhereQuery(C);
      Q.where().equals(COLS.URL, url);
      ListResults<LDAPServer_Data> L = LDAPServer_Factory.runSelect(C, Q, 0, -1);
      assertEquals(2, L.size());
      List<Integer> Ports = new ArrayList<>();
      tilda.db.SelectQuery Q2 = LDAPServer_Factory.newWhereQuery(C);
      Q2.where().equals(COLS.URL, url).and().equals(COLS.PORT, 2);
      // A lambda processor with size -1 collects every match; only the port-2 row passes both
      // conditions.
      LDAPServer_Factory.runSelect(C, Q2, (count, obj) -> Ports.add(obj.getPort()), 0, -1);
      assertEquals(List.of(2), Ports);

      tilda.db.UpdateQuery U = LDAPServer_Factory.newUpdateQuery(C);
      U.set(COLS.DESCR, "bulk").where().equals(COLS.URL, url);
      assertEquals(2, U.execute());
      LDAPServer_Data R = LDAPServer_Factory.lookupByPrimaryKey(A.getRefnum());
      assertTrue(R.read(C));
      assertEquals("bulk", R.getDescr());

      tilda.db.DeleteQuery D = LDAPServer_Factory.newDeleteQuery(C);
      D.where().equals(COLS.URL, url);
      assertEquals(2, D.execute());
      // After the delete the row is gone, so refresh returns false.
      assertFalse(R.refresh(C));
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void newSelectQueryLeavesOutDeletedRows() throws Exception
  {
    Connection C = TestDB.open();
    try
    {
      String url = url();
      written(C, url, 1);
      LDAPServer_Data D = written(C, url, 2);
      // Marking the row deleted and writing it keeps the row, but newSelectQuery then skips it.
      D.setDeletedNow();
      assertTrue(D.write(C));

      tilda.db.SelectQuery Q = LDAPServer_Factory.newSelectQuery(C);
      Q.where().equals(COLS.URL, url);
      ListResults<LDAPServer_Data> L = LDAPServer_Factory.runSelect(C, Q, 0, -1);
      assertEquals(1, L.size());
      assertEquals(1, L.get(0).getPort());
      tilda.db.SelectQuery W = LDAPServer_Factory.newWhereQuery(C);
      W.where().equals(COLS.URL, url);
      // newWhereQuery applies no deleted filter, so it finds both rows.
      assertEquals(2, LDAPServer_Factory.runSelect(C, W, 0, -1).size());
      assertTrue(LDAPServer_Factory.runSelect(C, LDAPServer_Factory.newSelectQuery(C), 0, -1).stream().noneMatch(S -> S.getRefnum() == D.getRefnum()));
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
      String url = url();
      List<LDAPServer_Data> L = new ArrayList<>();
      for (int i = 0; i < 7; ++i)
        L.add(LDAPServer_Factory.create(url, i));
      // Seven objects in batches of 3 (3, 3, 1); -1 means all were written and each got a readable
      // key.
      assertEquals(-1, LDAPServer_Factory.writeBatch(C, L, 3, 0));
      for (LDAPServer_Data S : L)
        assertTrue(LDAPServer_Factory.lookupByPrimaryKey(S.getRefnum()).read(C));
      // Written objects update by their key afterwards.
      L.get(6).setDescr("after batch");
      assertTrue(L.get(6).write(C));
      // The commit keeps L's rows through the rollbacks below, so "url", port 0 stays taken for
      // the duplicate cases.
      C.commit();

      // The last object of the final, partial batch duplicates a written server: its position is 6.
      String url2 = url();
      List<LDAPServer_Data> L2 = new ArrayList<>();
      for (int i = 0; i < 7; ++i)
        L2.add(LDAPServer_Factory.create(url2, i));
      L2.set(6, LDAPServer_Factory.create(url, 0));
      assertEquals(6, LDAPServer_Factory.writeBatch(C, L2, 3, 0));
      C.rollback();

      // A duplicate inside the second full batch: position 4.
      L2.set(6, LDAPServer_Factory.create(url2, 6));
      // Index 4 lies in the second batch [3,4,5].
      L2.set(4, LDAPServer_Factory.create(url, 0));
      assertEquals(4, LDAPServer_Factory.writeBatch(C, L2, 3, 0));
      C.rollback();

      // Objects that are not new, or whose changed columns differ from the first one's, are refused at their position.
      LDAPServer_Data Read = LDAPServer_Factory.lookupByPrimaryKey(L.get(0).getRefnum());
      assertTrue(Read.read(C));
      Read.setDescr("update");
      // Read is an existing record, so it is refused at index 1.
      assertEquals(1, LDAPServer_Factory.writeBatch(C, Arrays.asList(LDAPServer_Factory.create(url(), 1), Read), 3, 0));
      LDAPServer_Data Other = LDAPServer_Factory.create(url(), 1);
      Other.setDescr("more columns");
      // Other also changes descr, so its changed columns differ from the first object's and it is
      // refused at index 1.
      assertEquals(1, LDAPServer_Factory.writeBatch(C, Arrays.asList(LDAPServer_Factory.create(url(), 1), Other), 3, 0));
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
      String url = url();
      Map<String, String[]> M = new HashMap<>();
      M.put("url", new String[] { url });
      M.put("port", new String[] { "8389" });
      M.put("secureConnection", new String[] { "false" });
      M.put("descr", new String[] { "from a form" });
      List<StringStringPair> Errors = new ArrayList<>();
      // init builds an unsaved object from the form map and appends any problems to Errors.
      LDAPServer_Data S = LDAPServer_Factory.init(M, Errors);
      assertTrue(Errors.isEmpty());
      assertTrue(S.write(C), "a new object from parameters is written as an insert with a fresh key");
      LDAPServer_Data R = LDAPServer_Factory.lookupByUrlPort(url, 8389);
      assertTrue(R.read(C));
      assertEquals(S.getRefnum(), R.getRefnum());
      assertFalse(R.getSecureConnection());
      assertEquals("from a form", R.getDescr());

      M.put("port", new String[] { "not a number" });
      M.put("descr", new String[] { "a", "b" });
      M.remove("url");
      Errors.clear();
      LDAPServer_Factory.init(M, Errors);
      // The names are sorted before comparing, so only the set of faulty parameters is checked,
      // not the order init reports them in.
      assertEquals(List.of("descr", "port", "url"), Errors.stream().map(E -> E._N).sorted().toList());
      C.rollback();
    }
    finally { C.close(); }
  }

  @Test
  void toJSONForOneAndAList() throws Exception
  {
    // No connection is needed: JSON output works on a created, unwritten object.
    LDAPServer_Data S = LDAPServer_Factory.create("ldap://a\"b", 389);
    StringWriter W = new StringWriter();
    LDAPServer_Factory.toJSON(W, S, true);
    JsonObject O = TestDB.json(W.toString()).getAsJsonObject();
    assertEquals("ldap://a\"b", O.get("url").getAsString());
    assertEquals(389, O.get("port").getAsInt());
    assertTrue(O.get("secureConnection").getAsBoolean());
    assertFalse(O.has("descr"), "a null descr is left out");

    LDAPServer_Data T = LDAPServer_Factory.create("ldap://c", 636);
    T.setDescr("second");
    W = new StringWriter();
    // The null list element is skipped, leaving two objects, with T at index 1.
    LDAPServer_Factory.toJSON(W, Arrays.asList(S, null, T), "", true);
    JsonArray A = TestDB.json(W.toString()).getAsJsonArray();
    assertEquals(2, A.size());
    assertEquals("second", A.get(1).getAsJsonObject().get("descr").getAsString());
  }
}
