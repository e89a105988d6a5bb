/*
 * Read-only gateway for the WANDA.TenantJobView view that selects its rows into TenantJobView_Data
 * objects and renders them as JSON in two shapes. Every read goes through the private readMany,
 * which builds the SQL from COLUMNS and a lookup id, appends a paging clause, and streams the
 * ResultSet via JDBCHelper into RecordProcessorInternal. That processor either fills a list for
 * the caller or forwards each row to a caller's ObjectProcessor. Keyed reads are only prepared
 * here, by lookupByPrimaryKey on the pair tenantRefnum and refnum. toJSON skips null columns and
 * the time zone helpers, while toJSONcomplex writes every column; both list forms share the same
 * separators and null-list handling.
 */
package wanda.data._Tilda;

import java.io.IOException;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.output.StringBuilderWriter;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.db.ArrayListResults;
import tilda.db.Connection;
import tilda.db.JDBCHelper;
import tilda.db.ListResults;
import tilda.db.QueryDetails;
import tilda.db.SelectQuery;
import tilda.db.processors.ObjectProcessor;
import tilda.db.processors.RecordProcessor;
import tilda.enums.StatementType;
import tilda.enums.TransactionType;
import tilda.performance.PerfTracker;
import tilda.types.ColumnDefinition;
import tilda.types.Type_BooleanPrimitiveNull;
import tilda.types.Type_DatetimePrimitive;
import tilda.types.Type_DatetimePrimitiveNull;
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_StringPrimitive;
import tilda.types.Type_StringPrimitiveNull;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.TenantJobView_Data;
import wanda.data.TenantJobView_Factory;

/**
 * <p>This is the Factory class with static-type methods to read objects of type {@link wanda.data.TenantJobView_Data}
 * from the view WANDA.TenantJobView: one row per tenant job, with its tenant's name and its job's run details.</p>
 */

@SuppressWarnings("unused") public class TILDA__TENANTJOBVIEW_Factory
{

	protected static final Logger LOG = LogManager.getLogger(TILDA__TENANTJOBVIEW_Factory.class.getName());

	protected TILDA__TENANTJOBVIEW_Factory() {}

	public static final Class<TILDA__TENANTJOBVIEW> DATA_CLASS      = TILDA__TENANTJOBVIEW.class;
	public static final String                      SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	/**
	 * Plain labels for the column definitions, the logged queries and the SelectQuery builders;
	 * SQL text gets its view reference from the Connection instead.
	 */
	public static final String                      TABLENAME_LABEL = TextUtil.print("TenantJobView", "");
	public static final String                      SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.TenantJobView", "");

	/**
	 * Appends the view reference as the given Connection renders it, the same form readMany
	 * writes, for callers composing their own SQL.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "TenantJobView");
	}

	/**
	 * One definition per view column; the integer after each column name is its position, 0 to 13,
	 * matching its slot in COLUMNS.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_LongPrimitive         REFNUM       = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "refnum", 0, "The tenant job's primary key", null, null, null);
		public final Type_LongPrimitive         TENANTREFNUM = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "tenantRefnum", 1, "The tenant's primary key", null, null, null);
		public final Type_StringPrimitiveNull   TENANTNAME   = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "tenantName", 2, 50, "The tenant's name", null, null, null);
		public final Type_LongPrimitive         USERREFNUM   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "userRefnum", 3, "The user who ran the job", null, null, null);
		public final Type_LongPrimitive         JOBREFNUM    = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "jobRefnum", 4, "The job's primary key", null, null, null);
		public final Type_DatetimePrimitive     CREATED      = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "created", 5, "The timestamp for when the tenant job was created.", null, null);
		public final Type_BooleanPrimitiveNull  JOBSTATUS    = new Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "jobStatus", 6, "The job's status", null, null, null);
		/**
		 * STARTTIMETZ is a non-null string while ENDTIMETZ is nullable, in line with startTime
		 * being a required timestamp and endTime an optional one.
		 */
		public final Type_StringPrimitive       STARTTIMETZ  = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "startTimeTZ", 7, 5, "Generated helper column to hold the time zone ID for 'startTime'.", null, null, null);
		public final Type_DatetimePrimitive     STARTTIME    = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "startTime", 8, "The job's start time", null, null);
		public final Type_StringPrimitiveNull   ENDTIMETZ    = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "endTimeTZ", 9, 5, "Generated helper column to hold the time zone ID for 'endTime'.", null, null, null);
		/**
		 * ENDTIMETZ is passed as the last argument, tying endTime to its time zone helper, which
		 * is why the helper field is declared above it.
		 */
		public final Type_DatetimePrimitiveNull ENDTIME      = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "endTime", 10, "The job's end time", null, null, ENDTIMETZ);
		public final Type_StringPrimitiveNull   LOADMODE     = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "loadMode", 11, 250, "The job's load mode", null, null, null);
		public final Type_StringPrimitive       ZIPFILE      = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "zipFile", 12, 250, "The job's zip file", null, null, null);
		public final Type_StringPrimitiveNull   ERROR        = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "error", 13, 8192, "The job's error message", null, null, null);
	}

	/**
	 * Single shared instance; COLUMNS and COLUMNS_PRIMARY are filled from it during class
	 * initialization and hold the same definition objects.
	 */
	public static COLS_BASE COLS = new COLS_BASE();
	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.REFNUM, COLS.TENANTREFNUM, COLS.TENANTNAME, COLS.USERREFNUM, COLS.JOBREFNUM, COLS.CREATED, COLS.JOBSTATUS,
		COLS.STARTTIMETZ, COLS.STARTTIME, COLS.ENDTIMETZ, COLS.ENDTIME, COLS.LOADMODE, COLS.ZIPFILE, COLS.ERROR
	};

	/**
	 * <p>The primary key, in the order of readOne's where clause for lookup 0.</p>
	 */
	public static final ColumnDefinition[] COLUMNS_PRIMARY = {
		COLS.TENANTREFNUM, COLS.REFNUM
	};

	/**
	 * No unique indices are defined, so the first identity is empty as well, and the only keyed
	 * lookup here is the primary key pair.
	 */
	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = new ColumnDefinition[][] {
	};

	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = new ColumnDefinition[] {
	};

	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	/**
	 * The flag is set only after TenantJobView_Factory.init returns, so an init that throws leaves
	 * it false and a later call tries again; synchronized keeps two threads from running init
	 * together.
	 */
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			TenantJobView_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * Adapter from JDBCHelper's row callbacks to TenantJobView_Data: built with a start offset it
	 * fills _L, built with an ObjectProcessor it forwards each row and _L stays null.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<TenantJobView_Data>(start);
		}
		public RecordProcessorInternal(Connection C, ObjectProcessor<TenantJobView_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<TenantJobView_Data> _OP;
		protected ArrayListResults<TenantJobView_Data> _L = null;

		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		/**
		 * Either finishes the collected list with the hasMore flag and max count or hands both to
		 * the caller's processor.
		 */
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * Each row gets a fresh TenantJobView_Data filled by TILDA__TENANTJOBVIEW.init from the
		 * ResultSet; a row whose init returns false is dropped, and the false is returned to
		 * JDBCHelper.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			TenantJobView_Data Obj = new TenantJobView_Data();
			boolean OK = ((TILDA__TENANTJOBVIEW)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}
			return OK;
		}
	}

	/**
	 * Runs a caller's complete query through a caller's RecordProcessor; lookup -77 makes readMany
	 * use the string as given, adding only the limit clause.
	 */
	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	/**
	 * Same as processMany but collects the rows into a list, which is returned once the read ends.
	 */
	protected static final ListResults<TenantJobView_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as a full query, -7 appends the where clause of the {@link SelectQuery} in ExtraParams,
	 * -666 selects all rows and 2 selects all rows ordered by tenantRefnum and refnum.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__TENANTJOBVIEW Obj, Object ExtraParams, int start, int size) throws Exception
	{
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		if(LookupId == -77)
		{
			// For -77 the caller's text becomes the whole statement, so the select list and view
			// reference below are not added.
			S.append((String)ExtraParams);
		}
		else
		{
			S.append("select ");
			C.getFullColumnVarList(S, COLUMNS);
			S.append(" from ");
			C.getFullTableVar(S, "WANDA", "TenantJobView");

			switch(LookupId)
			{
				case -7:
				{
					// Only the SelectQuery's where clause is used; its text is appended directly
					// after the view reference, and an empty clause leaves every row selected.
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}
				// Lookup 2 matches every row through the always-true 1=1 and sorts by
				// tenantRefnum, then refnum, both ascending, so all jobs of one tenant come out
				// together.
				case 2:
				{
					S.append(" where (");
					S.append("1=1");
					S.append(")");
					S.append(" order by ");
					C.getFullColumnVar(S, "WANDA", "TenantJobView", "tenantRefnum");
					S.append(" ASC, ");
					C.getFullColumnVar(S, "WANDA", "TenantJobView", "refnum");
					S.append(" ASC");
					break;
				}
				// Lookup -666 adds neither a where nor an order clause, so rows come back in
				// whatever order the database returns them.
				case -666:
				case -77:
					break;
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// The limit clause is asked for one row past the page, e.g. 51 rows for size 50, while
		// JDBCHelper.process still receives the plain size.
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		S.setLength(0);
		S = null;

		// The final SQL is stored as this view's last query and logged before it runs, so it can
		// be inspected even when the statement fails.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.TenantJobView", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);
			// Negative sizes and sizes above 5000 set a fetch size of 5000 rows; sizes 0 through
			// 5000 keep the driver's default.
			if(size < 0 || size > 5000)
				PS.setFetchSize(5000);

			switch(LookupId)
			{
				case -7:
				case 2:
				case -666:
				case -77:
					// Feeds the ResultSet to RP with the page's start and size and keeps the
					// returned row count for the finally block.
					count = JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true);
					break;
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot prepare statement.");
			}
		}
		catch (SQLException E)
		{
			// SQL errors go to the Connection's handler with the verb "selected"; count is still 0
			// in that case.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs on success and on failure, passing the statement, the start time and the row
			// count to TILDA__2_3.handleFinally.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Prepares a lookup of the row of one tenant job: read() then runs readOne's lookup 0.
	 */
	public static TenantJobView_Data lookupByPrimaryKey(long tenantRefnum, long refnum) throws Exception
	{
		// No Connection is taken here; the object only carries lookup id 0 and the key pair until
		// it is read.
		TILDA__TENANTJOBVIEW Obj = new TenantJobView_Data();
		Obj.initForLookup(0);

		Obj.setTenantRefnum(tenantRefnum);
		Obj.setRefnum(refnum);

		return (TenantJobView_Data) Obj;
	}

	/**
	 * Reads one page of every row through lookup 2, ordered by tenant then refnum, into a returned
	 * list; the overload below streams the same rows to an ObjectProcessor.
	 */
	public static ListResults<TenantJobView_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__TENANTJOBVIEW Obj = new TenantJobView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 2, RPI, Obj, null, start, size);
		return RPI._L;
	}

	public static void lookupWhereAll(Connection C, ObjectProcessor<TenantJobView_Data> OP, int start, int size) throws Exception
	{
		TILDA__TENANTJOBVIEW Obj = new TenantJobView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 2, RPI, Obj, null, start, size);
	}

	public static SelectQuery newSelectQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, true);
	}

	/**
	 * Differs from newSelectQuery only in the false flag passed to SelectQuery.
	 */
	public static SelectQuery newWhereQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, false);
	}

	/**
	 * Appends Q's where clause to the view's full select and returns the page as a list; the
	 * overload below sends each row to an ObjectProcessor instead.
	 */
	public static ListResults<TenantJobView_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<TenantJobView_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	/**
	 * With fullList, a null list prints null and an empty one prints [] and returns; entries go
	 * one per line, the first after lead plus three spaces and later ones after "  ,", and a null
	 * entry is skipped without using up the first slot.
	 */
	public static void toJSON(Writer out, List<TenantJobView_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;
		for(TenantJobView_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, TenantJobView_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, TenantJobView_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	/**
	 * The default export: every column except the time zone helpers, which the zoned start and end times carry;
	 * null columns are left out.
	 */
	public static void toJSON(Writer outWriter, TenantJobView_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__TENANTJOBVIEW Obj = (TILDA__TENANTJOBVIEW)obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			// i starts at -1, so ++i == 0 is true only for the first field printed; refnum is
			// never skipped, so it always takes that first slot, and skipped null columns do not
			// advance i.
			int i = -1;
			JSONUtil.print(out, "refnum", (++i == 0), Obj.getRefnum());
			JSONUtil.print(out, "tenantRefnum", (++i == 0), Obj.getTenantRefnum());
			if(!Obj.isNullTenantName())
				JSONUtil.print(out, "tenantName", (++i == 0), Obj.getTenantName());
			JSONUtil.print(out, "userRefnum", (++i == 0), Obj.getUserRefnum());
			JSONUtil.print(out, "jobRefnum", (++i == 0), Obj.getJobRefnum());
			JSONUtil.print(out, "created", (++i == 0), Obj.getCreated());
			if(!Obj.isNullJobStatus())
				JSONUtil.print(out, "jobStatus", (++i == 0), Obj.getJobStatus());
			JSONUtil.print(out, "startTime", (++i == 0), Obj.getStartTime());
			if(!Obj.isNullEndTime())
				JSONUtil.print(out, "endTime", (++i == 0), Obj.getEndTime());
			if(!Obj.isNullLoadMode())
				JSONUtil.print(out, "loadMode", (++i == 0), Obj.getLoadMode());
			JSONUtil.print(out, "zipFile", (++i == 0), Obj.getZipFile());
			if(!Obj.isNullError())
				JSONUtil.print(out, "error", (++i == 0), Obj.getError());

			if(fullObject)  out.write(" }\n");

			// The whole object is built in a private buffer first and reaches outWriter in a
			// single append.
			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	/**
	 * Same layout and null-list handling as toJSON for lists, but each entry is rendered by
	 * toJSONcomplex.
	 */
	public static void toJSONcomplex(Writer out, List<TenantJobView_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;
		for(TenantJobView_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSONcomplex(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSONcomplex(Writer out, TenantJobView_Data obj, boolean fullObject) throws IOException
	{
		toJSONcomplex(out, obj, "", fullObject, false);
	}

	public static void toJSONcomplex(Writer out, TenantJobView_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSONcomplex(out, obj, lead, fullObject, false);
	}

	/**
	 * The complete export: every column in COLUMNS order, the time zone helpers included; null columns are
	 * written as null.
	 */
	public static void toJSONcomplex(Writer outWriter, TenantJobView_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__TENANTJOBVIEW Obj = (TILDA__TENANTJOBVIEW)obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			// Nothing is skipped here, so only refnum sees the first-field flag as true.
			int i = -1;
			JSONUtil.print(out, "refnum", (++i == 0), Obj.getRefnum());
			JSONUtil.print(out, "tenantRefnum", (++i == 0), Obj.getTenantRefnum());
			JSONUtil.print(out, "tenantName", (++i == 0), Obj.getTenantName());
			JSONUtil.print(out, "userRefnum", (++i == 0), Obj.getUserRefnum());
			JSONUtil.print(out, "jobRefnum", (++i == 0), Obj.getJobRefnum());
			JSONUtil.print(out, "created", (++i == 0), Obj.getCreated());
			// A null jobStatus is written by passing null cast to String, which selects the String
			// overload of JSONUtil.print; otherwise the status value itself is printed.
			if(Obj.isNullJobStatus())
				JSONUtil.print(out, "jobStatus", (++i == 0), (String) null);
			else
				JSONUtil.print(out, "jobStatus", (++i == 0), Obj.getJobStatus());
			// The time zone helpers are written next to their timestamps, startTimeTZ before
			// startTime and endTimeTZ before endTime, in COLUMNS order.
			JSONUtil.print(out, "startTimeTZ", (++i == 0), Obj.getStartTimeTZ());
			JSONUtil.print(out, "startTime", (++i == 0), Obj.getStartTime());
			JSONUtil.print(out, "endTimeTZ", (++i == 0), Obj.getEndTimeTZ());
			JSONUtil.print(out, "endTime", (++i == 0), Obj.getEndTime());
			JSONUtil.print(out, "loadMode", (++i == 0), Obj.getLoadMode());
			JSONUtil.print(out, "zipFile", (++i == 0), Obj.getZipFile());
			JSONUtil.print(out, "error", (++i == 0), Obj.getError());

			if(fullObject)  out.write(" }\n");

			// The buffered text is appended to outWriter in one call, and the elapsed time is then
			// booked under TILDA_TOJSON like the plain export.
			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

}
