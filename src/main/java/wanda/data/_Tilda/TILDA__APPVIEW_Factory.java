/*
 * Reads rows of the WANDA.AppView table into AppView_Data objects and writes those objects out as
 * JSON. Every read passes through the private readMany, which either takes a full query string or
 * builds a select from COLUMNS plus a lookup-specific tail, then appends the connection's limit
 * clause. It hands each result row to a RecordProcessorInternal, which fills a list or streams
 * objects to a caller's ObjectProcessor. initObject runs AppView_Factory.init under a class lock
 * and marks it done only after it returns normally.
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
import tilda.types.Type_IntegerPrimitive;
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_StringPrimitive;
import tilda.types.Type_StringPrimitiveNull;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.AppView_Data;
import wanda.data.AppView_Factory;

/**
 * <p>This is the Factory class with static-type methods to read objects of type {@link wanda.data.AppView_Data}.</p>
 */

@SuppressWarnings("unused") public class TILDA__APPVIEW_Factory
{

	protected static final Logger LOG = LogManager.getLogger(TILDA__APPVIEW_Factory.class.getName());

	protected TILDA__APPVIEW_Factory() {}

	public static final Class<TILDA__APPVIEW> DATA_CLASS      = TILDA__APPVIEW.class;
	public static final String                           SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                           TABLENAME_LABEL = TextUtil.print("AppView", "");
	public static final String                           SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.AppView", "");

	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "AppView");
	}

	/**
	 * Column definitions hold the schema and table labels, the column name, its position (0 to 7,
	 * the same order as COLUMNS), its description and, for strings, a length of 250. The nullable
	 * types are used for appId, appAdmin and appActive, which are the same three fields that
	 * toJSON omits when they are null.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_LongPrimitive        APPREFNUM = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "appRefnum", 0, "The application's refnum", null, null, null);
		public final Type_IntegerPrimitive     APPSEQ    = new Type_IntegerPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "appSeq", 1, "The application's sequence", null, null, null);
		public final Type_StringPrimitive      APPLABEL  = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "appLabel", 2, 250, "The application's label", null, null, null);
		public final Type_StringPrimitive      APPHOME   = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "appHome", 3, 250, "The application's home", null, null, null);
		public final Type_StringPrimitiveNull  APPID     = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "appId", 4, 250, "The application's id", null, null, null);
		public final Type_StringPrimitiveNull  APPADMIN  = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "appAdmin", 5, 250, "The application's admin", null, null, null);
		public final Type_StringPrimitive      APPPATH   = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "appPath", 6, 250, "The application's path", null, null, null);
		public final Type_BooleanPrimitiveNull APPACTIVE = new Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "appActive", 7, "Whether the application is active", null, null, null);
	}

	/**
	 * One shared instance, so COLUMNS and any caller building queries refer to the same definition
	 * objects.
	 */
	public static COLS_BASE COLS = new COLS_BASE();
	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.APPREFNUM, COLS.APPSEQ, COLS.APPLABEL, COLS.APPHOME, COLS.APPID, COLS.APPADMIN, COLS.APPPATH, COLS.APPACTIVE
	};

	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	/**
	 * The method is synchronized, so concurrent first callers wait rather than running init twice.
	 * If AppView_Factory.init throws, the flag stays false and the next call tries again.
	 */
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			AppView_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * Works in one of two modes fixed by the constructor. With a start offset it collects into _L
	 * and leaves _OP null. With an ObjectProcessor it forwards to _OP and leaves _L null. start,
	 * end and process each branch on _OP to pick the mode.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<AppView_Data>(start);
		}
		public RecordProcessorInternal(Connection C, ObjectProcessor<AppView_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<AppView_Data> _OP;
		protected ArrayListResults<AppView_Data> _L = null;

		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * Builds a fresh data object per row and lets init read its columns from RS. Only rows for
		 * which init returns true are kept or forwarded, and that same boolean is returned to the
		 * caller of process.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			AppView_Data Obj = new AppView_Data();
			boolean OK = ((TILDA__APPVIEW)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}

			return OK;
		}
	}

	/**
	 * Runs a caller-written complete select through lookup id -77 with the caller's processor.
	 * Only the limit clause is added to the query text.
	 */
	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	protected static final ListResults<AppView_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as the full query, -7 adds the where clause of the SelectQuery in ExtraParams,
	 * -666 selects all rows and 1 selects all rows ordered by appSeq.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__APPVIEW Obj, Object ExtraParams, int start, int size) throws Exception
	{
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		if(LookupId == -77)
		{
			// The string is taken as the whole query. It is not combined with COLUMNS or the table
			// name.
			S.append((String)ExtraParams);
		}
		else
		{
			S.append("select ");
			C.getFullColumnVarList(S, COLUMNS);
			S.append(" from ");
			C.getFullTableVar(S, "WANDA", "AppView");

			switch(LookupId)
			{
				case -7:
				{
					// The SelectQuery's where clause is appended straight after the table name.
					// When that clause is null or empty, the query reads every row.
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}

				case 1:
				{
					S.append(" where (1=1) order by ");
					C.getFullColumnVar(S, "WANDA", "AppView", "appSeq");
					S.append(" ASC");
					break;
				}

				case -666:
					break;

				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// The limit asks for one row more than size; for example, start 20 and size 10 request 11
		// rows from offset 20. The extra row shows whether rows remain beyond the page.
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		S.setLength(0);
		S = null;

		// The query text is recorded and logged before it is prepared, so it is available even if
		// preparation or execution fails.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.AppView", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);

			// A negative size (no limit) or a size above 5000 sets a fetch size of 5000. For
			// example, size -1 or 10000 gives 5000, while size 200 leaves the driver's default.
			if(size < 0 || size > 5000)
				PS.setFetchSize(5000);

			switch(LookupId)
			{
				case -7:
				case 1:
				case -666:
				case -77:
				{
					// JDBCHelper drives RP over the result set with the start and size bounds. It
					// returns the row count used for timing and statistics in the finally block.
					count = JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true);
					break;
				}

				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot prepare statement.");
			}
		}
		catch (SQLException E)
		{
			// SQL failures are passed to the connection with the verb "selected" for its
			// reporting.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs on success and on failure alike, with count still 0 if execution never
			// returned, so the statement is closed and the elapsed time is recorded.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Returns the requested page of all rows sorted by appSeq ascending (lookup id 1) as a list.
	 */
	public static ListResults<AppView_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__APPVIEW Obj = new AppView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 1, RPI, Obj, null, start, size);
		return RPI._L;
	}

	public static void lookupWhereAll(Connection C, ObjectProcessor<AppView_Data> OP, int start, int size) throws Exception
	{
		TILDA__APPVIEW Obj = new AppView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 1, RPI, Obj, null, start, size);
	}

	/**
	 * newSelectQuery passes true and newWhereQuery passes false. Either can feed runSelect, which
	 * uses only the query's where clause.
	 */
	public static SelectQuery newSelectQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, true);
	}

	public static SelectQuery newWhereQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, false);
	}

	public static ListResults<AppView_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<AppView_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	/**
	 * Each non-null element is written after lead, with the prefix "   " for the first and "  ,"
	 * for the rest. For example, two objects give "   {...}" and then "  ,{...}". Only when
	 * fullList is true are the brackets added and a null or empty list written as null or [].
	 */
	public static void toJSON(Writer out, List<AppView_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;

		for(AppView_Data O : L)
		{
			if(O == null) continue;

			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			// First changes only after an object is actually written, so skipped null entries
			// never cause a leading comma.
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		// The time recorded here also covers the per-object calls, which record their own times as
		// well.
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, AppView_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, AppView_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	public static void toJSON(Writer outWriter, AppView_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		// The object is built in a local buffer and appended to outWriter in one call. An
		// exception while printing leaves outWriter untouched.
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__APPVIEW Obj = (TILDA__APPVIEW)obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			// i starts at -1, so (++i == 0) is true only for the first field printed, and JSONUtil
			// is told when to omit the separator. Here appRefnum is always printed, so it is
			// always that first field.
			int i = -1;
			JSONUtil.print(out, "appRefnum", (++i == 0), Obj.getAppRefnum());
			JSONUtil.print(out, "appSeq", (++i == 0), Obj.getAppSeq());
			JSONUtil.print(out, "appLabel", (++i == 0), Obj.getAppLabel());
			JSONUtil.print(out, "appHome", (++i == 0), Obj.getAppHome());
			// Nullable fields are left out entirely when null. Because i advances only when a
			// field is printed, the separators stay correct.
			if(!Obj.isNullAppId())
				JSONUtil.print(out, "appId", (++i == 0), Obj.getAppId());
			if(!Obj.isNullAppAdmin())
				JSONUtil.print(out, "appAdmin", (++i == 0), Obj.getAppAdmin());
			JSONUtil.print(out, "appPath", (++i == 0), Obj.getAppPath());
			if(!Obj.isNullAppActive())
				JSONUtil.print(out, "appActive", (++i == 0), Obj.getAppActive());

			if(fullObject)  out.write(" }\n");

			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

}
