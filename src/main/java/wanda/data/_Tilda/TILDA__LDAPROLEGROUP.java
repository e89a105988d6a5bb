/*
 * Maps one row of the WANDA.LDAPRoleGroup table (refnum, roleId, domain_rn, groupCn and three
 * timestamps) onto an object that records, in two bit sets, which columns were assigned and which
 * hold SQL NULL. Setters validate input and set change bits. write() turns those bits into an
 * insert or an update, binds parameters in the same column order, runs the statement inside a
 * savepoint and then resets the tracking state. The lookup id picks the where clause used by reads
 * and updates: refnum alone, or roleId plus groupCn. read() and refresh() load a row through
 * init(), and subclasses supply the beforeWrite() and afterRead() hooks.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.io.Writer;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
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
import tilda.utils.TextUtil;

import wanda.data.LDAPRoleGroup_Data;
import wanda.data.LDAPRoleGroup_Factory;

/**
 * Abstract base for LDAPRoleGroup_Data, which copy() instantiates and toJSON() casts to;
 * subclasses must implement beforeWrite() and afterRead().
 */
public abstract
class TILDA__LDAPROLEGROUP
  implements
    WriterObject,
    OCCObject,
    JSONable
{
  /**
   * Intentionally protected to make sure the object can only be initialized via the factory method
   */
  protected TILDA__LDAPROLEGROUP() {}

  protected static final transient Logger                         LOG           = LogManager.getLogger(TILDA__LDAPROLEGROUP.class.getName());

  public static final transient Class<TILDA__LDAPROLEGROUP_Factory> FACTORY_CLASS  = TILDA__LDAPROLEGROUP_Factory.class;
  public static final transient String                                   TABLENAME     = TextUtil.print("WANDA.LDAPRoleGroup", "");

  //
  // Management Methods
  //
  transient          InitMode                                     __Init        = null;
  /**
   * One bit per column, using the factory column masks, set when the column currently holds SQL
   * NULL; init() fills it from the result set and the setters clear or set it.
   */
  transient          BitSet                                       __Nulls       = new BitSet(64);

  /**
   * One bit per column assigned since the last read or successful write; getWriteQuery() and
   * populatePreparedStatement() only emit changed columns, and stateUpdatePostWrite() and init()
   * clear it.
   */
  transient          BitSet                                       __Changes     = new BitSet(64);
  /**
   * Set only by initForCreate(); upsert() requires it together with CREATE mode and lookup id -666
   * before accepting a factory-created object.
   */
  transient          boolean                                      __NewlyCreated= false;

  /**
   * Selects the where clause for reads and updates: 0 means by refnum, 1 means by roleId and
   * groupCn, and -666 (set by initForCreate) means no where clause. Left at the int default 0 on
   * an object built without either init method, which write() and upsert() use to detect
   * deserialized input.
   */
  transient          int                                          __LookupId;

  /**
   * True as soon as any column bit is set, even if the value was later set back to what the
   * database holds.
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
   * Puts the object in insert mode; -666 tells the statement builders that no where clause or key
   * parameters are needed.
   */
  void initForCreate()
  {
    __Init        = InitMode.CREATE;
    __NewlyCreated= true;
    __LookupId    = -666;
  }

  /**
   * Puts the object in update/read mode, keyed by the given lookup id (0 or 1 in the switches
   * below; any other value makes them throw).
   */
  void initForLookup(int LookupId)
  {
    __Init     = InitMode.LOOKUP;
    __LookupId = LookupId;
  }

  //
  // DATA FIELDS
  //

  /**
   * refnum
   */
  Long _refnum;
  /**
   * refnum as of the last read or write by refnum; kept for the key columns of whichever lookup
   * was used.
   */
  protected Long __Saved_refnum;

  /**
   * A null refnum reads as 0, so callers cannot tell an unassigned key from 0 through this getter.
   */
  public final long getRefnum()
  {
    return  _refnum == null ? 0L : _refnum;
  }

  /**
   * Allowed only while __Init is CREATE, LOOKUP or null; in any other mode a changed value throws,
   * so the key of a read or written row is fixed.
   */
  protected void setRefnum(long v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // In CREATE mode the value is always recorded, even when equal, so the refnum column is always
    // part of the insert; otherwise an unchanged value is a no-op. The null test comes first so
    // the unboxing in v != _refnum cannot fail.
    if (__Init == InitMode.CREATE || _refnum == null|| v != _refnum)
    {
      if(__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.LDAPRoleGroup.refnum' that is invariant, or part of a read-only or pre-existing WORM object.");
      // Marks the column as assigned and as not null, which makes it appear in the next insert or
      // update.
      __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask);
      __Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask);

      _refnum = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * roleId
   */
  @SerializedName("roleId")
  String _roleId;
  /**
   * roleId as of the last read or write by the roleId/groupCn lookup.
   */
  protected String __Saved_roleId;

  public final String getRoleId()
  {
    return _roleId;
  }

  /**
   * Rejects null and anything longer than 10 characters before touching state, so a failed call
   * leaves the object unchanged. Unlike setRefnum there is no mode check, so it can change a row
   * that was already read.
   */
  public void setRoleId(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPRoleGroup.roleId to null: it's not nullable.");
    }
    else if (v.length() > 10)
    {
      // The echoed value is cut to 250 characters and has its double quotes escaped, keeping the
      // message bounded for long input.
      throw new Exception("Cannot set wanda.data.WANDA.LDAPRoleGroup.roleId: the size " + v.length() + " is larger than the max allowed of 10: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
    }
    // Assigning the current value leaves the change bit alone, so it does not trigger a write.
    if (!v.equals(_roleId))
    {
      __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask);
      __Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask);

      _roleId = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }
  public boolean hasChangedRoleId()
  {
    return __Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask);
  }

  /**
   * domain_rn
   */
  @SerializedName("domain_rn")
  Long _domain_rn;

  /**
   * Like getRefnum, a null value is reported as 0.
   */
  public final long getDomain_rn()
  {
    return  _domain_rn == null ? 0L : _domain_rn;
  }

  /**
   * Same rules as setRefnum: always recorded in CREATE mode, and it throws on a change once the
   * object is read or written. No saved copy exists because domain_rn is not part of any lookup.
   */
  protected void setDomain_rn(long v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (__Init == InitMode.CREATE || _domain_rn == null|| v != _domain_rn)
    {
      if(__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.LDAPRoleGroup.domain_rn' that is invariant, or part of a read-only or pre-existing WORM object.");
      __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask);
      __Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask);

      _domain_rn = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Public entry point for the protected setter, so callers outside the hierarchy can assign
   * domain_rn while the object is still in create or lookup mode.
   */
  public void initDomain_rn(long v)
    throws Exception
  {
    setDomain_rn(v);
  }

  public boolean hasChangedDomain_rn()
  {
    return __Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask);
  }

  /**
   * groupCn
   */
  @SerializedName("groupCn")
  String _groupCn;
  protected String __Saved_groupCn;

  public final String getGroupCn()
  {
    return _groupCn;
  }

  /**
   * Same checks as setRoleId, with a maximum length of 100 characters.
   */
  public void setGroupCn(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPRoleGroup.groupCn to null: it's not nullable.");
    }
    else if (v.length() > 100)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPRoleGroup.groupCn: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
    }
    if (!v.equals(_groupCn))
    {
      __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask);
      __Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask);

      _groupCn = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }
  public boolean hasChangedGroupCn()
  {
    return __Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask);
  }

  /**
   * created
   */
  transient ZonedDateTime _created = null;

  public final ZonedDateTime getCreated()
  {
    return _created;
  }

  /**
   * Null is rejected before the mode check. The invariance check runs only when the value actually
   * differs, so re-assigning the stored value on a read object does not throw.
   */
  protected void setCreated(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPRoleGroup.created to null: it's not nullable.");
    }
    if (!v.equals(_created))
    {
      if(__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.LDAPRoleGroup.created' that is invariant, or part of a read-only or pre-existing WORM object.");

  		__Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask);
  		__Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask);

  		_created = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Stores the NOW placeholder; at write time getWriteQuery() emits the database's current
   * timestamp instead of a parameter, and populatePreparedStatement() binds nothing for it.
   */
  protected final void setCreatedNow()
    throws Exception
  {
    setCreated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  /**
   * The UNDEFINED placeholder is not the NOW placeholder, so it is bound as an ordinary timestamp
   * parameter.
   */
  protected final void setCreatedUndefined()
    throws Exception
  {
    setCreated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
  }

  protected final void setCreated(
    int year,
    int month,
    int date,
    int hourOfDay,
    int minute,
    int second,
    int millis,
    ZoneId z
  )
    throws Exception
  {
    setCreated(DateTimeUtil.newTZ(year , month , date , hourOfDay  ,minute , second , millis , z));
  }

  public boolean hasChangedCreated()
  {
    return __Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask);
  }

  /**
   * lastUpdated
   */
  transient ZonedDateTime _lastUpdated = null;

  public final ZonedDateTime getLastUpdated()
  {
    return _lastUpdated;
  }

  /**
   * Public and without any mode check, unlike created, because updates must be able to move this
   * column.
   */
  public final void setLastUpdated(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPRoleGroup.lastUpdated to null: it's not nullable.");
    }
    if (!v.equals(_lastUpdated))
    {
  		__Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask);
  		__Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask);

  		_lastUpdated = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }
  public final void setLastUpdatedNow()
    throws Exception
  {
    setLastUpdated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  public final void setLastUpdatedUndefined()
    throws Exception
  {
    setLastUpdated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
  }

  public final void setLastUpdated(
    int year,
    int month,
    int date,
    int hourOfDay,
    int minute,
    int second,
    int millis,
    ZoneId z
  )
    throws Exception
  {
    setLastUpdated(DateTimeUtil.newTZ(year , month , date , hourOfDay  ,minute , second , millis , z));
  }

  public boolean hasChangedLastUpdated()
  {
    return __Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask);
  }


  /**
   * deleted
   */
  transient ZonedDateTime _deleted = null;

  public final ZonedDateTime getDeleted()
  {
    return _deleted;
  }
  /**
   * Reports the null bit, not the field. A fresh object with _deleted still null but the bit unset
   * returns false here.
   */
  public final boolean isNullDeleted()
  {
    return __Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask);
  }
  // DateTime
  public final void setDeleted(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Null is routed to setNullDeleted(), which sets the null bit that a plain assignment here
    // would not set.
    if (v == null)
      setNullDeleted();
    else if (!v.equals(_deleted))
    {

  		__Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask);
  		__Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask);

  		_deleted = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Marks deleted as an explicit SQL NULL so the next write binds a NULL for it.
   */
  public final void setNullDeleted()
  {
    long T0 = System.nanoTime();
    // Already null-flagged, so the call does nothing: the change bit and the timing are not
    // recorded.
    if (__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask))
      return;

    __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask);
    __Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask);
    _deleted = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setDeletedNow()
    throws Exception
  {
    setDeleted(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  public final void setDeletedUndefined()
    throws Exception
  {
    setDeleted(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
  }

  public final void setDeleted(
    int year,
    int month,
    int date,
    int hourOfDay,
    int minute,
    int second,
    int millis,
    ZoneId z
  )
    throws Exception
  {
    setDeleted(DateTimeUtil.newTZ(year , month , date , hourOfDay , minute , second , millis , z));
  }

  public boolean hasChangedDeleted()
  {
    return __Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask);
  }


  /**
   * Copies the value fields through Dst's setters, so Dst applies its own null, length and mode
   * checks. refnum is never copied. domain_rn and created are copied only when this object is in
   * CREATE mode. Example: copying a read object leaves Dst without domain_rn and created, and a
   * null or null-flagged deleted always ends as setNullDeleted() on Dst.
   */
  public void copyTo(
    TILDA__LDAPROLEGROUP Dst
  )
    throws Exception
  {
    // roleId
    if (this._roleId != null)
      Dst.setRoleId(this._roleId);
    // domain_rn
    if (__Init == InitMode.CREATE && this._domain_rn != null)
      Dst.setDomain_rn(this._domain_rn);
    // groupCn
    if (this._groupCn != null)
      Dst.setGroupCn(this._groupCn);
    // created
    if (__Init == InitMode.CREATE && this._created != null)
      Dst.setCreated(this._created);
    // lastUpdated
    if (this._lastUpdated != null)
      Dst.setLastUpdated(this._lastUpdated);
    // deleted
    if (!__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask) && this._deleted != null)
      Dst.setDeleted(this._deleted);
    else
      Dst.setNullDeleted();
  }

  /**
   * The new object has __Init null and __LookupId 0, so writing it goes through the
   * deserialization branch of write(): it is validated and then inserted under a fresh refnum.
   */
  public LDAPRoleGroup_Data copy()
    throws Exception
  {
    LDAPRoleGroup_Data dst = new LDAPRoleGroup_Data();
    copyTo(dst);
    return dst;
  }

  /**
   * Setting the NOW placeholder always marks lastUpdated changed, so write() never skips the
   * statement and the database clock supplies the value.
   */
  public final boolean touch(
    Connection C
  )
    throws Exception
  {
    this.setLastUpdatedNow();

    return write(C);
  }

  // True if saved, else false
  public final boolean write(
    Connection        C
  )
    throws Exception
  {
    // Returns true when a row was written or nothing had changed, and false when beforeWrite()
    // refuses, no row is affected, or the SQL error handler returns false.
    long T0 = System.nanoTime();

    // A deserialized object is validated and turned into a create.
    if (__Init == null && __LookupId == 0)
    {
      // Requires roleId, groupCn and domain_rn before the object is switched to insert mode and
      // given a new refnum from KeysManager.
      validateDeserialization();
      initForCreate();

      // get key from refnum
      this.setRefnum(KeysManager.getKey("WANDA.LDAPROLEGROUP"));
    }

    // Nothing to write; the last query is recorded as empty so later reporting does not show a
    // stale statement.
    if (!hasChanged())
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.LDAPRoleGroup has not changed: no writing will occur.");
      QueryDetails.setLastQuery(TILDA__LDAPROLEGROUP_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    if (!beforeWrite(C))
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.LDAPRoleGroup object's beforeWrite() failed.");
      QueryDetails.setLastQuery(TILDA__LDAPROLEGROUP_Factory.SCHEMA_TABLENAME_LABEL, "");
      return false;
    }

    // Must run before the statement is populated: in update mode it may call setLastUpdatedNow(),
    // and the change bit that sets is needed so both steps agree on the column list.
    String               Q               = this.getWriteQuery(C);
    PreparedStatement    PS              = null;
    int                  count           = 0;
    List<Array>          AllocatedArrays = new ArrayList<Array>();

    try
    {
      int i   = 0;
      PS      = C.prepareStatement(Q);
      // Binds the set or insert columns first and returns the last index used, so the key
      // parameters of the where clause continue from there. Example: an update by refnum with only
      // groupCn changed binds groupCn at 1 and refnum at 2, lastUpdated being the database's
      // current timestamp with no parameter.
      i       = populatePreparedStatement(C, PS, AllocatedArrays);
      // The key values bound here must match the where clause that getWriteQuery() built for the
      // same lookup id.
      switch (__LookupId)
      {
        case -666:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
        break;
        case 0:
          i++; PS.setLong(i, _refnum);
        break;
        case 1:
          i++; PS.setString(i, _roleId);
          i++; PS.setString(i, _groupCn);
        break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      // The savepoint brackets only this statement: it is released with true after success and
      // with false in the SQLException handler.
      C.setSavepoint();
      count = PS.executeUpdate();
      C.releaseSavepoint(true);

      // An update that matched no row returns false without resetting state, which lets upsert()
      // retry as an insert with the pending changes still set.
      if (count == 0)
        return false;
    }
    catch (SQLException E)
    {
      // The savepoint is released with false before the connection's handler decides what to
      // return.
      C.releaseSavepoint(false);
      return C.handleCatch(E, "updated or inserted");
    }
    finally
    {
      // __Init is read here, before stateUpdatePostWrite() changes it, so the logged statement
      // type is the one that actually ran.
      TILDA__2_3.handleFinally(PS, T0, TILDA__LDAPROLEGROUP_Factory.SCHEMA_TABLENAME_LABEL, __Init == InitMode.CREATE ? StatementType.INSERT : StatementType.UPDATE, count, null);
      PS = null;
    }

    // Reached only after a successful statement; clears change bits and moves the object out of
    // CREATE mode.
    stateUpdatePostWrite();

    return true;
  }

  /**
   * Subclass hook run after the no-change check; returning false aborts the write with no
   * statement sent.
   */
  protected abstract boolean beforeWrite(
    Connection        C
  )
    throws Exception;

  /**
   * Checks the three not-nullable value columns of an object filled outside the setters and marks
   * them changed and not null, so the insert includes them. created and lastUpdated are left
   * unmarked, which makes the insert fill them with the current timestamp.
   */
  protected
  void validateDeserialization()
    throws Exception
  {
    // validate
    // roleId
    if (TextUtil.isNullOrEmpty(_roleId))
      throw new Exception("Incoming value for 'wanda.data.WANDA.LDAPRoleGroup.roleId' was null or empty. It's not nullable in the model.\n" + this.toString());
    // Set explicitly because fields filled by deserialization never went through a setter, so no
    // bit was recorded for them.
    __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask);
    __Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask);
    // domain_rn
    if (_domain_rn == null)
      throw new Exception("Incoming value for 'wanda.data.WANDA.LDAPRoleGroup.domain_rn' was null or empty. It's not nullable in the model.\n" + this.toString());
    __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask);
    __Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask);
    // groupCn
    if (TextUtil.isNullOrEmpty(_groupCn))
      throw new Exception("Incoming value for 'wanda.data.WANDA.LDAPRoleGroup.groupCn' was null or empty. It's not nullable in the model.\n" + this.toString());
    __Changes.or(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask);
    __Nulls.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask);
  }

  /**
   * Builds one letter per changed timestamp, in the order created, lastUpdated, deleted: C when it
   * holds the NOW placeholder, X otherwise. Example: created set to now and lastUpdated set to a
   * fixed time gives "CX".
   */
  protected
  String getTimeStampSignature()
    throws Exception
  {
    StringBuilder S           = new StringBuilder(1024);
    // writing
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_created)       ? "C" : "X");
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_lastUpdated)   ? "C" : "X");
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_deleted)       ? "C" : "X");
    return S.toString();
  }

  /**
   * Builds the SQL from the change bits and records it as the last query. In insert mode, each
   * column helper writes a separator before the column name; in update mode, each writes a
   * separator and a "column=?" assignment.
   */
  protected
  String getWriteQuery(
    Connection        C
  )
    throws Exception
  {
    StringBuilder S = new StringBuilder(1024);
    // Insert: the column list goes into S and the matching value list into V, and the two are
    // joined at the end.
    if (__Init == InitMode.CREATE)
    {
      StringBuilder V = new StringBuilder(1024);
      S.append("insert into "); C.getFullTableVar(S, "WANDA", "LDAPRoleGroup");
      // For every column which has changed, prepare the query with that value: ? or getCurrentTimestamp()
      int Pos = S.length();
      // Pos marks where the first column's separator lands, so it can be turned into the opening
      // parenthesis.
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask))
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask))
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask))
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask))
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      // A NOW placeholder becomes the database's current timestamp instead of a parameter,
      // matching populatePreparedStatement(), which binds nothing in that case.
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask))
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      {
        // created is always inserted, falling back to the current timestamp when unassigned; this
        // also guarantees V is never empty when its first character is replaced.
        TILDA__LDAPROLEGROUP_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask))
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      // deleted has no fallback: if never assigned, it is left out of the insert.
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask))
      {
        TILDA__LDAPROLEGROUP_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }

      // The leading separator of each list is overwritten with '(' to open it. Example: columns
      // refnum, roleId give "insert into T (refnum, roleId ...) values (?, ? ...)".
      S.setCharAt(Pos, '(');
      V.setCharAt(0, '(');
      S.append(") values ").append(V).append(')');
      V.setLength(0);
      V = null;
    }
    else
    {
      // Update: only changed columns are assigned, and refnum is included only if its bit is still
      // set; upsert() clears it first.
      S.append("update "); C.getFullTableVar(S, "WANDA", "LDAPRoleGroup");
      S.append(" set");
      // For every column which has changed, prepare the query with that value: ? or getCurrentTimestamp()
      int Pos = S.length();
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask))
        TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask))
        TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask))
        TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask))
        TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask))
      {
        if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created))
  		    TILDA__LDAPROLEGROUP_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);
      	else
        {
          TILDA__LDAPROLEGROUP_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      // A lastUpdated set to the NOW placeholder is assigned the database's current timestamp
      // instead of a parameter.
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask))
      {
        if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated))
  		    TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
      	else
        {
          TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      else // It was not explicitly assigned, so it is set to the current timestamp automatically.
      {
        // Any update that does not assign lastUpdated explicitly still refreshes it to the current
        // timestamp.
        TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        S.append(C.getEqualCurrentTimestamp());
        // Sets the placeholder and the change bit in memory so the binding pass skips this column,
        // consistent with the SQL just written.
        this.setLastUpdatedNow();
      }
      if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask))
      {
        if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted))
  		    TILDA__LDAPROLEGROUP_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);
      	else
        {
          TILDA__LDAPROLEGROUP_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      // Update mode without a usable lookup id throws; a where-less update is never produced.
      switch (__LookupId)
      {
        case -666:
        case -77:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
        break;
        case 0:
          S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPRoleGroup", "refnum"); S.append("=?"); S.append(")");
        break;
        case 1:
          S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPRoleGroup", "roleId"); S.append("=?");
          S.append(" AND "); C.getFullColumnVar(S, "WANDA", "LDAPRoleGroup", "groupCn"); S.append("=?"); S.append(")");
        break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
      }
      // Replaces the separator written before the first column of the set clause.
      S.setCharAt(Pos, ' ');
    }

    String Q = S.toString();
    S.setLength(0);
    S = null;

    // Recorded and logged with the object's field dump for diagnostics.
    QueryDetails.setLastQuery(TILDA__LDAPROLEGROUP_Factory.SCHEMA_TABLENAME_LABEL, Q);
    QueryDetails.logQuery("WANDA.LDAPRoleGroup", Q, this.toString());

    return Q;
  }

  /**
   * Binds one parameter per changed column in the same order getWriteQuery() lists them:
   * null-flagged columns get setNull, and timestamps holding the NOW placeholder are skipped
   * because the SQL already uses the current timestamp. Returns the last index used so key
   * parameters can follow.
   */
  protected
  int populatePreparedStatement(
    Connection          C,
    PreparedStatement   PS,
    List<Array>         AllocatedArrays
  )
    throws Exception
  {
    int i = 0;
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask))
      {
  		  i++; PS.setNull(i , java.sql.Types.BIGINT);
      }
      else
      {
  		  i++; PS.setLong(i , _refnum);
      }
    }
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask))
      {
  		  i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
					i++; PS.setString(i , _roleId);
		  }
    }
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask))
      {
  		  i++; PS.setNull(i , java.sql.Types.BIGINT);
      }
      else
      {
  		  i++; PS.setLong(i , _domain_rn);
      }
    }
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask))
      {
  		  i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
					i++; PS.setString(i , _groupCn);
		  }
    }
    // Timestamps are bound as instants through a UTC calendar, so the stored value does not depend
    // on the JVM's default zone.
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_created))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_created.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_lastUpdated))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_lastUpdated.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_deleted))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_deleted.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    // Zero when no column was bound, for example in an update whose only change is a NOW
    // timestamp.
    return i;
  }

  /**
   * Runs only after a successful statement. An inserted row becomes addressable by refnum (lookup
   * id 0); a read object that was updated becomes READ_WRITTEN, anything else WRITTEN.
   */
  protected
  void stateUpdatePostWrite()
    throws Exception
  {
    if (__Init == InitMode.CREATE)
    {// If it was being CREATED, and was written, then make sure the data is readable
      __Init = InitMode.WRITTEN;
      __LookupId = 0;
    }
    else
      __Init = (__Init == InitMode.READ ? InitMode.READ_WRITTEN : InitMode.WRITTEN);

    // Saves the key values for the current lookup so they reflect what was just written.
    switch (__LookupId)
    {
      case -666:
        if (__Init != InitMode.CREATE)
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      break;
      case 0:
        __Saved_refnum = _refnum;
      break;
      case 1:
        __Saved_roleId = _roleId;
        __Saved_groupCn = _groupCn;
      break;
      default:
        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
    }
    // Cleared last, so a later write() without new changes does nothing.
    __Changes.clear();
  }

  /**
   * Writes the object whether or not its row exists: updateFirst tries an update by natural key
   * and falls back to an insert, otherwise it tries an insert and falls back to an update. It
   * accepts only a factory-created object still in its initial create state, or a deserialized
   * one.
   */
  public final boolean upsert(
    Connection        C,
    boolean           updateFirst
  )
    throws Exception
  {
    // At this point, all fields are expected to have been set.
    boolean OK = (__Init == InitMode.CREATE && __NewlyCreated && __LookupId == -666) || (__Init == null && __LookupId == 0);
    // Rejects objects that were already read, written or switched to lookup mode.
    if (!OK)
      throw new Exception("Object has not been instanciated via deserialization or the factory create() method: __Init:" + __Init + "; __NewlyCreated:" + __NewlyCreated + "; __LookupId: " + __LookupId + ";");
    // If the object was deserialized
    if (__Init == null && __LookupId == 0)
      validateDeserialization();

    // Chosen before any mode change, so the fallback path can reuse it.
    int lookupId = getFirstValidLookupBy();
    if (lookupId == -666)
      throw new Exception("Object has not been intialized with sufficient data for any natural key to be available for a lookup.");
    if (updateFirst)
    {
      // Switching to lookup mode keeps all pending change bits, so the update carries every
      // assigned column.
      initForLookup(lookupId);
      // Keeps the existing row's key intact; only the other columns are updated.
      __Changes.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask); // The refnum must not be part of the update.
      // A true return means at least 1 row was affected
      if (!write(C))
      {
        // ELSE no rows were affected, so we'll initialize a create.
        initForCreate();
        // Reached when the update matched nothing; the pending changes are still set, and the new
        // refnum is added so the insert is complete.
        this.setRefnum(KeysManager.getKey("WANDA.LDAPROLEGROUP")); // get key from refnum
        return write(C);
      }
    }
    else
    {
      // Insert first, with a fresh key; if the insert reports failure, the same data is retried as
      // an update by the chosen lookup.
      initForCreate();
      // get key from refnum
      this.setRefnum(KeysManager.getKey("WANDA.LDAPROLEGROUP"));
      // A true return means at least 1 row was affected
      if (!write(C))
      {
        // ELSE no rows were affected, so we'll initialize for a lookup, and update.
        initForLookup(lookupId);
        // The refnum generated for the failed insert must not overwrite the existing row's key.
        __Changes.andNot(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask); // The refnum must not be part of the update.
        return write(C);
      }
    }
    return true;
  }

  /**
   * Prefers the natural key (1) when both roleId and groupCn are non-empty, then refnum (0), else
   * -666, which upsert() treats as an error.
   */
  protected
  int getFirstValidLookupBy()
    throws Exception
  {
    if (!TextUtil.isNullOrEmpty(_roleId) && !TextUtil.isNullOrEmpty(_groupCn))
      return 1;
    if ( _refnum != null)
      return 0;
    return -666;
  }

  /**
   * Always re-reads from the database, discarding in-memory values.
   */
  public final boolean refresh(
    Connection        C
  )
    throws Exception
  {
    return readOne(C, true);
  }

  /**
   * Skips the query when the object is already READ and unchanged.
   */
  public final boolean read(
    Connection        C
  )
    throws Exception
  {
    return readOne(C, false);
  }

  /**
   * Builds a select of all factory columns filtered by the current lookup, binds the key values
   * and loads the first row through init(). It returns false when no row matches, and throws for
   * objects in CREATE mode.
   */
  private final boolean readOne(
    Connection        C,
    boolean           Force
  )
    throws Exception
  {
    long T0 = System.nanoTime();
    // A created object has no stored row or lookup key yet.
    if (__Init == InitMode.CREATE)
      throw new Exception("This WANDA.LDAPRoleGroup object is being read() after a create(), which doesn't make sense.");
    // Only the READ state short-circuits; READ_WRITTEN and WRITTEN objects are queried again.
    if (__Init == InitMode.READ && !Force && !hasChanged())
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.LDAPRoleGroup object has already been read.");
      QueryDetails.setLastQuery(TILDA__LDAPROLEGROUP_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    // Create sb
    StringBuilder S = new StringBuilder(1024);
    S.append("select ");
    // add the columns
    C.getFullColumnVarList(S, TILDA__LDAPROLEGROUP_Factory.COLUMNS);
    // Add the from table clause
    S.append(" from ");
    C.getFullTableVar(S, "WANDA", "LDAPRoleGroup");
    // Add the WHERE
    switch (__LookupId)
    {
      case -666:
      case -77:
        if (__Init != InitMode.CREATE)
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
      break;
      case 0:
        S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPRoleGroup", "refnum"); S.append("=?"); S.append(")");
      break;
      case 1:
        S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPRoleGroup", "roleId"); S.append("=?");
        S.append(" AND "); C.getFullColumnVar(S, "WANDA", "LDAPRoleGroup", "groupCn"); S.append("=?"); S.append(")");
      break;
      default:
        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
    }
    String Q = S.toString();
    S.setLength(0);
    S = null;

    QueryDetails.setLastQuery(TILDA__LDAPROLEGROUP_Factory.SCHEMA_TABLENAME_LABEL, Q);
    QueryDetails.logQuery("WANDA.LDAPRoleGroup", Q, this.toString());

    PreparedStatement PS    = null;
    ResultSet         RS    = null;
    int               count = 0;
    try
    {
      PS      = C.prepareStatement(Q);
      int i = 0;
      // Bind order must mirror the where clause built above: refnum, or roleId then groupCn.
      switch (__LookupId)
      {
        case -666:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
        break;
        case 0:
          i++; PS.setLong(i, _refnum);
        break;
        case 1:
          i++; PS.setString(i, _roleId);
          i++; PS.setString(i, _groupCn);
        break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      RS = PS.executeQuery();

      // Zero rows leaves the object untouched and returns false; only the first row is used if
      // several match.
      if (!RS.next())
      {
        LOG.debug(QueryDetails._LOGGING_HEADER + "   No record was read.");
        return false;
      }
      count = 1;

      // count is set to 1 before this call so the finally block reports one selected row.
      return init(C, RS);
    }
    catch (SQLException E)
    {
      return C.handleCatch(E, "selected");
    }
    finally
    {
      TILDA__2_3.handleFinally(PS, T0, TILDA__LDAPROLEGROUP_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
      PS = null;
    }
  }

  /**
   * Reads columns by position in the order refnum, roleId, domain_rn, groupCn, created,
   * lastUpdated, deleted, so the select list must use that order. For each column the null bit is
   * set when the database value was NULL.
   */
  boolean init(
    Connection        C,
    ResultSet         RS
  )
    throws Exception
  {
    int i = 0;
    // Temporary mode while fields are filled; it becomes READ once the row is fully loaded.
    this.__Init = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one

    // refnum
    i++; __Saved_refnum = _refnum = RS.getLong(i); if (RS.wasNull()){__Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.REFNUM._Mask);_refnum=null;}
    // roleId
    i++; _roleId = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.ROLEID._Mask);_roleId=null;} _roleId = TextUtil.trim(_roleId);
    // Saved after trimming, so the saved value matches the in-memory one.
    __Saved_roleId = _roleId;
    // domain_rn
    i++; _domain_rn = RS.getLong(i); if (RS.wasNull()){__Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.DOMAIN_RN._Mask);_domain_rn=null;}
    // groupCn
    i++; _groupCn = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.GROUPCN._Mask);_groupCn=null;} _groupCn = TextUtil.trim(_groupCn);
    __Saved_groupCn = _groupCn;
    // created
    i++; _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.CREATED._Mask); _created=null;}
    // lastUpdated
    i++; _lastUpdated = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.LASTUPDATED._Mask); _lastUpdated=null;}
    // deleted
    i++; _deleted = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask); _deleted=null;}

    // After a read, updates and re-reads go by refnum, whichever lookup found the row.
    __LookupId = 0;
    this.__Init = InitMode.READ;
    __Changes.clear();
    // The subclass hook decides the result, so a row can be found yet read() still return false.
    return afterRead(C);
  }

  protected abstract boolean afterRead(Connection C)
    throws Exception;


  /**
   * Used in query logs and in validation messages; null numbers print as 0 through the getters,
   * and deleted prints NULL only when its null bit is set.
   */
  @Override
  public String toString()
  {
    long T0 = System.nanoTime();
    String Str = "";
    Str += "refnum: " + this.getRefnum() + "; ";
    Str += "roleId: " + TextUtil.printVariableStr(this.getRoleId()) + "; ";
    Str += "domain_rn: " + this.getDomain_rn() + "; ";
    Str += "groupCn: " + TextUtil.printVariableStr(this.getGroupCn()) + "; ";
    Str += "created: " + DateTimeUtil.printDateTimeForJSON(this.getCreated()) + "; ";
    Str += "lastUpdated: " + DateTimeUtil.printDateTimeForJSON(this.getLastUpdated()) + "; ";
    Str += "deleted" + (__Nulls.intersects(TILDA__LDAPROLEGROUP_Factory.COLS.DELETED._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(this.getDeleted())) + ";";
    PerfTracker.add(TransactionType.TILDA_TOSTRING, (System.nanoTime() - T0));
    return Str;
  }

  /*******************************
   * JSON
   *******************************/
  public void toJSON(
    Writer  out,
    String  exportName,
    boolean fullObject
  )
    throws Exception
  {
    // Delegates with noNullArrays false and an empty lead.
    toJSON(out, exportName, "", fullObject, false);
  }

  public void toJSON(
    Writer  out,
    String  exportName,
    String  lead,
    boolean fullObject
  )
    throws Exception
  {
    toJSON(out, exportName, lead, fullObject, false);
  }

  public void toJSON(
    Writer  out,
    String  exportName,
    String  lead,
    boolean fullObject,
    boolean noNullArrays
  )
    throws Exception
  {
    // Only the default exporter "" exists; any other name throws, and a null name fails in the
    // string switch with a NullPointerException.
    switch (exportName)
    {
      case "":
        LDAPRoleGroup_Factory.toJSON(out, (LDAPRoleGroup_Data)this, lead, fullObject, noNullArrays);
      break;
      default:
        throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.LDAPRoleGroup_Factory");
    }
  }

  public void toJSON(
    Writer        out,
    String        exportName,
    String        lead,
    boolean       fullObject,
    ZonedDateTime lastsync
  )
    throws Exception
  {
    // No sync exporters are defined, so every call throws, whatever arguments are passed.
    throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.LDAPRoleGroup_Factory");
  }

}
