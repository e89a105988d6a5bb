/*
 * Creates, looks up, reads and serializes rows of the WANDA.Config table as Config_Data objects.
 * create and lookupById only prepare an object in memory and take no connection. Actual reads go
 * through the private readMany, which builds the select text, appends a limit clause and passes
 * each row to a RecordProcessorInternal that fills a list or feeds an ObjectProcessor. Update and
 * delete work goes through UpdateQuery and DeleteQuery objects bound to the same schema and table
 * labels. toJSON and toCSV write the seven columns in COLUMNS order, with different handling of
 * null lists.
 */
package wanda.data._Tilda;

import java.io.IOException;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.output.StringBuilderWriter;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.db.ArrayListResults;
import tilda.db.Connection;
import tilda.db.DeleteQuery;
import tilda.db.JDBCHelper;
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
import tilda.types.Type_StringListNull;
import tilda.types.Type_StringPrimitive;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.Config_Data;
import wanda.data.Config_Factory;

/**
 * <p>This is the Factory class with static-type methods to create and read objects of type {@link wanda.data.Config_Data}.</p>
 */
@SuppressWarnings("unused") public class TILDA__CONFIG_Factory
{
	protected static final Logger LOG = LogManager.getLogger(TILDA__CONFIG_Factory.class.getName());

	protected TILDA__CONFIG_Factory() {}

	public static final Class<TILDA__CONFIG> DATA_CLASS      = TILDA__CONFIG.class;
	public static final String                  SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                  TABLENAME_LABEL = TextUtil.print("Config", "");
	public static final String                  SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.Config", "");

	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "Config");
	}

	/**
	 * Each column carries its position (0 to 6, matching COLUMNS). The three string-list columns
	 * and deleted use nullable types, and id is a string capped at 250.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_StringPrimitive       ID               = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "id", 0, 250, "The id of the configuration", null, null, null);
		public final Type_StringListNull        MASTERPATHS      = new Type_StringListNull(SCHEMA_LABEL, TABLENAME_LABEL, "masterPaths", 1, "The master paths", null, null, null);
		public final Type_StringListNull        AUTHPASSTHROUGHS = new Type_StringListNull(SCHEMA_LABEL, TABLENAME_LABEL, "authPassthroughs", 2, "The auth passthroughs", null, null, null);
		public final Type_StringListNull        GUESTPATHS       = new Type_StringListNull(SCHEMA_LABEL, TABLENAME_LABEL, "guestPaths", 3, "The guest paths", null, null, null);
		public final Type_DatetimePrimitive     CREATED          = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "created", 4, "The timestamp for when the record was created. (WANDA.Config)", null, null);
		public final Type_DatetimePrimitive     LASTUPDATED      = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "lastUpdated", 5, "The timestamp for when the record was last updated. (WANDA.Config)", null, null);
		public final Type_DatetimePrimitiveNull DELETED          = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deleted", 6, "The timestamp for when the record was deleted. (WANDA.Config)", null, null);
	}

	public static COLS_BASE COLS = new COLS_BASE();

	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.ID, COLS.MASTERPATHS, COLS.AUTHPASSTHROUGHS, COLS.GUESTPATHS, COLS.CREATED, COLS.LASTUPDATED, COLS.DELETED
	};

	public static final ColumnDefinition[] COLUMNS_PRIMARY = {
	};

	/**
	 * The single unique index is on id. COLUMNS_FIRST_IDENTITY refers to that same array rather
	 * than a copy.
	 */
	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = new ColumnDefinition[][] {
		new ColumnDefinition[] { COLS.ID }
	};

	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = COLUMNS_UNIQUE_INDICES[0];

	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	/**
	 * Synchronized, so concurrent callers run Config_Factory.init at most once at a time. The flag
	 * is set only after init returns, so an init that throws is retried on the next call.
	 */
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			Config_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * The constructor chooses the mode. Given a start offset, rows go into _L and _OP is null.
	 * Given an ObjectProcessor, rows go to it and _L is null. start, end and process test _OP to
	 * choose.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<Config_Data>(start);
		}
		public RecordProcessorInternal(Connection C, ObjectProcessor<Config_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<Config_Data> _OP;
		protected ArrayListResults<Config_Data> _L = null;

		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * A row whose init returns false is neither added nor forwarded. That false is also what
		 * process returns.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			Config_Data Obj = new Config_Data();
			boolean OK = ((TILDA__CONFIG)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}
			return OK;
		}
	}

	/**
	 * The caller supplies the entire select text and the processor. Only the connection's limit
	 * clause is appended.
	 */
	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	protected static final ListResults<Config_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as a full query, -7 appends the where clause of the {@link SelectQuery} in ExtraParams,
	 * -666 selects all rows and 1 selects all rows ordered by id.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__CONFIG Obj, Object ExtraParams, int start, int size) throws Exception
	{
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		if(LookupId == -77)
		{
			// With -77 the string is the whole query, so the caller's select list decides which
			// columns init finds in each row.
			S.append((String)ExtraParams);
		}
		else
		{
			S.append("select ");
			C.getFullColumnVarList(S, COLUMNS);
			S.append(" from ");
			C.getFullTableVar(S, "WANDA", "Config");

			switch(LookupId)
			{
				case -7:
				{
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					// The where clause follows the table name directly. An empty clause reads all
					// rows.
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}
				case 1: // WhereAll
				{
					// The (1=1) condition gives a where clause with no filter so the order by on
					// id can follow.
					S.append(" where (1=1)");
					S.append(" order by ");
					C.getFullColumnVar(S, "WANDA", "Config", "id");
					S.append(" ASC");
					break;
				}
				case -666:
					break;
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// One row past size is requested. For example, start 0 and size 50 ask for 51 rows, and
		// the extra row reveals whether more rows exist.
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		S.setLength(0);
		S = null;

		// The query is recorded and logged before preparing, so a failing statement is still
		// visible.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.Config", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);
			// A negative size (unbounded) or a size over 5000 gets a fetch size of 5000. A size of
			// 100 keeps the driver default.
			if(size < 0 || size > 5000)
				PS.setFetchSize(5000);
			switch(LookupId)
			{
				case -7:
				case 1:
				case -666:
				case -77:
					count = JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true);
					break;
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot prepare statement.");
			}
		}
		catch (SQLException E)
		{
			// SQL errors are handed to the connection with the verb "selected".
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Always closes the statement and records timing and the row count, which is 0 if
			// execution failed.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Returns an object marked for insertion but writes nothing to the database. created and
	 * lastUpdated are set to the current time.
	 */
	public static Config_Data create(String id) throws Exception
	{
		TILDA__CONFIG Obj = new Config_Data();
		Obj.initForCreate();

		Obj.setId(id);

		Obj.setCreatedNow();
		Obj.setLastUpdatedNow();

		// Nullables
		Obj.__Nulls.or(COLS.MASTERPATHS._Mask);
		Obj.__Nulls.or(COLS.AUTHPASSTHROUGHS._Mask);
		Obj.__Nulls.or(COLS.GUESTPATHS._Mask);

		return (Config_Data) Obj;
	}

	/**
	 * Prepares a lookup (id 0) by the unique id.
	 */
	public static Config_Data lookupById(String id) throws Exception
	{
		// Only sets the id on an object prepared for lookup 0. No connection is used, so no row is
		// read by this call.
		TILDA__CONFIG Obj = new Config_Data();
		Obj.initForLookup(0);

		Obj.setId(id);

		return (Config_Data) Obj;
	}

	/**
	 * Returns the page of all rows in ascending id order (lookup id 1), collected into a list.
	 */
	public static ListResults<Config_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__CONFIG Obj = new Config_Data();
		Obj.initForLookup(-666);
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 1, RPI, Obj, null, start, size);
		return RPI._L;
	}

	/**
	 * Same ordered read as the list variant, but each object goes to OP and no list is built.
	 */
	public static void lookupWhereAll(Connection C, ObjectProcessor<Config_Data> OP, int start, int size) throws Exception
	{
		TILDA__CONFIG Obj = new Config_Data();
		Obj.initForLookup(-666);
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 1, RPI, Obj, null, start, size);
	}

	public static SelectQuery newSelectQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, true);
	}

	public static SelectQuery newWhereQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, false);
	}

	/**
	 * Combines the select list and table from readMany with the where clause of Q; the page is
	 * bounded by start and size.
	 */
	public static ListResults<Config_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<Config_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	/**
	 * newUpdateQuery and newDeleteQuery return query objects tied to the WANDA.Config schema and
	 * table labels.
	 */
	public static UpdateQuery newUpdateQuery(Connection C) throws Exception
	{
		return new UpdateQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
	}

	public static DeleteQuery newDeleteQuery(Connection C) throws Exception
	{
		return new DeleteQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
	}

	/**
	 * Non-null elements each follow lead, prefixed "   " for the first and "  ," afterwards. Only
	 * with fullList true are brackets written and a null or empty list printed as null or [].
	 */
	public static void toJSON(Writer out, List<Config_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();
		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}
		boolean First = true;
		for(Config_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			// First flips only after an object is written, so skipped nulls never produce a
			// leading comma.
			if(First == true) First = false;
		}
		if(fullList) { out.write(lead); out.write("]\n"); }
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, Config_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, Config_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	/**
	 * @param noNullArrays if true, a null list is left out; otherwise it is written as [].
	 */
	public static void toJSON(Writer outWriter, Config_Data obj, String lead, boolean fullObject, boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();
		// The object is buffered locally and appended to outWriter in one call, so an exception
		// mid-object writes nothing.
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__CONFIG Obj = (TILDA__CONFIG)obj;
			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}
			// (++i == 0) is true only for the first field printed, which is always id here. It
			// lets JSONUtil leave the separator off that first field only.
			int i = -1;
			JSONUtil.print(out, "id", (++i == 0), Obj.getId());
			// The lists are read from the fields directly. A null list is written as an empty
			// array unless noNullArrays is true; for example, null masterPaths gives
			// "masterPaths":[] by default.
			if(Obj._masterPaths != null)
				JSONUtil.print(out, "masterPaths", (++i == 0), Obj._masterPaths);
			else if(!noNullArrays)
				JSONUtil.print(out, "masterPaths", (++i == 0), new ArrayList<String>());
			if(Obj._authPassthroughs != null)
				JSONUtil.print(out, "authPassthroughs", (++i == 0), Obj._authPassthroughs);
			else if(!noNullArrays)
				JSONUtil.print(out, "authPassthroughs", (++i == 0), new ArrayList<String>());
			if(Obj._guestPaths != null)
				JSONUtil.print(out, "guestPaths", (++i == 0), Obj._guestPaths);
			else if(!noNullArrays)
				JSONUtil.print(out, "guestPaths", (++i == 0), new ArrayList<String>());
			// created and lastUpdated are always written; deleted only when it is not null.
			JSONUtil.print(out, "created", (++i == 0), Obj.getCreated());
			JSONUtil.print(out, "lastUpdated", (++i == 0), Obj.getLastUpdated());
			if(!Obj.isNullDeleted())
				JSONUtil.print(out, "deleted", (++i == 0), Obj.getDeleted());
			if(fullObject) out.write(" }\n");
			outWriter.append(out.getBuilder().toString());
		}
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	/**
	 * Writes one CSV row, ending with a line break, of the values in COLUMNS order; a null value is an empty cell and
	 * a list is one cell of its values joined by commas.
	 */
	public static void toCSV(Writer out, Config_Data obj) throws IOException
	{
		long T0 = System.nanoTime();
		TILDA__CONFIG Obj = (TILDA__CONFIG)obj;
		StringBuilder S = new StringBuilder(256);
		S.append(TextUtil.escapeDoubleQuoteForCSV(Obj.getId()));
		// A list becomes one cell: for example, ["a","b"] is joined to a,b and then passed through
		// the CSV quote escaping.
		S.append(",").append(Obj._masterPaths == null ? "" : TextUtil.escapeDoubleQuoteForCSV(String.join(",", Obj._masterPaths)));
		S.append(",").append(Obj._authPassthroughs == null ? "" : TextUtil.escapeDoubleQuoteForCSV(String.join(",", Obj._authPassthroughs)));
		S.append(",").append(Obj._guestPaths == null ? "" : TextUtil.escapeDoubleQuoteForCSV(String.join(",", Obj._guestPaths)));
		// Datetimes use the same text format as JSON output, and a null deleted becomes an empty
		// cell.
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getCreated())));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getLastUpdated())));
		S.append(",").append(Obj.getDeleted() == null ? "" : TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getDeleted())));
		S.append("\n");
		out.write(S.toString());
		// Elapsed time is recorded under the CSV transaction type, apart from the JSON timings.
		PerfTracker.add(TransactionType.TILDA_TOCSV, System.nanoTime() - T0);
	}
}
