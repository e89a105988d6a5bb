/*
 * Holds one row of a tenant job view (tenant, user and job ids, creation and start/end timestamps,
 * status, load mode, zip file name and error text) and keeps two bit sets, indexed by column masks
 * from the factory, that record which columns are NULL and which were assigned. An object is set
 * up either for creation or for lookup. For a lookup, the key fields are filled through the init
 * methods, then read() or refresh() builds a primary-key select through the connection wrapper,
 * init copies the result-set row into the fields, and the object switches to read mode, where
 * setters reject any differing value. Timestamps that have a timezone companion column are read in
 * UTC and rebuilt in the zone that the companion column names through ZoneInfo. JSON output is
 * handed to the factory of the concrete data class.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.ZonedDateTime;
import java.util.BitSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.data.ZoneInfo_Data;
import tilda.data.ZoneInfo_Factory;
import tilda.db.Connection;
import tilda.db.InitMode;
import tilda.db.QueryDetails;
import tilda.enums.StatementType;
import tilda.enums.TransactionType;
import tilda.interfaces.JSONable;
import tilda.interfaces.ReaderObject;
import tilda.performance.PerfTracker;
import tilda.types.ColumnDefinition;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;

import wanda.data.TenantJobView_Data;
import wanda.data.TenantJobView_Factory;

/**
 * Abstract. A concrete class must implement afterRead, which runs as the last step of every row
 * load. toJSON casts this object to TenantJobView_Data, so in practice that is the concrete type.
 */
public abstract
class      TILDA__TENANTJOBVIEW
implements ReaderObject
,          JSONable
{

  /**
   * Used only for debug messages, when a repeat read is skipped or a query finds no row.
   */
  protected static final transient Logger LOG = LogManager.getLogger(TILDA__TENANTJOBVIEW.class.getName()); 

  public  static final transient Class          <TILDA__TENANTJOBVIEW_Factory> FACTORY_CLASS = TILDA__TENANTJOBVIEW_Factory.class;
  public  static final transient String                           TABLENAME = TextUtil.print("WANDA.TenantJobView", "");

  /**
   * Empty on purpose. All fields start null and the init mode stays null until initForCreate or
   * initForLookup is called. Setters accept values while the mode is null.
   */
  protected
  TILDA__TENANTJOBVIEW(
                      )
  { 
  }

  /*
   *
   * ---------------------------
   * -- BOILERPLATE CODE GEN ---
   * ---------------------------
   *
   */
  transient InitMode __Init               = null;
  /**
   * Holds one bit per column, set while that column holds SQL NULL. Each column's position is
   * given by its _Mask in the factory's COLS. The 64 is only an initial size; BitSet grows when
   * needed.
   */
  transient BitSet   __Nulls              = new BitSet(64);
  /**
   * Holds the bits of columns assigned since creation or since the last load. init clears it, and
   * readOne checks it to decide whether a repeat read can be skipped.
   */
  transient BitSet   __Changes            = new BitSet(64);
  /**
   * Set only by initForCreate and never reset in this class. It stays true even after the row is
   * stored elsewhere.
   */
  transient boolean  __NewlyCreated       = false;
  /**
   * Chooses the where clause in readOne: 0 selects by primary key, 1 selects with no filter, and
   * -666 is the value initForCreate stores. init resets it to 0 after a row is loaded, so later
   * refreshes use the key.
   */
  transient int      __LookupId;
  
  /**
   * Returns true as soon as any column bit is set. That includes the setNull methods, which mark
   * their column even when it was already null.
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
   * Create mode makes every numeric setter record a change even when the value equals the current
   * one, and makes readOne throw. The value -666 is one that readOne's switches never turn into a
   * where clause.
   */
  void initForCreate(
                    )
  { 
    __Init = InitMode.CREATE;
    __NewlyCreated   = true;
    __LookupId = -666;
  }

  /**
   * Only records the mode and the lookup id. For id 0, the key fields must still be filled through
   * initTenantRefnum and initRefnum before reading, because readOne binds them as they stand.
   */
  void initForLookup(
                     int LookupId
                    )
  { 
    this.__Init      = InitMode.LOOKUP;
    this.__LookupId  = LookupId;
  }

  /*
   *
   * ---------------------------
   * -- BOILERPLATE CODE GEN ---
   * ---------------------------
   *
   */
  /**
   * refnum:
   *    Type: bigint
   */
  @SerializedName("refnum")
  Long _refnum = null;
  /**
   * refnum:
   *    Type: bigint
   */
  public final long getRefnum()
  {
    // Null comes out as 0, so a 0 can mean unset, SQL NULL or a real zero. Only __Nulls tells
    // these apart, and for this column only after a load.
    return _refnum==null?0:_refnum;
  }
  /**
   * refnum:
   *    Type: bigint
   */
  void setRefnum(final long v)
  throws Exception
  {
    // The elapsed time is added to PerfTracker under the setter category at the end, on both the
    // changed and the unchanged path.
    final long T0 = System.nanoTime();
    // In create mode every call counts as a change. Otherwise a change is recorded only when the
    // field is unset or the value differs. For example, setting 5 on a loaded row that holds 5
    // does nothing and never reaches the read-only check.
    if(__Init==InitMode.CREATE || _refnum==null || v != _refnum)
    {
      // Writes are allowed only before a row has been loaded: in create mode, lookup mode or with
      // no mode. Once init sets READ, any differing value throws.
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.refnum' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      // The column is marked as changed and as not null before the value is stored.
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.REFNUM._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.REFNUM._Mask);
      this._refnum = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /* pk Init
  /**
   * refnum
   *    Type: bigint
   */
  public void initRefnum(
                         final long v
                        )
  throws Exception
  { 
    // Public entry to the package-private setter, used to fill the primary key before read(). It
    // goes through the same read-only check, so after a load it throws for a different key.
    setRefnum(v);
  }

  /**
   * tenantRefnum:
   *    Type: bigint
   */
  @SerializedName("tenantRefnum")
  Long _tenantRefnum = null;
  /**
   * tenantRefnum:
   *    Type: bigint
   */
  public final long getTenantRefnum()
  {
    return _tenantRefnum==null?0:_tenantRefnum;
  }
  /**
   * tenantRefnum:
   *    Type: bigint
   */
  void setTenantRefnum(final long v)
  throws Exception
  {
    final long T0 = System.nanoTime();
    if(__Init==InitMode.CREATE || _tenantRefnum==null || v != _tenantRefnum)
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.tenantRefnum' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTREFNUM._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTREFNUM._Mask);
      this._tenantRefnum = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /* pk Init
  /**
   * tenantRefnum
   *    Type: bigint
   */
  public void initTenantRefnum(
                               final long v
                              )
  throws Exception
  { 
    // Second half of the key that readOne binds first. It must be set before read() for lookup id
    // 0.
    setTenantRefnum(v);
  }

  /**
   * tenantName:
   *    Type: varchar
   */
  @SerializedName("tenantName")
  String _tenantName = null;
  /**
   * tenantName:
   *    Type: varchar
   */
  public final String
  getTenantName()
  {
    // Returns null both when the column was NULL in the row and when it was never set.
    return _tenantName;
  }

  /**
   * 
   * tenantName:
   *    Type: varchar
   */
  public final boolean
  isNullTenantName()
  {
    // Reports the null bit, which is set by setNullTenantName or by init when the column was NULL.
    // A value that was never assigned leaves the bit clear, so this can be false while the getter
    // returns null.
    return __Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask);
  }
  /**
   * tenantName:
   *    Type: varchar
   */
  void setTenantName(
                     final String v
                    )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // A null value is routed to setNullTenantName, which skips both the length check and the
    // read-only check.
    if(v==null)
    {
      setNullTenantName();
    }
    else
    {
      // The length is checked before equality, so an over-long value throws even if the same text
      // were stored. For example, a 51-character name throws, and the message quotes it cut to 250
      // characters.
      if(v.length() > 50)
        throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.tenantName: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      // Unlike the numeric setters, this String setter records no change for an equal value even
      // in create mode.
      if(!v.equals(_tenantName))
      {
        if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
        {
          // Do nothing
        }
        else
        {
          throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.tenantName' that is invariant, or part of a read-only or pre-existing WORM object.");
        }
        __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask);
        __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask);
        this._tenantName = v;
      }
      else
      {
        // Do nothing
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * tenantName:
   *    Type: varchar
   */
  void setNullTenantName()
  {
    final long T0 = System.nanoTime();
    // The change bit is set before the null test, so calling this on a column that is already null
    // still marks it as changed. In that case the early return skips the PerfTracker call.
    __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask);
    if(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask))
    {
      return;
    }
    else
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask);
      _tenantName = null;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * userRefnum:
   *    Type: bigint
   */
  @SerializedName("userRefnum")
  Long _userRefnum = null;
  /**
   * userRefnum:
   *    Type: bigint
   */
  public final long getUserRefnum()
  {
    // Returns 0 when the column is NULL or was never set. There is no isNull accessor for this
    // column.
    return _userRefnum==null?0:_userRefnum;
  }
  /**
   * userRefnum:
   *    Type: bigint
   */
  void setUserRefnum(final long v)
  throws Exception
  {
    final long T0 = System.nanoTime();
    if(__Init==InitMode.CREATE || _userRefnum==null || v != _userRefnum)
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.userRefnum' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.USERREFNUM._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.USERREFNUM._Mask);
      this._userRefnum = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * jobRefnum:
   *    Type: bigint
   */
  @SerializedName("jobRefnum")
  Long _jobRefnum = null;
  /**
   * jobRefnum:
   *    Type: bigint
   */
  public final long getJobRefnum()
  {
    // Like the other id getters, it maps null to 0.
    return _jobRefnum==null?0:_jobRefnum;
  }
  /**
   * jobRefnum:
   *    Type: bigint
   */
  void setJobRefnum(final long v)
  throws Exception
  {
    final long T0 = System.nanoTime();
    if(__Init==InitMode.CREATE || _jobRefnum==null || v != _jobRefnum)
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.jobRefnum' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.JOBREFNUM._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.JOBREFNUM._Mask);
      this._jobRefnum = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * created:
   *    Type: datetime
   */
  transient ZonedDateTime _created = null;
  /**
   * created:
   *    Type: datetime
   */
  public final ZonedDateTime
  getCreated()
  {
    // Returns null until the field is set or loaded. Its setter rejects null, but init can still
    // leave it null when the column is NULL.
    return _created;
  }

  /**
   * created
   *    Type: datetime
   */
  void setCreated(
                  final ZonedDateTime v
                 )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // created is not nullable. A null value throws instead of going to a null setter, and no
    // setNullCreated exists.
    if(v==null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.created to null: it's not nullable.");
    }
    // ZonedDateTime.equals compares the zone too. So the same instant expressed in another zone
    // counts as a change, and in read mode it throws.
    if(!v.equals(_created))
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.created' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.CREATED._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.CREATED._Mask);
      this._created = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * jobStatus:
   *    Type: bool
   */
  @SerializedName("jobStatus")
  Boolean _jobStatus = null;
  /**
   * jobStatus:
   *    Type: bool
   */
  public final boolean
  getJobStatus()
  {
    // Null maps to false, so false does not tell NULL apart from a stored false. isNullJobStatus
    // makes that distinction for loaded rows.
    return _jobStatus==null?false:_jobStatus;
  }

  /**
   * 
   * jobStatus:
   *    Type: bool
   */
  public final boolean
  isNullJobStatus()
  {
    return __Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask);
  }
  /**
   * jobStatus:
   *    Type: bool
   */
  void setJobStatus(
                    final boolean v
                   )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // A primitive boolean is compared with the boxed field after the null test. In create mode the
    // comparison is skipped and the change is always recorded.
    if(__Init==InitMode.CREATE || _jobStatus==null || v != _jobStatus)
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.jobStatus' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask);
      this._jobStatus = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * jobStatus:
   *    Type: bool
   */
  void setNullJobStatus()
  {
    final long T0 = System.nanoTime();
    __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask);
    if(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask))
    {
      return;
    }
    else
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask);
      _jobStatus = null;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * startTime:
   *    Type: datetime
   *  TZ Field: startTimeTZ
   */
  String _startTimeTZ = null;
  /**
   * startTimeTZ:
   *    Type: varchar
   */
  public final String
  getStartTimeTZ()
  {
    return _startTimeTZ;
  }

  /**
   * startTimeTZ
   *    Type: varchar
   */
  void setStartTimeTZ(
                      final String v
                     )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // This TZ column rejects null. Its timestamp, startTime, is non-nullable, and processZDT
    // requires a zone for every non-null timestamp.
    if(v==null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.startTimeTZ to null: it's not nullable.");
    }
    // The limit is 5 characters. The value normally comes from a ZoneInfo id through setStartTime,
    // so that id must also fit, or setStartTime throws here.
    if(v.length() > 5)
      throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.startTimeTZ: the size " + v.length() + " is larger than the max allowed of 5: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
    if(!v.equals(_startTimeTZ))
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.startTimeTZ' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIMETZ._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIMETZ._Mask);
      this._startTimeTZ = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * startTime:
   *    Type: datetime
   *  TZ Field: startTimeTZ
   */
  @SerializedName("startTime")
  String Str_startTime;
  /**
   * Stores the raw text that Gson fills into Str_startTime. It is not parsed into _startTime here,
   * and the TZ column is not touched.
   */
  public void initJson_StartTime(
                                    String s
                                  )
  {
    Str_startTime = s;
  }
  /**
   * Returns that raw text unchanged, or null if none was given.
   */
  public String initStartTimeVal()
  {
    return Str_startTime;
  }

  /**
   * startTime:
   *    Type: datetime
   *  TZ Field: startTimeTZ
   */
  transient ZonedDateTime _startTime = null;
  /**
   * startTime:
   *    Type: datetime
   */
  public final ZonedDateTime
  getStartTime()
  {
    // Returns the value in the zone it was set with, or in the zone rebuilt by processZDT when
    // loaded.
    return _startTime;
  }

  /**
   * startTime
   *    Type: datetime
   *
   * TZ Field: startTimeTZ
   */
  void setStartTime(
                    final ZonedDateTime v
                   )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // The non-null rule matches setCreated. The TZ column is not touched when this throws.
    if(v==null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.startTime to null: it's not nullable.");
    }
    if(!v.equals(_startTime))
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.startTime' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIME._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIME._Mask);
      this._startTime = v;

      // The zone's id text is looked up in ZoneInfo by value, and that entry's own id is what goes
      // into startTimeTZ. So a value in zone Z stores ZoneInfo(Z).getId(), not the text of Z
      // itself.
      ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(v.getZone().getId());

      // This check runs after _startTime and its change bit are updated, so a throw here leaves
      // the new value in place while startTimeTZ keeps its old value.
      if(ZI == null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.startTime' because the timezone value '"+ v.getZone().getId() +"' is unknown. Make sure it is mapped properly in the ZoneInfo table.");

      // The TZ column is written through its own setter. It therefore gets its own length check,
      // its own change bit and its own read-only check.
      setStartTimeTZ(ZI.getId());
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * endTime:
   *    Type: datetime
   *  TZ Field: endTimeTZ
   */
  String _endTimeTZ = null;
  /**
   * endTimeTZ:
   *    Type: varchar
   */
  public final String
  getEndTimeTZ()
  {
    // Null means no zone, which matches a NULL endTime; processZDT accepts that pair.
    return _endTimeTZ;
  }

  /**
   * 
   * endTimeTZ:
   *    Type: varchar
   */
  public final boolean
  isNullEndTimeTZ()
  {
    // The bit is set by setNullEndTimeTZ, by setNullEndTime (which calls it), or by init when the
    // column was NULL.
    return __Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ._Mask);
  }
  /**
   * endTimeTZ
   *    Type: varchar
   */
  void setEndTimeTZ(
                    final String v
                   )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // Unlike startTimeTZ, null is accepted here and clears the zone, because endTime itself is
    // nullable.
    if(v==null)
    {
      setNullEndTimeTZ();
    }
    else
    {
      if(v.length() > 5)
        throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.endTimeTZ: the size " + v.length() + " is larger than the max allowed of 5: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if(!v.equals(_endTimeTZ))
      {
        if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
        {
          // Do nothing
        }
        else
        {
          throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.endTimeTZ' that is invariant, or part of a read-only or pre-existing WORM object.");
        }
        __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ._Mask);
        __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ._Mask);
        this._endTimeTZ = v;
      }
      else
      {
        // Do nothing
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * endTimeTZ:
   *    Type: varchar
   */
  void setNullEndTimeTZ()
  {
    final long T0 = System.nanoTime();
    __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ._Mask);
    if(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ._Mask))
    {
      return;
    }
    else
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ._Mask);
      _endTimeTZ = null;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * endTime:
   *    Type: datetime
   *  TZ Field: endTimeTZ
   */
  @SerializedName("endTime")
  String Str_endTime;
  /**
   * Stores the raw endTime text that Gson fills. As with startTime, no parsing or zone lookup
   * happens here.
   */
  public void initJson_EndTime(
                                    String s
                                  )
  {
    Str_endTime = s;
  }
  /**
   * Returns the raw endTime text as given, or null.
   */
  public String initEndTimeVal()
  {
    return Str_endTime;
  }

  /**
   * endTime:
   *    Type: datetime
   *  TZ Field: endTimeTZ
   */
  transient ZonedDateTime _endTime = null;
  /**
   * endTime:
   *    Type: datetime
   */
  public final ZonedDateTime
  getEndTime()
  {
    return _endTime;
  }

  /**
   * 
   * endTime:
   *    Type: datetime
   */
  public final boolean
  isNullEndTime()
  {
    // True after setNullEndTime or after loading a row whose endTime was NULL. A never-set field
    // leaves it false.
    return __Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask);
  }
  /**
   * endTime
   *    Type: datetime
   *
   * TZ Field: endTimeTZ
   */
  void setEndTime(
                  final ZonedDateTime v
                 )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // A null value goes to setNullEndTime, which also clears the TZ column so the pair stays
    // consistent with the rule processZDT checks.
    if(v==null)
    {
      setNullEndTime();
    }
    else if(!v.equals(_endTime))
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.endTime' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask);
      this._endTime = v;

      // Uses the same zone mapping as setStartTime. Here too the lookup follows the assignment, so
      // an unknown zone throws with _endTime already updated.
      ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(v.getZone().getId());

      if(ZI == null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.endTime' because the timezone value '"+ v.getZone().getId() +"' is unknown. Make sure it is mapped properly in the ZoneInfo table.");

      setEndTimeTZ(ZI.getId());
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * endTime:
   *    Type: datetime
   *  TZ Field: endTimeTZ
   */
  void setNullEndTime()
  {
    final long T0 = System.nanoTime();
    // As in the other null setters, the column is marked as changed first, even when it was
    // already null.
    __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask);
    if(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask))
    {
      return;
    }
    else
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask);
      _endTime = null;
      // Clearing the timestamp also clears its zone. This line is not reached when endTime was
      // already null, so the TZ column is left as it is in that case.
      setNullEndTimeTZ();
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * loadMode:
   *    Type: varchar
   */
  @SerializedName("loadMode")
  String _loadMode = null;
  /**
   * loadMode:
   *    Type: varchar
   */
  public final String
  getLoadMode()
  {
    return _loadMode;
  }

  /**
   * 
   * loadMode:
   *    Type: varchar
   */
  public final boolean
  isNullLoadMode()
  {
    // Loaded rows set this bit from the result set; otherwise only setNullLoadMode sets it.
    return __Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask);
  }
  /**
   * loadMode:
   *    Type: varchar
   */
  void setLoadMode(
                   final String v
                  )
  throws Exception
  {
    final long T0 = System.nanoTime();
    if(v==null)
    {
      setNullLoadMode();
    }
    else
    {
      // The limit is 250 characters. For example, a 300-character value throws, and the message
      // quotes it cut to 250.
      if(v.length() > 250)
        throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.loadMode: the size " + v.length() + " is larger than the max allowed of 250: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if(!v.equals(_loadMode))
      {
        if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
        {
          // Do nothing
        }
        else
        {
          throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.loadMode' that is invariant, or part of a read-only or pre-existing WORM object.");
        }
        __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask);
        __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask);
        this._loadMode = v;
      }
      else
      {
        // Do nothing
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * loadMode:
   *    Type: varchar
   */
  void setNullLoadMode()
  {
    final long T0 = System.nanoTime();
    __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask);
    if(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask))
    {
      return;
    }
    else
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask);
      _loadMode = null;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * zipFile:
   *    Type: varchar
   */
  @SerializedName("zipFile")
  String _zipFile = null;
  /**
   * zipFile:
   *    Type: varchar
   */
  public final String
  getZipFile()
  {
    return _zipFile;
  }

  /**
   * zipFile:
   *    Type: varchar
   */
  void setZipFile(
                  final String v
                 )
  throws Exception
  {
    final long T0 = System.nanoTime();
    // zipFile is not nullable, so null throws. There is no null setter for it, and toString prints
    // it without a NULL check.
    if(v==null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.zipFile to null: it's not nullable.");
    }
    if(v.length() > 250)
      throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.zipFile: the size " + v.length() + " is larger than the max allowed of 250: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
    if(!v.equals(_zipFile))
    {
      if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
      {
        // Do nothing
      }
      else
      {
        throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.zipFile' that is invariant, or part of a read-only or pre-existing WORM object.");
      }
      __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.ZIPFILE._Mask);
      __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.ZIPFILE._Mask);
      this._zipFile = v;
    }
    else
    {
      // Do nothing
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * error:
   *    Type: varchar
   */
  @SerializedName("error")
  String _error = null;
  /**
   * error:
   *    Type: varchar
   */
  public final String
  getError()
  {
    return _error;
  }

  /**
   * 
   * error:
   *    Type: varchar
   */
  public final boolean
  isNullError()
  {
    return __Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask);
  }
  /**
   * error:
   *    Type: varchar
   */
  void setError(
                final String v
               )
  throws Exception
  {
    final long T0 = System.nanoTime();
    if(v==null)
    {
      setNullError();
    }
    else
    {
      // Values of up to 8192 characters are accepted. When one is rejected, the message still
      // quotes only the first 250 characters.
      if(v.length() > 8192)
        throw new Exception("Cannot set wanda.data.WANDA.TenantJobView.error: the size " + v.length() + " is larger than the max allowed of 8192: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if(!v.equals(_error))
      {
        if(__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null)
        {
          // Do nothing
        }
        else
        {
          throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJobView.error' that is invariant, or part of a read-only or pre-existing WORM object.");
        }
        __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask);
        __Nulls.andNot(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask);
        this._error = v;
      }
      else
      {
        // Do nothing
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  /**
   * error:
   *    Type: varchar
   */
  void setNullError()
  {
    final long T0 = System.nanoTime();
    __Changes.or(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask);
    if(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask))
    {
      return;
    }
    else
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask);
      _error = null;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

    /**
     * Forces a new query even when the object was already read and has no changes. It still throws
     * in create mode.
     */
    public final boolean refresh(
                            final Connection C
                           )
    throws Exception
  {
    return readOne(C, true);
  }

    /**
     * Can return true without any query when the row was already read and nothing has changed
     * since.
     */
    public final boolean read(
                            final Connection C
                           )
    throws Exception
  {
    return readOne(C, false);
  }

    /**
     * Returns false when no row matches and the afterRead result when one does. On SQLException it
     * returns whatever the connection's handleCatch returns.
     */
    private final boolean readOne(
                            final Connection C,
                            final boolean Force
                           )
    throws Exception
  {
    final long T0 = System.nanoTime();
    // An object in create mode has no stored row to read, so this throws before any query is
    // built.
    if (__Init == InitMode.CREATE)
      throw new Exception("This WANDA.TenantJobView object is being read() after a create(), which doesn't make sense.");
    else if (__Init == InitMode.READ && Force == false && hasChanged() == false)
    {
      // For a skipped read, the last-query record is set to empty, so it does not show the
      // statement of an earlier read.
      LOG.debug(QueryDetails._LOGGING_HEADER+"This WANDA.TenantJobView object has already been read.");
      QueryDetails.setLastQuery(TILDA__TENANTJOBVIEW_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    // For lookup id 0 this builds select <all columns> from <table> where (<tenantRefnum> = ? AND
    // <refnum> = ?). The connection renders the column and table names.
    StringBuilder S = new StringBuilder(1024);
    S.append("select ");
    C.getFullColumnVarList(S, TILDA__TENANTJOBVIEW_Factory.COLUMNS);
    S.append(" from ");
    C.getFullTableVar(S, "WANDA", "TenantJobView");

    // The labeled block lets a lookup id that has no where clause jump straight to the final throw
    // at the end of the method.
    SELECT:
    {
      // -666/-77: no lookup, 0: primary key, 1: no where clause
      switch(__LookupId)
      {
        // -666 and -77 both leave the block, because create mode was rejected at the top. They end
        // in the 'Cannot create where clause' exception.
        case -666:
        case -77:
            if (__Init == InitMode.CREATE)
              break;
            break SELECT;
        case 0:
        {
          // The key columns come in the order tenantRefnum, then refnum. The parameter binding
          // below must follow the same order.
          S.append(" where (");

          // __PK_ID
          S.append("");
          C.getFullColumnVar(S, "WANDA", "TenantJobView", "tenantRefnum");
          S.append(" = ");
          S.append("?");
          S.append(" AND ");
          C.getFullColumnVar(S, "WANDA", "TenantJobView", "refnum");
          S.append(" = ");
          S.append("?");
          S.append("");

          S.append(")");
          break;
        }
        // Lookup id 1 adds no where clause, so whichever row the database returns first is loaded.
        case 1:
          break;
        default:
        {
          break SELECT;
        }
      }
      
      // The builder is cleared and dropped once the query text exists. The text is logged along
      // with this.toString(), which shows the key values being looked up.
      final String Q = S.toString();
      S.setLength(0);
      S = null;
      QueryDetails.setLastQuery(TILDA__TENANTJOBVIEW_Factory.SCHEMA_TABLENAME_LABEL, Q);
      QueryDetails.logQuery("WANDA.TenantJobView", Q, this.toString());
      PreparedStatement PS = null;
      ResultSet         RS = null;
      // Counts the rows consumed, for the statistics passed to handleFinally. It is at most 1,
      // since only the first row is read.
      int count   = 0;
      try
      {
        PS = C.prepareStatement(Q);
        int i = 0;
        
        // Mirrors the SELECT switch, this time binding parameters. Reaching the end of this block
        // means the id had no binding case.
        PREPARE:
        {
          switch(__LookupId)
          {
            case -666:
                if (__Init == InitMode.CREATE)
                  break;
                break PREPARE;
            case 0:
            // __PK_ID
            i++;
            // Both keys are unboxed, so tenantRefnum and refnum must be set before reading.
            // Indexes 1 and 2 match the two ? placeholders in order.
            PS.setLong(i, _tenantRefnum);
            i++;
            PS.setLong(i, _refnum);

            {
              break;
            }
            case 1:
              break;
            default:
            {
              break PREPARE;
            }
          }
  
          // Any further rows are ignored; only RS.next() once is used.
          RS = PS.executeQuery();
  
          // Process the result
          if(RS.next() == false)
          {
            LOG.debug(QueryDetails._LOGGING_HEADER+"   No record was read.");
            // When nothing matches, the fields and the init mode stay as they were, and false is
            // returned.
            return false;
          }
          // The count is incremented before init runs, so handleFinally reports the row even if
          // init or afterRead throws.
          count++;
  
          // Read one record
          return init(C, RS);
        }
  
        // Reached only when the PREPARE switch broke out of its block instead of falling through
        // to the query.
        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }
      catch(SQLException E)
      {
        return C.handleCatch(E, "selected");
      }
      finally
      {
        // Runs on every exit path, including the returns inside try. It receives the elapsed time
        // since T0 and the row count.
        TILDA__2_3.handleFinally(PS, T0, TILDA__TENANTJOBVIEW_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
        PS   = null;
      }
    }
    
    // Reached when the SELECT switch jumped out: for a lookup id of -666, -77, or any value other
    // than 0 and 1.
    throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
  }

  /**
   * Fills every field straight from the current result-set row, bypassing the setters and their
   * checks. The order of the reads, at positions 1 to 14, must match the factory's COLUMNS list
   * used in the select.
   */
  boolean init(
                Connection C
              , ResultSet  RS
              )
    throws Exception
  {
    int i = 0;
    
    __Init = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one
        i++;
    // getLong returns 0 for SQL NULL. So wasNull is checked right after each read, and then the
    // field is stored as null and the column's null bit is set.
    _refnum    = RS.getLong(i);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.REFNUM._Mask);
      _refnum = null;
    }
        i++;
    _tenantRefnum    = RS.getLong(i);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTREFNUM._Mask);
      _tenantRefnum = null;
    }
        i++;
    // Strings are trimmed as they are read. wasNull still refers to the getString call just made.
    _tenantName = TextUtil.trim(RS.getString(i));
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask);
      _tenantName = null;
    }
      i++;
    _userRefnum    = RS.getLong(i);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.USERREFNUM._Mask);
      _userRefnum = null;
    }
      i++;
    _jobRefnum    = RS.getLong(i);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.JOBREFNUM._Mask);
      _jobRefnum = null;
    }
        i++;
    // Read through the UTC calendar. created has no TZ companion column, so no zone id is applied.
    _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i, DateTimeUtil._UTC_CALENDAR), null);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.CREATED._Mask);
      _created = null;
    }
      i++;
    _jobStatus    = RS.getBoolean(i);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask);
      _jobStatus = null;
    }
        i++;

    // The TZ column comes just before its timestamp and is read first, because processZDT needs it
    // to pick the zone.
    _startTimeTZ = TextUtil.trim(RS.getString(i));
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIMETZ._Mask);
      _startTimeTZ = null;
    }
    else
    {
      _startTimeTZ = _startTimeTZ.trim();
    }
        i++;

    // After processZDT returns, wasNull still reports on its getTimestamp call, which is the last
    // result-set read it makes. That is why this check sees the timestamp's NULL state.
    _startTime = processZDT(_startTimeTZ, "wanda.data.WANDA.TenantJobView.startTime", RS, i, TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIME, TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIMETZ);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.STARTTIME._Mask);
      _startTime = null;
    }
        i++;

    // As with startTimeTZ, the TZ column's null bit must be set here before processZDT reads it
    // for endTime.
    _endTimeTZ = TextUtil.trim(RS.getString(i));
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ._Mask);
      _endTimeTZ = null;
    }
    else
    {
      _endTimeTZ = _endTimeTZ.trim();
    }
        i++;

    // Follows the same pattern as startTime. A non-null endTime with a NULL endTimeTZ makes
    // processZDT throw, and both being NULL is accepted.
    _endTime = processZDT(_endTimeTZ, "wanda.data.WANDA.TenantJobView.endTime", RS, i, TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME, TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIMETZ);
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask);
      _endTime = null;
    }
      i++;
    _loadMode = TextUtil.trim(RS.getString(i));
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask);
      _loadMode = null;
    }
      i++;
    _zipFile = TextUtil.trim(RS.getString(i));
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.ZIPFILE._Mask);
      _zipFile = null;
    }
      i++;
    _error = TextUtil.trim(RS.getString(i));
    if (RS.wasNull())
    {
      __Nulls.or(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask);
      _error = null;
    }

    
    // Later read or refresh calls will look the row up by its primary key, which the fields now
    // hold.
    __LookupId = 0;
    __Init = InitMode.READ;
    // Clears bits left by initRefnum, initTenantRefnum or earlier changes. A later read() with no
    // new changes can then skip the query.
    __Changes.clear();
    
    // Whatever the afterRead hook returns becomes the result of init, and through it of read() and
    // refresh().
    return afterRead(C);
  }

  /**
   * Rebuilds a timestamp in the zone named by its TZ column. A non-empty id with no ZoneInfo entry
   * throws, a null or empty id passes the text "null" as the zone value, and a non-null timestamp
   * whose TZ column was NULL throws.
   */
  private final ZonedDateTime processZDT(String TimezoneId, String DTFieldName, ResultSet RS, int ColumnPos, ColumnDefinition DTField, ColumnDefinition TZField) throws Exception
  {
    ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationById(TimezoneId);
    
    if(ZI == null && !TextUtil.isNullOrEmpty(TimezoneId))
      throw new Exception("Cannot set field '"+ DTFieldName +"' because the timezone Id '"+ TimezoneId +"' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
    
    // When no ZoneInfo entry matches, the zone argument is the literal text "null" rather than a
    // Java null.
    ZonedDateTime ZDT = DateTimeUtil.toZonedDateTime(RS.getTimestamp(ColumnPos, DateTimeUtil._UTC_CALENDAR), ZI == null ? "null" : ZI.getValue());
    
    boolean DTNull = false;
    if (RS.wasNull())
    {
      __Nulls.or(DTField._Mask);
      DTNull = true;
    }
    
    // The TZ column's null bit was set earlier in init, when that column was read, so this relies
    // on the TZ column being read first.
    boolean TZNull = __Nulls.intersects(TZField._Mask);
    
    // For example, a present startTime with startTimeTZ NULL throws. A NULL timestamp passes
    // whatever its TZ state is.
    if(DTNull == false && TZNull)
      throw new Exception("The field "+ DTFieldName +" is not null while its associated timezone field '"+ DTFieldName +"TZ' is null. A TZ is mandatory for not null timestamps.");
    
    return ZDT;
  }
  
  /**
   * Runs after all fields are filled and __Changes is cleared. Its return value is what init, read
   * and refresh return, and any exception it throws propagates out of read().
   */
  protected abstract boolean afterRead(
                                       Connection C
                                      )
  throws Exception;

  /*
   *
   * ---------------------------
   * -- BOILERPLATE CODE GEN ---
   * ---------------------------
   *
   */
  public String toString()
  {
    // Nullable columns print NULL based on their null bit. The others print through their getters,
    // so a null refnum shows as 0 and a null created goes to printDateTimeForJSON as null.
    final long T0 = System.nanoTime();
    StringBuilder S = new StringBuilder();
    S.append("refnum: ").append(getRefnum());
S.append("; tenantRefnum: ").append(getTenantRefnum());
S.append("; tenantName").append(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.TENANTNAME._Mask)?": NULL":": " + TextUtil.printVariableStr(getTenantName()));
S.append("; userRefnum: ").append(getUserRefnum());
S.append("; jobRefnum: ").append(getJobRefnum());
S.append("; created: ").append(DateTimeUtil.printDateTimeForJSON(getCreated()));
S.append("; jobStatus").append(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.JOBSTATUS._Mask)?": NULL":": " + getJobStatus());
S.append("; startTime: ").append(DateTimeUtil.printDateTimeForJSON(getStartTime()));
S.append("; endTime").append(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ENDTIME._Mask)?": NULL":": " + DateTimeUtil.printDateTimeForJSON(getEndTime()));
S.append("; loadMode").append(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.LOADMODE._Mask)?": NULL":": " + TextUtil.printVariableStr(getLoadMode()));
S.append("; zipFile: ").append(TextUtil.printVariableStr(getZipFile()));
S.append("; error").append(__Nulls.intersects(TILDA__TENANTJOBVIEW_Factory.COLS.ERROR._Mask)?": NULL":": " + TextUtil.printVariableStr(getError()));
    S.append(";");
    final String Str = S.toString();
    PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime() - T0);
    return Str;
  }

  /**
   * Shortcut that uses an empty lead and noNullArrays set to false.
   */
  public void toJSON(
                      Writer out,
                      String exportName,
                      boolean fullObject
                    ) 
      throws Exception
  {
    toJSON(out, exportName, "", fullObject, false);
  }

  /**
   * Same as the version above, but with a caller-chosen lead and noNullArrays still false.
   */
  public void toJSON(
                      Writer out,
                      String exportName,
                      String lead,
                      boolean fullObject
                    ) 
      throws Exception
  {
    toJSON(out, exportName, lead, fullObject, false);
  }

  public void toJSON(
                      Writer out,
                      String exportName,
                      String lead,
                      boolean fullObject,
                      boolean noNullArrays
                    ) 
      throws Exception
  {
    // Only the exporter names "" and "complex" are known, and any other name throws. Both branches
    // cast this object to TenantJobView_Data.
    switch(exportName)
    {
      case "":
      {
        TenantJobView_Factory.toJSON(out, (TenantJobView_Data)this, lead, fullObject, noNullArrays);
        return;
      }
      case "complex":
      {
        TenantJobView_Factory.toJSONcomplex(out, (TenantJobView_Data)this, lead, fullObject, noNullArrays);
        return;
      }
      default:
      {
        throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.TenantJobView_Factory");
      }
    }
  }

  public void toJSON(
                      Writer out,
                      String exportName,
                      String lead,
                      boolean fullObject,
                      ZonedDateTime lastsync
                    ) 
      throws Exception
  {
    // This sync variant has no exporters, so any name, including "", throws. lastsync is never
    // read.
    switch(exportName)
    {
      default:
      {
        throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.TenantJobView_Factory");
      }
    }
  }
}
