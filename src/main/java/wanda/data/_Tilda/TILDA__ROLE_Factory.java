/*
 * Static gateway for the WANDA.Role table that builds Role_Data objects for insert or keyed
 * lookup, runs multi-row selects, and writes rows out as JSON or CSV. Every multi-row read goes
 * through the private readMany, which builds the SQL from COLUMNS and a lookup id, adds a paging
 * clause, and streams the ResultSet through JDBCHelper into a RecordProcessorInternal. That
 * processor either collects the rows into an ArrayListResults returned to the caller or hands each
 * one to a caller's ObjectProcessor. The COLS definitions are shared by all of these: they fix the
 * select list, the key arrays and the column masks that create uses for null flags. The create and
 * lookup methods take no Connection and only prepare objects in memory.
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
import tilda.types.Type_StringPrimitive;
import tilda.types.Type_StringPrimitiveNull;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.Role_Data;
import wanda.data.Role_Factory;

/**
 * <p>This is the Factory class with static-type methods to create and read objects of type {@link wanda.data.Role_Data}.</p>
 */
@SuppressWarnings("unused") public class TILDA__ROLE_Factory
{
	protected static final Logger LOG = LogManager.getLogger(TILDA__ROLE_Factory.class.getName());

	protected TILDA__ROLE_Factory() {}

	public static final Class<TILDA__ROLE> DATA_CLASS      = TILDA__ROLE.class;
	/**
	 * Plain labels that tag the column definitions, the logged queries and the query builders,
	 * while SQL text gets its table reference from the Connection instead.
	 */
	public static final String                  SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                  TABLENAME_LABEL = TextUtil.print("Role", "");
	public static final String                  SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.Role", "");

	/**
	 * Appends the table reference as the given Connection renders it, the same form readMany
	 * writes, for callers composing their own SQL.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "Role");
	}

	/**
	 * One definition per column; the integer after the column name is its position, 0 to 7, and
	 * matches its slot in COLUMNS.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_StringPrimitive       ID            = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "id", 0, 254, "The id of the role", null, null, null);
		public final Type_StringPrimitive       VALUE         = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "value", 1, 254, "The value of the role", null, null, null);
		public final Type_StringPrimitive       LABEL         = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "label", 2, 254, "The label of the role", null, null, null);
		public final Type_StringPrimitiveNull   DEACTIVATEDTZ = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deactivatedTZ", 3, 5, "Generated helper column to hold the time zone ID for 'deactivated'.", null, null, null);
		/**
		 * DEACTIVATEDTZ is passed as the last argument, tying this timestamp to its time zone
		 * helper column, so the helper field must be declared above it for the initializer to
		 * compile.
		 */
		public final Type_DatetimePrimitiveNull DEACTIVATED   = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deactivated", 4, "The timestamp for when the role was deactivated", null, null, DEACTIVATEDTZ);
		public final Type_DatetimePrimitive     CREATED       = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "created", 5, "The timestamp for when the record was created. (WANDA.Role)", null, null);
		public final Type_DatetimePrimitive     LASTUPDATED   = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "lastUpdated", 6, "The timestamp for when the record was last updated. (WANDA.Role)", null, null);
		public final Type_DatetimePrimitiveNull DELETED       = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deleted", 7, "The timestamp for when the record was deleted. (WANDA.Role)", null, null);
	}

	/**
	 * Single shared instance; COLUMNS and the key arrays are filled from it during class
	 * initialization, so they hold the very same definition objects.
	 */
	public static COLS_BASE COLS = new COLS_BASE();

	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.ID, COLS.VALUE, COLS.LABEL, COLS.DEACTIVATEDTZ, COLS.DEACTIVATED, COLS.CREATED, COLS.LASTUPDATED, COLS.DELETED
	};

	public static final ColumnDefinition[] COLUMNS_PRIMARY = {
		COLS.ID
	};

	/**
	 * <p>The unique indices, served by lookup ids 1 (id) and 2 (value).</p>
	 */
	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = new ColumnDefinition[][] {
		new ColumnDefinition[] { COLS.ID },
		new ColumnDefinition[] { COLS.VALUE }
	};

	/**
	 * The first unique index, which here is the id column alone.
	 */
	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = COLUMNS_UNIQUE_INDICES[0];

	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	/**
	 * The flag is set only after Role_Factory.init returns, so an init that throws leaves it false
	 * and the next call tries again; synchronized keeps two threads from running init at once.
	 */
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			Role_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * Adapter from JDBCHelper's row callbacks to Role_Data: built with a start offset it collects
	 * rows into _L, built with an ObjectProcessor it forwards each row there and _L stays null.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<Role_Data>(start);
		}
		public RecordProcessorInternal(Connection C, ObjectProcessor<Role_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<Role_Data> _OP;
		protected ArrayListResults<Role_Data> _L = null;

		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		/**
		 * Either finishes the collected list with the hasMore flag and max count or passes both on
		 * to the caller's processor.
		 */
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * Each row gets a fresh Role_Data filled by TILDA__ROLE.init from the ResultSet; a row
		 * whose init returns false is neither kept nor forwarded, and that false goes back to
		 * JDBCHelper.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			Role_Data Obj = new Role_Data();
			boolean OK = ((TILDA__ROLE)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}
			return OK;
		}
	}

	/**
	 * Runs a caller's complete query with a caller's RecordProcessor; lookup -77 makes readMany
	 * use the string verbatim, adding only the limit clause.
	 */
	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	protected static final ListResults<Role_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as a full query, -7 appends the where clause of the {@link SelectQuery} in ExtraParams,
	 * -666 selects all rows and 3 selects all rows ordered by id.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__ROLE Obj, Object ExtraParams, int start, int size) throws Exception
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
			C.getFullTableVar(S, "WANDA", "Role");

			switch(LookupId)
			{
				case -7:
				{
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}
				case 3: // WhereAll
				{
					S.append(" where (1=1)");
					S.append(" order by ");
					C.getFullColumnVar(S, "WANDA", "Role", "id");
					S.append(" ASC");
					break;
				}
				case -666:
					break;
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// The limit clause is asked for size + 1 rows, one past the page, so a page of 100
		// requests 101, while JDBCHelper.process still receives the plain size.
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		S.setLength(0);
		S = null;

		// The final SQL is recorded as this table's last query and logged before it runs, so it is
		// available even when preparing or executing fails.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.Role", Q, null);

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
				case 3:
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
			// then.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs whether the query succeeded or not, passing the statement, the start time and
			// the row count to TILDA__2_3.handleFinally.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Builds an unsaved row in memory: created and lastUpdated get the current time, and
	 * deactivated is marked null by OR-ing its column mask into __Nulls.
	 */
	public static Role_Data create(String id, String value, String label) throws Exception
	{
		TILDA__ROLE Obj = new Role_Data();
		Obj.initForCreate();

		// Set the primary key(s).
		Obj.setId(id);

		Obj.setValue(value);
		Obj.setLabel(label);

		Obj.setCreatedNow();
		Obj.setLastUpdatedNow();

		// Nullables
		Obj.__Nulls.or(COLS.DEACTIVATED._Mask);

		return (Role_Data) Obj;
	}

	/**
	 * Prepares lookup 0 without reading anything: it sets id and also copies it into __Saved_id,
	 * which lookupById, lookup 1, does not do.
	 */
	public static Role_Data lookupByPrimaryKey(String id) throws Exception
	{
		TILDA__ROLE Obj = new Role_Data();
		Obj.initForLookup(0);

		Obj.setId(id);
		Obj.__Saved_id = Obj._id;

		return (Role_Data) Obj;
	}

	/**
	 * Prepares a lookup (id 1) by the unique index on id.
	 */
	public static Role_Data lookupById(String id) throws Exception
	{
		TILDA__ROLE Obj = new Role_Data();
		Obj.initForLookup(1);

		Obj.setId(id);

		return (Role_Data) Obj;
	}

	/**
	 * Prepares a lookup (id 2) by the unique index on value.
	 */
	public static Role_Data lookupByValue(String value) throws Exception
	{
		TILDA__ROLE Obj = new Role_Data();
		Obj.initForLookup(2);

		Obj.setValue(value);

		return (Role_Data) Obj;
	}

	/**
	 * Reads one page of every row through lookup 3, ordered by id ascending, into a returned list;
	 * the overload below streams the same rows to an ObjectProcessor instead.
	 */
	public static ListResults<Role_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__ROLE Obj = new Role_Data();
		Obj.initForLookup(-666);
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 3, RPI, Obj, null, start, size);
		return RPI._L;
	}

	public static void lookupWhereAll(Connection C, ObjectProcessor<Role_Data> OP, int start, int size) throws Exception
	{
		TILDA__ROLE Obj = new Role_Data();
		Obj.initForLookup(-666);
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 3, RPI, Obj, null, start, size);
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
	 * Appends Q's where clause to this table's full select; an empty clause reads all rows.
	 */
	public static ListResults<Role_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<Role_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	public static UpdateQuery newUpdateQuery(Connection C) throws Exception
	{
		return new UpdateQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
	}

	public static DeleteQuery newDeleteQuery(Connection C) throws Exception
	{
		return new DeleteQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
	}

	/**
	 * With fullList, a null list prints null and an empty one prints [] and returns; entries go
	 * one per line, the first after lead plus three spaces and later ones after "  ,", so [A,
	 * null, B] gives "   {A}" then "  ,{B}", because a null entry is skipped without using up the
	 * first slot.
	 */
	public static void toJSON(Writer out, List<Role_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();
		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}
		boolean First = true;
		for(Role_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}
		if(fullList) { out.write(lead); out.write("]\n"); }
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, Role_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, Role_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	/**
	 * The object is rendered into a private StringBuilderWriter and appended to outWriter in one
	 * call; i starts at -1, so ++i == 0 is true only for the first field printed, deactivated and
	 * deleted are left out when null, and deactivatedTZ is never written.
	 */
	public static void toJSON(Writer outWriter, Role_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__ROLE Obj = (TILDA__ROLE)obj;
			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}
			int i = -1;
			JSONUtil.print(out, "id", (++i == 0), Obj.getId());
			JSONUtil.print(out, "value", (++i == 0), Obj.getValue());
			JSONUtil.print(out, "label", (++i == 0), Obj.getLabel());
			if(!Obj.isNullDeactivated())
				JSONUtil.print(out, "deactivated", (++i == 0), Obj.getDeactivated());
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
	 * Writes one CSV row, ending with a line break, of the values in COLUMNS order; a null value is an empty cell.
	 */
	public static void toCSV(Writer out, Role_Data obj) throws IOException
	{
		// Datetimes are printed in the JSON date-time form and then CSV-quoted; the cells follow
		// COLUMNS order, deactivatedTZ included.
		long T0 = System.nanoTime();
		TILDA__ROLE Obj = (TILDA__ROLE)obj;
		StringBuilder S = new StringBuilder(256);
		S.append(TextUtil.escapeDoubleQuoteForCSV(Obj.getId()));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(Obj.getValue()));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(Obj.getLabel()));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(Obj.getDeactivatedTZ()));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getDeactivated())));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getCreated())));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getLastUpdated())));
		// Only deleted is null-checked here before formatting; the other values go straight to the
		// formatter and escaper.
		S.append(",").append(Obj.getDeleted() == null ? "" : TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getDeleted())));
		S.append("\n");
		out.write(S.toString());
		// Elapsed nanoseconds are booked under TILDA_TOCSV, separately from the JSON timings.
		PerfTracker.add(TransactionType.TILDA_TOCSV, System.nanoTime() - T0);
	}
}
