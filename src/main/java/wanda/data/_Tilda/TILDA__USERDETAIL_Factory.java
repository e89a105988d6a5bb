/*
 * Static data-access helpers for the WANDA.UserDetail table: column metadata, object construction,
 * reads, batch inserts and JSON output for UserDetail_Data objects. Every read goes through the
 * private readMany. It builds a select or takes one from the caller, adds a paging clause, and
 * streams rows through a RecordProcessor. That processor either fills a list or hands each object
 * to the caller's ObjectProcessor. New objects come from create, from init over a parameter map,
 * or from lookupByUserRefnum, and writeBatch inserts lists of new objects through one prepared
 * statement. initObject guards a one-time call into UserDetail_Factory.init with a shared flag.
 */
package wanda.data._Tilda;

import java.io.IOException;
import java.io.Writer;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.ZonedDateTime;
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
import tilda.types.Type_BooleanPrimitiveNull;
import tilda.types.Type_DatetimePrimitive;
import tilda.types.Type_DatetimePrimitiveNull;
import tilda.types.Type_IntegerPrimitiveNull;
import tilda.types.Type_LongPrimitive;
import tilda.types.Type_StringPrimitive;
import tilda.types.Type_StringPrimitiveNull;
import tilda.utils.ParseUtil;
import tilda.utils.TextUtil;
import tilda.utils.json.JSONUtil;
import tilda.utils.pairs.StringStringPair;

import wanda.data.UserDetail_Data;
import wanda.data.UserDetail_Factory;

/**
 * Holds only static members; the protected constructor keeps callers outside the package or a
 * subclass from instantiating it.
 */
public class TILDA__USERDETAIL_Factory
{
	/**
	 * Logger used by writeBatch for its debug messages about rejected objects, failed batches and
	 * commits.
	 */
	protected static final Logger	LOG	= LogManager.getLogger(TILDA__USERDETAIL_Factory.class.getName());

	protected TILDA__USERDETAIL_Factory() 
		{
		// Hiding the constructor since this is a pure static.
		}
	
	public static final Class<TILDA__USERDETAIL> DATA_CLASS = TILDA__USERDETAIL.class;
	/**
	 * The schema and table labels are handed to every column definition and to the SelectQuery,
	 * UpdateQuery and DeleteQuery constructors further down.
	 */
	public static final String      SCHEMA_LABEL = TextUtil.print("WANDA", "");
	public static final String   TABLENAME_LABEL = TextUtil.print("UserDetail", "");
	/**
	 * Combined label under which readMany and writeBatch record the last query and pass timing
	 * data to handleFinally.
	 */
	public static final String   SCHEMA_TABLENAME_LABEL = TextUtil.print("WANDA.UserDetail", "");
	/**
	 * Appends the schema-qualified table name in the form the connection's database expects;
	 * readMany uses the same connection call when it builds a select.
	 */
	public static void getFullTableNameVar(Connection C, StringBuilder S)
	{
		C.getFullTableVar(S, "WANDA", "UserDetail");
	}
	
	/**
	 * One column definition per table column. The integer argument is the column's position,
	 * running 0 to 35 in the same order as COLUMNS, and string columns also carry a maximum
	 * length, e.g. 16 for nameTitle. Each definition exposes a _Mask that create ORs into an
	 * object's null bit set.
	 */
	public static final class COLS_BASE
	{
		/**
		 * Private so the only instance is the static COLS below.
		 */
		private COLS_BASE() { }
		public final Type_LongPrimitive        USERREFNUM       = new Type_LongPrimitive       (SCHEMA_LABEL, TABLENAME_LABEL, "userRefnum"     , 0, "The user PK", null, null, null);
		public final Type_StringPrimitiveNull  NAMETITLE        = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "nameTitle"      , 1, 16, "The title for a user, i.e., Mr, Miss, Mrs...", null, null, null);
		public final Type_StringPrimitive      NAMELAST         = new Type_StringPrimitive     (SCHEMA_LABEL, TABLENAME_LABEL, "nameLast"       , 2, 100, "The last name for a user", null, null, null);
		public final Type_StringPrimitive      NAMEFIRST        = new Type_StringPrimitive     (SCHEMA_LABEL, TABLENAME_LABEL, "nameFirst"      , 3, 100, "The first name for a user", null, null, null);
		public final Type_StringPrimitiveNull  NAMEMIDDLE       = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "nameMiddle"     , 4, 100, "The middle name for a user", null, null, null);
		public final Type_StringPrimitiveNull  DOBTZ             = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "dobTZ"           , 5, 5, "Generated helper column to hold the time zone ID for 'dob'.", null, null, null);
		/**
		 * DOB takes DOBTZ as its last argument, tying it to the 5-character helper column
		 * described as holding its zone ID; DOD is tied to DODTZ the same way.
		 */
		public final Type_DatetimePrimitiveNull DOB              = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "dob"              , 6, "The date of birth", null, null, DOBTZ);
		public final Type_StringPrimitiveNull  DODTZ             = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "dodTZ"           , 7, 5, "Generated helper column to hold the time zone ID for 'dod'.", null, null, null);
		public final Type_DatetimePrimitiveNull DOD              = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "dod"              , 8, "The date of death", null, null, DODTZ);
		public final Type_StringPrimitiveNull  GENDER            = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "gender"           , 9, 2, "Gender", null, null, null);
		public final Type_StringPrimitiveNull  RACE              = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "race"             , 10, 64, "Race", null, null, null);
		public final Type_StringPrimitiveNull  ETHNICITY         = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "ethnicity"        , 11, 64, "Ethnicity", null, null, null);
		public final Type_StringPrimitiveNull  CITIZENSHIP       = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "citizenship"      , 12, 64, "Citizenship", null, null, null);
		public final Type_StringPrimitiveNull  RELIGION          = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "religion"         , 13, 64, "Religion", null, null, null);
		public final Type_StringPrimitiveNull  LANGUAGES         = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "languages"        , 14, 64, "Languages spoken", null, null, null);
		public final Type_StringPrimitiveNull  MARITAL           = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "marital"          , 15, 64, "Marital status", null, null, null);
		public final Type_BooleanPrimitiveNull PICTURE           = new Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "picture"          , 16, "Whether a picture is available for this user", null, null, null);
		public final Type_StringPrimitiveNull  ADDRESS1          = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "address1"         , 17, 100, "The first line of the address", null, null, null);
		public final Type_StringPrimitiveNull  ADDRESS2          = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "address2"         , 18, 100, "The second line of the address", null, null, null);
		public final Type_StringPrimitiveNull  CITY              = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "city"             , 19, 50, "The city", null, null, null);
		public final Type_StringPrimitiveNull  ZIPPOSTAL         = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "zipPostal"        , 20, 12, "The zip or postal code", null, null, null);
		public final Type_StringPrimitiveNull  COUNTY            = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "county"           , 21, 50, "The county", null, null, null);
		public final Type_StringPrimitiveNull  STATEPROV         = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "stateProv"        , 22, 50, "The state, province, or whatever", null, null, null);
		public final Type_StringPrimitiveNull  COUNTRY           = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "country"          , 23, 50, "The country", null, null, null);
		public final Type_StringPrimitiveNull  TELHOME           = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "telHome"          , 24, 20, "The home telephone number", null, null, null);
		public final Type_StringPrimitiveNull  TELMOBILE         = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "telMobile"        , 25, 20, "The mobile telephone number", null, null, null);
		public final Type_BooleanPrimitiveNull TELMOBILETEXT     = new Type_BooleanPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "telMobileText"    , 26, "Whether the user can receive texts at the mobiler number or not", null, null, null);
		public final Type_StringPrimitiveNull  TELOFFICE         = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "telOffice"        , 27, 20, "The office telephone number", null, null, null);
		public final Type_StringPrimitiveNull  TELOFFICEEXT      = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "telOfficeExt"     , 28, 20, "The office telephone extension", null, null, null);
		public final Type_StringPrimitiveNull  TELFAX            = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "telFax"           , 29, 20, "The Fax number", null, null, null);
		public final Type_StringPrimitiveNull  EMAILHOME         = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "emailHome"        , 30, 50, "The home email address", null, null, null);
		public final Type_StringPrimitiveNull  EMAILOFFICE       = new Type_StringPrimitiveNull (SCHEMA_LABEL, TABLENAME_LABEL, "emailOffice"      , 31, 50, "The office email address", null, null, null);
		public final Type_IntegerPrimitiveNull EMAILLEVEL        = new Type_IntegerPrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "emailLevel"       , 32, "The level of emails allowed", null, null, null);
		/**
		 * CREATED and LASTUPDATED use the non-null datetime type with no helper column; create
		 * sets both to the current time.
		 */
		public final Type_DatetimePrimitive    CREATED           = new Type_DatetimePrimitive   (SCHEMA_LABEL, TABLENAME_LABEL, "created"          , 33, "The timestamp for when the record was created. (WANDA.UserDetail)", null, null);
		public final Type_DatetimePrimitive    LASTUPDATED       = new Type_DatetimePrimitive   (SCHEMA_LABEL, TABLENAME_LABEL, "lastUpdated"      , 34, "The timestamp for when the record was last updated. (WANDA.UserDetail)", null, null);
		public final Type_DatetimePrimitiveNull DELETED           = new Type_DatetimePrimitiveNull(SCHEMA_LABEL, TABLENAME_LABEL, "deleted"          , 35, "The timestamp for when the record was deleted. (WANDA.UserDetail)", null, null);
	}
	/**
	 * Must be initialized before COLUMNS and the index arrays, which read its fields; static
	 * fields initialize in textual order, so this line has to stay above them.
	 */
	public static COLS_BASE COLS = new COLS_BASE();

	/**
	 * Full column list in position order; readMany passes it to getFullColumnVarList, so built
	 * selects name the columns in exactly this order.
	 */
	public static final ColumnDefinition[] COLUMNS = 
		{
			COLS.USERREFNUM, COLS.NAMETITLE, COLS.NAMELAST, COLS.NAMEFIRST, COLS.NAMEMIDDLE, COLS.DOBTZ, COLS.DOB, COLS.DODTZ, COLS.DOD, COLS.GENDER, COLS.RACE, COLS.ETHNICITY, COLS.CITIZENSHIP, COLS.RELIGION, COLS.LANGUAGES, COLS.MARITAL, COLS.PICTURE, COLS.ADDRESS1, COLS.ADDRESS2, COLS.CITY, COLS.ZIPPOSTAL, COLS.COUNTY, COLS.STATEPROV, COLS.COUNTRY, COLS.TELHOME, COLS.TELMOBILE, COLS.TELMOBILETEXT, COLS.TELOFFICE, COLS.TELOFFICEEXT, COLS.TELFAX, COLS.EMAILHOME, COLS.EMAILOFFICE, COLS.EMAILLEVEL, COLS.CREATED, COLS.LASTUPDATED, COLS.DELETED
		};
	/**
	 * Empty: no primary-key columns are declared, and identity comes from the unique index below
	 * instead.
	 */
	public static final ColumnDefinition[] COLUMNS_PRIMARY = 
		{
		};
	/**
	 * One unique index, made of the userRefnum column alone.
	 */
	public static final ColumnDefinition[][] COLUMNS_UNIQUE_INDICES = 
		{
			{ COLS.USERREFNUM },
		};
	/**
	 * Refers to the same inner array as the first unique index rather than a copy, so both hold
	 * just userRefnum.
	 */
	public static final ColumnDefinition[] COLUMNS_FIRST_IDENTITY = COLUMNS_UNIQUE_INDICES[0];
	/**
	 * Set only by initObject, and only after UserDetail_Factory.init returns without throwing.
	 */
	private static final AtomicBoolean __INITIALIZED = new AtomicBoolean(false);
	
	// ==========================================================================================
	// Type: RecordProcessors
	// ==========================================================================================

	
	protected static synchronized void initObject(Connection C) throws Exception
	{
		// The method is synchronized on the class, so concurrent callers wait their turn and init
		// runs at most once at a time; if init throws, the flag stays false and the next call
		// tries again.
		if (!__INITIALIZED.get())
			{
				// One-time initialization delegated to the application-level factory.
				UserDetail_Factory.init(C);
				__INITIALIZED.set(true); // only once init has succeeded
				
			}
	}
	
	// Basic read-many call
	private static class RecordProcessorInternal implements RecordProcessor
	{
		/**
		 * Collecting mode: rows are gathered into an ArrayListResults created with the paging
		 * start offset, and _OP stays null.
		 */
		public RecordProcessorInternal(Connection C, int start) { _C = C; _L = new ArrayListResults<>(start); }
		/**
		 * Forwarding mode: _L stays null and each row's object goes to the caller's
		 * ObjectProcessor, so this class builds no list.
		 */
		public RecordProcessorInternal(Connection C, ObjectProcessor<UserDetail_Data> OP) { _C = C; _OP = OP; }
		protected Connection _C = null;
		protected ObjectProcessor<UserDetail_Data> _OP;
		protected ArrayListResults<UserDetail_Data> _L = null;
		@Override public void start() throws Exception { if (_OP != null) _OP.start(); }
		/**
		 * In collecting mode end calls wrapup on the list with the hasMore flag and maxCount from
		 * the JDBC loop; in forwarding mode both start and end are passed on to the
		 * ObjectProcessor.
		 */
		@Override public void end(boolean hasMore, int maxCount) throws Exception { if (_OP == null) _L.wrapup(hasMore, maxCount); else _OP.end(hasMore, maxCount); }
		@Override
		public boolean process(int count, ResultSet rs) throws Exception
		{
			// Each row gets a fresh UserDetail_Data filled by its init from the result set; when
			// that init returns false the object is neither stored nor forwarded, and false goes
			// back to the caller of process.
			final UserDetail_Data Obj = new UserDetail_Data();
			final boolean OK = ((TILDA__USERDETAIL)Obj).init(_C, rs);
			if (OK) { if (_OP == null) _L.add(Obj);  else _OP.process(count, Obj); }
			return OK;
		}
	}
	
	/**
	 * Runs a complete caller-written select under lookup id -77, so readMany adds only the paging
	 * clause; rows go straight to the caller's RecordProcessor, which builds whatever it needs
	 * from the ResultSet.
	 */
	protected static final void processMany(Connection C, final String fullSelectQuery, final int start, final int size, final RecordProcessor RP) throws Exception
	{
		readMany(C, -77, RP, null, fullSelectQuery, start, size);
	}
	
	/**
	 * Same raw-query path, but rows become UserDetail_Data objects, and the processor's list is
	 * returned once readMany finishes.
	 */
	protected static final ListResults<UserDetail_Data> readMany(Connection C, final String fullSelectQuery, final int start, final int size) throws Exception
	{
		final RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, -77, RPI, null, fullSelectQuery, start, size);
		return RPI._L;
	}
	
	/**
	 * Shared read path for every query here. LookupId picks how the SQL is built: -77 takes
	 * ExtraParams as the whole query text, 1 selects every row ordered by userRefnum, -7 takes a
	 * where clause from the SelectQuery in ExtraParams, and -666 adds no clause. Any other id
	 * throws.
	 */
	private static final void readMany(Connection C, final int LookupId, final RecordProcessor RP, final wanda.data._Tilda.TILDA__USERDETAIL Obj, final Object ExtraParams, final int start, final int size) throws Exception
	{
		// Start time handed to handleFinally so the elapsed time of the whole read, including a
		// failed one, is recorded.
		final long T0 = System.nanoTime();
		StringBuilder S = new StringBuilder(1024);
		if (LookupId == -77)
			{
				// NOTE: ExtraParams is actually the passed in custom query.
				S.append((String)ExtraParams);
			}
		else
			{
				// Every id other than -77 starts from a select of all COLUMNS from the
				// schema-qualified table, so the column order always matches COLUMNS.
				S.append("select ");
				C.getFullColumnVarList(S, COLUMNS);
				S.append(" from ");
				C.getFullTableVar(S, "WANDA", "UserDetail");
				switch (LookupId)
				{
					case -666: /* Explicit: ignoring does all records */ case -77: break;
					// 1=1 yields a where clause that matches every row, and ordering by the unique
					// userRefnum column gives a deterministic row order for paging.
					case 1: S.append(" where (").append("1=1").append(")").append(" order by "); C.getFullColumnVar(S, "WANDA", "UserDetail", "userRefnum"); S.append(" ASC"); break;
					case -7:
						{
							// The SelectQuery's where clause is appended as-is after the from
							// clause; a null or empty clause leaves the select unfiltered.
							final String clause = ((SelectQuery)ExtraParams).getWhereClause();
							if (!TextUtil.isNullOrEmpty(clause)) { S.append(clause); }
							break;
						}
					default:
						{	
							// Reached only for ids outside -666, -77, 1 and -7, before any
							// statement is prepared.
							throw new Exception("Invalid LookupId "+LookupId+" found. Cannot create where clause.");
						}
				}
			}
		// Example: start 20 and size 10 ask the limit clause for 11 rows from offset 20, and the
		// extra row is what lets the reader report that more exist.
		final String Q = S.toString() + C.getSelectLimitClause(start, size + 1);  // +1 so we know if there are additional records.
		// The builder is dropped here because only the final string Q is needed from this point
		// on.
		S.setLength(0); S = null;
		// Q is recorded as this table's last query and logged before it runs, so a statement that
		// fails is still visible.
		QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, Q);
		QueryDetails.logQuery("WANDA.UserDetail", Q, null);
		PreparedStatement PS = null;
		int count = 0;
		try
		{
			PS = C.prepareStatement(Q);
			// A negative size or one above 5000 sets the JDBC fetch size to 5000, so large reads
			// arrive from the driver in chunks; smaller pages keep the driver's default.
			if (size < 0 || size > 5000) { PS.setFetchSize(5000); }
			switch (LookupId)
			{
				// All accepted ids execute the same way: JDBCHelper.process walks the result set,
				// feeds rows to RP with the paging bounds, and returns the count reported in
				// finally.
				case -666: /* Explicit: ignoring does all records */ case -77: case 1: /* lookupWhereAll */ case -7: count = JDBCHelper.process(PS.executeQuery(), RP, start, true, size, true); break;
				default: throw new Exception("Invalid LookupId "+LookupId+" found. Cannot prepare statement.");
			}
		}
		catch(final SQLException E)
		{
			// SQL errors go to the connection's handleCatch with the action word selected; any
			// other exception propagates unchanged.
			C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs after success and failure alike, passing the statement, start time and row
			// count to handleFinally as a SELECT on this table.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
			PS = null;
		}
	}
	
	/**
	 * Builds an object from a map of parameter names to value arrays and records problems in
	 * Errors. Every column follows the same steps. More than one value adds an error, but the
	 * first value is still parsed. A missing key passes null to the parser, and the setter runs
	 * only when parsing yields a non-null value. userRefnum, nameLast and nameFirst are parsed
	 * with the mandatory flag set; dobTZ, dodTZ, created, lastUpdated and deleted are never read
	 * from the map.
	 */
	public static UserDetail_Data init(final Map<java.lang.String,java.lang.String[]> Values, final List<StringStringPair> Errors) throws Exception
	{
		// The object is returned even when Errors gained entries, so callers must check Errors
		// before using it.
		final wanda.data._Tilda.TILDA__USERDETAIL Obj = new wanda.data.UserDetail_Data();
		String[] vals = null;
		vals = Values.get("userRefnum");
		// Example: userRefnum mapped to the two values "7" and "8" adds the error "received 2
		// values" and then passes "7" to parseLong.
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("userRefnum", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.Long _userRefnum = ParseUtil.parseLong("userRefnum", true, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_userRefnum != null) Obj.setUserRefnum(_userRefnum);
		vals = Values.get("nameTitle");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("nameTitle", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _nameTitle = ParseUtil.parseString("nameTitle", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_nameTitle != null) Obj.setNameTitle(_nameTitle);
		vals = Values.get("nameLast");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("nameLast", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _nameLast = ParseUtil.parseString("nameLast", true, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_nameLast != null) Obj.setNameLast(_nameLast);
		vals = Values.get("nameFirst");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("nameFirst", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _nameFirst = ParseUtil.parseString("nameFirst", true, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_nameFirst != null) Obj.setNameFirst(_nameFirst);
		vals = Values.get("nameMiddle");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("nameMiddle", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _nameMiddle = ParseUtil.parseString("nameMiddle", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_nameMiddle != null) Obj.setNameMiddle(_nameMiddle);
		vals = Values.get("dob");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("dob", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		// Dates are parsed straight into ZonedDateTime; the helper zone column dobTZ has no
		// parameter of its own.
		final ZonedDateTime _dob = ParseUtil.parseZonedDateTime("dob", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_dob != null) Obj.setDob(_dob);
		vals = Values.get("dod");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("dod", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final ZonedDateTime _dod = ParseUtil.parseZonedDateTime("dod", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_dod != null) Obj.setDod(_dod);
		vals = Values.get("gender");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("gender", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _gender = ParseUtil.parseString("gender", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_gender != null) Obj.setGender(_gender);
		vals = Values.get("race");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("race", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _race = ParseUtil.parseString("race", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_race != null) Obj.setRace(_race);
		vals = Values.get("ethnicity");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("ethnicity", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _ethnicity = ParseUtil.parseString("ethnicity", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_ethnicity != null) Obj.setEthnicity(_ethnicity);
		vals = Values.get("citizenship");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("citizenship", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _citizenship = ParseUtil.parseString("citizenship", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_citizenship != null) Obj.setCitizenship(_citizenship);
		vals = Values.get("religion");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("religion", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _religion = ParseUtil.parseString("religion", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_religion != null) Obj.setReligion(_religion);
		vals = Values.get("languages");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("languages", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _languages = ParseUtil.parseString("languages", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_languages != null) Obj.setLanguages(_languages);
		vals = Values.get("marital");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("marital", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _marital = ParseUtil.parseString("marital", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_marital != null) Obj.setMarital(_marital);
		vals = Values.get("picture");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("picture", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		// Boolean and integer columns use their own parsers but keep the same rule: no parsed
		// value, no setter call.
		final java.lang.Boolean _picture = ParseUtil.parseBoolean("picture", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_picture != null) Obj.setPicture(_picture);
		vals = Values.get("address1");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("address1", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _address1 = ParseUtil.parseString("address1", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_address1 != null) Obj.setAddress1(_address1);
		vals = Values.get("address2");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("address2", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _address2 = ParseUtil.parseString("address2", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_address2 != null) Obj.setAddress2(_address2);
		vals = Values.get("city");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("city", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _city = ParseUtil.parseString("city", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_city != null) Obj.setCity(_city);
		vals = Values.get("zipPostal");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("zipPostal", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _zipPostal = ParseUtil.parseString("zipPostal", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_zipPostal != null) Obj.setZipPostal(_zipPostal);
		vals = Values.get("county");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("county", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _county = ParseUtil.parseString("county", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_county != null) Obj.setCounty(_county);
		vals = Values.get("stateProv");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("stateProv", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _stateProv = ParseUtil.parseString("stateProv", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_stateProv != null) Obj.setStateProv(_stateProv);
		vals = Values.get("country");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("country", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _country = ParseUtil.parseString("country", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_country != null) Obj.setCountry(_country);
		vals = Values.get("telHome");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("telHome", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _telHome = ParseUtil.parseString("telHome", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_telHome != null) Obj.setTelHome(_telHome);
		vals = Values.get("telMobile");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("telMobile", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _telMobile = ParseUtil.parseString("telMobile", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_telMobile != null) Obj.setTelMobile(_telMobile);
		vals = Values.get("telMobileText");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("telMobileText", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.Boolean _telMobileText = ParseUtil.parseBoolean("telMobileText", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_telMobileText != null) Obj.setTelMobileText(_telMobileText);
		vals = Values.get("telOffice");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("telOffice", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _telOffice = ParseUtil.parseString("telOffice", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_telOffice != null) Obj.setTelOffice(_telOffice);
		vals = Values.get("telOfficeExt");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("telOfficeExt", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _telOfficeExt = ParseUtil.parseString("telOfficeExt", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_telOfficeExt != null) Obj.setTelOfficeExt(_telOfficeExt);
		vals = Values.get("telFax");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("telFax", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _telFax = ParseUtil.parseString("telFax", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_telFax != null) Obj.setTelFax(_telFax);
		vals = Values.get("emailHome");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("emailHome", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _emailHome = ParseUtil.parseString("emailHome", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_emailHome != null) Obj.setEmailHome(_emailHome);
		vals = Values.get("emailOffice");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("emailOffice", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.String _emailOffice = ParseUtil.parseString("emailOffice", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_emailOffice != null) Obj.setEmailOffice(_emailOffice);
		vals = Values.get("emailLevel");
		if (vals != null && vals.length > 1)
			Errors.add(new StringStringPair("emailLevel", "Parameter is not a list or a set and yet received "+vals.length+" values"));
		final java.lang.Integer _emailLevel = ParseUtil.parseInteger("emailLevel", false, (vals != null && vals.length > 0) ? vals[0] : null, Errors);
		if (_emailLevel != null) Obj.setEmailLevel(_emailLevel);
		// Obj was created as a UserDetail_Data, so this cast back to the subclass cannot fail.
		return (UserDetail_Data) Obj;
	}
	
	/**
	 * Prepares a new object for insertion. initForCreate runs before any setter, then the three
	 * non-null fields are set and both created and lastUpdated are stamped with the current time.
	 */
	public static UserDetail_Data create(long userRefnum, String nameLast, String nameFirst) throws Exception
	{
			final wanda.data._Tilda.TILDA__USERDETAIL Obj = new wanda.data.UserDetail_Data();
			Obj.initForCreate();
			Obj.setUserRefnum(userRefnum);
			Obj.setNameLast(nameLast);
			Obj.setNameFirst(nameFirst);
			Obj.setCreatedNow();
			Obj.setLastUpdatedNow();
			// Each optional column from nameTitle through emailLevel is flagged null by ORing its
			// mask into __Nulls, so the new object starts with values only for the mandatory
			// fields and the timestamps.
			Obj.__Nulls.or(COLS.NAMETITLE._Mask);
			Obj.__Nulls.or(COLS.NAMEMIDDLE._Mask);
			Obj.__Nulls.or(COLS.DOB._Mask);
			Obj.__Nulls.or(COLS.DOD._Mask);
			Obj.__Nulls.or(COLS.GENDER._Mask);
			Obj.__Nulls.or(COLS.RACE._Mask);
			Obj.__Nulls.or(COLS.ETHNICITY._Mask);
			Obj.__Nulls.or(COLS.CITIZENSHIP._Mask);
			Obj.__Nulls.or(COLS.RELIGION._Mask);
			Obj.__Nulls.or(COLS.LANGUAGES._Mask);
			Obj.__Nulls.or(COLS.MARITAL._Mask);
			Obj.__Nulls.or(COLS.PICTURE._Mask);
			Obj.__Nulls.or(COLS.ADDRESS1._Mask);
			Obj.__Nulls.or(COLS.ADDRESS2._Mask);
			Obj.__Nulls.or(COLS.CITY._Mask);
			Obj.__Nulls.or(COLS.ZIPPOSTAL._Mask);
			Obj.__Nulls.or(COLS.COUNTY._Mask);
			Obj.__Nulls.or(COLS.STATEPROV._Mask);
			Obj.__Nulls.or(COLS.COUNTRY._Mask);
			Obj.__Nulls.or(COLS.TELHOME._Mask);
			Obj.__Nulls.or(COLS.TELMOBILE._Mask);
			Obj.__Nulls.or(COLS.TELMOBILETEXT._Mask);
			Obj.__Nulls.or(COLS.TELOFFICE._Mask);
			Obj.__Nulls.or(COLS.TELOFFICEEXT._Mask);
			Obj.__Nulls.or(COLS.TELFAX._Mask);
			Obj.__Nulls.or(COLS.EMAILHOME._Mask);
			Obj.__Nulls.or(COLS.EMAILOFFICE._Mask);
			Obj.__Nulls.or(COLS.EMAILLEVEL._Mask);
			return (UserDetail_Data) Obj;
	}
	
	/**
	 * Inserts a list of new objects through one prepared statement, in JDBC batches of batchSize,
	 * committing every commitSize positions when commitSize is positive. Returns -1 when
	 * everything was written or the list is null or empty. Returns the position of the first
	 * object that could not be batched or failed in the database. Returns 1 after an SQLException.
	 * batchSize must be positive because it is used as a modulus.
	 */
	public static int writeBatch(Connection C, final List<UserDetail_Data> L, int batchSize, int commitSize) throws Exception
	{
		final long T0 = System.nanoTime();
		if (L == null || L.isEmpty()) return -1;
		PreparedStatement PS = null;
		List<Array> AllocatedArrays = new ArrayList<java.sql.Array>();
		int count = 0;
		int batchStart = 0;
		TILDA__USERDETAIL lastObj = null;
		// Support checking for a potential stale object in the process.
		final BitSet firstChangeList = (BitSet) L.get(0).__Changes.clone();
		final String firstTimeStampSignature = L.get(0).getTimeStampSignature();
		try
		{
			// Publish a savepoint to rollback to if there are any write errors.
			C.setSavepoint();
	
			// L.get(0) must be non-null, unlike later elements, since its changes, signature and
			// write query are read directly.
			final String Q = L.get(0).getWriteQuery(C);  // Get from first element.  Should be the same for all elements.
			PS = C.prepareStatement(Q);

			int insertCount = 0;
			int index = -1;
			// index counts every list position, including null or unchanged entries that are
			// skipped, so batch and commit boundaries follow list positions rather than rows
			// actually added.
			for (UserDetail_Data d : L)
				{
					index++;
					if (d == null || !d.hasChanged()) continue;
					lastObj = d;
					// Only objects in CREATE mode may be batched; the first one that is not stops
					// the run and returns its position, leaving rows added since the last executed
					// batch unexecuted.
					if (((TILDA__USERDETAIL)d).__Init != InitMode.CREATE)
						{
							LOG.debug(QueryDetails._LOGGING_HEADER+"The '"+UserDetail_Data.class.getName()+"' object at positon #"+index+" was not in an insertable state. Only inserts are allowed in batch writes (i.e., no updates).");
							QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
							return index;
						}
					// A false beforeWrite stops the run at this position in the same way.
					if (!((TILDA__USERDETAIL)d).beforeWrite(C))
						{
							LOG.debug(QueryDetails._LOGGING_HEADER+"The '"+UserDetail_Data.class.getName()+"' object at positon #"+index+" failed in its beforeWrite() method.");
							QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
							return index;
						}						
					// This test is technically not necessary since we are only allowing "Insert" writes and not updates. No objects
					// should be stale.
					if (!firstChangeList.equals(d.__Changes))
						{
							LOG.debug(QueryDetails._LOGGING_HEADER+"The '"+UserDetail_Data.class.getName()+"' object at positon #"+index+" failed matching the list of columns being changed compared to the first object passed.");
							QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
							return index;
						}						
					// This test is technically not necessary since we are only allowing "Insert" writes and not updates. No objects
					// should be stale.
					if (!firstTimeStampSignature.equals(d.getTimeStampSignature()))
						{
							LOG.debug(QueryDetails._LOGGING_HEADER+"The '"+UserDetail_Data.class.getName()+"' object at positon #"+index+" failed matching the list of updated current vs value based timestamps.");
							QueryDetails.setLastQuery(SCHEMA_TABLENAME_LABEL, "");
							return index;
						}						
					// Binds this object's values; any SQL arrays allocated while binding are
					// collected in AllocatedArrays and handed to handleFinally.
					d.populatePreparedStatement(C, PS, AllocatedArrays);
					PS.addBatch();
					count ++;
			
					// Example: with batchSize 100 the batch executes after positions 99, 199 and
					// so on; index != 0 means a batchSize of 1 does not execute at position 0, so
					// the first row goes out together with the second.
					if (index != 0 && ((index + 1) % batchSize) == 0)
						{
							final int[] results = PS.executeBatch();
							// batchWriteDone compares the per-row results with the expected
							// batchSize and returns -1 when all succeeded; otherwise its value is
							// added to insertCount to form the returned position.
							int failedRec = JDBCHelper.batchWriteDone(results, batchSize);
							if (failedRec != -1)
								{
									LOG.debug(QueryDetails._LOGGING_HEADER+"A batch of "+UserDetail_Data.class.getName()+" objects between positions #"+batchStart+" and #"+index+" failed being written to the database.");
									return insertCount + failedRec;
								}
							// Objects are marked as written only after their batch has executed,
							// covering positions batchStart through index.
							for (int index2 = batchStart; index2 <= index; index2++) { L.get(index2).stateUpdatePostWrite(); }
							LOG.debug("Batch-inserted objects between positions #"+insertCount+" and #"+index+".");
							batchStart = index + 1;
							// insertCount grows by the full batchSize, so it tracks how many list
							// positions have been flushed.
							insertCount += batchSize;
						}
					// Example: with commitSize 500 and batchSize 100, a commit follows every fifth
					// batch, at positions 499, 999 and so on; a commitSize of 0 or less leaves
					// committing to the caller.
					if (commitSize > 0 && (index != 0 && (index + 1) % commitSize == 0))
						{
							C.commit();
							LOG.debug("Commited "+commitSize+" batch records. At insert count "+(index-commitSize+1));
						}
					// Cleared so the next object's bindings start empty.
					PS.clearParameters();
				}  // End for loop
			// Leftover rows: for 250 positions and batchSize 100, index ends at 249, 250 % 100 =
			// 50, and batchWriteDone expects L.size() - insertCount = 50 results; a length that is
			// an exact multiple of batchSize skips this block.
			if ((index + 1) % batchSize != 0)
				{
					final int[] results = PS.executeBatch();
					int failedRec = JDBCHelper.batchWriteDone(results, L.size() - insertCount);
					if (failedRec != -1)
						{
							LOG.debug(QueryDetails._LOGGING_HEADER+"A batch of 'UserDetail_Data' objects ending at position #"+index+" failed being written to the database.");
							return insertCount+failedRec;
						}
					for (int index2 = batchStart; index2 <= index; index2++) { L.get(index2).stateUpdatePostWrite(); }
					// The final commit runs only when commitSize is positive, matching the
					// periodic commits inside the loop.
					if (commitSize > 0) { C.commit(); }
					LOG.debug("Final Batch-inserted objects between positions #"+insertCount+" and #"+index+".");
				}
			// Reaching this line means every batch succeeded, so the savepoint set at the start is
			// released with true.
			C.releaseSavepoint(true);
			return -1;
		}
		catch(final SQLException E)
		{
			// On an SQL error the savepoint is released with false before handleCatch, and 1 is
			// returned if handleCatch returns normally.
			C.releaseSavepoint(false);
			C.handleCatch(E, "updated or inserted");
			return 1;
		}
		finally
		{
			// The statement type reported is INSERT when the last object bound was in CREATE mode
			// and UPDATE otherwise; count is the number of objects added to batches.
			TILDA__2_3.handleFinally(PS, T0, SCHEMA_TABLENAME_LABEL, (lastObj != null && lastObj.__Init == InitMode.CREATE) ? StatementType.INSERT : StatementType.UPDATE, count, AllocatedArrays);
			PS = null;
			AllocatedArrays = null;
		}
	}
				
	// ================================================
	// Auto-generated lookup functions by Lookup Index
	// ================================================

	public static UserDetail_Data lookupByUserRefnum(long userRefnum) throws Exception
	{
		// Builds an object primed with lookup id 0 and the given key; nothing touches the database
		// in this method.
		final wanda.data._Tilda.TILDA__USERDETAIL Obj = new wanda.data.UserDetail_Data();
		Obj.initForLookup(0);
		Obj.setUserRefnum(userRefnum);
		return (UserDetail_Data) Obj;
	}
	public static ListResults<UserDetail_Data> lookupWhereAll(Connection C, int start, int size) throws Exception
	{
		// Reads one page of all rows through lookup id 1, which orders by userRefnum; the object
		// set up with -666 is only passed along to readMany.
		final wanda.data._Tilda.TILDA__USERDETAIL Obj = new wanda.data.UserDetail_Data();
		Obj.initForLookup(-666);
		final RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		readMany(C, 1, RPI, Obj, null, start, size);
		return RPI._L;
	}
	public static void lookupWhereAll(Connection C, ObjectProcessor<UserDetail_Data> OP, int start, int size) throws Exception
	{
		final wanda.data._Tilda.TILDA__USERDETAIL Obj = new wanda.data.UserDetail_Data();
		Obj.initForLookup(-666);
		// Streaming variant: each row's object goes to OP and nothing is returned, so a large read
		// need not fit in one list.
		final RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, 1, RPI, Obj, null, start, size);
	}
	
	// ============================================================================================
	// Execute Functions
	// ============================================================================================
	
	// ===============================================
	// Select statements
	// ===============================================
	
	public static SelectQuery newSelectQuery(Connection C) throws Exception
	{
		// newSelectQuery and newWhereQuery differ only in the boolean passed to SelectQuery;
		// runSelect takes just the where clause from either one.
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, true);
	}
	
	public static SelectQuery newWhereQuery(Connection C) throws Exception
	{
		return new SelectQuery(C, SCHEMA_LABEL, TABLENAME_LABEL, false);
	}
	
	public static ListResults<UserDetail_Data> runSelect(Connection C, SelectQuery Q, int start, int size) throws Exception
	{
		final RecordProcessorInternal RPI = new RecordProcessorInternal(C, start);
		// Lookup id -7 makes readMany put the full column list and table name in front of Q's
		// where clause, so Q supplies only the filtering part.
		readMany(C, -7, RPI, null, Q, start, size);
		return RPI._L;
	}

	public static void runSelect(Connection C, SelectQuery Q, ObjectProcessor<UserDetail_Data> OP, int start, int size) throws Exception
	{
		// Same select, but rows stream to OP instead of being collected.
		final RecordProcessorInternal RPI = new RecordProcessorInternal(C, OP);
		readMany(C, -7, RPI, null, Q, start, size);
	}

	// *********************************************
	// *  INTERNAL UPDATE QUERY FACTORY METHOD     *
	// *********************************************
	
	public static UpdateQuery newUpdateQuery(Connection C) throws Exception
	{
		// Update and delete builders are bound to the same schema and table labels as the selects.
		return new UpdateQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
	}
	public static DeleteQuery newDeleteQuery(Connection C) throws Exception
	{
		return new DeleteQuery(C, SCHEMA_LABEL, TABLENAME_LABEL);
	}
	
	/**
	 * Writes each non-null object as JSON. With fullList set, the output is wrapped in brackets, a
	 * null list prints null and an empty one prints []. Without fullList only the elements are
	 * written, and L must not be null.
	 */
	public static void toJSON(Writer out, final List<UserDetail_Data> L, final String lead, final boolean fullList) throws IOException
	{
		final long T0 = System.nanoTime();	
		if (fullList)
			{
				if (L == null) { out.write("null\n"); return; }
				if (L.isEmpty())
					{
						out.write("[]\n");
						return;
					}
				out.write("[\n");
			}
		boolean First = true;
		for (final UserDetail_Data O : L)
			{
				if (O == null) continue;
				out.write(lead);
				// The first object gets three spaces of padding and later ones "  ,", so each
				// element after the first starts with a comma: lead then "   {" for the first,
				// lead then "  ,{" for the rest.
				toJSON(out, O, (First) ? "   " : "  ,", true);
				if (First) First = false;
			}
		if (fullList)
			{
				out.write(lead); out.write("]\n");
			}
		// The whole list's time is recorded once as TILDA_TOJSON, on top of each object's own
		// entry from the single-object writer.
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime()-T0);
	}
	public static void toJSON(Writer out, UserDetail_Data obj, boolean fullObject) throws IOException
	{
		// Uses an empty lead and keeps noNullArrays false.
		toJSON(out, obj, "", fullObject, false);
	}
	public static void toJSON(Writer out, UserDetail_Data obj, String lead, boolean fullObject) throws IOException
	{
		toJSON(out, obj, lead, fullObject, false);
	}
	/**
	 * Builds one object's JSON in a private StringBuilderWriter and appends it to outWriter in a
	 * single call at the end, so an exception partway through leaves outWriter untouched.
	 */
	public static void toJSON(final Writer outWriter, final UserDetail_Data obj, String lead, boolean fullObject, boolean noNullArrays) throws IOException
	{
		final long T0 = System.nanoTime();
		try (final StringBuilderWriter out = new StringBuilderWriter())
		{
			// obj must not be null, since userRefnum is read from it unconditionally.
			TILDA__USERDETAIL Obj = obj;
			if (fullObject) {out.write(lead); out.write("{"); }
			// i starts at -1, so ++i == 0 is true only for the first field printed; userRefnum
			// always comes first, so every later field is printed with the flag false.
			int i = -1;
			// Output of regular fields or public get methods.
			JSONUtil.print(out, "userRefnum", (++i == 0), Obj.getUserRefnum());
			if (!Obj.isNullNameTitle() && Obj.getNameTitle() != null)
				{
					// With __MaskMode on, masked fields print ****** instead of their value, so
					// the key still appears in the output.
					JSONUtil.print(out, "nameTitle", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getNameTitle()));
				}
			JSONUtil.print(out, "nameLast", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getNameLast()));
			JSONUtil.print(out, "nameFirst", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getNameFirst()));
			if (!Obj.isNullNameMiddle() && Obj.getNameMiddle() != null)
				{
					JSONUtil.print(out, "nameMiddle", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getNameMiddle()));
				}
			// nameStandard is not a table column; it is printed when its getter returns non-null
			// and is masked like the name columns.
			if (Obj.getNameStandard() != null) JSONUtil.print(out, "nameStandard", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getNameStandard()));
			if (!Obj.isNullDob() && Obj.getDob() != null)
				{
					JSONUtil.print(out, "dob", (++i == 0), Obj.getDob());
				}
			if (!Obj.isNullDod() && Obj.getDod() != null)
				{
					JSONUtil.print(out, "dod", (++i == 0), Obj.getDod());
				}
			if (!Obj.isNullRace() && Obj.getRace() != null)
				{
					JSONUtil.print(out, "race", (++i == 0), Obj.getRace());
				}
			if (!Obj.isNullGender() && Obj.getGender() != null)
				{
					JSONUtil.print(out, "gender", (++i == 0), Obj.getGender());
				}
			if (!Obj.isNullCitizenship() && Obj.getCitizenship() != null)
				{
					JSONUtil.print(out, "citizenship", (++i == 0), Obj.getCitizenship());
				}
			// Boolean and integer fields check only the null flag, not a null getter result.
			if (!Obj.isNullPicture())
				{
					JSONUtil.print(out, "picture", (++i == 0), Obj.getPicture());
				}
			if (!Obj.isNullAddress1() && Obj.getAddress1() != null)
				{
					JSONUtil.print(out, "address1", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getAddress1()));
				}
			if (!Obj.isNullAddress2() && Obj.getAddress2() != null)
				{
					JSONUtil.print(out, "address2", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getAddress2()));
				}
			if (!Obj.isNullCity() && Obj.getCity() != null)
				{
					JSONUtil.print(out, "city", (++i == 0), Obj.getCity());
				}
			// stateProv is written before county, so field order here differs from column order.
			if (!Obj.isNullStateProv() && Obj.getStateProv() != null)
				{
					JSONUtil.print(out, "stateProv", (++i == 0), Obj.getStateProv());
				}
			if (!Obj.isNullCounty() && Obj.getCounty() != null)
				{
					JSONUtil.print(out, "county", (++i == 0), Obj.getCounty());
				}
			if (!Obj.isNullZipPostal() && Obj.getZipPostal() != null)
				{
					JSONUtil.print(out, "zipPostal", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getZipPostal()));
				}
			if (!Obj.isNullCountry() && Obj.getCountry() != null)
				{
					JSONUtil.print(out, "country", (++i == 0), Obj.getCountry());
				}
			if (!Obj.isNullTelHome() && Obj.getTelHome() != null)
				{
					JSONUtil.print(out, "telHome", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getTelHome()));
				}
			if (!Obj.isNullTelMobile() && Obj.getTelMobile() != null)
				{
					JSONUtil.print(out, "telMobile", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getTelMobile()));
				}
			if (!Obj.isNullTelMobileText())
				{
					JSONUtil.print(out, "telMobileText", (++i == 0), Obj.getTelMobileText());
				}
			if (!Obj.isNullTelOffice() && Obj.getTelOffice() != null)
				{
					JSONUtil.print(out, "telOffice", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getTelOffice()));
				}
			if (!Obj.isNullTelOfficeExt() && Obj.getTelOfficeExt() != null)
				{
					JSONUtil.print(out, "telOfficeExt", (++i == 0), Obj.getTelOfficeExt());
				}
			if (!Obj.isNullTelFax() && Obj.getTelFax() != null)
				{
					JSONUtil.print(out, "telFax", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getTelFax()));
				}
			if (!Obj.isNullEmailHome() && Obj.getEmailHome() != null)
				{
					JSONUtil.print(out, "emailHome", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getEmailHome()));
				}
			if (!Obj.isNullEmailOffice() && Obj.getEmailOffice() != null)
				{
					JSONUtil.print(out, "emailOffice", (++i == 0), (Obj.__MaskMode ? "******" : Obj.getEmailOffice()));
				}
			if (!Obj.isNullEmailLevel())
				{
					JSONUtil.print(out, "emailLevel", (++i == 0), Obj.getEmailLevel());
				}
			// created and lastUpdated are always printed; deleted, ethnicity, religion, languages
			// and marital never appear in this output.
			JSONUtil.print(out, "created", (++i == 0), Obj.getCreated());
			JSONUtil.print(out, "lastUpdated", (++i == 0), Obj.getLastUpdated());
		
			if (fullObject)
				{
					// The closing brace is written only for a full object, matching the opening
					// brace written after the lead.
					out.write(" }\n");
				}
			outWriter.append(out.getBuilder().toString());
		}
		// Each object's own time is recorded under TILDA_TOJSON, whether it was called alone or
		// from the list writer.
		PerfTracker.add(TransactionType.TILDA_TOJSON, System.nanoTime()-T0);
	}
};
