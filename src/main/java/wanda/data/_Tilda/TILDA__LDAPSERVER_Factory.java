/*
 * Reads, creates, batch-inserts and serializes LDAPServer rows in the WANDA schema, using column
 * descriptors that give each field's name, position and mask. Reads flow from the public lookup
 * and runSelect methods into the private readMany, which builds or takes the SQL, appends a limit
 * clause and streams the result set through RecordProcessorInternal. That processor either fills a
 * list or forwards each LDAPServer_Data to a caller's ObjectProcessor. create and the map-based
 * init build new objects, writeBatch inserts many create-state objects under one savepoint, and
 * the toJSON overloads render single objects or lists. The COLS instance and the __INITIALIZED
 * flag are static and shared by the whole process.
 */
package wanda.data._Tilda;

import java.io.IOException;
import java.io.Writer;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.output.StringBuilderWriter;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.db.InitMode;
import tilda.enums.StatementType;

/**
 * Factory class for the '<b><i>LDAPServer</i></b>' table.<br>
 */
public class TILDA__LDAPSERVER_Factory
{
  /**
   * LOG is the logger for this class.
   */
  protected static final Logger LOG = LogManager.getLogger(TILDA__LDAPSERVER_Factory.class.getName());

  /**
   * Protected, so the factory is only instantiated through subclassing; every member used here is
   * static.
   */
  protected TILDA__LDAPSERVER_Factory()
  {
    // No op.
  }

  /**
   * Variables
   */
  public static final Class<TILDA__LDAPSERVER>    DATA_CLASS       = TILDA__LDAPSERVER.class;
  public static final String                      SCHEMA_LABEL     = tilda.utils.TextUtil.print("WANDA", "");
  public static final String                      TABLENAME_LABEL  = tilda.utils.TextUtil.print("LDAPServer", "");
  public static final String                      SCHEMA_TABLENAME_LABEL = tilda.utils.TextUtil.print("WANDA." + "LDAPServer", "");
  /**
   * Appends the connection's qualified form of WANDA.LDAPServer to S, leaving quoting and naming
   * rules to the connection.
   */
  public static void getFullTableNameVar(tilda.db.Connection C, StringBuilder S) { C.getFullTableVar(S, "WANDA", "LDAPServer"); }

  /**
   * Holds one typed descriptor per column; the integer after the column name is its position, 0
   * through 7, matching the order of COLUMNS below.
   */
  public final static class COLS_BASE
  {
    private COLS_BASE()
    {
      // No Op
    }
    public final tilda.types.Type_LongPrimitive                      REFNUM           = new tilda.types.Type_LongPrimitive  (SCHEMA_LABEL, TABLENAME_LABEL, "refnum", 0, "The primary key for this record", null, null, null);
    public final tilda.types.Type_StringPrimitive                    URL              = new tilda.types.Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "url", 1, 1024, "URL of the virtual machine", null, null, null);
    public final tilda.types.Type_IntegerPrimitive                   PORT             = new tilda.types.Type_IntegerPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "port", 2, "Port of the virtual machine", null, null, null);
    /**
     * secureConnection is the only column here given a default value, true, which create() applies
     * through setSecureConnectionSecure().
     */
    public final tilda.types.Type_BooleanPrimitiveNull               SECURECONNECTION = new tilda.types.Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "secureConnection", 3, "Whether to use SSL protocol or not", null, null, new String[][] { { "true", "Default Secure value" } });
    public final tilda.types.Type_StringPrimitiveNull                DESCR            = new tilda.types.Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "descr", 4, 1024, "Description about the server", null, null, null);
    public final tilda.types.Type_DatetimePrimitive                  CREATED          = new tilda.types.Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "created", 5, "The timestamp for when the record was created. (WANDA.LDAPServer)", null, null);
    public final tilda.types.Type_DatetimePrimitive                  LASTUPDATED      = new tilda.types.Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "lastUpdated", 6, "The timestamp for when the record was last updated. (WANDA.LDAPServer)", null, null);
    public final tilda.types.Type_DatetimePrimitiveNull              DELETED          = new tilda.types.Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deleted", 7, "The timestamp for when the record was deleted. (WANDA.LDAPServer)", null, null);
  }
  /**
   * Single shared descriptor set; COLUMNS, the index arrays and create() all reference these same
   * instances, and create() uses DESCR's _Mask to set the null bit.
   */
  public static COLS_BASE COLS = new COLS_BASE(); 

  /**
   * Select order for generic reads: readMany passes this array to getFullColumnVarList, so columns
   * come back in the position order declared in COLS_BASE.
   */
  public static final tilda.types.ColumnDefinition[] COLUMNS =
  {
    COLS.REFNUM,
    COLS.URL,
    COLS.PORT,
    COLS.SECURECONNECTION,
    COLS.DESCR,
    COLS.CREATED,
    COLS.LASTUPDATED,
    COLS.DELETED,
  };

  public static final tilda.types.ColumnDefinition[] COLUMNS_PRIMARY = { COLS.REFNUM };
  /**
   * One unique index over url plus port, so two servers may share a url only with different ports;
   * lookupByUrlPort targets this pair.
   */
  public static final tilda.types.ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = {
    {
      COLS.URL,
      COLS.PORT,
    },
  };

  /**
   * The natural-key identity is the first and only unique index, url plus port.
   */
  public static final tilda.types.ColumnDefinition[] COLUMNS_FIRST_IDENTITY = COLUMNS_UNIQUE_INDICES[0];
  

  /**
   * Process-wide flag guarding the one-time call to LDAPServer_Factory.init.
   */
  private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
  protected static synchronized void initObject(tilda.db.Connection C)
    throws Exception
  {
    // Synchronized, so concurrent first calls never run init twice; the flag flips once init has
    // succeeded, and every later call returns without doing anything.
    if (!__INITIALIZED.get())
    {
      
      wanda.data.LDAPServer_Factory.init(C);
      __INITIALIZED.set(true); // only once init has succeeded
    }
  }

  /**
   * Record processor.
   */
  private static class RecordProcessorInternal implements tilda.db.processors.RecordProcessor
  {
    /**
     * List mode: results accumulate in an ArrayListResults built from start, and _OP stays null,
     * which is what start(), end() and process() test to choose their path.
     */
    public RecordProcessorInternal(tilda.db.Connection C, int start)
    {
      _C = C;
      _L = new tilda.db.ArrayListResults<wanda.data.LDAPServer_Data>(start);
    }
    /**
     * Streaming mode: rows go to the caller's ObjectProcessor and _L stays null, so nothing is
     * retained after each row is handed over.
     */
    public RecordProcessorInternal(tilda.db.Connection C, tilda.db.processors.ObjectProcessor<wanda.data.LDAPServer_Data> OP)
    {
      _C  = C;
      _OP = OP;
    }
    protected tilda.db.Connection                                _C    = null;
    protected tilda.db.processors.ObjectProcessor<wanda.data.LDAPServer_Data> _OP;
    protected tilda.db.ArrayListResults<wanda.data.LDAPServer_Data> _L = null;
    @Override public void start()
      throws Exception
    {
      // In list mode there is nothing to prepare, so only a caller's processor is notified.
      if (_OP != null)
      {
        _OP.start();
      }
    }
    @Override
    public void end(boolean hasMore, int maxCount)
      throws Exception
    {
      // hasMore and maxCount are passed on, so either the list or the caller's processor can
      // record whether rows remained beyond the requested page.
      if (_OP == null)
      {
        _L.wrapup(hasMore, maxCount);
      }
      else
      {
        _OP.end(hasMore, maxCount);
      }
    }
    @Override
    public boolean process(int count, ResultSet RS)
      throws Exception
    {
      wanda.data.LDAPServer_Data Obj = new wanda.data.LDAPServer_Data();
      // init fills the object from the current ResultSet row; when it returns false the row is
      // neither stored nor forwarded, and that false is returned to the row loop.
      boolean OK = Obj.init(_C, RS);
      if (OK)
      {
        if (_OP == null)
        {
          _L.add(Obj);
        }
        else
        {
          _OP.process(count, Obj);
        }
      }
      return OK;
    }
  }

  /**
   * Runs the full select query passed in and hands each record read to the record processor.
   *
   * @param C The database connection
   * @param fullSelectQuery The full select query to run.
   * @param RP The record processor to process each row.
   *
   * @throws Exception
   */
  protected static final void processMany(tilda.db.Connection C, String fullSelectQuery, int start, int size, tilda.db.processors.RecordProcessor RP)
    throws Exception
  {
    // -77 tells readMany to treat the string as complete SQL; only the limit clause is added, and
    // no lookup object is needed.
    readMany(C, -77, RP, null, fullSelectQuery, start, size);
  }

  /**
   * Runs the full select query passed in and returns the records read.
   *
   * @param C The database connection
   * @param fullSelectQuery The full select query to run.
   *
   * @throws Exception
   */
  protected static final tilda.db.ListResults<wanda.data.LDAPServer_Data> readMany(tilda.db.Connection C, String fullSelectQuery, int start, int size)
    throws Exception
  {
    // The processor is built in list mode so that its _L can be returned once readMany has
    // finished.
    RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
    readMany(C, -77, RPI, null, fullSelectQuery, start, size);
    return RPI._L;
  }

  /**
   * Builds and runs the select query for the lookup requested and hands each row read
   * to the record processor.
   *
   * @param C The database connection
   * @param LookupId The Id for the type of lookup being performed.
   * @param RP The record processor to process each row.
   * @param Obj The object set up for the lookup.
   * @param ExtraParams The extra parameters needed to perform the type of lookup requested.
   *
   * @throws Exception
   */
  private static final void readMany(tilda.db.Connection C, int LookupId, tilda.db.processors.RecordProcessor RP, TILDA__LDAPSERVER Obj, Object ExtraParams, int start, int size)
    throws Exception
  {
    // Start time for the duration reported in the finally block.
    long T0 = System.nanoTime();
    
    StringBuilder S = new StringBuilder(1024);
    // For -77, ExtraParams carries the whole query text; every other id builds the select column
    // list and table name here and then adds a clause chosen by the id.
    if (LookupId == -77 /* full select query */)
    {
      S.append((String)ExtraParams);
    }
    else
    {
      S.append("select ");
      C.getFullColumnVarList(S, COLUMNS);
      S.append(" from ");
  
      C.getFullTableVar(S, "WANDA", "LDAPServer");
      switch(LookupId)
      {
        // Match-all predicate with a stable ordering, giving select with all 8 columns from
        // WANDA.LDAPServer where (1=1) order by url ASC, port ASC.
        case 3: // lookupWhereAll
          S.append(" where (");
          S.append("1=1");
          S.append(")");
          S.append(" order by ");
          C.getFullColumnVar(S, "WANDA", "LDAPServer", "url");
          S.append(" ASC");
          S.append(", ");
          C.getFullColumnVar(S, "WANDA", "LDAPServer", "port");
          S.append(" ASC");
          break;
        // The SelectQuery supplies its own where clause text, appended verbatim when non-empty;
        // the case falls through into -666, which adds nothing more.
        case -7: // runSelect
          {
            String clause = ((tilda.db.SelectQuery)ExtraParams).getWhereClause();
            if (!tilda.utils.TextUtil.isNullOrEmpty(clause))
            {
              S.append(clause);
            }
          }
        case -666:
          break;
        default:
          // Any id not handled above is rejected before any SQL runs.
          throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
      }
    }
    // Limit clause
    String Query = S.toString() + C.getSelectLimitClause(start, size+1);
    S.setLength(0);
    S = null;
    // Recorded before execution, so the query text is available even if preparing or running it
    // fails.
    tilda.db.QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Query);

    tilda.db.QueryDetails.logQuery("WANDA.LDAPServer", Query, null);

    PreparedStatement PS = null;
    int count = 0;
    try
    {
      PS = C.prepareStatement(Query);
      // A negative size means no page limit; in that case, or for pages over 5000, the driver is
      // asked to fetch 5000 rows per round trip instead of using its own default.
      if ((size < 0) || (size > 5000))
      {
        PS.setFetchSize(5000);
      }
      switch(LookupId)
      {
        case 3: // lookupWhereAll
        case -7: // runSelect
        case -666:
        case -77: // full select query
          {
            // Every accepted id reaches the same path: the result set goes to JDBCHelper.process
            // with the paging values, and the row count it returns is kept for the cleanup call.
            count = tilda.db.JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true);
          }
          break;
        default:
          throw new Exception("Invalid LookupId " + LookupId + " found. Cannot prepare statement.");
      }
    }
    catch (SQLException E)
    {
      // SQL errors are passed to the connection's handler together with the verb that describes
      // the operation.
      C.handleCatch(E, "selected");
    }
    finally
    {
      /* Cleanup */
      TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, tilda.enums.StatementType.SELECT, count, null);
      PS = null;
    }
  }

  /**
   * Initialize the object with the column name-value pairs passed in.
   * @param Values The column values map.
   * @param Errors The list of errors from parsing the column values.
   * @return The LDAPServer_Data object created and initialized.
   * @throws Exception
   */
  public static wanda.data.LDAPServer_Data init(Map<String, String[]> Values, List<tilda.utils.pairs.StringStringPair> Errors)
    throws Exception
  {
    // Parses request-style parameters, each key mapping to an array of strings, into a new object,
    // collecting every problem in Errors rather than stopping at the first.
    TILDA__LDAPSERVER Obj = new wanda.data.LDAPServer_Data();
    String[] vals = null;
    // Process refnum
    vals = Values.get("refnum");
    // Each column here takes one string; extra values are reported, but the first value is still
    // parsed and applied.
    if ((vals != null) && (vals.length > 1))
    {
      Errors.add(new tilda.utils.pairs.StringStringPair("refnum", "Parameter is not a list or a set and yet received " + vals.length + " values"));
    }
    // The boolean passed to ParseUtil is true only for url and port, the same two values that
    // create() takes as arguments.
    Long _refnum = tilda.utils.ParseUtil.parseLong("refnum", false, (vals != null && vals.length > 0 ? vals[0] : null), Errors);
    // A missing or unparsable value leaves the setter uncalled, so the object keeps its initial
    // state for that column.
    if (_refnum != null)
    {
      Obj.setRefnum(_refnum);
    }
    // Process url
    vals = Values.get("url");
    if ((vals != null) && (vals.length > 1))
    {
      Errors.add(new tilda.utils.pairs.StringStringPair("url", "Parameter is not a list or a set and yet received " + vals.length + " values"));
    }
    String _url = tilda.utils.ParseUtil.parseString("url", true, (vals != null && vals.length > 0 ? vals[0] : null), Errors);
    if (_url != null)
    {
      Obj.setUrl(_url);
    }
    // Process port
    vals = Values.get("port");
    if ((vals != null) && (vals.length > 1))
    {
      Errors.add(new tilda.utils.pairs.StringStringPair("port", "Parameter is not a list or a set and yet received " + vals.length + " values"));
    }
    Integer _port = tilda.utils.ParseUtil.parseInteger("port", true, (vals != null && vals.length > 0 ? vals[0] : null), Errors);
    if (_port != null)
    {
      Obj.setPort(_port);
    }
    // Process secureConnection
    vals = Values.get("secureConnection");
    if ((vals != null) && (vals.length > 1))
    {
      Errors.add(new tilda.utils.pairs.StringStringPair("secureConnection", "Parameter is not a list or a set and yet received " + vals.length + " values"));
    }
    // secureConnection is parsed as a Boolean and, like the other fields, is set only when parsing
    // yields a value.
    Boolean _secureConnection = tilda.utils.ParseUtil.parseBoolean("secureConnection", false, (vals != null && vals.length > 0 ? vals[0] : null), Errors);
    if (_secureConnection != null)
    {
      Obj.setSecureConnection(_secureConnection);
    }
    // Process descr
    vals = Values.get("descr");
    if ((vals != null) && (vals.length > 1))
    {
      Errors.add(new tilda.utils.pairs.StringStringPair("descr", "Parameter is not a list or a set and yet received " + vals.length + " values"));
    }
    String _descr = tilda.utils.ParseUtil.parseString("descr", false, (vals != null && vals.length > 0 ? vals[0] : null), Errors);
    if (_descr != null)
    {
      Obj.setDescr(_descr);
    }
    return (wanda.data.LDAPServer_Data) Obj;
  }

  /**
   * Create a new object for the class. The object is by default
   * initialized to a create state. A unique primary key is generated.
   * The passed in minimum required fields are initialized.
   * The fields marked as read only, like 'created' and 'lastUpdated' are also
   * initialized. Null initializable fields are marked as __null.
   *
   * @return The LDAPServer_Data object created and initialized.
   * @throws Exception
   */
  public static wanda.data.LDAPServer_Data create(String url, int port)
    throws Exception
  {
    // Builds a new record in create state with every required and read-only column populated, so
    // it is ready to be written singly or through writeBatch.
    TILDA__LDAPSERVER Obj = new wanda.data.LDAPServer_Data();
    Obj.initForCreate();
    // refnum is drawn from the key manager under the WANDA.LDAPSERVER name, so the primary key is
    // known before any insert.
    Obj.setRefnum(tilda.db.KeysManager.getKey("WANDA.LDAPSERVER"));
    Obj.setUrl(url);
    Obj.setPort(port);
    // Initialize field(s) with a default value.
    Obj.setSecureConnectionSecure();
    // Initialize Read-only field(s).
    Obj.setCreatedNow();
    // created and lastUpdated are both stamped here; writeBatch compares the resulting timestamp
    // signature across objects.
    Obj.setLastUpdatedNow();
    // Sets descr's bit in the null mask, so the column is treated as null rather than as never
    // set.
    Obj.__Nulls.or(COLS.DESCR._Mask);
    return (wanda.data.LDAPServer_Data) Obj;
  }

  /**
   * Write a list of objects as a batch to the database.
   * The rules of the method are:
   * <pre>
   *   Null objects and objects without changes are skipped.
   *   All objects written must be STATUS=CREATE.
   *   All objects written must have the same set of column changes as the first object.
   *   Objects are inserted in intermediate batches of 'batchSize' objects.
   *   The db connection on which the batch is executed is committed regularly after 'commitSize' number of objects have been written out.
   * </pre>
   *
   * @param C The db connection to be used for the insert query.
   * @param L The list of objects to be written in a batch.
   * @param batchSize The preferred size of intermediate insert batches done internally.
   * @param commitSize The preferred size interval between explicit commits on the db connection.
   * @return The record index at which the insert failed, or -1 if all records were inserted.
   *
   * @throws Exception
   */
  public static int writeBatch(tilda.db.Connection C, List<wanda.data.LDAPServer_Data> L, int batchSize, int commitSize)
    throws Exception
  {
    long T0 = System.nanoTime();
    
    // A null or empty list counts as success: -1 means no position failed.
    if ((L == null) || L.isEmpty())
    {
      return -1;
    }

    PreparedStatement PS = null;
    java.util.List<Array> AllocatedArrays = new ArrayList<Array>();
    // Do not count the non-dirty records which are disregarded in this loop.
    int count = 0;

    // For tracking erroneous object positions.
    int batchStart = 0;
    TILDA__LDAPSERVER lastObj = null;

    // All the change lists and the time stamps must compare identical to the first object's.
    BitSet firstChangeList = ((TILDA__LDAPSERVER)L.get(0)).__Changes;
    // A copy is kept so the baseline does not move if the first object's own change set is altered
    // after it is written.
    firstChangeList = (BitSet)firstChangeList.clone();
    String firstTimeStampSignature = L.get(0).getTimeStampSignature();
    
    try
    {
      // A savepoint brackets the whole batch; it is released as successful after the final flush
      // and released as failed on SQLException.
      C.setSavepoint();

      // Now insert the full set of records.
      // Use the first object to generate the query string to be used by all the objects in the batch insert.
      String Q = L.get(0).getWriteQuery(C);
      // The statement text comes from the first list element, so that element alone decides the
      // column list of every insert.
      PS = C.prepareStatement(Q);
      
      int insertCount = 0;
      // index counts every list position, including skipped null or unchanged entries, so the
      // failure positions returned refer to the caller's list.
      int index = -1/* will be incremented*/;
      for (wanda.data.LDAPServer_Data d : L)
      {
        ++index;
        // Null and unchanged entries are skipped and not added to count.
        if ((d == null) || !(d.hasChanged()))
        {
          continue;
        }
        lastObj = d;
        // Any object not in create state ends the batch and its list position is returned; rows
        // already added but not yet executed are not sent.
        if (lastObj.__Init != InitMode.CREATE)
        {
          LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "The 'wanda.data.LDAPServer_Data' object at positon #" + index + " was not in an insertable state. Only inserts are allowed in batch writes (i.e., no updates).");
          tilda.db.QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
          return index;
        }
        
        if (!lastObj.beforeWrite(C))
        {
          LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "The 'wanda.data.LDAPServer_Data' object at positon #" + index + " failed in its beforeWrite() method.");
          tilda.db.QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
          return index;
        }
        
        // An object whose change set differs from the first one's would not fit the shared insert
        // statement built from the first object.
        if (!firstChangeList.equals(lastObj.__Changes))
        {
          LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "The 'wanda.data.LDAPServer_Data' object at positon #" + index + " failed matching the list of columns being changed compared to the first object passed.");
          tilda.db.QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
          return index;
        }
  
        if (!firstTimeStampSignature.equals(lastObj.getTimeStampSignature()))
        {
          LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "The 'wanda.data.LDAPServer_Data' object at positon #" + index + " failed matching the list of updated current vs value based timestamps.");
          tilda.db.QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
          return index;
        }
  
        d.populatePreparedStatement(C, PS, AllocatedArrays);
        PS.addBatch();
        ++count;
  
        // A batch is flushed when index+1 reaches a multiple of batchSize; for example, batchSize
        // 3 over 7 dirty objects flushes at index 2 and 5, leaving index 6 for the final flush.
        if ((index != 0) && (((index + 1) % batchSize) == 0))
        {
          int[] results = PS.executeBatch();
          
          // Check whether results are ok or not. if not, mark the failed record and return.
          int failedRec = tilda.db.JDBCHelper.batchWriteDone(results, batchSize);
          // batchWriteDone returns -1 when every result is fine, otherwise the failing offset
          // within the batch, which is added to insertCount to give a list position.
          if (failedRec != -1)
          {
            LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "A batch of wanda.data.LDAPServer_Data objects between positions #" + batchStart + " and #" + index + " failed being written to the database.");
            return insertCount + failedRec;
          }

          // update the state of each object written.
          for (int index2=batchStart;index2<=index;++index2)
          {
            // Objects are moved to their post-write state only after their batch has been flushed
            // successfully.
            L.get(index2).stateUpdatePostWrite();         
          }

          LOG.debug("Batch-inserted objects between positions #" + insertCount + " and #" + index + ".");

          // batchStart and insertCount advance past the flushed block; in the 7-object example
          // both become 3 and then 6.
          batchStart = index + 1;
          insertCount += batchSize;
        }
  
        // Commits every commitSize positions, independently of batch flushes; a commitSize of 0 or
        // below disables these intermediate commits, and commitSize 4 commits at index 3.
        if ((commitSize > 0) && (index != 0) && (((index + 1) % commitSize) == 0))
        {
          C.commit();
          LOG.debug("Commited " + commitSize + " batch records. At insert count " + (index - commitSize + 1));
        }

        // Parameters are cleared so the next object's values start from an empty binding.
        PS.clearParameters();
      } // end of loop over the objects.

      // execute the remaining set if any.
      if (((index + 1) % batchSize) != 0)
      {
        // Sends whatever remains when the last index did not land on a batch boundary; in the
        // 7-object, batchSize 3 example this is the object at index 6, with L.size()-insertCount =
        // 1 expected result.
        int[] results = PS.executeBatch();
        
        // Check whether results are ok or not. if not, mark the failed record and return.
        int failedRec = tilda.db.JDBCHelper.batchWriteDone(results, L.size()-insertCount);
        if (failedRec != -1)
        {
          LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "A batch of 'LDAPServer_Data' objects ending at position #" + index + " failed being written to the database.");
          return insertCount + failedRec;
        }

        // update the state of each object written.
        for (int index2=batchStart;index2<=index;++index2)
        {
          L.get(index2).stateUpdatePostWrite();
        }

        // The final commit also depends on commitSize, so with commitSize 0 committing is left to
        // the caller.
        if (commitSize > 0)
        {
          C.commit();
        }
        LOG.debug("Final Batch-inserted objects between positions #" + insertCount + " and #" + index + ".");
      }
      // Success path: the savepoint is released and -1 signals that every object was inserted.
      C.releaseSavepoint(true);
      return -1;
    }
    catch (SQLException E)
    {
      // On SQLException the savepoint is released as failed before the error is handed to the
      // connection's handler.
      C.releaseSavepoint(false);
      C.handleCatch(E, "updated or inserted");
    }
    finally
    {
      /* Cleanup */
      TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, ((lastObj != null) && (lastObj.__Init == InitMode.CREATE) ? StatementType.INSERT : StatementType.UPDATE), count, AllocatedArrays );
      // The statement type reported during cleanup is INSERT when the last object processed was in
      // create state.
      PS = null;
      AllocatedArrays = null;
    }
    return 1;
  }

  /**
   * Returns an object set up for a lookup by primary key.
   *
   * @param refnum
   * @throws Exception
   */
  public static wanda.data.LDAPServer_Data lookupByPrimaryKey(long refnum)
    throws Exception
  {
    TILDA__LDAPSERVER Obj = new wanda.data.LDAPServer_Data();
    // Lookup id 0 is the primary-key lookup; the object carries only the key until it is read.
    Obj.initForLookup(0 /* LookupId */);
    Obj.setRefnum(refnum);
    Obj.__Saved_refnum = Obj._refnum;
    return (wanda.data.LDAPServer_Data) Obj;
  }

  /**
   * Returns an object set up for a lookup by url and port.
   *
   * @param url
   * @param port
   * @throws Exception
   */
  public static wanda.data.LDAPServer_Data lookupByUrlPort(String url, int port)
    throws Exception
  {
    TILDA__LDAPSERVER Obj = new wanda.data.LDAPServer_Data();
    // Lookup id 1 matches the url-plus-port unique index, so at most one row can match.
    Obj.initForLookup(1 /* LookupId */);
    Obj.setUrl(url);
    Obj.setPort(port);
    return (wanda.data.LDAPServer_Data) Obj;
  }

  /**
   * Returns an object set up for a lookup by url.
   *
   * @param url
   * @throws Exception
   */
  public static wanda.data.LDAPServer_Data lookupByUrl(String url)
    throws Exception
  {
    TILDA__LDAPSERVER Obj = new wanda.data.LDAPServer_Data();
    // Lookup id 2 sets only url, the leading column of the url-plus-port unique index.
    Obj.initForLookup(2 /* LookupId */);
    Obj.setUrl(url);
    return (wanda.data.LDAPServer_Data) Obj;
  }

  /**
   * Reads all the records, ordered by url and port.
   *
   * @param C The database connection
   * @throws Exception
   */
  public static tilda.db.ListResults<wanda.data.LDAPServer_Data> lookupWhereAll(tilda.db.Connection C, int start, int size)
    throws Exception
  {
    TILDA__LDAPSERVER Obj = new wanda.data.LDAPServer_Data();
    // The object is prepared with lookup id -666, while readMany receives id 3, and that id is
    // what selects the match-all clause and its ordering.
    Obj.initForLookup(-666 /* LookupId*/);
    RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
    readMany(C,  3, RPI, Obj, null, start, size);
    return RPI._L;
  }

  /**
   * Reads all the records, ordered by url and port, and hands each one to the object processor.
   *
   * @param C The database connection
   * @throws Exception
   */
  public static void lookupWhereAll(tilda.db.Connection C, tilda.db.processors.ObjectProcessor<wanda.data.LDAPServer_Data> OP, int start, int size)
    throws Exception
  {
    TILDA__LDAPSERVER Obj = new wanda.data.LDAPServer_Data();
    Obj.initForLookup(-666 /* LookupId*/);
    // Streams rows to OP instead of returning a list; paging by start and size still applies.
    RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
    readMany(C,  3, RPI, Obj, null, start, size);
  }

  public static tilda.db.SelectQuery newSelectQuery(tilda.db.Connection C)
    throws Exception
  {
    // With removeDeleted set to true the query excludes rows marked deleted, unlike newWhereQuery.
    return new tilda.db.SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL,/* removeDeleted */ true);
  }

  /**
   * Create a select query without the implicit delete clause.
   * @param C The database connection
   * @return The new select query.
   * @throws Exception
   */
  public static tilda.db.SelectQuery newWhereQuery(tilda.db.Connection C)
    throws Exception
  {
    return new tilda.db.SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL,/* removeDeleted */ false);
  }

  /**
   * Runs the select query passed in and returns the records read.
   *
   * @param C The database connection
   * @throws Exception
   */
  public static tilda.db.ListResults<wanda.data.LDAPServer_Data> runSelect(tilda.db.Connection C, tilda.db.SelectQuery Q, int start, int size)
    throws Exception
  {
    // -7 makes readMany append Q's own where clause after the table name.
    RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
    readMany(C,  -7, RPI, null, Q, start, size);
    return RPI._L;
  }

  /**
   * Runs the select query passed in and hands each record read to the object processor.
   *
   * @param C The database connection
   * @throws Exception
   */
  public static void runSelect(tilda.db.Connection C, tilda.db.SelectQuery Q, tilda.db.processors.ObjectProcessor<wanda.data.LDAPServer_Data> OP, int start, int size)
    throws Exception
  {
    RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
    readMany(C,  -7, RPI, null, Q, start, size);
  }

  public static tilda.db.UpdateQuery newUpdateQuery(tilda.db.Connection C)
    throws Exception
  {
    return new tilda.db.UpdateQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
  }

  public static tilda.db.DeleteQuery newDeleteQuery(tilda.db.Connection C)
    throws Exception
  {
    return new tilda.db.DeleteQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
  }

  /**
   * When fullList is true, writes a JSON array, with null written as null and an empty list as [],
   * each on its own line; otherwise only the elements are written, without brackets.
   */
  public static void toJSON(Writer out, List<wanda.data.LDAPServer_Data> L, String lead, boolean fullList)
    throws IOException
  {
    long T0 = System.nanoTime();
    
    if (fullList)
    {
      if (L == null)
      {
        out.write("null\n");
        return;
      }
      if (L.isEmpty())
      {
        out.write("[]\n");
        return;
      }
      out.write("[\n");
    }
    boolean First = true;
    // Null elements are skipped and do not use up the first slot, so the comma prefix starts only
    // after a real element.
    for (wanda.data.LDAPServer_Data O : L)
    {
      if (O == null)
      {
        continue;
      }
      out.write(lead);
      // Separators lead each line: the first element is indented with three spaces and later ones
      // with two spaces and a comma, which keeps the columns aligned.
      toJSON(out, O, (First ? "   " : "  ,"), true);
      if (First)
      {
        First = false;
      }
    }
    if (fullList)
    {
      out.write(lead);
      out.write("]\n");
    }

    // The elapsed time is added to the JSON performance counter, on top of the per-object timings
    // recorded by the calls above.
    tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_TOJSON, (System.nanoTime() - T0));
  }

  public static void toJSON(Writer out, wanda.data.LDAPServer_Data obj, boolean fullObject)
    throws IOException
  {
    toJSON(out, obj, "", fullObject, false);
  }

  public static void toJSON(Writer out, wanda.data.LDAPServer_Data obj, String lead, boolean fullObject)
    throws IOException
  {
    toJSON(out, obj, lead, fullObject, false);
  }

  /**
   * Builds the object text in a StringBuilderWriter and appends it to outWriter in one call, so an
   * exception partway through leaves outWriter untouched.
   */
  public static void toJSON(Writer outWriter, wanda.data.LDAPServer_Data obj, String lead, boolean fullObject, boolean noNullArrays)
    throws IOException
  {
    long T0 = System.nanoTime();
    
    try (StringBuilderWriter out = new StringBuilderWriter();)
    {
      TILDA__LDAPSERVER Obj = obj;
      if (fullObject)
      {
        out.write(lead);
        out.write("{");
      }
      // i starts at -1, so the first field printed sees ++i == 0 and is written without a leading
      // comma, while every later field gets one.
      int i = -1;
      tilda.utils.json.JSONUtil.print(out, "refnum", (++i == 0), Obj.getRefnum());
      tilda.utils.json.JSONUtil.print(out, "url", (++i == 0), Obj.getUrl());
      tilda.utils.json.JSONUtil.print(out, "port", (++i == 0), Obj.getPort());
      // secureConnection and descr are left out entirely when null, so the set of keys in the
      // output varies; deleted is never written.
      if (!Obj.isNullSecureConnection())
      {
        tilda.utils.json.JSONUtil.print(out, "secureConnection", (++i == 0), Obj.getSecureConnection());
      }
      if (!Obj.isNullDescr() && (Obj.getDescr() != null))
      {
        tilda.utils.json.JSONUtil.print(out, "descr", (++i == 0), Obj.getDescr());
      }
      tilda.utils.json.JSONUtil.print(out, "created", (++i == 0), Obj.getCreated());
      tilda.utils.json.JSONUtil.print(out, "lastUpdated", (++i == 0), Obj.getLastUpdated());
      if (fullObject)
      {
        // This closing brace pairs with the opening one, and both are written only when fullObject
        // is true.
        out.write(" }\n");
      }
      outWriter.append(out.getBuilder().toString());
    }

    tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_TOJSON, (System.nanoTime() - T0));
  }
}
