/*
 * Maps one row of the WANDA.SystemEmail table (an email to a user, with subject, body, optional
 * tenant, a P/D/F status and created/lastUpdated/deleted timestamps) onto an abstract base object
 * that tracks its own edits. Setters record each edited column in the __Changes bit set and each
 * SQL NULL in __Nulls. write() turns those bits into an insert or update. readOne() and init()
 * load a row by refnum and clear the bits. The object's life runs through __Init: null, then
 * CREATE or LOOKUP, then READ or WRITTEN. __LookupId selects the where clause; 0 means lookup by
 * refnum. Subclasses must supply beforeWrite() and afterRead(), which run just before each write
 * and after each read.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.io.Writer;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.db.Connection;
import tilda.db.InitMode;
import tilda.db.KeysManager;
import tilda.db.QueryDetails;
import tilda.enums.StatementType;
import tilda.enums.TransactionType;
import tilda.interfaces.JSONable;
import tilda.interfaces.OCCObject;
import tilda.interfaces.WriterObject;
import tilda.performance.PerfTracker;
import tilda.utils.DateTimeUtil;
import tilda.utils.HTMLFilter;
import tilda.utils.ParseUtil;
import tilda.utils.TextUtil;

import wanda.data.SystemEmail_Data;
import wanda.data.SystemEmail_Factory;

@SuppressWarnings({"Duplicates","unused","RedundantSuppression","DeprecatedIsStillUsed"})
public abstract class TILDA__SYSTEMEMAIL implements WriterObject, OCCObject, JSONable
  {
    protected static final transient Logger LOG = LogManager.getLogger(TILDA__SYSTEMEMAIL.class.getName());
    public transient static final Class<TILDA__SYSTEMEMAIL_Factory> FACTORY_CLASS = TILDA__SYSTEMEMAIL_Factory.class;
    // Schema-qualified table name, used as a label. The SQL itself is built through
    // Connection.getFullTableVar.
    public transient static final String TABLENAME = TextUtil.print("WANDA.SystemEmail","");

    protected TILDA__SYSTEMEMAIL() { super(); }

    // Lifecycle state. It stays null until initForCreate, initForLookup or a successful write/read
    // sets it. Setters of invariant columns reject changes once it holds any value other than
    // null, CREATE or LOOKUP.
    transient InitMode __Init = null;
    // One bit per column, set where the column currently holds SQL NULL. Column positions come
    // from the COLS masks in the factory.
    transient BitSet __Nulls = new BitSet(64);
    // One bit per column edited since the last read or write. Only these columns are written, and
    // an empty set makes write() a no-op.
    transient BitSet __Changes = new BitSet(64);
    transient boolean __NewlyCreated = false;
    // Selects the where clause for reads and updates: 0 keys on refnum. initForCreate sets -666,
    // which is accepted only while __Init is CREATE. Because an int field starts at 0, an
    // untouched object behaves as a refnum lookup.
    transient int __LookupId;
    // Captured from the thread's setting when the object is built. When true, toString prints the
    // subject and body as asterisks.
    transient boolean __MaskMode = QueryDetails.getThreadMaskMode();

    // True as soon as any column bit is set, including for a setter call that stored the same
    // value in create mode.
    public boolean hasChanged() { if (__Changes.isEmpty()) return false; return true; }
    public boolean isNewlyCreated() { return __NewlyCreated; }

    // Puts the object in insert mode. The -666 lookup id tells write() not to bind a where-clause
    // parameter.
    void initForCreate()
      {
        __Init = InitMode.CREATE;
        __NewlyCreated = true;
        __LookupId = -666;
      }

    // Puts the object in lookup mode. The caller then sets the key fields matching LookupId (0
    // means refnum) before read().
    void initForLookup(int LookupId)
      {
        __Init = InitMode.LOOKUP;
        __LookupId = LookupId;
      }

    // Primary key. It is null until set or read, and getRefnum reports a null key as 0.
    Long _refnum = null;
    // Key value as last read or written. It is refreshed in init() and in stateUpdatePostWrite().
    protected Long __Saved_refnum;

    /**
     * The unique system-generated primary key for this object.
     */
    public final long getRefnum() { return _refnum == null ? 0 : _refnum.longValue(); }
    // Sets the primary key. It is callable only during create or lookup setup, or on an object
    // never initialised.
    protected void setRefnum(long v) throws Exception
      {
        long T0 = System.nanoTime();

        // In create mode the column is always marked changed, even when the value is unchanged, so
        // it is sure to be part of the insert.
        if (__Init == InitMode.CREATE || _refnum == null || v != _refnum.longValue())
           {
             // Past create or lookup setup, for example after read() put __Init at READ, a
             // different key throws instead of being recorded.
             if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
               throw new Exception("Cannot set field 'wanda.data.WANDA.SystemEmail.refnum' that is invariant, or part of a read-only or pre-existing WORM object.");

             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM._Mask);
             _refnum = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }

    // Recipient user key. Not nullable: validateDeserialization rejects a null, and getUserRefnum
    // reports null as 0.
    @SerializedName("userRefnum")
    Long _userRefnum = null;

    /**
     * the user receiving this email
     */
    public final long getUserRefnum() { return _userRefnum == null ? 0 : _userRefnum.longValue(); }

    // Unlike setRefnum, this can be changed in any lifecycle state. Such a change is written as an
    // update on the next write().
    public void setUserRefnum(long v) throws Exception
      {
        long T0 = System.nanoTime();

        // A repeated equal value is ignored outside create mode, so writing the same user twice
        // after a read leaves hasChanged() false.
        if (__Init == InitMode.CREATE || _userRefnum == null || v != _userRefnum.longValue())
           {
             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask);
             _userRefnum = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }

    public boolean hasChangedUserRefnum()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask); }

    @SerializedName("subject")
    String _subject = null;

    /**
     * email subject
     */
    public final String getSubject() { return _subject; }

    /**
     * email subject
     */
    public void setSubject(String v) throws Exception
      {
        long T0 = System.nanoTime();

        // Null is rejected before the length test, so this setter can never put the NULL bit on
        // subject.
        if (v == null) throw new Exception("Cannot set wanda.data.WANDA.SystemEmail.subject to null: it's not nullable.");
        // The limit is 256 characters, and only the first 250 appear in the message. A
        // 300-character subject throws with a 250-character excerpt.
        if (v.length() > 256) throw new Exception("Cannot set wanda.data.WANDA.SystemEmail.subject: the size "+v.length()+" is larger than the max allowed of 256: "+TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v,250)));

        // Equality is tested on the raw input before cleaning, so input whose cleaned form matches
        // the stored text still counts as a change.
        if (!v.equals(_subject))
           {
             // HTMLFilter.cleanSmart runs only on values that pass the length check, and its
             // result is what gets stored and written.
             v = HTMLFilter.cleanSmart("wanda.data.WANDA.SystemEmail.subject",v);
             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask);
             _subject = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }

    public boolean hasChangedSubject()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask); }

    @SerializedName("body")
    String _body = null;

    public final String getBody() { return _body; }

    public void setBody(String v) throws Exception
      {
        long T0 = System.nanoTime();

        if (v == null) throw new Exception("Cannot set wanda.data.WANDA.SystemEmail.body to null: it's not nullable.");
        // The body allows up to 262144 characters, and its error excerpt is cut to 250 characters
        // just as subject's is.
        if (v.length() > 262144) throw new Exception("Cannot set wanda.data.WANDA.SystemEmail.body: the size "+v.length()+" is larger than the max allowed of 262144: "+TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v,250)));

        if (!v.equals(_body))
           {
             v = HTMLFilter.cleanSmart("wanda.data.WANDA.SystemEmail.body",v);
             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask);
             _body = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }

    public boolean hasChangedBody()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask); }

    @SerializedName("tenantRefnum")
    Long _tenantRefnum = null;

    /**
     * tenant of the associated entity for this email
     */
    public final long getTenantRefnum() { return _tenantRefnum == null ? 0 : _tenantRefnum.longValue(); }

    /**
     * tenant of the associated entity for this email
     */
    public final boolean isNullTenantRefnum()
      { return __Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask); }

    /**
     * tenant of the associated entity for this email
     */
    public void setTenantRefnum(long v) throws Exception
      {
        long T0 = System.nanoTime();

        // Same create-mode rule as the other numeric setters. This clears the NULL bit, so a
        // tenant set after setNullTenantRefnum is written as a value.
        if (__Init == InitMode.CREATE || _tenantRefnum == null || v != _tenantRefnum.longValue())
           {
             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask);
             _tenantRefnum = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }

    /**
     * tenant of the associated entity for this email
     */
    public void setNullTenantRefnum()
      {
        // Makes the tenant SQL NULL. The column is marked changed even when it is already null.
        long T0 = System.nanoTime();

        __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask);

        // An already-null tenant returns here, with the change bit already set and before the
        // timing sample is recorded.
        if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask))
           {
             return;
           }

        __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask);
         _tenantRefnum = null;

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }

    public boolean hasChangedTenantRefnum()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask); }

    // Status code stored as a boxed char. getStatus reports null as the char 0, and setStatus
    // accepts any char without calling checkStatus.
    @SerializedName("status")
    Character _status = null;

    /**
     * status of email - pending/delivered/failed
     */
    public final char getStatus() { return _status == null ? 0 : _status.charValue(); }

    /**
     * Flag for 'Pending' (P) in 'wanda.data.WANDA.SystemEmail.status' (alias 'Default Status').
     * @see #isStatusPending()
     */
    public static final char _statusPending = 'P';

    /**
     * Flag for 'Delivered' (D) in 'wanda.data.WANDA.SystemEmail.status' (alias 'Deliver Status').
     * @see #isStatusDelivered()
     */
    public static final char _statusDelivered = 'D';

    /**
     * Flag for 'Failed' (F) in 'wanda.data.WANDA.SystemEmail.status' (alias 'Failure Status').
     * @see #isStatusFailed()
     */
    public static final char _statusFailed = 'F';

    /**
     * A 2 dimensional array of all possible values for 'wanda.data.WANDA.SystemEmail.status'. The "inner"
     * array consists of Code, LongName, ShortName, Description.
     * <br>The possible values are:
     *   <li>Pending (P)
     *   <li>Delivered (D)
     *   <li>Failed (F)
     * @see #checkStatus
     * @see #mapStatus
     */
    public static final String[][] _status_Values =
      {{ "P", "Pending", "Default Status", "" }, { "D", "Delivered", "Deliver Status", "" }, { "F", "Failed", "Failure Status", "" }};
    // Scans _status_Values by the first char of each code. For example, checkStatus('F') is true
    // and checkStatus('X') is false.
    public static final boolean checkStatus(char v)
      {
        for (String[] row : _status_Values)
            if (row[0].charAt(0) == v)
                return true;

        return false;
      }
    // Returns column 2 of the matching row, the alias and not the long name. mapStatus('D') gives
    // "Deliver Status", and an unknown code gives null.
    public static final String mapStatus(char v)
      {
        for (String[] row : _status_Values)
            if (row[0].charAt(0) == v)
                return row[2];

        return null;
      }
    // False when status is null. This holds for the next two tests as well.
    public final boolean isStatusPending()
      {
        if (_status != null && _status.equals('P')) return true;
        return false;
      }
    public final boolean isStatusDelivered()
      {
        if (_status != null && _status.equals('D')) return true;
        return false;
      }
    public final boolean isStatusFailed()
      {
        if (_status != null && _status.equals('F')) return true;
        return false;
      }
    // Stores the code as given. The factory columns then write it as a one-character string.
    public void setStatus(char v) throws Exception
      {
        long T0 = System.nanoTime();

        // In create mode, setting 'P' on a fresh object still marks status changed, so the insert
        // carries it.
        if (__Init == InitMode.CREATE || _status == null || v != _status.charValue())
           {
             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask);
             _status = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    // Fixed-code shortcuts for the three values listed in _status_Values.
    public void setStatusPending() throws Exception { setStatus('P'); }
    public void setStatusDelivered() throws Exception { setStatus('D'); }
    public void setStatusFailed() throws Exception { setStatus('F'); }

    public boolean hasChangedStatus()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask); }

    // Creation time. Being transient, it is skipped by Java serialization and by Gson's default
    // settings, so JSON input never fills it.
    transient ZonedDateTime _created = null;

    public final ZonedDateTime getCreated() { return _created; }

    // Protected, and guarded like refnum: a different value after read or write throws. A null is
    // always rejected.
    protected void setCreated(ZonedDateTime v) throws Exception
      {
        long T0 = System.nanoTime();

        if (v == null) throw new Exception("Cannot set wanda.data.WANDA.SystemEmail.created to null: it's not nullable.");

        if (!v.equals(_created))
           {
             // The guard is reached only when the value differs, so re-setting the same creation
             // time on a read object is accepted silently.
             if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
               throw new Exception("Cannot set field 'wanda.data.WANDA.SystemEmail.created' that is invariant, or part of a read-only or pre-existing WORM object.");

             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask);
             _created = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    // Stores the NOW placeholder. getWriteQuery renders it as the database's current timestamp,
    // and populatePreparedStatement binds no parameter for it.
    protected final void setCreatedNow() throws Exception { setCreated(DateTimeUtil.NOW_PLACEHOLDER_ZDT); }
    protected final void setCreatedUndefined() throws Exception { setCreated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT); }
    protected final void setCreated(int year, int month, int date, int hourOfDay, int minute, int second, int millis, ZoneId z) throws Exception { setCreated(DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z)); }

    public boolean hasChangedCreated()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask); }

    transient ZonedDateTime _lastUpdated = null;

    public final ZonedDateTime getLastUpdated() { return _lastUpdated; }

    // lastUpdated may be changed in any state. A null throws because the column is not nullable.
    public final void setLastUpdated(ZonedDateTime v) throws Exception
      {
        long T0 = System.nanoTime();

        if (v == null) throw new Exception("Cannot set wanda.data.WANDA.SystemEmail.lastUpdated to null: it's not nullable.");

        if (!v.equals(_lastUpdated))
           {
             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask);
             _lastUpdated = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    // Used by touch(), and by getWriteQuery when an update lacks an explicit lastUpdated.
    public final void setLastUpdatedNow() throws Exception { setLastUpdated(DateTimeUtil.NOW_PLACEHOLDER_ZDT); }
    public final void setLastUpdatedUndefined() throws Exception { setLastUpdated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT); }
    public final void setLastUpdated(int year, int month, int date, int hourOfDay, int minute, int second, int millis, ZoneId z) throws Exception { setLastUpdated(DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z)); }

    public boolean hasChangedLastUpdated()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask); }

    transient ZonedDateTime _deleted = null;

    public final ZonedDateTime getDeleted() { return _deleted; }

    // The null bit tells "no deletion time" apart from an unloaded field. getDeleted returns null
    // in both cases.
    public final boolean isNullDeleted()
      { return __Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask); }

    // Soft-delete timestamp. Passing null delegates to setNullDeleted, so the null bit and the
    // change bit are set together.
    public final void setDeleted(ZonedDateTime v) throws Exception
      {
        long T0 = System.nanoTime();

        if (v == null)
           {
             setNullDeleted();
           }
          else if (!v.equals(_deleted))
           {
             __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask);
             __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask);
             _deleted = v;
           }

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    public final void setNullDeleted()
      {
        long T0 = System.nanoTime();

        // Unlike setNullTenantRefnum, an already-null deleted column is left unmarked, so this
        // call alone does not cause a write.
        if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask))
           {
             return;
           }

        __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask);
        __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask);
         _deleted = null;

        PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    public final void setDeletedNow() throws Exception { setDeleted(DateTimeUtil.NOW_PLACEHOLDER_ZDT); }
    public final void setDeletedUndefined() throws Exception { setDeleted(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT); }
    public final void setDeleted(int year, int month, int date, int hourOfDay, int minute, int second, int millis, ZoneId z) throws Exception { setDeleted(DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z)); }

    public boolean hasChangedDeleted()
      { return __Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask); }

         // Copies every column except refnum through Dst's public setters, so Dst records each
         // copied column as changed and re-applies length checks and HTML cleaning.
         public void copyTo(TILDA__SYSTEMEMAIL Dst) throws Exception
           {
             if (_userRefnum != null) Dst.setUserRefnum(_userRefnum);
             if (_subject != null) Dst.setSubject(_subject);
             if (_body != null) Dst.setBody(_body);
             // A null tenant on the source, or a tenant never set, makes Dst's tenant an explicit
             // NULL.
             if (!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask) && _tenantRefnum != null) Dst.setTenantRefnum(_tenantRefnum);
             else Dst.setNullTenantRefnum();
             if (_status != null) Dst.setStatus(_status);
             // Creation time is copied only from a source still in create mode. The protected
             // setCreated would throw on a Dst that has been read or written if the time differed.
             if (__Init == InitMode.CREATE && _created != null) Dst.setCreated(_created);
             if (_lastUpdated != null) Dst.setLastUpdated(_lastUpdated);
             if (!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask) && _deleted != null) Dst.setDeleted(_deleted);
             else Dst.setNullDeleted();
             return;
           }

    // Fills a fresh SystemEmail_Data from this object. The copy carries no refnum, so writing it
    // needs its own key.
    public SystemEmail_Data copy() throws Exception
      {
        SystemEmail_Data dst = new SystemEmail_Data();
        copyTo(dst);
        return dst;
      }

    // Stamps lastUpdated with the NOW placeholder and writes. The update sets lastUpdated to the
    // database's current timestamp.
    public final boolean touch(Connection C) throws Exception
      {
        setLastUpdatedNow();
        return write(C);
      }

    // Returns true when nothing changed or the row was written. It returns false when beforeWrite
    // refuses or no row matched. A SQLException is passed to C.handleCatch, whose result is
    // returned.
    public final boolean write(Connection C) throws Exception
      {
        long T0 = System.nanoTime();

        // An object that neither init method touched (null state, lookup id 0) is treated as new.
        // Its required fields are validated, it enters create mode, and it takes the next key from
        // KeysManager.
        if (__Init == null && __LookupId == 0)
           {
             validateDeserialization();
             initForCreate();
             setRefnum(KeysManager.getKey("WANDA.SYSTEMEMAIL"));
           }

        // The empty-change check follows the key assignment above, because setRefnum in create
        // mode always sets a change bit and so forces the insert.
        if (!hasChanged())
           {
             LOG.debug(QueryDetails._LOGGING_HEADER+"The wanda.data.WANDA.SystemEmail has not changed: no writing will occur.");
             QueryDetails.setLastQuery(TILDA__SYSTEMEMAIL_Factory.SCHEMA_TABLENAME_LABEL,"");
             return true;
           }

        // The subclass hook runs after the no-change test, so it is skipped entirely when there is
        // nothing to write.
        if (!beforeWrite(C))
           {
             LOG.debug(QueryDetails._LOGGING_HEADER+"The wanda.data.WANDA.SystemEmail object's beforeWrite() failed.");
             QueryDetails.setLastQuery(TILDA__SYSTEMEMAIL_Factory.SCHEMA_TABLENAME_LABEL,"");
             return false;
           }

        // The query text and the bindings come from two methods walking the columns in the same
        // order. Editing one without the other shifts every parameter index.
        String Q = getWriteQuery(C);
        PreparedStatement PS = null;
        int i, count = 0;
        List<Array> AllocatedArrays = new ArrayList<>();

        try
          {
            PS = C.prepareStatement(Q);
            i = populatePreparedStatement(C, PS, AllocatedArrays);

            // For an update keyed by refnum, the key is bound after all column values because the
            // where clause ends the statement. An insert binds nothing more.
            switch (__LookupId)
              {
                case 0: i++; PS.setLong(i, _refnum); break; // Lookup field was Prefix.refnum
                // No break for non-create states: control falls into default and throws, so -666
                // is legal only while inserting.
                case -666: if (__Init == InitMode.CREATE) break;
                default: throw new Exception("Invalid LookupId "+__LookupId+" found. Cannot prepare statement.");
              }

            // The savepoint wraps only executeUpdate. It is released with true on success and with
            // false in the SQLException handler.
            C.setSavepoint();

            count = PS.executeUpdate();

            C.releaseSavepoint(true);

            // Zero affected rows, as with an update whose refnum matches nothing, returns false
            // and skips stateUpdatePostWrite, so the change bits remain.
            if (count == 0)
               {
                 return false;
               }
          }
         catch (SQLException E)
          {
            C.releaseSavepoint(false);
            return C.handleCatch(E,"updated or inserted");
          }
         finally { TILDA__2_3.handleFinally(PS,T0,TILDA__SYSTEMEMAIL_Factory.SCHEMA_TABLENAME_LABEL, __Init == InitMode.CREATE ? StatementType.INSERT : StatementType.UPDATE,count,null); PS = null;}

        // Runs only after a successful statement. The finally block above has already logged using
        // the pre-write state to pick INSERT or UPDATE.
        stateUpdatePostWrite();

        return true;
      }

    protected abstract boolean beforeWrite(Connection C) throws Exception;

    // Checks and marks the required columns of an object filled directly through its fields. Empty
    // strings fail as well as nulls.
    protected void validateDeserialization() throws Exception
      {
        if (_userRefnum == null) throw new Exception("Incoming value for 'wanda.data.WANDA.SystemEmail.userRefnum' was null or empty. It's not nullable in the model.\n" + this.toString());
        __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask);
        __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask);
        if (TextUtil.isNullOrEmpty(_subject)) throw new Exception("Incoming value for 'wanda.data.WANDA.SystemEmail.subject' was null or empty. It's not nullable in the model.\n" + this.toString());
        __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask);
        __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask);
        if (TextUtil.isNullOrEmpty(_body)) throw new Exception("Incoming value for 'wanda.data.WANDA.SystemEmail.body' was null or empty. It's not nullable in the model.\n" + this.toString());
        __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask);
        __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask);
        // Tenant is optional: it is marked for writing only when present, so a missing one is left
        // out of the insert.
        if (_tenantRefnum != null)
          {
            __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask);
            __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask);
          }
        // The default 'P' is put straight in the field, bypassing setStatus, and then marked
        // changed. An object arriving without a status is therefore inserted as Pending.
        if (_status == null) _status = 'P'; // Forced with a default value.
        __Changes.or(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask);
        __Nulls.andNot(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask);
      }

    // Builds one letter per changed timestamp column, in column order. For example, unchanged
    // created, NOW lastUpdated and an explicit deleted give "CX".
    protected String getTimeStampSignature() throws Exception
      {
        StringBuilder S = new StringBuilder(1024);

        // For each changed timestamp: "C" for a "now" placeholder, "X" for an explicit value.

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask))
          { S.append(DateTimeUtil.isNowPlaceholder(_created) ? "C" : "X"); }

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask))
          { S.append(DateTimeUtil.isNowPlaceholder(_lastUpdated) ? "C" : "X"); }

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask))
          { S.append(DateTimeUtil.isNowPlaceholder(_deleted) ? "C" : "X"); }

        return S.toString();
      }

    // Builds SQL text only. Values travel as '?' parameters, except NOW placeholders, which become
    // the connection's current-timestamp expression.
    protected String getWriteQuery(Connection C) throws Exception
      {
        StringBuilder S = new StringBuilder(1024);
        int Pos;

        // Any state other than CREATE, including null, READ and LOOKUP, produces an update.
        if (__Init != InitMode.CREATE)
           {
             S.append("update ");
             C.getFullTableVar(S,"WANDA","SystemEmail");
             S.append(" set");

             // Pos marks where the first column fragment starts. Its leading separator is
             // overwritten with a space once the column list is complete.
             Pos = S.length();

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM._Mask))
                TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM.getFullColumnVarForUpdate(C, S);

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask))
                TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM.getFullColumnVarForUpdate(C, S);

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask))
                TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT.getFullColumnVarForUpdate(C, S);

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask))
                TILDA__SYSTEMEMAIL_Factory.COLS.BODY.getFullColumnVarForUpdate(C, S);

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask))
                TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM.getFullColumnVarForUpdate(C, S);

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask))
                TILDA__SYSTEMEMAIL_Factory.COLS.STATUS.getFullColumnVarForUpdate(C, S);

             // A non-null NOW placeholder becomes "column = current timestamp" with no parameter.
             // Any other value, including NULL, becomes a bound parameter.
             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask))
                if (!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask) && DateTimeUtil.isNowPlaceholder(_created))
                   { TILDA__SYSTEMEMAIL_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S); S.append(C.getEqualCurrentTimestamp()); }
                 else
                   TILDA__SYSTEMEMAIL_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);

             // An update that did not touch lastUpdated still sets it to the current timestamp. It
             // also stores the NOW placeholder locally, which sets the change bit
             // populatePreparedStatement then tests.
             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask))
                if (!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask) && DateTimeUtil.isNowPlaceholder(_lastUpdated))
                   { TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S); S.append(C.getEqualCurrentTimestamp()); }
                 else
                   TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
              else
                { TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S); S.append(C.getEqualCurrentTimestamp()); setLastUpdatedNow(); }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask))
                if (!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask) && DateTimeUtil.isNowPlaceholder(_deleted))
                   { TILDA__SYSTEMEMAIL_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S); S.append(C.getEqualCurrentTimestamp()); }
                 else
                   TILDA__SYSTEMEMAIL_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);

             // Appends the where clause for the active lookup id. An update needs a refnum lookup,
             // or it throws.
             switch (__LookupId)
               {
                 case 0:
                   S.append(" where ("); C.getFullColumnVar(S,"WANDA","SystemEmail","refnum");
                   S.append("=?"); S.append(")"); S.setCharAt(Pos, ' ');
                   break;
                 // Both cases fall through to the throw: this branch is in the update path, where
                 // __Init is never CREATE.
                 case -666: case -77: if (__Init == InitMode.CREATE) { S.setCharAt(Pos, ' '); break; }
                 default: throw new Exception("Invalid LookupId "+__LookupId+" found. Cannot create where clause.");
               }
           }
          else
           {
             // V collects the values list in step with the column names added to S.
             StringBuilder V = new StringBuilder(1024);

             S.append("insert into "); C.getFullTableVar(S,"WANDA","SystemEmail");

             // Pos marks the separator before the first column name. It becomes the opening
             // parenthesis at the end.
             Pos = S.length();

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM.getFullColumnVarForInsert(C, S);
                 V.append(TILDA__2_3._COMMAQUESTION);
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM.getFullColumnVarForInsert(C, S);
                 V.append(TILDA__2_3._COMMAQUESTION);
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT.getFullColumnVarForInsert(C, S);
                 V.append(TILDA__2_3._COMMAQUESTION);
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.BODY.getFullColumnVarForInsert(C, S);
                 V.append(TILDA__2_3._COMMAQUESTION);
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM.getFullColumnVarForInsert(C, S);
                 V.append(TILDA__2_3._COMMAQUESTION);
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.STATUS.getFullColumnVarForInsert(C, S);
                 V.append(TILDA__2_3._COMMAQUESTION);
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
                 // On insert, a created column that was set uses either the current timestamp (NOW
                 // placeholder) or a parameter.
                 V.append(!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask) && DateTimeUtil.isNowPlaceholder(_created)  ? C.getCommaCurrentTimestamp() : TILDA__2_3._COMMAQUESTION);
               }
              else
               {
                 // An unset created or lastUpdated is still inserted, as the current timestamp.
                 // Deleted has no such branch and is left out when unset.
                 TILDA__SYSTEMEMAIL_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
                 V.append(C.getCommaCurrentTimestamp());
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
                 V.append(!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask) && DateTimeUtil.isNowPlaceholder(_lastUpdated) ? C.getCommaCurrentTimestamp() : TILDA__2_3._COMMAQUESTION);
               }
              else
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
                 V.append(C.getCommaCurrentTimestamp());
               }

             if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask))
               {
                 TILDA__SYSTEMEMAIL_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
                 V.append(!__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask) && DateTimeUtil.isNowPlaceholder(_deleted) ? C.getCommaCurrentTimestamp() : TILDA__2_3._COMMAQUESTION);
               }

             // The leading separators of both lists are replaced by '(', giving "insert into
             // T(c1,c2) values (?,?)".
             S.setCharAt(Pos,'('); V.setCharAt(0,'(');
             S.append(") values ").append(V).append(')');

             V.setLength(0);
             V = null;
           }

        String Q = S.toString();

        S.setLength(0);
        S = null;

        // The text is recorded as the last query for the table label and logged with this object's
        // toString before it is returned.
        QueryDetails.setLastQuery(TILDA__SYSTEMEMAIL_Factory.SCHEMA_TABLENAME_LABEL,Q);
        QueryDetails.logQuery("WANDA.SystemEmail",Q, toString());

        return Q;
      }

    // Binds changed columns from index 1 in the same order as getWriteQuery. It returns the last
    // index used, so write() can place the where-clause key at the next one.
    protected int populatePreparedStatement(Connection C, PreparedStatement PS, List<Array> AllocatedArrays) throws Exception
      {
        int i = 0;

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM._Mask)) PS.setNull(++i, Types.BIGINT);
           else PS.setLong(++i, _refnum);

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask)) PS.setNull(++i, Types.BIGINT);
           else PS.setLong(++i, _userRefnum);

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask)) PS.setNull(++i, Types.VARCHAR);
           else PS.setString(++i, _subject);

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask)) PS.setNull(++i, Types.VARCHAR);
           else PS.setString(++i, _body);

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask)) PS.setNull(++i, Types.BIGINT);
           else PS.setLong(++i, _tenantRefnum);

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask)) PS.setNull(++i, Types.CHAR);
           else PS.setString(++i, ""+_status);

        // A NOW placeholder binds nothing here, matching the literal current-timestamp expression
        // in the SQL. Explicit times are bound as UTC timestamps.
        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask)) PS.setNull(++i, Types.TIMESTAMP_WITH_TIMEZONE);
           else if (!DateTimeUtil.isNowPlaceholder(_created)) PS.setTimestamp(++i, Timestamp.from(_created.toInstant()), DateTimeUtil._UTC_CALENDAR);

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask)) PS.setNull(++i, Types.TIMESTAMP_WITH_TIMEZONE);
           else if (!DateTimeUtil.isNowPlaceholder(_lastUpdated)) PS.setTimestamp(++i, Timestamp.from(_lastUpdated.toInstant()), DateTimeUtil._UTC_CALENDAR);

        if (__Changes.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask))
          if (__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask)) PS.setNull(++i, Types.TIMESTAMP_WITH_TIMEZONE);
           else if (!DateTimeUtil.isNowPlaceholder(_deleted)) PS.setTimestamp(++i, Timestamp.from(_deleted.toInstant()), DateTimeUtil._UTC_CALENDAR);

        // The result counts bound parameters. For example, an insert that set refnum, userRefnum,
        // subject, body and status, with NOW timestamps, returns 5.
        return i;
      }

    // Moves the lifecycle forward after a write and resets the change set. This is what makes a
    // second write() with no edits a no-op.
    protected void stateUpdatePostWrite() throws Exception
      {
        // A freshly inserted row switches to lookup id 0, so later reads and updates key on
        // refnum.
        if (__Init == InitMode.CREATE)
           {
             __Init = InitMode.WRITTEN;
             __LookupId = 0;
           }
          else
           __Init = __Init == InitMode.READ ? InitMode.READ_WRITTEN : InitMode.WRITTEN;

        // Records the refnum as the saved key. Any lookup id other than 0 throws, because CREATE
        // has already been replaced above.
        switch (__LookupId)
          {
            case 0: __Saved_refnum = _refnum; break;
            case -666: if (__Init == InitMode.CREATE) { __Changes.clear(); return; }
            default: throw new Exception("Invalid LookupId "+__LookupId+" found. Cannot prepare statement.");
          }

        __Changes.clear();
      }

    // Overrides the thread-level mask mode for this object only.
    public void maskMode(boolean val) { __MaskMode = val; }
    public boolean maskMode() { return __MaskMode; }

    // refresh() always queries. read() skips the query when the object has already been read and
    // not edited since.
    public final boolean refresh(Connection C) throws Exception { return readOne(C,true); }
    public final boolean read(Connection C) throws Exception { return readOne(C,false); }
    // Selects all columns by refnum and loads them through init(). It returns false when no row
    // matches, and the result of afterRead otherwise.
    private final boolean readOne(Connection C, boolean Force) throws Exception
      {
        long T0 = System.nanoTime();
        int i, count = 0;
        PreparedStatement PS;
        ResultSet RS;
        String Q;

        // A pending insert has no row to read yet, so reading in create mode is an error.
        if (__Init == InitMode.CREATE)
          throw new Exception("This WANDA.SystemEmail object is being read() after a create(), which doesn't make sense.");

        // Local edits disable the shortcut. Re-reading then overwrites them, because init() clears
        // the change set.
        if (__Init == InitMode.READ && !Force && !hasChanged())
           {
             LOG.debug(QueryDetails._LOGGING_HEADER+"This WANDA.SystemEmail object has already been read.");
             QueryDetails.setLastQuery(TILDA__SYSTEMEMAIL_Factory.SCHEMA_TABLENAME_LABEL,"");
             return true;
           }

        StringBuilder S = new StringBuilder(1024);

        // The column order of COLUMNS fixes the positional indexes that init() reads.
        S.append("select "); C.getFullColumnVarList(S,TILDA__SYSTEMEMAIL_Factory.COLUMNS);
        S.append(" from "); C.getFullTableVar(S, "WANDA", "SystemEmail");

        // Only a refnum lookup is supported. The other ids fall through to the exception, since
        // create mode was rejected above.
        switch (__LookupId)
          {
            case 0:
           S.append(" where ("); C.getFullColumnVar(S,"WANDA","SystemEmail","refnum");
           S.append("=?"); S.append(")");
              break;
            case -666: case -77: if (__Init == InitMode.CREATE) break;
            default: throw new Exception("Invalid LookupId "+__LookupId+" found. Cannot create where clause."); 
          }

        Q = S.toString();

        S.setLength(0);
        S = null;

        QueryDetails.setLastQuery(TILDA__SYSTEMEMAIL_Factory.SCHEMA_TABLENAME_LABEL,Q);
        QueryDetails.logQuery("WANDA.SystemEmail",Q, toString());

        PS = null;
        RS = null;

        try
          {
            PS = C.prepareStatement(Q);

            i = 0;

            switch (__LookupId)
              {
                case 0: i = i+1; PS.setLong(i, _refnum); break; // Lookup field was Prefix.refnum
                case -666: if (__Init == InitMode.CREATE) break;
                default: throw new Exception("Invalid LookupId "+__LookupId+" found. Cannot prepare statement.");
              }

            RS = PS.executeQuery();

           // Only the first row is used. The key is unique, so at most one is expected.
           if (!RS.next())
             {
               LOG.debug(QueryDetails._LOGGING_HEADER+"   No record was read.");
               return false;
             }

           count = 1;

           // count is 1 here, which the finally block reports for timing and logging.
           return init(C, RS);
        } // try
        catch (SQLException E)
          {
            return C.handleCatch(E,"selected");
          }
        finally
          {
            TILDA__2_3.handleFinally(PS,T0,TILDA__SYSTEMEMAIL_Factory.SCHEMA_TABLENAME_LABEL,StatementType.SELECT,count,null);
            PS = null;
          }
      }

    // Loads the current result-set row by position, 1 to 9, in COLUMNS order. Values go straight
    // into the fields without setters, so no change bits or length checks apply.
    boolean init(Connection C, ResultSet RS) throws Exception
      {
        int i = 0;

        // Lookup mode is held only while loading. It ends as READ once all columns are in.
        __Init = InitMode.LOOKUP;
        __Nulls.clear(); // null bits of an earlier read must not outlive this one

        // Field: refnum
        i = i + 1; __Saved_refnum = _refnum = RS.getLong(i); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.REFNUM._Mask); _refnum = null; }

        // Field: userRefnum
        i = i + 1; _userRefnum = RS.getLong(i); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.USERREFNUM._Mask); _userRefnum = null; }

        // Field: subject
        i = i + 1; _subject = TextUtil.trim(RS.getString(i)); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.SUBJECT._Mask); _subject = null; }

        // Field: body
        i = i + 1; _body = TextUtil.trim(RS.getString(i)); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.BODY._Mask); _body = null; }

        // Field: tenantRefnum
        i = i + 1; _tenantRefnum = RS.getLong(i); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask); _tenantRefnum = null; }

        // Field: status
        i = i + 1; _status = ParseUtil.parseCharacter(RS.getString(i)); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.STATUS._Mask); _status = null; }

        // Field: created
        i = i + 1; _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i,DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.CREATED._Mask); _created = null; }

        // Field: lastUpdated
        i = i + 1; _lastUpdated = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i,DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.LASTUPDATED._Mask); _lastUpdated = null; }

        // Field: deleted
        i = i + 1; _deleted = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i,DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) { __Nulls.or(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask); _deleted = null; }

        // A loaded row is keyed by refnum from now on, and it has no pending edits.
        __LookupId = 0;
        __Init = InitMode.READ;
        __Changes.clear();

        // The subclass hook decides the final result. A false from afterRead makes read() or
        // refresh() return false even though the row was found.
        return afterRead(C);
      }

    // Runs after every successful load. It is the place for values derived from the raw columns.
    protected abstract boolean afterRead(Connection C) throws Exception;

    // One line with every column. Null numbers print as 0, except tenantRefnum, which prints NULL
    // via its null bit.
    @Override
    public String toString()
      {
        long T0 = System.nanoTime();

        // In mask mode, subject and body are replaced by asterisks, so query logs built from
        // toString can carry the object without the email text.
        String Str = 
          "refnum: "+getRefnum()+"; "+
          "userRefnum: "+getUserRefnum()+"; "+
          "subject: "+TextUtil.printVariableStr(__MaskMode ? "******" : getSubject())+"; "+
          "body: "+TextUtil.printVariableStr(__MaskMode ? "******" : getBody())+"; "+
          "tenantRefnum"+(__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.TENANTREFNUM._Mask) ? ": NULL" : ": "+getTenantRefnum())+"; "+
          "status: "+getStatus()+"; "+
          "created: "+DateTimeUtil.printDateTimeForJSON(getCreated())+"; "+
          "lastUpdated: "+DateTimeUtil.printDateTimeForJSON(getLastUpdated())+"; "+
          "deleted"+(__Nulls.intersects(TILDA__SYSTEMEMAIL_Factory.COLS.DELETED._Mask) ? ": NULL" : ": "+DateTimeUtil.printDateTimeForJSON(getDeleted()))+";";

        PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime() - T0);

        return Str;
      }

    // Both shorter overloads pass an empty lead and noNullArrays=false.
    public void toJSON(Writer out, String exportName, boolean fullObject) throws Exception { toJSON(out, exportName, "", fullObject, false); }
    public void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception { toJSON(out, exportName, lead, fullObject, false); }
    // Dispatches on exportName to SystemEmail_Factory. The cast needs this object to be a
    // SystemEmail_Data, or a ClassCastException is thrown.
    public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception
      {
        switch(exportName)
          {
            // "simple" and the empty name are the only export names accepted. Any other name
            // throws.
            case "simple": SystemEmail_Factory.toJSONsimple(out, (SystemEmail_Data) this, lead, fullObject, noNullArrays); return;
            case "": SystemEmail_Factory.toJSON(out, (SystemEmail_Data) this, lead, fullObject, noNullArrays); return;
            default: throw new Exception("Unknown JSON exporter '"+exportName+"' for wanda.data.SystemEmail_Factory");
          }
      }
    // No sync exporter exists, so this overload throws for every exportName, whatever lastsync is.
    public void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) throws Exception
      {
        throw new Exception("Unknown JSON sync exporter '"+exportName+"' for wanda.data.SystemEmail_Factory");
      }
  }
