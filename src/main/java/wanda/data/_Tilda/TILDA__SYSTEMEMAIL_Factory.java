/*
 * Reads, creates, batch-inserts and serializes rows of the WANDA.SystemEmail table as
 * SystemEmail_Data objects. Every read goes through the private readMany, which builds or accepts
 * a SQL string according to a lookup id, adds a paging limit, and streams the result set through
 * RecordProcessorInternal. That processor either collects the objects into a list or hands each
 * one to a caller's ObjectProcessor. create and init(Map) build new objects in memory, writeBatch
 * inserts a list of created objects through one prepared statement, and the toJSON families write
 * objects to a Writer. The COLS column definitions are shared by the query builders and by the
 * null and change bit masks on the data objects.
 */
package wanda.data._Tilda;

import java.io.IOException;
import java.io.Writer;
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
import tilda.types.Type_CharPrimitive;
import tilda.types.Type_DatetimePrimitive;
import tilda.types.Type_DatetimePrimitiveNull;
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_LongPrimitiveNull;
import tilda.types.Type_StringPrimitive;
import tilda.utils.ParseUtil;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;
import tilda.utils.pairs.StringStringPair;

import wanda.data.SystemEmail_Data;
import wanda.data.SystemEmail_Factory;

/**
 * <p>This is the Factory class with static-type methods to create and read objects of type {@link wanda.data.SystemEmail_Data}.</p>
 */

@SuppressWarnings("unused") public class TILDA__SYSTEMEMAIL_Factory
{

	protected static final Logger LOG = LogManager.getLogger(TILDA__SYSTEMEMAIL_Factory.class.getName());

	protected TILDA__SYSTEMEMAIL_Factory() {}

	public static final Class<TILDA__SYSTEMEMAIL> DATA_CLASS      = TILDA__SYSTEMEMAIL.class;
	/**
	 * These labels feed SelectQuery, UpdateQuery and DeleteQuery construction;
	 * SCHEMA_TABLENAME_LABEL is also the key under which QueryDetails records the last query and
	 * handleFinally reports the statement.
	 */
	public static final String                    SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                    TABLENAME_LABEL = TextUtil.print("SystemEmail", "");
	public static final String                    SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.SystemEmail", "");

	/**
	 * Appends the table name in the form the Connection produces, so callers building SQL by hand
	 * do not hard-code its quoting.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "SystemEmail");
	}

	/**
	 * Holds one typed column definition per table column, and the integer after each column name
	 * is its position, from 0 for refnum through 8 for deleted.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_LongPrimitive   REFNUM       = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "refnum", 0, "The primary key for this record", null, null, null/*No xlations passed in explicit method*/);
		public final Type_LongPrimitive   USERREFNUM   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "userRefnum", 1, "User foreign key", null, null, null/*No xlations passed in explicit method*/);
		public final Type_StringPrimitive SUBJECT      = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "subject", 2, 256, "System Email Subject", null, null, null/*No xlations passed in explicit method*/);
		public final Type_StringPrimitive BODY         = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "body", 3, 262144, "System Email Body", null, null, null/*No xlations passed in explicit method*/);
		public final Type_LongPrimitiveNull TENANTREFNUM = new Type_LongPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "tenantRefnum", 4, "Tenant Foreign Key", null, null, null/*No xlations passed in explicit method*/);
		/**
		 * status carries a value table of three one-letter codes with their labels: P, D and F.
		 */
		public final Type_CharPrimitive   STATUS       = new Type_CharPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "status", 5, "Tenant Foreign Key", null, null, new String[][] {
			{ "P", "Default Status" },
			{ "D", "Deliver Status" },
			{ "F", "Failure Status" }});
		public final Type_DatetimePrimitive CREATED      = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "created", 6, "The timestamp for when the record was created. (WANDA.SystemEmail)", null, null);
		public final Type_DatetimePrimitive LASTUPDATED  = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "lastUpdated", 7, "The timestamp for when the record was last updated. (WANDA.SystemEmail)", null, null);
		public final Type_DatetimePrimitiveNull DELETED      = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deleted", 8, "The timestamp for when the record was deleted. (WANDA.SystemEmail)", null, null);
	}

  /**
   * All code refers to columns through this single shared instance, for example
   * COLS.TENANTREFNUM._Mask in create.
   */
  public static COLS_BASE COLS = new COLS_BASE();
	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM , 	TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM , 	TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT , 
		TILDA__SYSTEMEMAIL_Factory.COLS.BODY , 	TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM , 	TILDA__SYSTEMEMAIL_Factory.COLS.STATUS , 
		TILDA__SYSTEMEMAIL_Factory.COLS.CREATED , 	TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED , 	TILDA__SYSTEMEMAIL_Factory.COLS.DELETED 
	};

	/**
	 * <p>The list of primary {@link tilda.types.ColumnDefinition}s for this data object.</p>
	 */
	public static final ColumnDefinition[] COLUMNS_PRIMARY = {
		TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM 
	};

	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s array for the unique indices for this data object.</p>
	 */
	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = new ColumnDefinition[][] {
 	};

	/**
	 * <p>The list of primary {@link tilda.types.ColumnDefinition}s for the 'First Identity' columns (if any) of this data object.</p>
	 */
	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = new ColumnDefinition[] {
	};

	/**
	 * This indicates if the database object is already initialized or not.
	 */
	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	/**
	 * Runs SystemEmail_Factory.init at most once. The method is synchronized so two concurrent
	 * first callers cannot both run it. The flag is set only after init returns, so an exception
	 * leaves it false and the next call tries again.
	 */
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			SystemEmail_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * <p>The default implementation of the RecordProcessor interface.</p>
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		/**
		 * List mode collects objects into an ArrayListResults created with the paging start.
		 */
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<SystemEmail_Data>(start);
		}
		/**
		 * Streaming mode forwards each object to OP and never allocates a list, so _L stays null;
		 * only callers that used the list constructor read _L afterwards.
		 */
		public RecordProcessorInternal(Connection C, ObjectProcessor<SystemEmail_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<SystemEmail_Data> _OP;
		protected ArrayListResults<SystemEmail_Data> _L = null;

		/**
		 * start does nothing in list mode. end either finalizes the list with the hasMore flag and
		 * maxCount, or passes both on to the ObjectProcessor.
		 */
		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * Builds a fresh object for each row and fills it from the current ResultSet row. A row
		 * whose init returns false is neither collected nor passed on, and that false result is
		 * returned to the loop driving the processor.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			SystemEmail_Data Obj = new SystemEmail_Data();
			boolean OK = ((TILDA__SYSTEMEMAIL)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}

			return OK;
		}
	}

	/**
	 * <p>This is the base method to process the matching records from the table and process the same using a implementation of the processor method.</p>
	 *
	 * @param C             The connection object to be used to load the objects.
	 * @param fullSelectQuery    The string query to be used in the prepared statement to first load the elements.
	 * @param start         The first record in the result set to return (used for paging). Starts at 0.
	 * @param size          The total number of elements to return. Used in conjunction with 'start'. A value less than or equal to zero indicates all remaining records.
	 * @param RP            The implementation of the RecordProcessor interface that will process every instantiation of the object returned from the result set.
	 *
	 * @throws Exception    An exception is thrown if there is any error with the database processing.
	 */
	protected static final void  processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		// Lookup id -77 makes readMany use fullSelectQuery verbatim instead of building a select;
		// start and size still add a limit clause.
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	/**
	 * <p>This is the base method to read the matching records from the table and return them as a list.</p>
	 *
	 * @param C             The connection object to be used to load the objects.
	 * @param fullSelectQuery    The string query to be used in the prepared statement to first load the elements.
	 * @param start         The first record in the result set to return (used for paging). Starts at 0.
	 * @param size          The total number of elements to return. Used in conjunction with 'start'. A value less than or equal to zero indicates all remaining records.
	 *
	 * @return              The list of objects read from the result set.
	 *
	 * @throws Exception    An exception is thrown if there is any error with the database processing.
	 */
	protected static final ListResults<SystemEmail_Data> readMany(Connection C, String fullSelectQuery, int start, int size)  throws Exception
	{
		// The list-mode constructor always creates _L, so the returned list is not null even when
		// no row matched.
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);

		readMany(C, -77, RPI, null, fullSelectQuery, start, size);

		return RPI._L;
	}

	/**
	 * LookupId chooses the SQL. With -77, ExtraParams is the complete query string. With -7, the
	 * where clause of the SelectQuery in ExtraParams is used. Id 1 orders by lastUpdated
	 * descending, 2 selects every row ordered by refnum ascending, and -666 selects all columns
	 * with no clause. Any other id throws before a statement is prepared.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__SYSTEMEMAIL Obj, Object ExtraParams, int start, int size) throws Exception
	{
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		if(LookupId == -77)
		{
			S.append((String)ExtraParams);
		}
		else
		{
			S.append("select ");

			C.getFullColumnVarList(S, COLUMNS);

			S.append(" from ");

			C.getFullTableVar(S, "WANDA", "SystemEmail");

			switch(LookupId)
			{
				case -7:
				{
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					// A null or empty clause leaves a plain select over the whole table.
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);

					break;
				}

				case 1:
				{
					S.append(" order by "); 

					C.getFullColumnVar(S, "WANDA", "SystemEmail", "lastUpdated");

					S.append(" DESC");

					break;
				}

				case 2:
				{
					S.append(" where ("); 

					// 1=1 keeps the where clause syntactically valid without filtering, so every
					// row matches.
					S.append("1=1"); 

					S.append(")"); 

					S.append(" order by "); 

					C.getFullColumnVar(S, "WANDA", "SystemEmail", "refnum");

					S.append(" ASC");

					break;
				}

				case -666:
				{
					break;
				}

				case -77:
				{
					break;
				}

				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// The limit clause receives one more than size. For example, start 20 and size 10 become
		// 20 and 11, so a row beyond the page can be seen and reported through end's hasMore flag.
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		S.setLength(0);
		S = null;

		// The exact SQL is recorded and logged before it runs, so the last statement attempted on
		// this table can be traced when it fails.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.SystemEmail", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			// Prepare the statement.
			PS = C.prepareStatement(Q);

			// Unbounded reads (negative size) and pages above 5000 rows ask the driver to fetch
			// 5000 rows per round trip; smaller pages keep the driver's default.
			if(size < 0 || size > 5000)
				PS.setFetchSize(5000);

			// Populate the prepared statement.
			switch(LookupId)
			{
				case -7:
				case 1:
				case 2:
				case -666:
				case -77:
				{
					// Every accepted lookup id takes the same execution path because no parameters
					// are bound for any of them. count receives JDBCHelper.process's result for
					// the performance record.
					count = JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true);
					break;
				}

				// This default mirrors the one in the query-building switch, so a new lookup id
				// has to be added to both.
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot prepare statement.");
			}
		}
		catch (SQLException E)
		{
			// SQL errors go to the connection's handler with the word selected for its message;
			// other exception types are not caught here.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// This runs on success and failure alike, handing the statement, start time, statement
			// type and row count to TILDA__2_3.handleFinally.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Builds an unsaved object from request-style parameters, where each key maps to an array of
	 * values. Each field takes only the first value; two or more values add an error for that
	 * field, but the first is still used. Parse problems are appended to Errors rather than
	 * thrown, and the object is returned regardless, so callers must check Errors. Missing or
	 * unparsable fields stay unset, and created, lastUpdated and deleted are never read from
	 * Values.
	 */
	public static SystemEmail_Data init(Map<String, String[]> Values, List<StringStringPair> Errors) throws Exception
	{
		TILDA__SYSTEMEMAIL Obj = new SystemEmail_Data();

		String[] vals = null;

		vals = Values.get("refnum");
		if(vals != null && vals.length > 1) Errors.add(new StringStringPair("refnum", "Parameter is not a list or a set and yet received " + vals.length + " values"));
		Long _refnum = ParseUtil.parseLong("refnum", false, vals != null && vals.length > 0 ? vals[0] : null, Errors);
		if(_refnum != null) Obj.setRefnum(_refnum);

		vals = Values.get("userRefnum");
		if(vals != null && vals.length > 1) Errors.add(new StringStringPair("userRefnum", "Parameter is not a list or a set and yet received " + vals.length + " values"));
		Long _userRefnum = ParseUtil.parseLong("userRefnum", true, vals != null && vals.length > 0 ? vals[0] : null, Errors);
		if(_userRefnum != null) Obj.setUserRefnum(_userRefnum);

		vals = Values.get("subject");
		if(vals != null && vals.length > 1) Errors.add(new StringStringPair("subject", "Parameter is not a list or a set and yet received " + vals.length + " values"));
		String _subject = ParseUtil.parseString("subject", true, vals != null && vals.length > 0 ? vals[0] : null, Errors);
		if(_subject != null) Obj.setSubject(_subject);

		vals = Values.get("body");
		if(vals != null && vals.length > 1) Errors.add(new StringStringPair("body", "Parameter is not a list or a set and yet received " + vals.length + " values"));
		String _body = ParseUtil.parseString("body", true, vals != null && vals.length > 0 ? vals[0] : null, Errors);
		if(_body != null) Obj.setBody(_body);

		vals = Values.get("tenantRefnum");
		if(vals != null && vals.length > 1) Errors.add(new StringStringPair("tenantRefnum", "Parameter is not a list or a set and yet received " + vals.length + " values"));
		Long _tenantRefnum = ParseUtil.parseLong("tenantRefnum", false, vals != null && vals.length > 0 ? vals[0] : null, Errors);
		if(_tenantRefnum != null) Obj.setTenantRefnum(_tenantRefnum);

		vals = Values.get("status");
		if(vals != null && vals.length > 1) Errors.add(new StringStringPair("status", "Parameter is not a list or a set and yet received " + vals.length + " values"));
		Character _status = ParseUtil.parseCharacter("status", true, vals != null && vals.length > 0 ? vals[0] : null, Errors);
		if(_status != null) Obj.setStatus(_status);

		return (SystemEmail_Data) Obj;
	}

	/**
	 * Makes a new object in create mode with its key, user, subject, body and timestamps filled
	 * in; the object is not written to the table here.
	 */
	public static SystemEmail_Data create(long userRefnum, String subject, String body) throws Exception
	{
		TILDA__SYSTEMEMAIL Obj = new SystemEmail_Data();
		Obj.initForCreate();

		// Set the primary key(s).
		 Obj.setRefnum(KeysManager.getKey("WANDA.SYSTEMEMAIL"));

		// Not a First Identity.
		Obj.setUserRefnum(userRefnum);

		Obj.setSubject(subject);

		Obj.setBody(body);

		// A new record starts in the pending status, and created and lastUpdated are both stamped
		// with the current time.
		Obj.setStatusPending();

		Obj.setCreatedNow();

		Obj.setLastUpdatedNow();

		// Nullables
		Obj.__Nulls.or(COLS.TENANTREFNUM._Mask);

		return (SystemEmail_Data) Obj;
	}

	/**
	 * Inserts a list of newly created objects through a single prepared statement built from the
	 * first object's write query. It returns -1 when everything was written or the list is null or
	 * empty; otherwise it returns the position where it stopped. Null and unchanged entries are
	 * skipped. Each object written must be in CREATE mode, pass beforeWrite, and match the first
	 * element's changed-column bits and timestamp signature, because the one statement's columns
	 * come from that first object.
	 */
	public static int writeBatch(Connection C, List<SystemEmail_Data> L, int batchSize, int commitSize) throws Exception
	{
		long T0 = System.nanoTime();

		if(L == null || L.isEmpty()) return -1;

		PreparedStatement PS               = null;
		List<java.sql.Array> AllocatedArrays = new ArrayList<java.sql.Array>();
		int count                          = 0;

		int batchStart = 0;
		TILDA__SYSTEMEMAIL lastObj = null;

		// The first object's change bits are cloned, so later changes to that object's own BitSet
		// cannot alter the reference that every other object is compared against.
		BitSet firstChangeList        = (BitSet)((TILDA__SYSTEMEMAIL)L.get(0)).__Changes.clone();
		String firstTimeStampSignature = L.get(0).getTimeStampSignature();

		try
		{
			// Set the save point.
			C.setSavepoint();

			// The statement text depends on which columns the first object changed, which is why
			// every later object must match firstChangeList.
			String Q = L.get(0).getWriteQuery(C);

			// Prepare the statement.
			PS = C.prepareStatement(Q);

			int insertCount = 0;
			int index = -1;
			for(SystemEmail_Data d : L)
			{
				index += 1;
				// index counts every list position, including the skipped ones, so returned
				// positions refer to the caller's list.
				if(d == null || !d.hasChanged()) continue;

				lastObj = d;

				// Only objects still in CREATE mode can join the batch; anything else stops the
				// write at its position.
				if(((TILDA__SYSTEMEMAIL)d).__Init != InitMode.CREATE)
				{
					LOG.debug(QueryDetails._LOGGING_HEADER + "The '" + SystemEmail_Data.class.getName() + "' object at positon #" + index + " was not in an insertable state. Only inserts are allowed in batch writes (i.e., no updates).");
					QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
					return index;
				}

				// beforeWrite can veto an object, and the batch then stops at that position.
				if(!((TILDA__SYSTEMEMAIL)d).beforeWrite(C))
				{
					LOG.debug(QueryDetails._LOGGING_HEADER + "The '" + SystemEmail_Data.class.getName() + "' object at positon #" + index + " failed in its beforeWrite() method.");
					QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
					return index;
				}

				// An object with a different set of changed columns would not fit the parameters
				// of the prepared statement.
				if(!firstChangeList.equals(((TILDA__SYSTEMEMAIL)d).__Changes))
				{
					LOG.debug(QueryDetails._LOGGING_HEADER + "The '" + SystemEmail_Data.class.getName() + "' object at positon #" + index + " failed matching the list of columns being changed compared to the first object passed.");
					QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
					return index;
				}

				if(!firstTimeStampSignature.equals(d.getTimeStampSignature()))
				{
					LOG.debug(QueryDetails._LOGGING_HEADER + "The '" + SystemEmail_Data.class.getName() + "' object at positon #" + index + " failed matching the list of updated current vs value based timestamps.");
					QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
					return index;
				}

				// Populate the prepared statement.
				d.populatePreparedStatement(C, PS, AllocatedArrays);

				// Add the prepared statement to the batch.
				PS.addBatch();
				count += 1;

				// A batch is sent whenever index + 1 reaches a multiple of batchSize; with
				// batchSize 100 that is after positions 99, 199 and so on.
				if(index != 0 && (index + 1) % batchSize == 0)
				{
					// Now execute the batch.
					int[] results      = PS.executeBatch();
					// batchWriteDone returns -1 when the batch fully succeeded; any other value is
					// added to insertCount to form the returned position.
					int failedRec = JDBCHelper.batchWriteDone(results, batchSize);
					if(failedRec != -1)
					{
						LOG.debug(QueryDetails._LOGGING_HEADER + "A batch of " + SystemEmail_Data.class.getName() + " objects between positions #" + batchStart + " and #" + index + " failed being written to the database.");
						return insertCount + failedRec;
					}

					// Objects from batchStart through index move to their post-write state only
					// after their batch has succeeded.
					for(int index2 = batchStart; index2 <= index; index2++)
					{
						L.get(index2).stateUpdatePostWrite();
					}

					LOG.debug("Batch-inserted objects between positions #" + insertCount + " and #" + index + ".");

					batchStart = index + 1;
					insertCount += batchSize;
				}

				// Commits every commitSize positions. For example, commitSize 1000 commits after
				// positions 999, 1999 and so on, and zero or a negative value turns intermediate
				// commits off.
				if(commitSize > 0 && index != 0 && (index + 1) % commitSize == 0)
				{
					C.commit();
					LOG.debug("Commited " + commitSize + " batch records. At insert count " + (index - commitSize + 1));
				}

				// Parameters are cleared so that values bound for this object cannot carry over
				// into the next one.
				PS.clearParameters();
			} // for each item on the list...

			// Finish the batch.
			if((index + 1) % batchSize != 0)
			{
				// Now execute the batch.
				int[] results = PS.executeBatch();
				// Flushes the remainder that did not fill a whole batch. For example, 250 objects
				// with batchSize 100 leave positions 200 to 249 for this step.
				int failedRec = JDBCHelper.batchWriteDone(results, L.size() - insertCount);
				if(failedRec != -1)
				{
					LOG.debug(QueryDetails._LOGGING_HEADER + "A batch of 'SystemEmail_Data' objects ending at position #" + index + " failed being written to the database.");
					return (insertCount + failedRec);
				}

				for(int index2 = batchStart; index2 <= index; index2++)
				{
					L.get(index2).stateUpdatePostWrite();
				}

				// The final commit happens only when intermediate commits are on; otherwise
				// committing is left to the caller's transaction.
				if(commitSize > 0) C.commit();

				LOG.debug("Final Batch-inserted objects between positions #" + insertCount + " and #" + index + ".");
			}

			// Release the save point.
			C.releaseSavepoint(true);

		}
		catch (SQLException E)
		{
			// Release the save point.
			C.releaseSavepoint(false);

			C.handleCatch(E, "updated or inserted");
			return 1;
		}
		finally
		{
			// The performance record uses INSERT only when the last object handled was in CREATE
			// mode, and UPDATE otherwise, including when no object was handled.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL,
						(lastObj == null || lastObj.__Init != InitMode.CREATE ? StatementType.UPDATE : StatementType.INSERT),
						count, AllocatedArrays);
			PS               = null;
			AllocatedArrays = null;
		}

		return -1;
	}

	/**
	 * Does not access the database. It returns an object in lookup mode with lookup id 0, holding
	 * only refnum.
	 */
	public static SystemEmail_Data lookupByPrimaryKey(long refnum) throws Exception
	{
		TILDA__SYSTEMEMAIL Obj = new SystemEmail_Data();
		Obj.initForLookup(0);

		Obj.setRefnum(refnum);
		// The key is copied into __Saved_refnum as well as _refnum.
		Obj.__Saved_refnum = Obj._refnum;

		return (SystemEmail_Data) Obj;
	}

	/**
	 * Pages through all rows with the most recent lastUpdated first and returns them as a list.
	 */
	public static ListResults<SystemEmail_Data> lookupWhereMostRecent(Connection C, int __start__, int __size__) throws Exception
	{
		TILDA__SYSTEMEMAIL Obj = new SystemEmail_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, __start__);

		readMany(C, 1, RPI, Obj, null, __start__, __size__);

		return RPI._L;
	}

	/**
	 * Runs the same query, but each row goes to OP instead of a list, so a large result need not
	 * be held in memory at once.
	 */
	public static void lookupWhereMostRecent(Connection C, ObjectProcessor<SystemEmail_Data> OP, int __start__, int __size__) throws Exception
	{
		TILDA__SYSTEMEMAIL Obj = new SystemEmail_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);

		readMany(C, 1, RPI, Obj, null, __start__, __size__);

	}

	/**
	 * Returns every row ordered by refnum ascending, paged by start and size.
	 */
	public static ListResults<SystemEmail_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__SYSTEMEMAIL Obj = new SystemEmail_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);

		readMany(C, 2, RPI, Obj, null, start, size);

		return RPI._L;
	}

	public static void lookupWhereAll(Connection C, ObjectProcessor<SystemEmail_Data> OP, int start, int size) throws Exception
	{
		TILDA__SYSTEMEMAIL Obj = new SystemEmail_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);

		readMany(C, 2, RPI, Obj, null, start, size);

	}

	/**
	 * Differs from newWhereQuery only in the true flag passed to the SelectQuery constructor.
	 */
	public static SelectQuery newSelectQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, TILDA__SYSTEMEMAIL_Factory.SCHEMA_LABEL, TILDA__SYSTEMEMAIL_Factory.TABLENAME_LABEL, true);
	}

	/**
	 * runSelect uses only the getWhereClause text of a SelectQuery, appended after its own column
	 * list and table name.
	 */
	public static SelectQuery newWhereQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, TILDA__SYSTEMEMAIL_Factory.SCHEMA_LABEL, TILDA__SYSTEMEMAIL_Factory.TABLENAME_LABEL, false);
	}

	/**
	 * Runs Q's where clause as lookup id -7 and returns the page as a list.
	 */
	public static ListResults<SystemEmail_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);

		readMany(C, -7, RPI, null, Q, start, size);

		return RPI._L;
	}

	/**
	 * Runs the same as the list form, but streams each object to OP.
	 */
	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<SystemEmail_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);

		readMany(C, -7, RPI, null, Q, start, size);
	}

	public static UpdateQuery newUpdateQuery(Connection C) throws Exception
	{
		return new UpdateQuery(C, TILDA__SYSTEMEMAIL_Factory.SCHEMA_LABEL, TILDA__SYSTEMEMAIL_Factory.TABLENAME_LABEL);
	}

	public static DeleteQuery newDeleteQuery(Connection C) throws Exception
	{
		return new DeleteQuery(C, TILDA__SYSTEMEMAIL_Factory.SCHEMA_LABEL, TILDA__SYSTEMEMAIL_Factory.TABLENAME_LABEL);
	}
	/**
	 * Writes a list as JSON using the short field set. With fullList, the output is wrapped in
	 * brackets, and a null or empty list produces null or [] instead. The first element gets the
	 * inner lead of three spaces and later ones get two spaces and a comma, so each following
	 * object is preceded by a separator.
	 */
	public static void toJSONsimple(Writer out, List<SystemEmail_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;

		for(SystemEmail_Data O : L)
		{
			if(O == null) continue;

			out.write(lead);
			toJSONsimple(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSONsimple(Writer out, SystemEmail_Data obj, boolean fullObject) throws IOException
	{
		toJSONsimple(out, obj, "", fullObject, false);
	}

	public static void toJSONsimple(Writer out, SystemEmail_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSONsimple(out, obj, lead, fullObject, false);
	}

	/**
	 * Emits only refnum, subject and status, and mask mode replaces subject with asterisks. The
	 * JSON is built in a private buffer and appended to outWriter in one call, so an exception
	 * while formatting leaves no partial object in outWriter. The ++i == 0 argument is true only
	 * for the first field printed.
	 */
	public static void toJSONsimple(Writer outWriter, SystemEmail_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__SYSTEMEMAIL Obj = obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			int i = -1;
			JSONUtil.print(out, "refnum", (++i == 0), Obj.getRefnum());
			JSONUtil.print(out, "subject", (++i == 0), Obj.__MaskMode ? "******" : Obj.getSubject());
			JSONUtil.print(out, "status", (++i == 0), Obj.getStatus());

			if(fullObject)  out.write(" }\n");

			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	/**
	 * Uses the same list framing as toJSONsimple, but each element is written with the full toJSON
	 * field set.
	 */
	public static void toJSON(Writer out, List<SystemEmail_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;

		for(SystemEmail_Data O : L)
		{
			if(O == null) continue;

			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, SystemEmail_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, SystemEmail_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	/**
	 * Writes refnum, subject, body, status, userRefnum, tenantRefnum and lastUpdated; created and
	 * deleted are never written. In mask mode, both subject and body become asterisks.
	 */
	public static void toJSON(Writer outWriter, SystemEmail_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__SYSTEMEMAIL Obj = obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			int i = -1;
			JSONUtil.print(out, "refnum", (++i == 0), Obj.getRefnum());
			JSONUtil.print(out, "subject", (++i == 0), Obj.__MaskMode ? "******" : Obj.getSubject());
			JSONUtil.print(out, "body", (++i == 0), Obj.__MaskMode ? "******" : Obj.getBody());
			JSONUtil.print(out, "status", (++i == 0), Obj.getStatus());
			JSONUtil.print(out, "userRefnum", (++i == 0), Obj.getUserRefnum());
			// A null tenantRefnum is left out entirely instead of being written as a JSON null,
			// and the field counter advances only when the field is written.
			if(!Obj.isNullTenantRefnum())
				JSONUtil.print(out, "tenantRefnum", (++i == 0), Obj.getTenantRefnum());
			JSONUtil.print(out, "lastUpdated", (++i == 0), Obj.getLastUpdated());

			if(fullObject)  out.write(" }\n");

			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

}
