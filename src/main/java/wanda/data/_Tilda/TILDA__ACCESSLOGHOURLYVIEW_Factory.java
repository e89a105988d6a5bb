/*
 * Reads rows of the WANDA.AccessLogHourlyView view and exports them as JSON or CSV. Each lookup
 * goes through the private readMany, which selects the COLUMNS list, adds a clause chosen by a
 * lookup id and a paging limit, executes the statement and feeds every row to
 * RecordProcessorInternal. That processor builds one AccessLogHourlyView_Data per row and either
 * gathers them into a ListResults or hands them to a caller's ObjectProcessor. Column definitions
 * are static and shared, and a static flag lets initObject call AccessLogHourlyView_Factory.init
 * only until a call succeeds.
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
import tilda.types.Type_DatetimePrimitiveNull;
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_LongPrimitiveNull;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.AccessLogHourlyView_Data;
import wanda.data.AccessLogHourlyView_Factory;

/**
 * <p>This is the Factory class with static-type methods to read objects of type {@link wanda.data.AccessLogHourlyView_Data}.</p>
 */

@SuppressWarnings("unused") public class TILDA__ACCESSLOGHOURLYVIEW_Factory
{

	protected static final Logger LOG = LogManager.getLogger(TILDA__ACCESSLOGHOURLYVIEW_Factory.class.getName());

	protected TILDA__ACCESSLOGHOURLYVIEW_Factory() {}

	public static final Class<TILDA__ACCESSLOGHOURLYVIEW> DATA_CLASS      = TILDA__ACCESSLOGHOURLYVIEW.class;
	public static final String                           SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                           TABLENAME_LABEL = TextUtil.print("AccessLogHourlyView", "");
	public static final String                           SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.AccessLogHourlyView", "");

	/**
	 * Appends the view's schema-qualified name in this connection's syntax, for callers writing
	 * their own SQL.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "AccessLogHourlyView");
	}

	/**
	 * The twelve column definitions; each one's number is its position, 0 to 11, the same as its
	 * index in COLUMNS.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_DatetimePrimitiveNull HOUR               = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "hour", 0, "The hour (UTC) of the requests", null, null);
		public final Type_LongPrimitive     UNIQUESESSIONS         = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "uniqueSessions", 1, "The number of distinct sessions", null, null, null);
		public final Type_LongPrimitiveNull UNIQUEUSERS            = new Type_LongPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "uniqueUsers", 2, "The number of distinct users", null, null, null);
		public final Type_LongPrimitive     COUNTREQUESTS          = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countRequests", 3, "The number of requests", null, null, null);
		public final Type_LongPrimitive     COUNTRESPONSECODE200   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countResponseCode200", 4, "The number of 200 responses", null, null, null);
		public final Type_LongPrimitive     COUNTRESPONSECODE400   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countResponseCode400", 5, "The number of 400 responses", null, null, null);
		public final Type_LongPrimitive     COUNTRESPONSECODE401   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countResponseCode401", 6, "The number of 401 responses", null, null, null);
		public final Type_LongPrimitive     COUNTRESPONSECODE404   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countResponseCode404", 7, "The number of 404 responses", null, null, null);
		public final Type_LongPrimitive     COUNTRESPONSECODE500   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countResponseCode500", 8, "The number of 500 responses", null, null, null);
		public final Type_LongPrimitive     COUNTRESPONSECODEOTHER = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countResponseCodeOther", 9, "The number of responses with any other code", null, null, null);
		public final Type_LongPrimitive     COUNTLOGINS            = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countLogins", 10, "The number of logins", null, null, null);
		public final Type_LongPrimitive     COUNTLOGINERRORS       = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "countLoginErrors", 11, "The number of failed logins", null, null, null);
	}

	/**
	 * COLS has to come before COLUMNS, since static initialisers run top to bottom and COLUMNS
	 * dereferences COLS; in the reverse order the array initialiser would meet a null COLS.
	 */
	public static COLS_BASE COLS = new COLS_BASE();
	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.HOUR, COLS.UNIQUESESSIONS, COLS.UNIQUEUSERS, COLS.COUNTREQUESTS,
		COLS.COUNTRESPONSECODE200, COLS.COUNTRESPONSECODE400, COLS.COUNTRESPONSECODE401, COLS.COUNTRESPONSECODE404,
		COLS.COUNTRESPONSECODE500, COLS.COUNTRESPONSECODEOTHER, COLS.COUNTLOGINS, COLS.COUNTLOGINERRORS
	};

	/**
	 * Becomes true only after init returns without throwing, so a failed init is retried on the
	 * next initObject call; synchronized stops two threads from running init together.
	 */
	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			AccessLogHourlyView_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * JDBCHelper calls this once per row; the constructor used decides whether rows are gathered
	 * into _L or passed on to _OP.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		/**
		 * Gathering mode: _L starts at the caller's offset and _OP is left null.
		 */
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<AccessLogHourlyView_Data>(start);
		}
		/**
		 * Passing mode: _L is never created, so it must not be read after using this constructor.
		 */
		public RecordProcessorInternal(Connection C, ObjectProcessor<AccessLogHourlyView_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<AccessLogHourlyView_Data> _OP;
		protected ArrayListResults<AccessLogHourlyView_Data> _L = null;

		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		/**
		 * Gathering mode closes _L with the has-more flag and row limit; passing mode forwards
		 * those values to the caller's processor.
		 */
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * A new object is made for every row; when its init returns false the row is dropped, and
		 * false goes back to JDBCHelper.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			AccessLogHourlyView_Data Obj = new AccessLogHourlyView_Data();
			boolean OK = ((TILDA__ACCESSLOGHOURLYVIEW)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}

			return OK;
		}
	}

	/**
	 * Executes a select written in full by the caller, as lookup -77, sending rows to the given
	 * RecordProcessor.
	 */
	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	/**
	 * Like processMany, but gathers the rows into a list starting at offset start.
	 */
	protected static final ListResults<AccessLogHourlyView_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as the full query, -7 adds the where clause of the SelectQuery in ExtraParams,
	 * -666 selects all rows and 1 selects all rows ordered by hour.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__ACCESSLOGHOURLYVIEW Obj, Object ExtraParams, int start, int size) throws Exception
	{
		// Start time for the duration that handleFinally records.
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		if(LookupId == -77)
		{
			// The caller's string is the entire query; neither columns nor table are added, only
			// the limit clause below.
			S.append((String)ExtraParams);
		}
		else
		{
			S.append("select ");
			C.getFullColumnVarList(S, COLUMNS);
			S.append(" from ");
			C.getFullTableVar(S, "WANDA", "AccessLogHourlyView");

			switch(LookupId)
			{
				case -7:
				{
					// Only the SelectQuery's where clause is used, placed right after the table
					// name; when it is null or empty every row is selected.
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}

				case 1:
				{
					// (1=1) keeps every row, so lookup 1 returns the whole view sorted by hour,
					// earliest first.
					S.append(" where (1=1) order by ");
					C.getFullColumnVar(S, "WANDA", "AccessLogHourlyView", "hour");
					S.append(" ASC");
					break;
				}

				case -666:
					break;

				// An unknown id is rejected here, before any statement exists.
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// The limit clause is built for size + 1 rows: start 20 with size 10 asks for 11 rows from
		// offset 20, while JDBCHelper.process still gets size 10.
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		// Q now holds the text, so the builder is emptied.
		S.setLength(0);
		S = null;

		// The query is stored as this view's last query and logged before execution, so it is
		// available when execution fails.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.AccessLogHourlyView", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);

			// For size below 0 or above 5000 the driver is hinted to fetch 5000 rows per round
			// trip; size 100 keeps the default, size -1 or 8000 gets 5000.
			if(size < 0 || size > 5000)
				PS.setFetchSize(5000);

			// Must list the same ids as the first switch; an id added only there is refused here
			// once the query is already built.
			switch(LookupId)
			{
				case -7:
				case 1:
				case -666:
				case -77:
				{
					// Runs the statement and streams the result set through RP with start and
					// size; count is used only for logging.
					count = JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true);
					break;
				}

				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot prepare statement.");
			}
		}
		catch (SQLException E)
		{
			// SQLExceptions go to the connection's handler with the verb "selected"; any other
			// exception passes through.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Always runs: closes PS if it was prepared, adds the elapsed time to the SELECT total
			// and logs count, still 0 if the query failed.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Every row in hour order, paged by start and size, returned as a list.
	 */
	public static ListResults<AccessLogHourlyView_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__ACCESSLOGHOURLYVIEW Obj = new AccessLogHourlyView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 1, RPI, Obj, null, start, size);
		return RPI._L;
	}

	/**
	 * Same ordered query, but each row is passed to OP and nothing is returned.
	 */
	public static void lookupWhereAll(Connection C, ObjectProcessor<AccessLogHourlyView_Data> OP, int start, int size) throws Exception
	{
		TILDA__ACCESSLOGHOURLYVIEW Obj = new AccessLogHourlyView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 1, RPI, Obj, null, start, size);
	}

	/**
	 * Both return a SelectQuery on this view and differ only in the last flag; runSelect takes
	 * just the where clause from it.
	 */
	public static SelectQuery newSelectQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, true);
	}

	public static SelectQuery newWhereQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, false);
	}

	/**
	 * With lookup -7 the columns always come from COLUMNS, whatever else Q holds.
	 */
	public static ListResults<AccessLogHourlyView_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<AccessLogHourlyView_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	/**
	 * When fullList is set, null prints null and an empty list prints []; when it is not, no
	 * brackets are written around the objects.
	 */
	public static void toJSON(Writer out, List<AccessLogHourlyView_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;

		for(AccessLogHourlyView_Data O : L)
		{
			// Nulls are skipped before First is cleared, so the first real object still prints
			// without a comma.
			if(O == null) continue;

			out.write(lead);
			// The first object is preceded by three spaces and each later one by "  ,", giving
			// lead + "   {...}" then lead + "  ,{...}" for two objects.
			toJSON(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, AccessLogHourlyView_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, AccessLogHourlyView_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	public static void toJSON(Writer outWriter, AccessLogHourlyView_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		// Output goes to a local buffer first and reaches outWriter in one append.
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__ACCESSLOGHOURLYVIEW Obj = (TILDA__ACCESSLOGHOURLYVIEW)obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			// Starting i at -1 marks only the first printed field as first; if hour is NULL,
			// uniqueSessions receives that mark.
			int i = -1;
			// NULL values of nullable columns are omitted from the object, not printed as null.
			if(!Obj.isNullHour())
				JSONUtil.print(out, "hour", (++i == 0), Obj.getHour());
			JSONUtil.print(out, "uniqueSessions", (++i == 0), Obj.getUniqueSessions());
			if(!Obj.isNullUniqueUsers())
				JSONUtil.print(out, "uniqueUsers", (++i == 0), Obj.getUniqueUsers());
			JSONUtil.print(out, "countRequests", (++i == 0), Obj.getCountRequests());
			JSONUtil.print(out, "countResponseCode200", (++i == 0), Obj.getCountResponseCode200());
			JSONUtil.print(out, "countResponseCode400", (++i == 0), Obj.getCountResponseCode400());
			JSONUtil.print(out, "countResponseCode401", (++i == 0), Obj.getCountResponseCode401());
			JSONUtil.print(out, "countResponseCode404", (++i == 0), Obj.getCountResponseCode404());
			JSONUtil.print(out, "countResponseCode500", (++i == 0), Obj.getCountResponseCode500());
			JSONUtil.print(out, "countResponseCodeOther", (++i == 0), Obj.getCountResponseCodeOther());
			JSONUtil.print(out, "countLogins", (++i == 0), Obj.getCountLogins());
			JSONUtil.print(out, "countLoginErrors", (++i == 0), Obj.getCountLoginErrors());

			// Without fullObject only the fields are written, with no braces and no line break.
			if(fullObject)  out.write(" }\n");

			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	/**
	 * Writes one CSV row: the values in COLUMNS order, an empty cell for NULL, and a line break.
	 */
	public static void toCSV(Writer out, AccessLogHourlyView_Data obj) throws IOException
	{
		long T0 = System.nanoTime();

		TILDA__ACCESSLOGHOURLYVIEW Obj = (TILDA__ACCESSLOGHOURLYVIEW)obj;
		StringBuilder S = new StringBuilder();
		// Hour is printed in the same datetime format used for JSON; each call writes twelve cells
		// and no header row.
		S.append(Obj.isNullHour() ? "" : DateTimeUtil.printDateTimeForJSON(Obj.getHour()));
		S.append(",").append(Obj.getUniqueSessions());
		S.append(",").append(Obj.isNullUniqueUsers() ? "" : String.valueOf(Obj.getUniqueUsers()));
		S.append(",").append(Obj.getCountRequests());
		S.append(",").append(Obj.getCountResponseCode200());
		S.append(",").append(Obj.getCountResponseCode400());
		S.append(",").append(Obj.getCountResponseCode401());
		S.append(",").append(Obj.getCountResponseCode404());
		S.append(",").append(Obj.getCountResponseCode500());
		S.append(",").append(Obj.getCountResponseCodeOther());
		S.append(",").append(Obj.getCountLogins());
		S.append(",").append(Obj.getCountLoginErrors());
		S.append("\n");
		out.write(S.toString());

		PerfTracker.add(TransactionType.TILDA_TOCSV, System.nanoTime() - T0);
	}

}
