/*
 * Static entry points for the WANDA.TenantJob table. They create new TenantJob_Data objects, set
 * up single-row lookups by refnum, and run multi-row selects that turn each result row into an
 * object. Every multi-row read goes through the private readMany, which builds the SQL from a
 * lookup id, adds a row limit and passes the JDBC result to a RecordProcessorInternal. That
 * processor either collects the objects in a list or streams them to a caller's ObjectProcessor.
 * COLS and COLUMNS fix the column order of the select, which is the order each object's init
 * reads, and toJSON and toCSV serialize objects already in memory.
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
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.TenantJob_Data;
import wanda.data.TenantJob_Factory;

/**
 * <p>This is the Factory class with static-type methods to create and read objects of type {@link wanda.data.TenantJob_Data}.</p>
 */
@SuppressWarnings("unused") public class TILDA__TENANTJOB_Factory
{
	protected static final Logger LOG = LogManager.getLogger(TILDA__TENANTJOB_Factory.class.getName());

	protected TILDA__TENANTJOB_Factory() {}

	public static final Class<TILDA__TENANTJOB> DATA_CLASS      = TILDA__TENANTJOB.class;
	/**
	 * SCHEMA_LABEL and TABLENAME_LABEL go into every column definition and every query builder
	 * below. SCHEMA_TABLENAME_LABEL keys the last-query record and the timing that readMany
	 * reports.
	 */
	public static final String                  SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                  TABLENAME_LABEL = TextUtil.print("TenantJob", "");
	public static final String                  SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.TenantJob", "");

	/**
	 * Appends the table reference in the connection's own syntax, with the same schema and table
	 * arguments readMany uses, so SQL built by hand names the table the same way.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "TenantJob");
	}

	/**
	 * Holds one typed definition per table column; the integer argument is the column's position,
	 * 0 to 6, matching its place in COLUMNS. DELETED alone uses the nullable datetime type, which
	 * is why toJSON and toCSV test it for null before printing.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_LongPrimitive         REFNUM       = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "refnum", 0, "The primary key for this record", null, null, null);
		public final Type_LongPrimitive         USERREFNUM   = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "userRefnum", 1, "User foreign key", null, null, null);
		public final Type_LongPrimitive         JOBREFNUM    = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "jobRefnum", 2, "Job foreign key", null, null, null);
		public final Type_LongPrimitive         TENANTREFNUM = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "tenantRefnum", 3, "Tenant foreign key", null, null, null);
		public final Type_DatetimePrimitive     CREATED      = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "created", 4, "The timestamp for when the record was created. (WANDA.TenantJob)", null, null);
		public final Type_DatetimePrimitive     LASTUPDATED  = new Type_DatetimePrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "lastUpdated", 5, "The timestamp for when the record was last updated. (WANDA.TenantJob)", null, null);
		public final Type_DatetimePrimitiveNull DELETED      = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deleted", 6, "The timestamp for when the record was deleted. (WANDA.TenantJob)", null, null);
	}

	/**
	 * COLUMNS and COLUMNS_PRIMARY are built from this instance when the class loads, so they hold
	 * the definitions present at that moment.
	 */
	public static COLS_BASE COLS = new COLS_BASE();

	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.REFNUM, COLS.USERREFNUM, COLS.JOBREFNUM, COLS.TENANTREFNUM, COLS.CREATED, COLS.LASTUPDATED, COLS.DELETED
	};

	/**
	 * refnum alone forms the key: create draws it from KeysManager and lookupByPrimaryKey takes it
	 * as its only argument.
	 */
	public static final ColumnDefinition[] COLUMNS_PRIMARY = {
		COLS.REFNUM
	};

	/**
	 * No unique indices and no identity columns are declared, so this array and
	 * COLUMNS_FIRST_IDENTITY are both empty.
	 */
	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = new ColumnDefinition[][] {
	};

	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = new ColumnDefinition[] {
	};

	/**
	 * The flag is set only after TenantJob_Factory.init returns, so if init throws it stays false
	 * and the next call tries again. Because the method is synchronized, concurrent first callers
	 * wait instead of running init twice.
	 */
	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			TenantJob_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * Turns JDBC rows into TenantJob_Data objects in one of two modes, chosen by the constructor.
	 * With a start offset it collects them into _L; with an ObjectProcessor it forwards each one,
	 * and _L stays null.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<TenantJob_Data>(start);
		}
		public RecordProcessorInternal(Connection C, ObjectProcessor<TenantJob_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<TenantJob_Data> _OP;
		protected ArrayListResults<TenantJob_Data> _L = null;

		/**
		 * In streaming mode start and end are passed on to the caller's processor. In list mode
		 * end calls wrapup on the list with the hasMore flag and maxCount instead.
		 */
		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * Each row gets a fresh object filled by init. A row whose init returns false is neither
		 * kept nor forwarded, and that false is returned to JDBCHelper.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			TenantJob_Data Obj = new TenantJob_Data();
			boolean OK = ((TILDA__TENANTJOB)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}
			return OK;
		}
	}

	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		// Lookup id -77 makes readMany run fullSelectQuery as given, with only the limit clause
		// appended.
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	/**
	 * Same -77 path, but collecting into a list sized from start; the list is returned once
	 * readMany has finished processing.
	 */
	protected static final ListResults<TenantJob_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as a full query, -7 appends the where clause of the {@link SelectQuery} in ExtraParams,
	 * -666 selects all rows and 1 selects all rows ordered by refnum.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__TENANTJOB Obj, Object ExtraParams, int start, int size) throws Exception
	{
		// T0 is taken before the SQL is built, so the time passed to handleFinally covers
		// building, executing and processing.
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		// For -77 the caller's text is the whole query. Its columns must come back in COLUMNS
		// order, the order init reads them.
		if(LookupId == -77)
		{
			S.append((String)ExtraParams);
		}
		else
		{
			S.append("select ");
			C.getFullColumnVarList(S, COLUMNS);
			S.append(" from ");
			C.getFullTableVar(S, "WANDA", "TenantJob");

			switch(LookupId)
			{
				case -7:
				{
					// The SelectQuery's where clause is appended right after the table name. An
					// empty clause leaves the query selecting every row.
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}
				case 1: // WhereAll
				{
					// The always-true condition gives a where clause matching every row, with the
					// order by on refnum following it.
					S.append(" where (1=1)");
					S.append(" order by ");
					C.getFullColumnVar(S, "WANDA", "TenantJob", "refnum");
					S.append(" ASC");
					break;
				}
				case -666:
					break;
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// The limit clause is given size + 1, one row more than the page size; for start 20 and
		// size 10 it receives 20 and 11.
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		S.setLength(0);
		S = null;

		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.TenantJob", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);
			// The fetch size is set to 5000 only for a negative size or a size above 5000. A size
			// of 200 keeps the driver's default, while sizes of 10000 or -1 fetch 5000 rows per
			// round trip.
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
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs on every path, including an SQL error, passing the statement, the start time
			// and the row count reached so far.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Builds an unsaved object in create mode; no connection is involved, so the row exists only
	 * once the caller writes it. The refnum is taken from KeysManager under the WANDA.TENANTJOB
	 * key before the three foreign keys and the two timestamps are set.
	 */
	public static TenantJob_Data create(long userRefnum, long jobRefnum, long tenantRefnum) throws Exception
	{
		TILDA__TENANTJOB Obj = new TenantJob_Data();
		Obj.initForCreate();

		// Set the primary key(s).
		Obj.setRefnum(KeysManager.getKey("WANDA.TENANTJOB"));

		Obj.setUserRefnum(userRefnum);
		Obj.setJobRefnum(jobRefnum);
		Obj.setTenantRefnum(tenantRefnum);

		Obj.setCreatedNow();
		Obj.setLastUpdatedNow();

		return (TenantJob_Data) Obj;
	}

	/**
	 * Prepares an object with lookup id 0 keyed by refnum, without touching the database; the
	 * caller must read it to load the other columns. The key is also copied into __Saved_refnum,
	 * so the saved key and the current key start out equal.
	 */
	public static TenantJob_Data lookupByPrimaryKey(long refnum) throws Exception
	{
		TILDA__TENANTJOB Obj = new TenantJob_Data();
		Obj.initForLookup(0);

		Obj.setRefnum(refnum);
		Obj.__Saved_refnum = Obj._refnum;

		return (TenantJob_Data) Obj;
	}

	/**
	 * Returns every row, ordered by refnum ascending, as one page bounded by start and size. The
	 * object built here carries the -666 lookup setup and is passed to readMany along with lookup
	 * id 1.
	 */
	public static ListResults<TenantJob_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__TENANTJOB Obj = new TenantJob_Data();
		Obj.initForLookup(-666);
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 1, RPI, Obj, null, start, size);
		return RPI._L;
	}

	/**
	 * Streaming form of the same ordered select. Each object goes to OP as it is read, and nothing
	 * is returned.
	 */
	public static void lookupWhereAll(Connection C, ObjectProcessor<TenantJob_Data> OP, int start, int size) throws Exception
	{
		TILDA__TENANTJOB Obj = new TenantJob_Data();
		Obj.initForLookup(-666);
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 1, RPI, Obj, null, start, size);
	}

	/**
	 * newSelectQuery and newWhereQuery differ only in the final flag passed to SelectQuery. Either
	 * one can be filled in and given to runSelect.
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
	 * Only Q's where clause is used. The select list and the table always come from COLUMNS and
	 * WANDA.TenantJob in readMany.
	 */
	public static ListResults<TenantJob_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<TenantJob_Data> OP, int start, int size) throws Exception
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
	 * With fullList true, a null list prints null and an empty one prints [] before returning
	 * early; otherwise the rows are wrapped in brackets. With fullList false only the rows are
	 * written, with no brackets, and L is iterated directly.
	 */
	public static void toJSON(Writer out, List<TenantJob_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();
		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}
		boolean First = true;
		// Null entries are skipped and don't use up the first position. For [null, A, B], A gets
		// the three-space lead and B gets the comma lead.
		for(TenantJob_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}
		if(fullList) { out.write(lead); out.write("]\n"); }
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, TenantJob_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, TenantJob_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	/**
	 * Writes into a private StringBuilderWriter and appends to outWriter only at the end, so an
	 * exception partway through leaves outWriter unchanged. noNullArrays has no effect on this
	 * object's fields.
	 */
	public static void toJSON(Writer outWriter, TenantJob_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__TENANTJOB Obj = (TILDA__TENANTJOB)obj;
			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}
			// i starts at -1, so ++i == 0 is true only for the first field printed, refnum. That
			// flag tells JSONUtil.print which field opens the object.
			int i = -1;
			JSONUtil.print(out, "refnum", (++i == 0), Obj.getRefnum());
			JSONUtil.print(out, "userRefnum", (++i == 0), Obj.getUserRefnum());
			JSONUtil.print(out, "jobRefnum", (++i == 0), Obj.getJobRefnum());
			JSONUtil.print(out, "tenantRefnum", (++i == 0), Obj.getTenantRefnum());
			JSONUtil.print(out, "created", (++i == 0), Obj.getCreated());
			JSONUtil.print(out, "lastUpdated", (++i == 0), Obj.getLastUpdated());
			// deleted is left out entirely when null, so readers of this JSON may find the key
			// missing.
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
	public static void toCSV(Writer out, TenantJob_Data obj) throws IOException
	{
		long T0 = System.nanoTime();
		TILDA__TENANTJOB Obj = (TILDA__TENANTJOB)obj;
		StringBuilder S = new StringBuilder(256);
		S.append(Obj.getRefnum());
		S.append(",").append(Obj.getUserRefnum());
		S.append(",").append(Obj.getJobRefnum());
		S.append(",").append(Obj.getTenantRefnum());
		// Timestamps are printed in the JSON date format and then escaped for CSV double quotes;
		// the four ids are plain numbers and need neither.
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getCreated())));
		S.append(",").append(TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getLastUpdated())));
		S.append(",").append(Obj.getDeleted() == null ? "" : TextUtil.escapeDoubleQuoteForCSV(DateTimeUtil.printDateTimeForJSON(Obj.getDeleted())));
		S.append("\n");
		out.write(S.toString());
		PerfTracker.add(TransactionType.TILDA_TOCSV, System.nanoTime() - T0);
	}
}
