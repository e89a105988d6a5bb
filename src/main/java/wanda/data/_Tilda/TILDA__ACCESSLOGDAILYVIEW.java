/*
 * Holds one row of the WANDA.AccessLogDailyView daily access-log summary: a day plus counts of
 * sessions, users, requests, response codes and logins. Each column has a field, a bit in the
 * __Nulls set that records SQL NULL, and a bit in __Changes that records a setter call; both use
 * the column masks in TILDA__ACCESSLOGDAILYVIEW_Factory.COLS. The usual path is initForLookup(0),
 * then read() or refresh(), which run a select through readOne, fill the fields in init and finish
 * with the subclass hook afterRead. After a successful read the object is in READ mode, and any
 * setter given a new non-null value throws. Export goes to AccessLogDailyView_Factory through
 * toJSON and toCSV.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.BitSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.db.Connection;
import tilda.db.InitMode;
import tilda.db.QueryDetails;
import tilda.enums.StatementType;
import tilda.enums.TransactionType;
import tilda.interfaces.CSVable;
import tilda.interfaces.JSONable;
import tilda.interfaces.ReaderObject;
import tilda.performance.PerfTracker;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;

import wanda.data.AccessLogDailyView_Data;
import wanda.data.AccessLogDailyView_Factory;

/**
 * Data Object class for WANDA.AccessLogDailyView.
 *
 */
public abstract class TILDA__ACCESSLOGDAILYVIEW implements ReaderObject, JSONable, CSVable
 {
    protected static final transient Logger LOG                          = LogManager.getLogger(TILDA__ACCESSLOGDAILYVIEW.class.getName());
    /**
     * Exposes the factory type so callers can reach the column masks, COLUMNS and
     * SCHEMA_TABLENAME_LABEL used throughout this class.
     */
    public static final transient Class<TILDA__ACCESSLOGDAILYVIEW_Factory> FACTORY_CLASS = TILDA__ACCESSLOGDAILYVIEW_Factory.class;
    public static final transient String TABLENAME = TextUtil.print("WANDA.AccessLogDailyView", "");
    
    /**
     * Protected so that instances come from the concrete AccessLogDailyView_Data subclass, which
     * toJSON and toCSV cast this object to.
     */
    protected TILDA__ACCESSLOGDAILYVIEW() {}
    /**
     * Lifecycle state: null when new, CREATE after initForCreate, LOOKUP after initForLookup or
     * while init runs, and READ once init has loaded a row; a setter given a new non-null value
     * throws in any state other than null, CREATE and LOOKUP.
     */
    transient InitMode __Init     = null;
    /**
     * One bit per column, set when the column is SQL NULL; columns are told apart by the masks in
     * COLS, and 64 bits cover the 12 columns here.
     */
    transient BitSet   __Nulls    = new BitSet(64);
    /**
     * One bit per column, set by any setter call that records a change; init clears it, and
     * readOne re-queries even in READ mode while any bit is set.
     */
    transient BitSet   __Changes  = new BitSet(64);
    /**
     * Set only by initForCreate; reading a row never clears it.
     */
    transient boolean __NewlyCreated = false;


    /**
     * Returns true as soon as any column's change bit is set, whether or not the value actually
     * differs from the database.
     */
    public boolean hasChanged()
     {
		if (__Changes.isEmpty())
		return false;
		return true;
     }

    public boolean isNewlyCreated()
     {
        return __NewlyCreated;
     }

    /**
     * Puts the object in CREATE mode, in which the count setters always record a change even when
     * the value is equal, and readOne refuses to run.
     */
    void initForCreate()
     {
        __Init = InitMode.CREATE;
		__NewlyCreated = true;
        // This lookup id is not one readOne accepts, and readOne already throws for CREATE before
        // it reaches the switch.
        __LookupId = -666;
     }
    /**
     * Records which lookup readOne should build; only 0, a select with no where clause, is
     * accepted, and any other id makes readOne throw.
     */
    void initForLookup(int LookupId)
     {
        __Init     = InitMode.LOOKUP;
        __LookupId = LookupId;
     }

    transient int __LookupId;
    LocalDate _day = null;
    public final LocalDate getDay()
     {
        return _day;
     }
    
    /**
     * Tells a NULL day from a day that was never set: getDay returns null in both cases, but only
     * NULL from the database or setNullDay sets this bit.
     */
    public final boolean isNullDay()
     {
        return __Nulls.intersects(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask);
     }
    /**
     * A null argument goes to setNullDay; otherwise the field changes only when the new date
     * differs by equals(), so setting the same day twice records no change.
     */
    void setDay(LocalDate v)  throws Exception 
     {
		long T0 = System.nanoTime();
        if (v == null)
         setNullDay();
        else if (v.equals(_day) == false)
         {
            // The nested ifs throw only when __Init is set and is neither CREATE nor LOOKUP, which
            // in practice means READ; a new object with __Init null may be set freely.
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.day' that is invariant, or part of a read-only or pre-existing WORM object.");
            // Marks the change and clears the null bit together so that isNullDay and hasChanged
            // stay consistent with the new non-null value.
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask);
            _day = v;
         }
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    /**
     * The change bit is set before the null test, so a second call on an already NULL day still
     * marks the column changed and then returns early without timing the call.
     */
    void setNullDay()
     {
        long T0 = System.nanoTime();
        __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask);
        if (__Nulls.intersects(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask))
         return;
        __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask);
        _day = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    
    /**
     * The serialized name is the plain column name without the leading underscore.
     */
    @SerializedName("uniqueSessions")
    Long _uniqueSessions = null;
    /**
     * A NULL count reads as 0; no isNull method exists for this column, so 0 and NULL cannot be
     * told apart through this class.
     */
    public final long getUniqueSessions()
     {
        return _uniqueSessions == null ? 0 : _uniqueSessions.longValue();
     }
    /**
     * In CREATE mode, or while the field is still null, any value including an equal one is
     * recorded; otherwise only a different value is.
     */
    void setUniqueSessions(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        // Example: after a read with _uniqueSessions = 5, calling setUniqueSessions(5) skips the
        // block and returns quietly, while setUniqueSessions(6) enters it and throws because
        // __Init is READ.
        if (__Init == InitMode.CREATE || _uniqueSessions == null || v != _uniqueSessions.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.uniqueSessions' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUESESSIONS._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUESESSIONS._Mask);
            _uniqueSessions = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }

    @SerializedName("uniqueUsers")
    Long _uniqueUsers = null;
    public final long getUniqueUsers()
     {
        return _uniqueUsers == null ? 0 : _uniqueUsers.longValue();
     }
    
    /**
     * getUniqueUsers returns 0 both for a stored 0 and for NULL; this check distinguishes them.
     */
    public final boolean isNullUniqueUsers()
     {
        return __Nulls.intersects(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
     }
    void setUniqueUsers(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _uniqueUsers == null || v != _uniqueUsers.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.uniqueUsers' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
            _uniqueUsers = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    /**
     * Like setNullDay, this marks the change first, so repeated calls keep hasChanged true even
     * when the column was already NULL.
     */
    void setNullUniqueUsers()
     {
        long T0 = System.nanoTime();
        __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
        if (__Nulls.intersects(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask))
         return;
        __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
        _uniqueUsers = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }

    @SerializedName("countRequests")
    Long _countRequests = null;
    public final long getCountRequests()
     {
        return _countRequests == null ? 0 : _countRequests.longValue();
     }
    void setCountRequests(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countRequests == null || v != _countRequests.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countRequests' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTREQUESTS._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTREQUESTS._Mask);
            _countRequests = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    /**
     * Public entry to the package-private setter, with the same init-mode checks and the same
     * exception on a read object.
     */
    public void initCountRequests(long Provided_countRequests) throws Exception 
     {
        setCountRequests(Provided_countRequests);
        return;
     }

    @SerializedName("countResponseCode200")
    Long _countResponseCode200 = null;
    public final long getCountResponseCode200()
     {
        return _countResponseCode200 == null ? 0 : _countResponseCode200.longValue();
     }
    void setCountResponseCode200(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countResponseCode200 == null || v != _countResponseCode200.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countResponseCode200' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE200._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE200._Mask);
            _countResponseCode200 = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountResponseCode200(long Provided_countResponseCode200) throws Exception 
     {
        setCountResponseCode200(Provided_countResponseCode200);
        return;
     }

    @SerializedName("countResponseCode400")
    Long _countResponseCode400 = null;
    public final long getCountResponseCode400()
     {
        return _countResponseCode400 == null ? 0 : _countResponseCode400.longValue();
     }
    void setCountResponseCode400(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countResponseCode400 == null || v != _countResponseCode400.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countResponseCode400' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE400._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE400._Mask);
            _countResponseCode400 = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountResponseCode400(long Provided_countResponseCode400) throws Exception 
     {
        setCountResponseCode400(Provided_countResponseCode400);
        return;
     }

    @SerializedName("countResponseCode401")
    Long _countResponseCode401 = null;
    public final long getCountResponseCode401()
     {
        return _countResponseCode401 == null ? 0 : _countResponseCode401.longValue();
     }
    void setCountResponseCode401(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countResponseCode401 == null || v != _countResponseCode401.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countResponseCode401' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE401._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE401._Mask);
            _countResponseCode401 = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountResponseCode401(long Provided_countResponseCode401) throws Exception 
     {
        setCountResponseCode401(Provided_countResponseCode401);
        return;
     }

    @SerializedName("countResponseCode404")
    Long _countResponseCode404 = null;
    public final long getCountResponseCode404()
     {
        return _countResponseCode404 == null ? 0 : _countResponseCode404.longValue();
     }
    void setCountResponseCode404(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countResponseCode404 == null || v != _countResponseCode404.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countResponseCode404' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE404._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE404._Mask);
            _countResponseCode404 = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountResponseCode404(long Provided_countResponseCode404) throws Exception 
     {
        setCountResponseCode404(Provided_countResponseCode404);
        return;
     }

    @SerializedName("countResponseCode500")
    Long _countResponseCode500 = null;
    public final long getCountResponseCode500()
     {
        return _countResponseCode500 == null ? 0 : _countResponseCode500.longValue();
     }
    void setCountResponseCode500(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countResponseCode500 == null || v != _countResponseCode500.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countResponseCode500' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE500._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE500._Mask);
            _countResponseCode500 = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountResponseCode500(long Provided_countResponseCode500) throws Exception 
     {
        setCountResponseCode500(Provided_countResponseCode500);
        return;
     }

    @SerializedName("countResponseCodeOther")
    Long _countResponseCodeOther = null;
    public final long getCountResponseCodeOther()
     {
        return _countResponseCodeOther == null ? 0 : _countResponseCodeOther.longValue();
     }
    void setCountResponseCodeOther(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countResponseCodeOther == null || v != _countResponseCodeOther.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countResponseCodeOther' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODEOTHER._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODEOTHER._Mask);
            _countResponseCodeOther = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountResponseCodeOther(long Provided_countResponseCodeOther) throws Exception 
     {
        setCountResponseCodeOther(Provided_countResponseCodeOther);
        return;
     }

    @SerializedName("countLogins")
    Long _countLogins = null;
    public final long getCountLogins()
     {
        return _countLogins == null ? 0 : _countLogins.longValue();
     }
    void setCountLogins(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countLogins == null || v != _countLogins.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countLogins' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTLOGINS._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTLOGINS._Mask);
            _countLogins = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountLogins(long Provided_countLogins) throws Exception 
     {
        setCountLogins(Provided_countLogins);
        return;
     }

    @SerializedName("countLoginErrors")
    Long _countLoginErrors = null;
    public final long getCountLoginErrors()
     {
        return _countLoginErrors == null ? 0 : _countLoginErrors.longValue();
     }
    void setCountLoginErrors(long v) throws Exception 
     {
        long T0 = System.nanoTime();
        if (__Init == InitMode.CREATE || _countLoginErrors == null || v != _countLoginErrors.longValue())
        {
            if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP))
            if (__Init != null)
            throw new Exception("Cannot set field 'wanda.data.WANDA.AccessLogDailyView.countLoginErrors' that is invariant, or part of a read-only or pre-existing WORM object.");
            __Changes.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTLOGINERRORS._Mask);
            __Nulls.andNot(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTLOGINERRORS._Mask);
            _countLoginErrors = v;
        }
        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
     }
    public void initCountLoginErrors(long Provided_countLoginErrors) throws Exception 
     {
        setCountLoginErrors(Provided_countLoginErrors);
        return;
     }

    /**
     * Forces a new query even when the object is already read and unchanged, so callers see
     * current view contents.
     */
    public final boolean refresh(Connection C)  throws Exception 
     {
       return readOne(C, true);
     }
    /**
     * May return true without touching the database if the object was already read and no setter
     * has recorded a change.
     */
    public final boolean read(Connection C)  throws Exception 
     {
       return readOne(C, false);
     }
    /**
     * Returns false when the view yields no row and true or the afterRead result when the first
     * row is loaded; only the first row is used even if the select returns several.
     */
    private final boolean readOne(Connection C, boolean Force)  throws Exception 
     {
		long T0 = System.nanoTime();
        int count = 0;

        // Checked before any SQL is built, so a created object never issues a select.
        if (__Init == InitMode.CREATE)
         throw new Exception("This WANDA.AccessLogDailyView object is being read() after a create(), which doesn't make sense.");
        else if ((__Init == InitMode.READ) && !Force && !hasChanged())
         {
            // The short-circuit still updates the last query, with an empty string, so
            // QueryDetails never shows a stale query for this table.
            LOG.debug(QueryDetails._LOGGING_HEADER+"This WANDA.AccessLogDailyView object has already been read.");
            QueryDetails.setLastQuery(TILDA__ACCESSLOGDAILYVIEW_Factory.SCHEMA_TABLENAME_LABEL, "");
            return true;
         }

        // The select lists every column from COLUMNS, in the same order init reads them by index.
        StringBuilder S = new StringBuilder(1024);
        S.append("select ");
        C.getFullColumnVarList(S, TILDA__ACCESSLOGDAILYVIEW_Factory.COLUMNS);
        S.append(" from ");
        C.getFullTableVar(S, "WANDA", "AccessLogDailyView");
        // Only lookup id 0 passes and adds no where clause, so the query reads the whole view;
        // -666 from initForCreate and every other id throw here.
        switch (__LookupId)
         {
            case -666:
            case -77:
                if (__Init == InitMode.CREATE)
                break;
                throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
            case 0:
                break;
            default :
                throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
         }
        
        // The builder is released once the query text is captured, because the string is all the
        // later steps need.
        String Q = S.toString();
        S.setLength(0); S = null;
        // Recording and logging the query before execution means it is visible even if preparation
        // or execution fails.
        QueryDetails.setLastQuery(TILDA__ACCESSLOGDAILYVIEW_Factory.SCHEMA_TABLENAME_LABEL, Q);
        QueryDetails.logQuery("WANDA.AccessLogDailyView", Q, toString());
        PreparedStatement PS = null;
        ResultSet         RS = null;
        try
         {
            PS = C.prepareStatement(Q);
            // No parameters are bound for lookup 0 because its query has no placeholders.
            switch (__LookupId)
             {
                case -666:
                    if (__Init == InitMode.CREATE)
                    break;
                    throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
                case 0:
                    break;
                default :
                    throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
             }

            RS = PS.executeQuery();
            // An empty view is a normal outcome: it returns false and leaves the fields unchanged.
            if (RS.next()  == false)
             {
                LOG.debug(QueryDetails._LOGGING_HEADER+"   No record was read.");
                return false;
             }
            // count reaches handleFinally in the finally block, so performance tracking sees 1 for
            // a loaded row and 0 otherwise.
            count++;
            return init(C, RS);
         }
        catch (SQLException E)
         {
            // Any SQLException goes to the connection's handler, and its result becomes this
            // method's return value.
            return C.handleCatch(E, "selected");
         }
        finally
         {
            // Runs on every path, including the early false return, to close the statement and
            // record timing with the row count.
            TILDA__2_3.handleFinally(PS, T0, TILDA__ACCESSLOGDAILYVIEW_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
            PS = null;
         }
     }

    /**
     * Reads columns by position 1 to 12, so the order here must match the order of COLUMNS used in
     * readOne's select.
     */
    boolean init(Connection C, ResultSet RS) throws Exception 
     {
		int i = 0;
		// LOOKUP during loading keeps the object in a settable state until the final switch to
		// READ.
		__Init = InitMode.LOOKUP;
		__Nulls.clear(); // null bits of an earlier read must not outlive this one
		i++;
        // A SQL NULL date becomes null through DateTimeUtil, and the wasNull check below also sets
        // the null bit.
        _day = DateTimeUtil.toLocalDate(RS.getDate(i));
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask);
            _day = null;
         }
		i++;
        // getLong returns 0 for SQL NULL; without the wasNull check a NULL count would be stored
        // as 0 with no null bit. Example: NULL gives 0 from JDBC, wasNull is true, the bit is set
        // and the field becomes null.
        _uniqueSessions = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUESESSIONS._Mask);
            _uniqueSessions = null;
         }
		i++;
        _uniqueUsers = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
            _uniqueUsers = null;
         }
		i++;
        _countRequests = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTREQUESTS._Mask);
            _countRequests = null;
         }
		i++;
        _countResponseCode200 = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE200._Mask);
            _countResponseCode200 = null;
         }
		i++;
        _countResponseCode400 = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE400._Mask);
            _countResponseCode400 = null;
         }
		i++;
        _countResponseCode401 = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE401._Mask);
            _countResponseCode401 = null;
         }
		i++;
        _countResponseCode404 = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE404._Mask);
            _countResponseCode404 = null;
         }
		i++;
        _countResponseCode500 = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODE500._Mask);
            _countResponseCode500 = null;
         }
		i++;
        _countResponseCodeOther = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTRESPONSECODEOTHER._Mask);
            _countResponseCodeOther = null;
         }
		i++;
        _countLogins = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTLOGINS._Mask);
            _countLogins = null;
         }
		i++;
        _countLoginErrors = RS.getLong(i);
        if (RS.wasNull())
         {
            __Nulls.or(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.COUNTLOGINERRORS._Mask);
            _countLoginErrors = null;
         }

        // Resetting the lookup id to 0 lets a later refresh() build the same whole-view query.
        __LookupId = 0;
        // From here on the setters throw on any real change to a non-null value.
        __Init = InitMode.READ;
        // Change bits from before the load are dropped, so hasChanged is false right after a read
        // and read() will short-circuit.
        __Changes.clear();
        // The subclass hook decides the final result of read() and refresh().
        return afterRead(C);
     }
    /**
     * Implemented by the concrete subclass; its boolean becomes the return value of a successful
     * read.
     */
    abstract protected boolean afterRead(Connection C)  throws Exception 
    ;





    /**
     * Produces text such as "day: NULL; uniqueSessions: 0; ...;" for logging, and readOne passes
     * it to QueryDetails.logQuery.
     */
    @Override
    public String toString()
     {
     	long T0 = System.nanoTime();
        // 713 / 0.75 is 950.67, which the int cast truncates to an initial capacity of 950
        // characters.
        StringBuilder S = new StringBuilder((int) (713 / 0.75));
		S.append("day");
        // Only day and uniqueUsers print NULL; every other count prints through its getter, so a
        // NULL count shows as 0.
        if (__Nulls.intersects(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.DAY._Mask))
         S.append(": NULL");
        else
         S.append(": ").append(getDay());

         S.append("; uniqueSessions: ").append(getUniqueSessions());
        S.append("; uniqueUsers");
        if (__Nulls.intersects(TILDA__ACCESSLOGDAILYVIEW_Factory.COLS.UNIQUEUSERS._Mask))
         S.append(": NULL");
        else
         S.append(": ").append(getUniqueUsers());

         S.append("; countRequests: ").append(getCountRequests());
         S.append("; countResponseCode200: ").append(getCountResponseCode200());
         S.append("; countResponseCode400: ").append(getCountResponseCode400());
         S.append("; countResponseCode401: ").append(getCountResponseCode401());
         S.append("; countResponseCode404: ").append(getCountResponseCode404());
         S.append("; countResponseCode500: ").append(getCountResponseCode500());
         S.append("; countResponseCodeOther: ").append(getCountResponseCodeOther());
         S.append("; countLogins: ").append(getCountLogins());
         S.append("; countLoginErrors: ").append(getCountLoginErrors());

        // The trailing semicolon ends every field entry the same way.
        S.append(";");
		PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime() - T0);
        return S.toString();
     }
	
    /**
     * These two overloads pass an empty lead or noNullArrays as false through to the full
     * five-argument toJSON.
     */
    public void toJSON(Writer out, String exportName, boolean fullObject)  throws Exception
     { toJSON(out, exportName, "", fullObject, false); }
    public void toJSON(Writer out, String exportName, String lead, boolean fullObject)  throws Exception
     { toJSON(out, exportName, lead, fullObject, false); }
    @SuppressWarnings("incomplete-switch")
        public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays)  throws Exception
     {
		// The only exporter name handled is the empty string; any other name falls through to the
		// exception below.
		switch (exportName)
		 {
            case "" : 
			 // The cast requires this object to be an AccessLogDailyView_Data instance, which is
			 // the type the factory's writer takes.
			 AccessLogDailyView_Factory.toJSON(out, (AccessLogDailyView_Data) this, lead, fullObject, noNullArrays);
			 return;
		 }
		throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.AccessLogDailyView_Factory");
     }
	/**
	 * This overload is not used to export anything: every call, whatever the name or lastsync
	 * value, throws.
	 */
	@SuppressWarnings("incomplete-switch")
        public void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync)  throws Exception
     {
        throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.AccessLogDailyView_Factory");
     }

    @SuppressWarnings("incomplete-switch")
    public void toCSV(Writer out, String exportName)  throws Exception
     {
		// As with toJSON, only the empty exporter name is handled; others reach the exception.
		switch (exportName)
		 {
            case "" : 
			 // Like toJSON, this casts to AccessLogDailyView_Data and hands the writing to the
			 // factory.
			 AccessLogDailyView_Factory.toCSV(out, (AccessLogDailyView_Data) this);
			 return;
		 }
		throw new Exception("Unknown CSV exporter '" + exportName + "' for wanda.data.AccessLogDailyView_Factory");
     }
	/**
	 * This overload always throws, whatever the exporter name or lastsync value.
	 */
	@SuppressWarnings("incomplete-switch")
        public void toCSV(Writer out, String exportName, ZonedDateTime lastsync)  throws Exception
     {
        throw new Exception("Unknown CSV sync exporter '" + exportName + "' for wanda.data.AccessLogDailyView_Factory");
     }
}
