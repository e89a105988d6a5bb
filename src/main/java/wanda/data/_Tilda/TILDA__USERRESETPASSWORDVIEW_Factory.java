/*
 * Reads rows of the WANDA.UserResetPasswordView view into UserResetPasswordView_Data objects and
 * writes those objects as JSON. Every read path funnels into the private readMany: an all-rows
 * lookup, a SelectQuery's where clause, or caller-written SQL. readMany builds the SQL, appends a
 * limit clause and hands the result set to a RecordProcessorInternal. That processor either
 * gathers the objects into a ListResults or streams each one to a caller's ObjectProcessor. The
 * JSON writers leave out null nullable columns and print the personal fields as asterisks when an
 * object's mask mode is on.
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
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_StringPrimitive;
import tilda.types.Type_StringPrimitiveNull;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.UserResetPasswordView_Data;
import wanda.data.UserResetPasswordView_Factory;

/**
 * <p>This is the Factory class with static-type methods to read objects of type {@link wanda.data.UserResetPasswordView_Data}
 * from the view WANDA.UserResetPasswordView: one row per user, with the user's password reset code, login id, email,
 * names and mobile phone.</p>
 */

@SuppressWarnings("unused") public class TILDA__USERRESETPASSWORDVIEW_Factory
{

	protected static final Logger LOG = LogManager.getLogger(TILDA__USERRESETPASSWORDVIEW_Factory.class.getName());

	/**
	 * No instances are needed, since every member used here is static.
	 */
	protected TILDA__USERRESETPASSWORDVIEW_Factory() {}

	public static final Class<TILDA__USERRESETPASSWORDVIEW> DATA_CLASS      = TILDA__USERRESETPASSWORDVIEW.class;
	public static final String                      SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                      TABLENAME_LABEL = TextUtil.print("UserResetPasswordView", "");
	public static final String                      SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.UserResetPasswordView", "");

	/**
	 * Appends the connection's own form of the view name to S, the same call readMany uses to
	 * build its from clause.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "UserResetPasswordView");
	}

	/**
	 * The columns built with the ...Null types are the four that toJSON tests with isNull...
	 * before printing.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_LongPrimitive       USERREFNUM    = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "userRefnum", 0, "The user's primary key", null, null, null);
		public final Type_StringPrimitiveNull PSWDRESETCODE = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "pswdResetCode", 1, 20, "ResetPassword", null, null, null);
		public final Type_StringPrimitive     ID            = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "id", 2, 100, "The user id", null, null, null);
		public final Type_StringPrimitive     EMAIL         = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "email", 3, 255, "Email", null, null, null);
		public final Type_StringPrimitiveNull NAMETITLE     = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "nameTitle", 4, 16, "Title", null, null, null);
		public final Type_StringPrimitive     NAMELAST      = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "nameLast", 5, 100, "Last name", null, null, null);
		public final Type_StringPrimitive     NAMEFIRST     = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "nameFirst", 6, 100, "First Name", null, null, null);
		public final Type_StringPrimitiveNull NAMEMIDDLE    = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "nameMiddle", 7, 100, "Middle name(s)", null, null, null);
		public final Type_StringPrimitiveNull TELMOBILE     = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "telMobile", 8, 20, "Telephone-Mobile", null, null, null);
	}

	/**
	 * COLS must be declared above COLUMNS, because static fields initialize in textual order and
	 * COLUMNS would otherwise read a null COLS.
	 */
	public static COLS_BASE COLS = new COLS_BASE();
	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.USERREFNUM, COLS.PSWDRESETCODE, COLS.ID, COLS.EMAIL, COLS.NAMETITLE, COLS.NAMELAST, COLS.NAMEFIRST,
		COLS.NAMEMIDDLE, COLS.TELMOBILE
	};

	/**
	 * The view has no primary key, so the first unique index, on pswdResetCode, serves as the
	 * identity below.
	 */
	public static final ColumnDefinition[] COLUMNS_PRIMARY = {
	};

	/**
	 * <p>The reset code, which readOne's lookup 0 looks a row up by.</p>
	 */
	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = new ColumnDefinition[][] {
		new ColumnDefinition[] { COLS.PSWDRESETCODE },
	};

	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = (COLUMNS_UNIQUE_INDICES[0]);

	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	/**
	 * Synchronized, so concurrent first callers run UserResetPasswordView_Factory.init once. If
	 * init throws, the flag stays false and the next call tries again.
	 */
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			UserResetPasswordView_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * Works in one of two modes, set by the constructor. The start constructor leaves _OP null and
	 * collects rows into _L. The ObjectProcessor constructor leaves _L null and forwards each row.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			_L = new ArrayListResults<UserResetPasswordView_Data>(start);
		}
		public RecordProcessorInternal(Connection C, ObjectProcessor<UserResetPasswordView_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<UserResetPasswordView_Data> _OP;
		protected ArrayListResults<UserResetPasswordView_Data> _L = null;

		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		/**
		 * In list mode, the list is finished with the hasMore and maxCount values. Otherwise the
		 * same values go to the caller's processor.
		 */
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		/**
		 * A row whose init returns false is neither kept nor forwarded, and that false goes back
		 * to JDBCHelper.process.
		 */
		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			UserResetPasswordView_Data Obj = new UserResetPasswordView_Data();
			boolean OK = ((TILDA__USERRESETPASSWORDVIEW)Obj).init(_C, RS);
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}
			return OK;
		}
	}

	/**
	 * Runs caller-written SQL as-is, with only the limit clause appended, and streams rows to RP.
	 */
	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	/**
	 * Same as processMany, but the rows are collected into a list.
	 */
	protected static final ListResults<UserResetPasswordView_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as a full query, -7 appends the where clause of the {@link SelectQuery} in ExtraParams,
	 * -666 selects all rows and 2 selects all rows ordered by userRefnum.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__USERRESETPASSWORDVIEW Obj, Object ExtraParams, int start, int size) throws Exception
	{
		// Start time that handleFinally uses to record the statement's duration.
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		// A full query skips the generated column list, so its select list must match the order in
		// which init reads COLUMNS.
		if(LookupId == -77)
		{
			S.append((String)ExtraParams);
		}
		else
		{
			S.append("select ");
			C.getFullColumnVarList(S, COLUMNS);
			S.append(" from ");
			C.getFullTableVar(S, "WANDA", "UserResetPasswordView");

			switch(LookupId)
			{
				case -7:
				{
					// Only the where clause of the SelectQuery is used. Its own select and from
					// parts are replaced by the column list and view name built above.
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}
				case 2:
				{
					// 1=1 matches every row, so this lookup returns the whole view sorted by
					// userRefnum.
					S.append(" where (");
					S.append("1=1");
					S.append(")");
					S.append(" order by ");
					C.getFullColumnVar(S, "WANDA", "UserResetPasswordView", "userRefnum");
					S.append(" ASC");
					break;
				}
				case -666:
				case -77:
					break;
				// Any id other than these four fails before a statement is prepared.
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// The limit asks for one row beyond size. For example, start 0 and size 50 gives
		// getSelectLimitClause(0, 51).
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		// Releases the builder's buffer early, since only Q is needed from here on.
		S.setLength(0);
		S = null;

		// Records and logs the final SQL under the view's label before it runs.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.UserResetPasswordView", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);
			// A negative size or one above 5000 caps the fetch size at 5000; sizes from 0 to 5000
			// keep the driver's default.
			if(size < 0 || size > 5000)
				PS.setFetchSize(5000);

			// Each id accepted by the query-building switch runs the same way here.
			switch(LookupId)
			{
				case -7:
				case 2:
				case -666:
				case -77:
					// count is the figure handleFinally reports; it stays 0 if preparing or
					// running the statement throws.
					count = JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true);
					break;
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot prepare statement.");
			}
		}
		catch (SQLException E)
		{
			// SQL errors go to the connection's handler with the verb used in its message, and
			// other exceptions propagate.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs on success and on failure alike, closing out PS with the timing and row count.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Prepares a lookup of the user holding a password reset code: read() then runs readOne's lookup 0.
	 */
	public static UserResetPasswordView_Data lookupByPswdResetCode(String pswdResetCode) throws Exception
	{
		// No connection is taken and no SQL runs here. The caller gets back an object holding only
		// the reset code and must read it to fill the other fields.
		TILDA__USERRESETPASSWORDVIEW Obj = new UserResetPasswordView_Data();
		Obj.initForLookup(0);

		Obj.setPswdResetCode(pswdResetCode);

		return (UserResetPasswordView_Data) Obj;
	}

	public static ListResults<UserResetPasswordView_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__USERRESETPASSWORDVIEW Obj = new UserResetPasswordView_Data();
		// The object is marked for the all-rows lookup, but the query itself uses id 2, which
		// returns the same rows ordered by userRefnum.
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 2, RPI, Obj, null, start, size);
		return RPI._L;
	}

	/**
	 * Streaming variant: rows go to OP one by one instead of into a returned list.
	 */
	public static void lookupWhereAll(Connection C, ObjectProcessor<UserResetPasswordView_Data> OP, int start, int size) throws Exception
	{
		TILDA__USERRESETPASSWORDVIEW Obj = new UserResetPasswordView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 2, RPI, Obj, null, start, size);
	}

	/**
	 * newSelectQuery passes true and newWhereQuery passes false. runSelect uses only the where
	 * clause of either one.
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
	 * Runs Q's where clause against the view through lookup -7 and returns the collected rows.
	 */
	public static ListResults<UserResetPasswordView_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<UserResetPasswordView_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	public static void toJSON(Writer out, List<UserResetPasswordView_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			// With fullList set, a null list prints null and an empty list prints [], each on its
			// own line.
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		// Skipped null elements do not use up First. For [A, null, B], A gets the lead "   " and B
		// gets "  ,", so commas lead every element after the first.
		boolean First = true;
		for(UserResetPasswordView_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, UserResetPasswordView_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, UserResetPasswordView_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	/**
	 * The default export: every column, null columns left out; in mask mode the personal fields print as
	 * asterisks, as in toString().
	 */
	public static void toJSON(Writer outWriter, UserResetPasswordView_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		// Builds the whole object in a private buffer and appends it to outWriter at the end, so
		// an exception from a getter writes nothing to outWriter.
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__USERRESETPASSWORDVIEW Obj = (TILDA__USERRESETPASSWORDVIEW)obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			// ++i == 0 is true only for the first field printed, which is always userRefnum, so
			// that field is the one printed without a leading separator.
			int i = -1;
			JSONUtil.print(out, "userRefnum", (++i == 0), Obj.getUserRefnum());
			// Nullable columns are left out entirely when null, rather than printed as a JSON
			// null.
			if(!Obj.isNullPswdResetCode())
				JSONUtil.print(out, "pswdResetCode", (++i == 0), Obj.getPswdResetCode());
			// userRefnum and pswdResetCode print as-is in mask mode. Only the identity, name,
			// email and phone fields become "******".
			JSONUtil.print(out, "id", (++i == 0), Obj.__MaskMode ? "******" : Obj.getId());
			JSONUtil.print(out, "email", (++i == 0), Obj.__MaskMode ? "******" : Obj.getEmail());
			if(!Obj.isNullNameTitle())
				JSONUtil.print(out, "nameTitle", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameTitle());
			JSONUtil.print(out, "nameLast", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameLast());
			JSONUtil.print(out, "nameFirst", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameFirst());
			if(!Obj.isNullNameMiddle())
				JSONUtil.print(out, "nameMiddle", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameMiddle());
			if(!Obj.isNullTelMobile())
				JSONUtil.print(out, "telMobile", (++i == 0), Obj.__MaskMode ? "******" : Obj.getTelMobile());

			if(fullObject)  out.write(" }\n");

			// A single append of the finished text, after every field has been printed.
			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSONMini(Writer out, List<UserResetPasswordView_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;
		for(UserResetPasswordView_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSONMini(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSONMini(Writer out, UserResetPasswordView_Data obj, boolean fullObject) throws IOException
	{
		toJSONMini(out, obj, "", fullObject, false);
	}

	public static void toJSONMini(Writer out, UserResetPasswordView_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSONMini(out, obj, lead, fullObject, false);
	}

	/**
	 * The short export: the user's key, login id and email only, masked as in the default export.
	 */
	public static void toJSONMini(Writer outWriter, UserResetPasswordView_Data obj, String lead, boolean fullObject, @SuppressWarnings("unused") boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		// Buffered the same way as toJSON, so outWriter receives all of the object or none of it.
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__USERRESETPASSWORDVIEW Obj = (TILDA__USERRESETPASSWORDVIEW)obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			int i = -1;
			// All three fields are non-null columns, so none is tested before printing.
			JSONUtil.print(out, "userRefnum", (++i == 0), Obj.getUserRefnum());
			JSONUtil.print(out, "id", (++i == 0), Obj.__MaskMode ? "******" : Obj.getId());
			JSONUtil.print(out, "email", (++i == 0), Obj.__MaskMode ? "******" : Obj.getEmail());

			if(fullObject)  out.write(" }\n");

			outWriter.append(out.getBuilder().toString());
		}

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

}
