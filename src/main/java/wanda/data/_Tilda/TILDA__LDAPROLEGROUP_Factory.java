/*
 * Maps rows of the WANDA.LDAPRoleGroup table, each pairing a roleId and a groupCn with a
 * domain_rn, to LDAPRoleGroup_Data objects, and offers static helpers to build, look up,
 * batch-insert and serialize them. Column metadata in COLS feeds COLUMNS, which becomes the select
 * list of every query built here. All read paths (processMany, readMany, lookupWhereAll,
 * runSelect) funnel into the private readMany with a lookup id. Rows then flow through
 * RecordProcessorInternal, either into an ArrayListResults or to a caller's ObjectProcessor.
 * Single-record lookups only prepare a data object and run no query here, while writeBatch inserts
 * many new objects through one prepared statement taken from the first list item.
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

import tilda.db.ArrayListResults;
import tilda.db.Connection;
import tilda.db.DeleteQuery;
import tilda.db.InitMode;
import tilda.db.JDBCHelper;
import tilda.db.KeysManager;
import tilda.db.ListResults;
import tilda.db.QueryDetails;
import tilda.db.SelectQuery;
import tilda.db.UpdateQuery;
import tilda.db.processors.ObjectProcessor;
import tilda.db.processors.RecordProcessor;
import tilda.enums.StatementType;
import tilda.enums.TransactionType;
import tilda.performance.PerfTracker;
import tilda.types.ColumnDefinition;
import tilda.types.Type_DatetimePrimitive;
import tilda.types.Type_DatetimePrimitiveNull;
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_StringPrimitive;
import tilda.utils.ParseUtil;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;
import tilda.utils.pairs.StringStringPair;

import wanda.data.LDAPRoleGroup_Data;
import wanda.data.LDAPRoleGroup_Factory;

/**
 * Table Factory for Table LDAPRoleGroup
 * **/
@SuppressWarnings("unused")
public class TILDA__LDAPROLEGROUP_Factory
{
    /**
     * Used only by writeBatch, to log why a batch stopped early and how far it got.
     */
    protected static final Logger LOG = LogManager.getLogger(TILDA__LDAPROLEGROUP_Factory.class.getName());

    /**
     * Every member is static, so no instance is ever needed; the constructor is protected rather
     * than private so that subclasses remain possible.
     */
    protected TILDA__LDAPROLEGROUP_Factory()
    {
    }

    /**
     * @return {@link Class} reference to the data type associated with this factory
     * */
    public static final Class<TILDA__LDAPROLEGROUP> DATA_CLASS = TILDA__LDAPROLEGROUP.class;

    /**
     * These labels tag the column definitions, the query builders and the QueryDetails logging;
     * the SQL itself is built from hard-coded schema and table names passed to the connection.
     */
    public static final  String  SCHEMA_LABEL                   = TextUtil.print("WANDA"                                               , "");
    public static final  String  TABLENAME_LABEL                = TextUtil.print("LDAPRoleGroup"                                             , "");
    public static final  String  SCHEMA_TABLENAME_LABEL         = TextUtil.print("WANDA.LDAPRoleGroup"                                      , "");
    /**
     * The connection decides how the table reference is quoted and qualified, so output receives
     * the same text that readMany inserts after " from ".
     */
    public static void getFullTableNameVar(Connection conn, StringBuilder output)
    {
        conn.getFullTableVar(output,"WANDA","LDAPRoleGroup");
    }

    /**
     * Its private constructor means the single instance in COLS is the only one, so every
     * ColumnDefinition below exists exactly once.
     */
    public static final class COLS_BASE
    {
        private COLS_BASE()
        {
        }

        /**
         * The int after each column name is its position, 0 through 6, matching the order of
         * COLUMNS; for the two string columns the next int is the maximum length, 10 for roleId
         * and 100 for groupCn.
         */
        public final  Type_LongPrimitive             REFNUM                      = new Type_LongPrimitive            (SCHEMA_LABEL,TABLENAME_LABEL,"refnum"                      ,  0, "The primary key for this record"                                                  , null, null, null);
        public final  Type_StringPrimitive           ROLEID                      = new Type_StringPrimitive          (SCHEMA_LABEL,TABLENAME_LABEL,"roleId"                      ,  1,  10, "Role refnum this permission is mapped to"                                                  , null, null, null);
        public final  Type_LongPrimitive             DOMAIN_RN                   = new Type_LongPrimitive            (SCHEMA_LABEL,TABLENAME_LABEL,"domain_rn"                   ,  2, "Domain refnum this permission is mapped to"                                                  , null, null, null);
        public final  Type_StringPrimitive           GROUPCN                     = new Type_StringPrimitive          (SCHEMA_LABEL,TABLENAME_LABEL,"groupCn"                     ,  3, 100, "Group CN in the LDAP configuration to give access to"                                                  , null, null, null);
        public final  Type_DatetimePrimitive         CREATED                     = new Type_DatetimePrimitive        (SCHEMA_LABEL,TABLENAME_LABEL,"created"                     ,  4, "The timestamp for when the record was created. (WANDA.LDAPRoleGroup)"                         , null, null);
        public final  Type_DatetimePrimitive         LASTUPDATED                 = new Type_DatetimePrimitive        (SCHEMA_LABEL,TABLENAME_LABEL,"lastUpdated"                 ,  5, "The timestamp for when the record was last updated. (WANDA.LDAPRoleGroup)"                     , null, null);
        /**
         * deleted is the only column typed as nullable, and it is the only column that toJSON
         * never writes.
         */
        public final  Type_DatetimePrimitiveNull     DELETED                     = new Type_DatetimePrimitiveNull    (SCHEMA_LABEL,TABLENAME_LABEL,"deleted"                     ,  6, "The timestamp for when the record was deleted. (WANDA.LDAPRoleGroup)"                          , null, null);
    }
    /**
     * COLS is not final, but COLUMNS and the index arrays copied its fields when the class was
     * initialized, so assigning a new COLS later would leave those arrays pointing at the old
     * definitions.
     */
    public static       COLS_BASE                COLS                                                                                         = new COLS_BASE();

    /**
     * This order sets the select list of every query readMany builds, so each row reaches the data
     * object's init(connection, rs) with its columns in exactly this order.
     */
    public static final ColumnDefinition[]       COLUMNS                     = new ColumnDefinition[] { COLS.REFNUM                      , COLS.ROLEID                      , COLS.DOMAIN_RN                   , COLS.GROUPCN                     , COLS.CREATED                     , COLS.LASTUPDATED                 , COLS.DELETED                       };

    public static final ColumnDefinition[]       COLUMNS_PRIMARY             = new ColumnDefinition[] { COLS.REFNUM                };
    /**
     * The only unique index covers (roleId, groupCn); lookupByRoleGroup fills exactly these two
     * fields, and lookup id 2 in readMany orders by the same pair.
     */
    public static final ColumnDefinition[][]     COLUMNS_UNIQUE_INDICES      = new ColumnDefinition[][] 
    {
        new ColumnDefinition[] { COLS.ROLEID                      , COLS.GROUPCN                     },
    };

    /**
     * The first identity is this unique pair, not the refnum primary key.
     */
    public static final ColumnDefinition[]       COLUMNS_FIRST_IDENTITY      = (COLUMNS_UNIQUE_INDICES[0]);

    /**
     * Shared by all threads; it flips to true once init has succeeded and is never reset.
     */
    private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);

    /**
     * Initializes this factory once. Until a call has succeeded, as tracked by the {@link AtomicBoolean} {@link #__INITIALIZED},
     * each call runs {@link LDAPRoleGroup_Factory}'s init(conn) method; later calls do nothing.
     * @param conn A live SQL {@link Connection} object.
     * @throws Exception If anything goes wrong.
     * */
    protected static synchronized void initObject(Connection conn) throws Exception
    {
        // Synchronized, so concurrent first calls wait for the one init; the flag flips only after
        // init succeeds, so a call after an init that threw tries again.
        if (!__INITIALIZED.get())
        {
            LDAPRoleGroup_Factory.init(conn);
            __INITIALIZED.set(true); // only once init has succeeded
        }
    }
    /**
     * Adapts row-by-row JDBC processing to the data objects and works in one of two modes, fixed
     * by the constructor: collect rows into results, or hand each object to an ObjectProcessor.
     */
    private static class RecordProcessorInternal implements RecordProcessor
    {
        /**
         * Collecting mode: objectProcessor stays null, so start() does nothing and end() finalizes
         * results.
         */
        public RecordProcessorInternal(Connection conn, int start)
        {
            connection          = conn;
            results = new ArrayListResults<>(start);
        }
        /**
         * Forwarding mode: results stays null, so any caller that uses this constructor must not
         * read results afterwards.
         */
        public RecordProcessorInternal(Connection conn, ObjectProcessor<LDAPRoleGroup_Data> processor)
        {
            connection          = conn;
            objectProcessor     = processor;
        }

        protected Connection                                connection          = null;
        protected ObjectProcessor<LDAPRoleGroup_Data>           objectProcessor     = null;
        protected ArrayListResults<LDAPRoleGroup_Data>          results             = null;

        @Override public void start() throws Exception
        {
            if (objectProcessor != null)
                objectProcessor.start();
        }
        /**
         * hasMore and maxCount are passed through unchanged to whichever sink this processor was
         * built with.
         */
        @Override public void end(boolean hasMore, int maxCount) throws Exception
        {
            if (objectProcessor == null)
                results.wrapup(hasMore,maxCount);
            else objectProcessor.end(hasMore, maxCount);
        }
        /**
         * Builds a fresh data object for every row and lets it decode itself from the ResultSet.
         */
        @Override public boolean process(int count, ResultSet rs) throws Exception
        {
            LDAPRoleGroup_Data obj = new LDAPRoleGroup_Data();
            boolean OK = ((TILDA__LDAPROLEGROUP)obj).init(connection, rs);
            // A row whose init returns false is neither collected nor forwarded, and the false is
            // handed back to the caller of process.
            if (OK)
            {
                if (objectProcessor == null)
                    results.add(obj);
                else objectProcessor.process(count, obj);
            }
            return OK;
        }
    }
    /**
     * The query text runs verbatim under lookup id -77, and each row goes to the caller's own
     * RecordProcessor instead of an internal one.
     */
    protected static final void processMany(Connection conn, String fullSelectQuery, int start, int size, RecordProcessor recordProcessor) throws Exception
    {
        readMany(conn, -77, recordProcessor, null, fullSelectQuery, start, size);    
    }

    /**
     * The query runs verbatim; each row is decoded through RecordProcessorInternal, so rows whose
     * init fails are left out of the returned list.
     */
    protected static final ListResults<LDAPRoleGroup_Data> readMany(Connection conn, String fullSelectQuery, int start, int size) throws Exception
    {
        RecordProcessorInternal internalProcessor = new RecordProcessorInternal(conn, start);
        readMany(conn, -77, internalProcessor, null, fullSelectQuery, start, size);
        return internalProcessor.results;
    }

    /**
     * Builds and runs the select for the given lookup id and feeds the rows to the record processor.
     * -77 runs extraParams as a full query string, -7 uses the where clause of the {@link SelectQuery} in extraParams,
     * -666 selects all rows and 2 selects all rows ordered by roleId and groupCn.
     *
     * @param obj - Can be null, only set for lookups
     * @param extraParams - either a {@link SelectQuery} (lookup -7) or a full query {@link String} (lookup -77)
    */
    private static final void readMany(Connection conn, int lookupId, RecordProcessor recordProcessor, TILDA__LDAPROLEGROUP obj, Object extraParams, int start, int size) throws Exception
    {
        // Taken before the SQL is built, so the timing passed to handleFinally also covers query
        // construction.
        final long startNanos = System.nanoTime();
        
        StringBuilder sb = new StringBuilder(1024);
        // With -77 the caller's string is the whole select and no column list or table name is
        // added; only the limit clause is appended below.
        if (lookupId == -77)
        {
            sb.append((String)extraParams);
        }
        else
        {
            sb.append("select ");
            conn.getFullColumnVarList(sb, TILDA__LDAPROLEGROUP_Factory.COLUMNS);
            sb.append(" from ");
            conn.getFullTableVar(sb,"WANDA","LDAPRoleGroup");
            switch (lookupId)
            {
                // -666 adds nothing after the table name, so every row is selected; -77 never
                // reaches this switch because it was handled above.
                case -666:
                case   -77:
                    break;
                case     -7:
                    {
                        // The clause is appended right after the table name with no space or
                        // keyword added here, so its text must carry its own leading spacing and
                        // keyword.
                        String clause = ((SelectQuery) extraParams).getWhereClause();
                        if (!TextUtil.isNullOrEmpty(clause))
                            sb.append(clause);
                    }
                    break;
                // Builds, for example, select <COLUMNS> from <table> where (1=1) order by roleId
                // ASC, groupCn ASC, and the limit clause for start and size is added afterwards.
                case       2: // WhereAll
                    sb.append(" where (");
                    sb.append("1=1");
                    sb.append(")");
                        sb.append(" order by ");
                        conn.getFullColumnVar(sb, "WANDA", "LDAPRoleGroup","roleId");
                        sb.append(" ASC");
                        sb.append(", ");
                        conn.getFullColumnVar(sb, "WANDA", "LDAPRoleGroup","groupCn");
                        sb.append(" ASC");
                    break;
    
                // An unknown id fails here, before any statement is prepared.
                default:
                    throw new Exception("Invalid LookupId "+lookupId+" found. Cannot create where clause.");
            }
        }
        // One row more than size is requested, for example 11 rows for size 10, which lets the row
        // processing tell that more rows remain beyond the page.
        String fullQuery = sb.toString() + conn.getSelectLimitClause(start,size+1);
        // The builder is cleared and dropped once the final string exists; only fullQuery is used
        // from here on.
        sb.setLength(0);
        sb          = null;

        // Records and logs the exact text that runs, limit clause included, so it can be retrieved
        // when a query fails.
        QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL,fullQuery);
        QueryDetails.logQuery("WANDA.LDAPRoleGroup",fullQuery,null);

        PreparedStatement    ps                = null;
        int                  count             = 0;
        try
        {
            ps = conn.prepareStatement(fullQuery);
            // A negative size or one above 5000 caps the driver fetch size at 5000 rows per round
            // trip; for sizes from 0 to 5000 the driver default stays.
            if ((size < 0) || (size > 5000))
                ps.setFetchSize(5000);
            // The id check repeats here, so an id that slipped past the first switch still fails
            // before the query runs.
            switch (lookupId)
            {
                case -666:
                case   -77:
                case    -7:
                case     2:
                    // start and size go to JDBCHelper.process along with the processor, and the
                    // row count it returns is reported by handleFinally.
                    count = JDBCHelper.process(ps.executeQuery(),recordProcessor, start, true, size, true);
                    break;
                default:
                    throw new Exception("Invalid LookupId "+lookupId+" found. Cannot prepare statement.");
            }
        }
        catch (SQLException ex)
        {
            // Only SQLException is routed to the connection's handler; other exceptions, such as
            // those thrown by an ObjectProcessor, propagate to the caller.
            conn.handleCatch(ex, "selected");
        }
        finally
        {
            // Runs on success and on failure; count stays 0 when the query fails before process
            // returns.
            TILDA__2_3.handleFinally(ps, startNanos, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
            ps = null;
        }
    }
    
    /* OBJECT RELATED */
    /* INSTANCE CORE FACTORY METHODS */
    /**
     * Creates and populates an object of type {@link LDAPRoleGroup_Data}.
     * 
     * @param values {@link Map} of {@link String} key-value pairs where the key is the field name. Cannot be {@code null}, but can be empty.
     * @param errors {@link List} to which any errors will be added. Cannot be {@code null}, but can be empty.
     * @return {@link LDAPRoleGroup_Data}. Guaranteed to be a non-{@code null}.
     * @throws Exception All {@link Exception}s are pass-through.
     * */
    public static LDAPRoleGroup_Data init(final Map<String,String[]> values, final List<StringStringPair> errors) throws Exception
    {
        // Builds a data object from request-style parameters where each name maps to an array of
        // values, collecting problems in errors rather than throwing for bad input.
        TILDA__LDAPROLEGROUP data = new LDAPRoleGroup_Data();
        String[] vals = null;

            vals = values.get("refnum");
            // More than one value only records an error; the first value is still parsed and used
            // below.
            if (vals != null && vals.length > 1)
            {
                    errors.add(new StringStringPair("refnum","Parameter is not a list or a set and yet received "+vals.length+" values"));
            }
            // A missing key or an empty array passes null to the parser; refnum is parsed with
            // false as the second argument, while roleId, domain_rn and groupCn pass true.
            final Long _refnum = ParseUtil.parseLong("refnum", false,(vals != null && vals.length > 0) ? vals[0] : null, errors);
            // A setter runs only when parsing produced a value, so absent or unparseable fields
            // are simply left unset on the object.
            if (_refnum != null)
                data.setRefnum(_refnum);
            vals = values.get("roleId");
            if (vals != null && vals.length > 1)
            {
                    errors.add(new StringStringPair("roleId","Parameter is not a list or a set and yet received "+vals.length+" values"));
            }
            final String _roleId = ParseUtil.parseString("roleId", true,(vals != null && vals.length > 0) ? vals[0] : null, errors);
            if (_roleId != null)
                data.setRoleId(_roleId);
            vals = values.get("domain_rn");
            if (vals != null && vals.length > 1)
            {
                    errors.add(new StringStringPair("domain_rn","Parameter is not a list or a set and yet received "+vals.length+" values"));
            }
            final Long _domain_rn = ParseUtil.parseLong("domain_rn", true,(vals != null && vals.length > 0) ? vals[0] : null, errors);
            if (_domain_rn != null)
                data.setDomain_rn(_domain_rn);
            vals = values.get("groupCn");
            if (vals != null && vals.length > 1)
            {
                    errors.add(new StringStringPair("groupCn","Parameter is not a list or a set and yet received "+vals.length+" values"));
            }
            final String _groupCn = ParseUtil.parseString("groupCn", true,(vals != null && vals.length > 0) ? vals[0] : null, errors);
            if (_groupCn != null)
                data.setGroupCn(_groupCn);

        // No created or lastUpdated timestamp is set here, unlike create, and the object is
        // returned even when errors were added.
        return (LDAPRoleGroup_Data) data;
    }
    
    /**
     * Creates an new empty object of type {@link LDAPRoleGroup_Data}.
     * 
     * @param roleId {@code String}. May NOT be {@code null}.
     * @param domain_rn {@code long}.
     * @param groupCn {@code String}. May NOT be {@code null}.
     * @return {@link LDAPRoleGroup_Data}. Guaranteed to be a non-{@code null}.
     * @throws Exception All {@link Exception}s are pass-through.
     * */
    public static LDAPRoleGroup_Data create(final String roleId, final long domain_rn, final String groupCn) throws Exception
    {
        // initForCreate must run before the setters so the object starts in the CREATE state that
        // writeBatch requires.
        TILDA__LDAPROLEGROUP data = new LDAPRoleGroup_Data();
        data.initForCreate();
        
        // A new primary key is drawn from KeysManager under the key name WANDA.LDAPROLEGROUP each
        // time create runs, even if the object is never written.
        data.setRefnum(KeysManager.getKey("WANDA.LDAPROLEGROUP"));
        data.setRoleId(roleId);
        data.setDomain_rn(domain_rn);
        data.setGroupCn(groupCn);
        // Both timestamps are set to now; deleted is left untouched.
        data.setCreatedNow();
        data.setLastUpdatedNow();
        return (LDAPRoleGroup_Data) data;
    }
    
    /**
     * Writes out a list of objects of type {@link LDAPRoleGroup_Data}.
     * 
     * @param conn a non-{@code null}, live {@link Connection} to the target database. 
     * @param list List&lt;{@link LDAPRoleGroup_Data}&gt;. If empty or {@code null}, the method is a no-op. Elements in the list may be empty but generally should not be.
     * @param batchSize The number of records to write at a time.
     * @param commitSize The number of records after which to do a commit
     * @return int The object number being written when the write fails (starts from zero). Returns -1 if all records were written. 
     * @throws Exception All {@link Exception}s are pass-through.
     * */
    public static int writeBatch(Connection conn, List<LDAPRoleGroup_Data> list, final int batchSize, final int commitSize) throws Exception
    {
        // The clock starts before the empty check, but an empty or null list returns -1 at once
        // without touching the connection.
        long startNanos  = System.nanoTime();
        if ((list == null) || (list.isEmpty()))
            return -1;
        PreparedStatement        ps        = null;
        // Arrays allocated while filling the statement are collected here and handed to
        // handleFinally with the statement.
        List<Array> AllocatedArrays        = new ArrayList<>();
        int count                          = 0;
        int batchStart                     = 0;
        TILDA__LDAPROLEGROUP lastObj                    = null;
        // The first item's change set is cloned so it stays a fixed reference for comparing every
        // later item.
        BitSet                 firstChangeList           = (BitSet) ((TILDA__LDAPROLEGROUP)list.get(0)).__Changes.clone();
        // One prepared statement built from the first item's write query serves the whole list, so
        // every item must share its changed columns and its timestamp signature.
        String                 firstTimeStampSignature   = list.get(0).getTimeStampSignature();
   
        try
        {
            // A savepoint is taken before any write; it is released with true on full success and
            // with false when an SQLException is caught.
            conn.setSavepoint();
            String query = list.get(0).getWriteQuery(conn);
            ps = conn.prepareStatement(query);
            int insertCount = 0;
            
            
            // index counts every list position, including null or unchanged items that are
            // skipped, so batch boundaries follow list positions rather than the number of rows
            // added.
            int index = -1;
            for (LDAPRoleGroup_Data item : list)
            {
                ++index;
                if ((item == null) || (!item.hasChanged()))
                    continue;
                lastObj = item;
                // The first item that is not in CREATE state stops the whole run, and its position
                // is returned; items before it may already have been batched.
                if (((TILDA__LDAPROLEGROUP)item).__Init != InitMode.CREATE)
                {
                    LOG.debug(QueryDetails._LOGGING_HEADER+"The 'wanda.data.LDAPRoleGroup_Data' object at positon #"+index+" was not in an insertable state. Only inserts are allowed in batch writes (i.e., no updates).");
                    QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
                    return index;
                }
                // beforeWrite runs per item just before its values are bound, and a false result
                // stops the batch at that position.
                if (!((TILDA__LDAPROLEGROUP)item).beforeWrite(conn))
                {
                    LOG.debug(QueryDetails._LOGGING_HEADER+"The 'wanda.data.LDAPRoleGroup_Data' object at positon #"+index+" failed in its beforeWrite() method.");
                    QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
                    return index;
                }
                if (!firstChangeList.equals(((TILDA__LDAPROLEGROUP)item).__Changes))
                {
                    LOG.debug(QueryDetails._LOGGING_HEADER+"The 'wanda.data.LDAPRoleGroup_Data' object at positon #"+index+" failed matching the list of columns being changed compared to the first object passed.");
                    QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
                    return index;
                }
                if (!firstTimeStampSignature.equals(item.getTimeStampSignature()))
                {
                    LOG.debug(QueryDetails._LOGGING_HEADER+"The 'wanda.data.LDAPRoleGroup_Data' object at positon #"+index+" failed matching the list of updated current vs value based timestamps.");
                    QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
                    return index;
                }
                
                // Values are bound into the shared statement, then queued with addBatch;
                // clearParameters at the end of each pass resets the bindings for the next item.
                item.populatePreparedStatement(conn, ps, AllocatedArrays);
                ps.addBatch();
                ++count;
                // For example, with batchSize 3 and seven new items, batches run at positions 2
                // and 5, and position 6 is left for the final batch after the loop.
                if ((index != 0) && ((index+1) % batchSize == 0))
                {
                    int[] results = ps.executeBatch();
                    // batchWriteDone gives -1 when every statement in the batch succeeded;
                    // otherwise the failed offset is added to insertCount to form the returned
                    // list position.
                    int failedRec = JDBCHelper.batchWriteDone(results,batchSize);
                    if (failedRec != -1)
                    {
                        LOG.debug(QueryDetails._LOGGING_HEADER+"A batch of wanda.data.LDAPRoleGroup_Data objects between positions #"+batchStart+" and #"+index+" failed being written to the database.");
                        return (insertCount + failedRec);
                    }
                    // Only after a successful batch are its objects marked as written, walking
                    // from batchStart through the current position.
                    for (int index2=batchStart;index2<=index;++index2)
                        list.get(index2).stateUpdatePostWrite();
                    LOG.debug("Batch-inserted objects between positions #"+insertCount+" and #"+index+".");
                    batchStart = index + 1;
                    insertCount += batchSize;
                }
                // With commitSize 4, a commit runs after position 3 and the log reports insert
                // count 0, from 3 minus 4 plus 1; a commitSize of 0 or less never commits inside
                // this method.
                if (commitSize > 0)
                    if ((index!=0) && ((index+1) % commitSize == 0))
                    {
                        conn.commit();
                        LOG.debug("Commited "+commitSize+" batch records. At insert count "+(index-commitSize+1));
                    }
                ps.clearParameters();
            }
            // With seven items and batchSize 3 the loop ends at position 6, 7 % 3 is 1, and the
            // last item runs here with an expected count of 7 - 6 = 1; with six items nothing is
            // left and this step is skipped.
            if (((index+1) % batchSize) != 0)
            {
                int[] results = ps.executeBatch();
                int failedRec = JDBCHelper.batchWriteDone(results,list.size()-insertCount);
                if (failedRec != -1)
                {
                    LOG.debug(QueryDetails._LOGGING_HEADER+"A batch of 'LDAPRoleGroup_Data' objects ending at position #"+index+" failed being written to the database.");
                    return (insertCount + failedRec);
                }
                for (int index2=batchStart;index2<=index;++index2)
                    list.get(index2).stateUpdatePostWrite();
                // The trailing rows are committed only when commitSize is positive; otherwise
                // committing is left to the caller.
                if (commitSize > 0)
                    conn.commit();
                LOG.debug("Final Batch-inserted objects between positions #"+insertCount+" and #"+index+".");
            }
            // -1 means every queued item was written.
            conn.releaseSavepoint(true);
            return -1;
        }
        catch (SQLException ex)
        {
            conn.releaseSavepoint(false);
            conn.handleCatch(ex, "updated or inserted");
            return 1;
        }
        finally
        {
            // The statement type reported for timing follows the last item examined: INSERT when
            // it was in CREATE state, UPDATE otherwise.
            TILDA__2_3.handleFinally(ps, startNanos, SCHEMA_TABLENAME_LABEL, ((lastObj != null) && (lastObj.__Init == InitMode.CREATE)) ? StatementType.INSERT : StatementType.UPDATE, count, AllocatedArrays);
            AllocatedArrays = null;
            ps = null;
        }
    }
    
        /**
         * Prepares a lookup of a single record of an object of type {@link LDAPRoleGroup_Data}.
         * 
         * @param refnum
         * Primary Key column.
         * 
        * @return {@link LDAPRoleGroup_Data} set up for the lookup. Guaranteed to be a non-{@code null}.
         * @throws Exception All {@link Exception}s are pass-through.
         * */
        public static LDAPRoleGroup_Data lookupByPrimaryKey(final long refnum) throws Exception
        {
            // Only prepares an object for a primary-key lookup; no query runs here.
            TILDA__LDAPROLEGROUP data = new LDAPRoleGroup_Data();
            data.initForLookup(0);
            data.setRefnum(refnum);
            // The saved copy of refnum is set alongside the field itself.
            data.__Saved_refnum  = data._refnum;
            return (LDAPRoleGroup_Data) data;
        }
    
        /**
         * Prepares a lookup of a single record of an object of type {@link LDAPRoleGroup_Data}.
         * 
         * @param roleId
         * Role refnum this permission is mapped to. May NOT be {@code null}.
         * 
         * @param groupCn
         * Group CN in the LDAP configuration to give access to. May NOT be {@code null}.
         * 
        * @return {@link LDAPRoleGroup_Data} set up for the lookup. Guaranteed to be a non-{@code null}.
         * @throws Exception All {@link Exception}s are pass-through.
         * */
        public static LDAPRoleGroup_Data lookupByRoleGroup(final String roleId, final String groupCn) throws Exception
        {
            // Prepares a lookup by the unique (roleId, groupCn) pair; like the primary-key
            // version, it runs no query.
            TILDA__LDAPROLEGROUP data = new LDAPRoleGroup_Data();
            data.initForLookup(1);
            data.setRoleId(roleId);
            data.setGroupCn(groupCn);
            return (LDAPRoleGroup_Data) data;
        }
    
        /**
         * Looks up all records of type {@link LDAPRoleGroup_Data}.
         * 
         * @param conn A live {@link Connection}
         * @param start location to begin from {@link ResultSet}
         * @param size max number of records to return
         * @return {@link List}
         * @throws Exception All {@link Exception}s are pass-through.
         * */
        public static ListResults<LDAPRoleGroup_Data> lookupWhereAll(Connection conn, int start, int size) throws Exception
        {
            // The object is marked for lookup -666, but the query actually run uses id 2, which
            // selects every row ordered by roleId and then groupCn.
            TILDA__LDAPROLEGROUP data = new LDAPRoleGroup_Data();
            data.initForLookup(-666);
            RecordProcessorInternal internalProcessor = new RecordProcessorInternal(conn, start);
            readMany(conn, 2, internalProcessor, data, null, start, size);
            return internalProcessor.results;
        }
    
        /**
         * Processes via a {@link ObjectProcessor} &lt;{@link LDAPRoleGroup_Data}&gt; all records which match.
         * 
         * @param conn A live {@link Connection}
         * @param processor a non-{@code null} {@link ObjectProcessor} which will process each record
         * @param start location to begin from {@link ResultSet}
         * @param size max number of records to return
         * @throws Exception All {@link Exception}s are pass-through.
         * */
        public static void lookupWhereAll(Connection conn, ObjectProcessor<LDAPRoleGroup_Data> processor, int start, int size) throws Exception
        {
            TILDA__LDAPROLEGROUP data = new LDAPRoleGroup_Data();
            data.initForLookup(-666);
            // Each object goes to the caller's processor, and nothing is collected or returned.
            RecordProcessorInternal internalProcessor = new RecordProcessorInternal(conn, processor);
            readMany(conn, 2, internalProcessor, data, null, start, size);
        }
    
        /**
         * Generates a canned {@link SelectQuery} to be used for searching for objects of type {@link LDAPRoleGroup_Data}.
         * 
         * @param conn A live {@link Connection}
         * @return Guaranteed to be a non-{@code null} {@link SelectQuery} which hits all columns in the table.
         * @throws Exception Any exceptions are pass-thru.
         * */
        public static SelectQuery newSelectQuery(Connection conn) throws Exception
        {
            // Both query builders use the same schema and table labels; the boolean argument is
            // all that separates newSelectQuery from newWhereQuery.
            return new SelectQuery(conn, SCHEMA_LABEL,TABLENAME_LABEL,true);
        }
        /**
         * Generates a canned {@link SelectQuery} to be used for searching for objects of type {@link LDAPRoleGroup_Data}.
         * 
         * @param conn A live {@link Connection}
         * @return Guaranteed to be a non-{@code null} {@link SelectQuery} which hits none of the columns in the table.
         * @throws Exception Any exceptions are pass-thru.
         * */
        public static SelectQuery newWhereQuery(Connection conn) throws Exception
        {
            return new SelectQuery(conn, SCHEMA_LABEL,TABLENAME_LABEL,false);
        }
        /**
         * Returns a list of type {@link LDAPRoleGroup_Data} based on the passed in dynamic {@link SelectQuery}.
         * @param conn A live {@link Connection}
         * @param query {@link SelectQuery} to use to search. 
         * @return Guaranteed to be a non-{@code null} {@link List} of {@link LDAPRoleGroup_Data}.
         * @throws Exception Any exceptions are pass-thru.
         * */
        public static ListResults<LDAPRoleGroup_Data> runSelect(Connection conn, SelectQuery query, int start, int size) throws Exception
        {
            // Only the where clause of query is used by readMany; the select list is always
            // COLUMNS, whatever columns the query names.
            RecordProcessorInternal internalProcessor = new RecordProcessorInternal(conn,start);
            readMany(conn, -7, internalProcessor, null, query, start, size);
            return internalProcessor.results;
        }
        /**
         * Processes records of type {@link LDAPRoleGroup_Data} based on the passed in dynamic {@link SelectQuery} and {@link ObjectProcessor}.
         * @param conn A live {@link Connection}
         * @param query {@link SelectQuery} to use to search 
         * @param processor {@link ObjectProcessor}&lt;{@link LDAPRoleGroup_Data}&gt; which will take the returned {@link LDAPRoleGroup_Data} objects.
         * @throws Exception Any exceptions are pass-thru.
         * */
        public static void runSelect(Connection conn, SelectQuery query, ObjectProcessor<LDAPRoleGroup_Data> processor, int start, int size) throws Exception
        {
            // Same lookup as the list form, but each matching object is handed to processor
            // instead of being collected.
            RecordProcessorInternal internalProcessor = new RecordProcessorInternal(conn,processor);
            readMany(conn, -7, internalProcessor, null, query, start, size);
        }
    
        /**
         * Generates an {@link UpdateQuery} to use to dynamically update records in the WANDA.LDAPRoleGroup
         * table represented by objects of type {@link LDAPRoleGroup_Data}.
         * @param conn A live {@link Connection}
         * @return Guaranteed to be a non-{@code null} {@link UpdateQuery}.
         * @throws Exception Any exceptions are pass-thru.
         * */
        public static UpdateQuery newUpdateQuery(Connection conn) throws Exception
        {
            return new UpdateQuery(conn, SCHEMA_LABEL, TABLENAME_LABEL);
        }
        /**
         * Generates a {@link DeleteQuery} to use to dynamically delete records in the WANDA.LDAPRoleGroup
         * table represented by objects of type {@link LDAPRoleGroup_Data}.
         * @param conn A live {@link Connection}
         * @return Guaranteed to be a non-{@code null} {@link DeleteQuery}.
         * @throws Exception Any exceptions are pass-thru.
         * */
        public static DeleteQuery newDeleteQuery(Connection conn) throws Exception
        {
            return new DeleteQuery(conn, SCHEMA_LABEL, TABLENAME_LABEL);
        }
    /**
     * Writes out a list of objects of type {@link LDAPRoleGroup_Data}.
     * 
     * @param out A live {@link Writer} to which to write the JSON.
     * @param list List&lt;{@link LDAPRoleGroup_Data}&gt;. With fullList, {@code null} writes out null and empty writes out an empty JSON list. Elements in the list may be empty.
     * @param lead What you want to prepend at the beginning of each line. Typically Whitespace or Tabs.
     * @param fullList If true, prints out [ before the start of all lines and ] after the last line. 
     * @throws IOException Generally these are passed through or around any writing problems.
     * */
    public static void toJSON(Writer out, List<LDAPRoleGroup_Data> list, String lead, boolean fullList) throws IOException
    {
        long startNanos  = System.nanoTime();
        // With fullList, null writes null and an empty list writes [], each followed by a newline;
        // without fullList the list is iterated directly, so it must not be null.
        if (fullList)
        {
            if (list == null)
            {
                out.write("null\n");
                return;
            }
            if (list.isEmpty())
            {
                out.write("[]\n");
                return;
            }
            out.write("[\n");
        }
        // First controls the per-item prefix: the first item gets three spaces and each later one
        // gets two spaces and a comma, which lines the separators up in a column.
        boolean First = true;
        for (LDAPRoleGroup_Data item : list)
        {
            // A null element is skipped without using up the first-item prefix, so the next real
            // item still opens the list with no comma.
            if (item == null)
                continue;
            out.write(lead);
            // Each item is written with fullObject true, so it gets its own braces and trailing
            // newline; lead is written before the prefix, not through it.
            toJSON(out, item, First ? "   " : "  ,", true);
            if (First)
                First = false;
        }
        if (fullList)
        {
            out.write(lead);
            out.write("]\n");
        }
        // Timing is recorded only when the method completes; an IOException skips it.
        PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - startNanos);
    }
    
    /**
     * Writes out an object of type {@link LDAPRoleGroup_Data}.
     * 
     * @param out A live {@link Writer} to which to write the JSON.
     * @param obj non-{@code null} {@link LDAPRoleGroup_Data}.
     * @param fullObject If true, prints out { before the start of all lines and } after the last line. 
     * @throws IOException Generally these are passed through or around any writing problems.
     * */
    public static void toJSON(Writer out, LDAPRoleGroup_Data obj, boolean fullObject) throws IOException
    {
        // Delegates with an empty lead.
        toJSON(out, obj, "", fullObject);
    }

    /**
     * Writes out an object of type {@link LDAPRoleGroup_Data}.
     * 
     * @param out A live {@link Writer} to which to write the JSON.
     * @param obj non-{@code null} {@link LDAPRoleGroup_Data}.
     * @param lead What you want to prepend at the beginning of each line. Typically Whitespace or Tabs.
     * @param fullObject If true, prints out { before the start of all lines and } after the last line. 
     * @throws IOException Generally these are passed through or around any writing problems.
     * */
    public static void toJSON(Writer out, LDAPRoleGroup_Data obj, String lead, boolean fullObject) throws IOException
    {
        // The noNullArrays flag is passed as false.
        toJSON(out, obj, lead, fullObject, false);
    }
    /**
     * Writes out an object of type {@link LDAPRoleGroup_Data}.
     * 
     * @param out A live {@link Writer} to which to write the JSON.
     * @param obj non-{@code null} {@link LDAPRoleGroup_Data}.
     * @param lead What you want to prepend at the beginning of each line. Typically Whitespace or Tabs.
     * @param fullObject If true, prints out { before the start of all lines and } after the last line. 
     * @param noNullArrays not used, as this object has no array columns.
     * @throws IOException Generally these are passed through or around any writing problems.
     * */
    public static void toJSON(Writer outWriter, LDAPRoleGroup_Data obj, String lead, boolean fullObject, boolean noNullArrays) throws IOException
    {
        long startNanos  = System.nanoTime();
        // Output is built in memory first and appended to outWriter in one call, so if any field
        // write throws, nothing from this object reaches outWriter.
        try (StringBuilderWriter out = new StringBuilderWriter())
        {
            TILDA__LDAPROLEGROUP data = (TILDA__LDAPROLEGROUP) obj;
            if (fullObject)
            {
                out.write(lead);
                out.write("{");
            }
            // ++i == 0 is true only for the first field printed, telling JSONUtil.print which
            // entry opens the object.
            int i = -1;
            // Fields are written as refnum, domain_rn, roleId, groupCn, created, lastUpdated, an
            // order that differs from COLUMNS; deleted is never written.
            JSONUtil.print(out, "refnum"                      , ++i == 0, data.getRefnum()                                                                                     );
            JSONUtil.print(out, "domain_rn"                   , ++i == 0, data.getDomain_rn()                                                                                  );
            JSONUtil.print(out, "roleId"                      , ++i == 0, data.getRoleId()                                                                                     );
            JSONUtil.print(out, "groupCn"                     , ++i == 0, data.getGroupCn()                                                                                    );
            JSONUtil.print(out, "created"                     , ++i == 0, data.getCreated()                                                                                    );
            JSONUtil.print(out, "lastUpdated"                 , ++i == 0, data.getLastUpdated()                                                                                );
            // The closing brace and newline are written only with fullObject, and lead appears
            // only before the opening brace.
            if (fullObject)
                out.write(" }\n");
            outWriter.append(out.getBuilder().toString());
        }
        PerfTracker.add(tilda.enums.TransactionType.TILDA_TOJSON, System.nanoTime() - startNanos);
    }
}
