/*
 * Reads rows of the WANDA.AdminUsersAndTenantsView view into AdminUsersAndTenantsView_Data objects
 * and writes them out as JSON. Every read goes through the private readMany, which builds a select
 * of COLUMNS plus a clause chosen by a lookup id, adds a limit for the page, runs it and feeds
 * each row to a RecordProcessorInternal. That processor either collects the objects into a list
 * returned to the caller or hands each one to a caller's ObjectProcessor. The view declares no
 * primary or unique key, so rows are reached only through the whole-view lookup, a SelectQuery or
 * a full query string. The JSON writers buffer each object before passing it to the caller's
 * Writer.
 */
package wanda.data._Tilda;

import java.io.IOException;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.TreeSet;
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
import tilda.types.Type_DatetimePrimitiveNull;
import tilda.types.Type_IntegerPrimitive;
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_StringPrimitive;
import tilda.types.Type_StringPrimitiveNull;
import tilda.types.Type_StringSetPrimitive;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;

import wanda.data.AdminUsersAndTenantsView_Data;
import wanda.data.AdminUsersAndTenantsView_Factory;

/**
 * <p>This is the Factory class with static-type methods to read objects of type {@link wanda.data.AdminUsersAndTenantsView_Data}
 * from the view WANDA.AdminUsersAndTenantsView: one row per user and tenant membership, with the user's account
 * state, the tenant's name and the user's names.</p>
 */

@SuppressWarnings("unused") public class TILDA__ADMINUSERSANDTENANTSVIEW_Factory
{

	protected static final Logger LOG = LogManager.getLogger(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.class.getName());

	/**
	 * Protected constructor: every member is static, so no instance is needed, while subclasses
	 * can still extend the class.
	 */
	protected TILDA__ADMINUSERSANDTENANTSVIEW_Factory() {}

	/**
	 * Refers to the generated base type, while the readers below build the
	 * AdminUsersAndTenantsView_Data subclass and cast it back to this type to call init.
	 */
	public static final Class<TILDA__ADMINUSERSANDTENANTSVIEW> DATA_CLASS      = TILDA__ADMINUSERSANDTENANTSVIEW.class;
	/**
	 * These labels go into every column definition and into each SelectQuery, so queries and
	 * columns name the same schema and view.
	 */
	public static final String                      SCHEMA_LABEL    = TextUtil.print("WANDA", "");
	public static final String                      TABLENAME_LABEL = TextUtil.print("AdminUsersAndTenantsView", "");
	public static final String                      SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.AdminUsersAndTenantsView", "");

	/**
	 * Appends the view's reference to S through the Connection, the same call readMany makes.
	 * Callers building their own SQL therefore name the view the same way.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "AdminUsersAndTenantsView");
	}

	/**
	 * One typed definition per view column. The integer after each column name runs from 0 to 18
	 * and matches that column's place in COLUMNS.
	 */
	public static final class COLS_BASE
	{
		private COLS_BASE()
		{}

		public final Type_LongPrimitive         PERSONREFNUM     = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "personRefnum", 0, "The unique identifier assigned to the person", null, null, null);
		public final Type_StringPrimitive       PERSONID         = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "personId", 1, 255, "The person's user id", null, null, null);
		public final Type_BooleanPrimitiveNull  INVITEDUSER      = new Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "invitedUser", 2, "Whether the user was invited", null, null, null);
		public final Type_StringPrimitiveNull   LOCKEDTZ         = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "lockedTZ", 3, 5, "The timezone id of when account was locked", null, null, null);
		/**
		 * The trailing LOCKEDTZ argument ties this timestamp to its time zone column. LASTLOGIN
		 * below is tied to LASTLOGINTZ in the same way.
		 */
		public final Type_DatetimePrimitiveNull LOCKED           = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "locked", 4, "Timestamp of when account was locked", null, null, LOCKEDTZ);
		public final Type_StringSetPrimitive    ROLES            = new Type_StringSetPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "roles", 5, "User roles for the person", null, null, null);
		public final Type_BooleanPrimitiveNull  INVITECANCELLED  = new Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "inviteCancelled", 6, "Whether the user's invitation was cancelled", null, null, null);
		/**
		 * The string pairs attach a label to a column value. Here a loginCount of 0 carries the
		 * label Default Password Creation Time.
		 */
		public final Type_IntegerPrimitive      LOGINCOUNT       = new Type_IntegerPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "loginCount", 7, "The number of times a user has performed a login", null, null, new String[][] {
			{ "0", "Default Password Creation Time" }});
		public final Type_StringPrimitiveNull   LASTLOGINTZ      = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "lastLoginTZ", 8, 5, "The timezone id of the last login", null, null, null);
		public final Type_DatetimePrimitiveNull LASTLOGIN        = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "lastLogin", 9, "Timestamp of the user's last login", null, null, LASTLOGINTZ);
		public final Type_LongPrimitive         TENANTUSERREFNUM = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "tenantUserRefnum", 10, "The unique identifer assigned to a user-tenant relationship", null, null, null);
		public final Type_LongPrimitive         TENANTREFNUM     = new Type_LongPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "tenantRefnum", 11, "The identifier of the assigned tenant", null, null, null);
		/**
		 * Labels are given for both values of the membership flag; a null value has none.
		 */
		public final Type_BooleanPrimitiveNull  TENANTUSERACTIVE = new Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "tenantUserActive", 12, "Whether the user's tenant membership is active", null, null, new String[][] {
			{ "true", "Tenant Active" },
			{ "false", "Tenant Inactive" }});
		public final Type_StringPrimitiveNull   TENANTNAME       = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "tenantName", 13, 50, "The tenant name", null, null, null);
		public final Type_StringPrimitiveNull   NAMETITLE        = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "nameTitle", 14, 16, "The title of the name of the person", null, null, null);
		public final Type_StringPrimitive       NAMELAST         = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "nameLast", 15, 100, "The last name of the person", null, null, null);
		public final Type_StringPrimitive       NAMEFIRST        = new Type_StringPrimitive(SCHEMA_LABEL, TABLENAME_LABEL, "nameFirst", 16, 100, "The first name of the person", null, null, null);
		public final Type_StringPrimitiveNull   NAMEMIDDLE       = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "nameMiddle", 17, 100, "The middle name(s) of the person", null, null, null);
		public final Type_StringPrimitiveNull   TELMOBILE        = new Type_StringPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "telMobile", 18, 20, "The mobile phone number of the person", null, null, null);
	}

	/**
	 * Single shared instance whose fields COLUMNS and callers use as column handles. COLS_BASE has
	 * a private constructor, and this is the only instance created here.
	 */
	public static COLS_BASE COLS = new COLS_BASE();
	/**
	 * <p>The list of {@link tilda.types.ColumnDefinition}s for this data object, in the order init() reads them.</p>
	 */
	public static final ColumnDefinition[] COLUMNS = {
		COLS.PERSONREFNUM, COLS.PERSONID, COLS.INVITEDUSER, COLS.LOCKEDTZ, COLS.LOCKED, COLS.ROLES, COLS.INVITECANCELLED,
		COLS.LOGINCOUNT, COLS.LASTLOGINTZ, COLS.LASTLOGIN, COLS.TENANTUSERREFNUM, COLS.TENANTREFNUM, COLS.TENANTUSERACTIVE,
		COLS.TENANTNAME, COLS.NAMETITLE, COLS.NAMELAST, COLS.NAMEFIRST, COLS.NAMEMIDDLE, COLS.TELMOBILE
	};

	/**
	 * Empty: the view declares no primary key, unique index or identity, which is why this class
	 * has no lookup-by-key methods.
	 */
	public static final ColumnDefinition[] COLUMNS_PRIMARY = {
	};

	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = new ColumnDefinition[][] {
	};

	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = new ColumnDefinition[] {
	};

	/**
	 * Set only after AdminUsersAndTenantsView_Factory.init returns. An init that throws leaves the
	 * flag false, so the next initObject call runs init again.
	 */
	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	/**
	 * Synchronized so two threads cannot both see false and run init at the same time; the flag is
	 * read inside the same lock.
	 */
	protected static synchronized void initObject(Connection C) throws Exception
	{
		if (!__INITIALIZED.get())
		{
			AdminUsersAndTenantsView_Factory.init(C);
			__INITIALIZED.set(true); // only once init has succeeded
		}
	}

	/**
	 * Turns raw rows into data objects in one of two modes fixed at construction. In list mode
	 * there is no ObjectProcessor and rows fill _L; in stream mode each object is forwarded to _OP
	 * and _L stays null.
	 */
	private static class RecordProcessorInternal implements RecordProcessor
	{
		public RecordProcessorInternal(Connection C, int start)
		{
			_C = C;
			// The list is given start, the same offset that readMany uses for the page.
			_L = new ArrayListResults<AdminUsersAndTenantsView_Data>(start);
		}
		public RecordProcessorInternal(Connection C, ObjectProcessor<AdminUsersAndTenantsView_Data> OP) { _C = C; _OP = OP; }

		protected Connection _C = null;
		protected ObjectProcessor<AdminUsersAndTenantsView_Data> _OP;
		protected ArrayListResults<AdminUsersAndTenantsView_Data> _L = null;

		@Override public void start() throws Exception { if(_OP != null) _OP.start(); }
		/**
		 * At the end of the page, list mode reports to the list through wrapup; stream mode
		 * reports to the caller's processor.
		 */
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if(_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }

		@Override public boolean process(int count, ResultSet RS) throws Exception
		{
			// A fresh object is made for each row. The cast reaches init on the generated base
			// type, which fills the object from the current row of RS.
			AdminUsersAndTenantsView_Data Obj = new AdminUsersAndTenantsView_Data();
			boolean OK = ((TILDA__ADMINUSERSANDTENANTSVIEW)Obj).init(_C, RS);
			// A row whose init returns false is neither kept nor forwarded, and false is returned
			// to whoever called process.
			if(OK)
			{
				if(_OP == null) _L.add(Obj);
				else _OP.process(count, Obj);
			}
			return OK;
		}
	}

	/**
	 * Runs a caller-built full select (lookup -77) and feeds the raw rows to any RecordProcessor,
	 * for callers that handle rows themselves.
	 */
	protected static final void processMany(Connection C, String fullSelectQuery, int start, int size, RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}

	/**
	 * Same as processMany, but the rows are collected and the list is returned. The string is used
	 * as given, with only the limit clause appended.
	 */
	protected static final ListResults<AdminUsersAndTenantsView_Data> readMany(Connection C, String fullSelectQuery, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}

	/**
	 * -77 runs ExtraParams as a full query, -7 appends the where clause of the {@link SelectQuery} in ExtraParams,
	 * -666 selects all rows and 1 selects all rows ordered by personRefnum and tenantRefnum.
	 */
	private static final void readMany(Connection C, int LookupId, RecordProcessor RP, TILDA__ADMINUSERSANDTENANTSVIEW Obj, Object ExtraParams, int start, int size) throws Exception
	{
		// Start time for the duration that is handed to handleFinally in the finally block.
		long T0 = System.nanoTime();

		StringBuilder S = new StringBuilder(1024);
		// Lookup -77 skips the generated select entirely. ExtraParams must be a String, or the
		// cast throws ClassCastException.
		if(LookupId == -77)
		{
			S.append((String)ExtraParams);
		}
		else
		{
			// Every other lookup selects all COLUMNS from the view and then adds its own clause.
			S.append("select ");
			C.getFullColumnVarList(S, COLUMNS);
			S.append(" from ");
			C.getFullTableVar(S, "WANDA", "AdminUsersAndTenantsView");

			switch(LookupId)
			{
				case -7:
				{
					// ExtraParams must be a SelectQuery here. A null or empty where clause appends
					// nothing, so every row of the view is selected.
					String clause = ((SelectQuery)ExtraParams).getWhereClause();
					if(!TextUtil.isNullOrEmpty(clause)) S.append(clause);
					break;
				}
				case 1:
				{
					// The always-true condition gives a where clause with no filter. This lookup
					// therefore differs from -666 only by its ordering: personRefnum first, then
					// tenantRefnum.
					S.append(" where (");
					S.append("1=1");
					S.append(")");
					S.append(" order by ");
					C.getFullColumnVar(S, "WANDA", "AdminUsersAndTenantsView", "personRefnum");
					S.append(" ASC, ");
					C.getFullColumnVar(S, "WANDA", "AdminUsersAndTenantsView", "tenantRefnum");
					S.append(" ASC");
					break;
				}
				case -666:
				case -77:
					break;
				// Any other id fails before a statement is prepared.
				default:
					throw new Exception("Invalid LookupId " + LookupId + " found. Cannot create where clause.");
			}
		}

		// Asks the Connection for a limit clause with offset start and count size + 1. For
		// example, start 20 and size 10 give (20, 11).
		String Q = S.toString() + C.getSelectLimitClause(start, size + 1);
		// Clears and drops the builder before the query runs; from here on Q holds the query text.
		S.setLength(0);
		S = null;

		// Both calls run before prepareStatement, so they receive Q even if preparation or
		// execution later throws.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.AdminUsersAndTenantsView", Q, null);

		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);
			// A negative size, or one above 5000, sets the fetch size to 5000. For a size of 100
			// the driver's default stays in place.
			if(size < 0 || size > 5000)
				PS.setFetchSize(5000);

			// Accepts the same ids as the first switch. Each runs the query and passes the rows,
			// start and size to JDBCHelper.process, whose return value becomes count.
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
			// Only SQLException goes to the Connection's handler. Other exceptions, including the
			// invalid-id ones, propagate to the caller after the finally block.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs on success and on failure alike; count is still 0 if processing never
			// completed.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}

	/**
	 * Returns one page of the whole view as a list, ordered by personRefnum and then tenantRefnum.
	 * Obj is prepared with -666, but the SQL comes from lookup id 1.
	 */
	public static ListResults<AdminUsersAndTenantsView_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		TILDA__ADMINUSERSANDTENANTSVIEW Obj = new AdminUsersAndTenantsView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 1, RPI, Obj, null, start, size);
		return RPI._L;
	}

	/**
	 * Stream form of the method above: each row goes to OP and nothing is returned, so OP's start,
	 * process and end calls carry the results.
	 */
	public static void lookupWhereAll(Connection C, ObjectProcessor<AdminUsersAndTenantsView_Data> OP, int start, int size) throws Exception
	{
		TILDA__ADMINUSERSANDTENANTSVIEW Obj = new AdminUsersAndTenantsView_Data();
		Obj.initForLookup(-666);

		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 1, RPI, Obj, null, start, size);
	}

	/**
	 * newSelectQuery and newWhereQuery differ only in the boolean passed to SelectQuery. Either
	 * kind can be given to runSelect, which appends its where clause to a select of all COLUMNS.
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
	 * Lookup -7: the query's where clause follows the generated select, and the result is limited
	 * by start and size.
	 */
	public static ListResults<AdminUsersAndTenantsView_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<AdminUsersAndTenantsView_Data> OP, int start, int size) throws Exception
	{
		RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	/**
	 * Each object is written on its own line after lead, with a leading-comma prefix. The first
	 * non-null entry gets three spaces and later ones get two spaces and a comma, so a list A,
	 * null, B writes A with "   ", skips the null and writes B with "  ,". With fullList false, no
	 * brackets are written and L is iterated without a null check.
	 */
	public static void toJSON(Writer out, List<AdminUsersAndTenantsView_Data> L, String lead, boolean fullList) throws IOException
	{
		long T0 = System.nanoTime();

		if(fullList)
		{
			// A null list prints null and an empty list prints []. Both return early, so no
			// closing bracket is written and no time is recorded.
			if(L == null) { out.write("null\n"); return; }
			if(L.isEmpty()) { out.write("[]\n"); return; }
			out.write("[\n");
		}

		boolean First = true;
		for(AdminUsersAndTenantsView_Data O : L)
		{
			if(O == null) continue;
			out.write(lead);
			toJSON(out, O, (First ? "   " : "  ,"), true);
			if(First == true) First = false;
		}

		if(fullList) { out.write(lead); out.write("]\n"); }

		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

	public static void toJSON(Writer out, AdminUsersAndTenantsView_Data obj, boolean fullObject) throws IOException
	{
		toJSON(out, obj, "", fullObject, false);
	}

	public static void toJSON(Writer out, AdminUsersAndTenantsView_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}

	/**
	 * The default export: every column except the time zone helpers, which the zoned lock and last login times
	 * carry; null columns are left out, and a null role set prints as [] with noNullArrays. In mask mode the
	 * personal fields print as asterisks, as in toString().
	 */
	public static void toJSON(Writer outWriter, AdminUsersAndTenantsView_Data obj, String lead, boolean fullObject, boolean noNullArrays) throws IOException
	{
		long T0 = System.nanoTime();

		// Fields are built in a private buffer and copied to outWriter in one append at the end.
		// If a getter or print throws, nothing of this object reaches outWriter.
		try(StringBuilderWriter out = new StringBuilderWriter())
		{
			TILDA__ADMINUSERSANDTENANTSVIEW Obj = (TILDA__ADMINUSERSANDTENANTSVIEW)obj;

			if(fullObject)
			{
				out.write(lead);
				out.write("{");
			}

			// Counter for the first-field flag: ++i == 0 holds only on the first print.
			// personRefnum is always printed, so it is the only field flagged as first.
			int i = -1;
			JSONUtil.print(out, "personRefnum", (++i == 0), Obj.getPersonRefnum());
			JSONUtil.print(out, "personId", (++i == 0), Obj.__MaskMode ? "******" : Obj.getPersonId());
			// Nullable columns are tested and skipped when null, so their key is absent rather
			// than printed as null.
			if(!Obj.isNullInvitedUser())
				JSONUtil.print(out, "invitedUser", (++i == 0), Obj.getInvitedUser());
			if(!Obj.isNullLocked())
				JSONUtil.print(out, "locked", (++i == 0), Obj.getLocked());
			if(Obj._roles != null || noNullArrays)
				JSONUtil.print(out, "roles", (++i == 0), Obj._roles != null ? Obj._roles : new TreeSet<String>());
			if(!Obj.isNullInviteCancelled())
				JSONUtil.print(out, "inviteCancelled", (++i == 0), Obj.getInviteCancelled());
			// loginCount is a primitive column and prints for every object, 0 included.
			JSONUtil.print(out, "loginCount", (++i == 0), Obj.getLoginCount());
			if(!Obj.isNullLastLogin())
				JSONUtil.print(out, "lastLogin", (++i == 0), Obj.getLastLogin());
			JSONUtil.print(out, "tenantUserRefnum", (++i == 0), Obj.getTenantUserRefnum());
			JSONUtil.print(out, "tenantRefnum", (++i == 0), Obj.getTenantRefnum());
			if(!Obj.isNullTenantUserActive())
				JSONUtil.print(out, "tenantUserActive", (++i == 0), Obj.getTenantUserActive());
			if(!Obj.isNullTenantName())
				JSONUtil.print(out, "tenantName", (++i == 0), Obj.getTenantName());
			// The null test comes before the mask. In mask mode a null title, middle name or
			// mobile number is still left out, while a set one prints as asterisks.
			if(!Obj.isNullNameTitle())
				JSONUtil.print(out, "nameTitle", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameTitle());
			JSONUtil.print(out, "nameLast", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameLast());
			JSONUtil.print(out, "nameFirst", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameFirst());
			if(!Obj.isNullNameMiddle())
				JSONUtil.print(out, "nameMiddle", (++i == 0), Obj.__MaskMode ? "******" : Obj.getNameMiddle());
			if(!Obj.isNullTelMobile())
				JSONUtil.print(out, "telMobile", (++i == 0), Obj.__MaskMode ? "******" : Obj.getTelMobile());

			// With fullObject false, neither brace is written, so a caller can embed the fields in
			// an object of its own.
			if(fullObject)  out.write(" }\n");

			outWriter.append(out.getBuilder().toString());
		}

		// The recorded time covers both the buffering and the copy to outWriter.
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime() - T0);
	}

}
