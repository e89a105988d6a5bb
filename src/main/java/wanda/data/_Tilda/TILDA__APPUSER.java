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
import tilda.db.QueryDetails;
import tilda.enums.StatementType;
import tilda.enums.TransactionType;
import tilda.interfaces.CSVable;
import tilda.interfaces.JSONable;
import tilda.interfaces.OCCObject;
import tilda.interfaces.WriterObject;
import tilda.performance.PerfTracker;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;

import wanda.data.AppUser_Data;
import wanda.data.AppUser_Factory;

public abstract class TILDA__APPUSER implements WriterObject, OCCObject, JSONable, CSVable
{
  protected static final transient Logger LOG = LogManager.getLogger(TILDA__APPUSER.class.getName());
  public final static transient Class<TILDA__APPUSER_Factory> FACTORY_CLASS = TILDA__APPUSER_Factory.class;
  public final static transient String TABLENAME = TextUtil.print("WANDA.AppUser", "");

  protected TILDA__APPUSER() {}

  transient InitMode __Init = null;
  transient BitSet __Nulls = new BitSet(64);
  transient BitSet __Changes = new BitSet(64);
  transient boolean __NewlyCreated = false;
  transient int __LookupId;

  // OCCObject interface implementation ::::::::::::::::::::::::::::::::::::::::::

  @Override
  public boolean hasChanged()
  { if (__Changes.isEmpty())
      return false;

    return true;
  }

  // END OCCObject interface implementation ::::::::::::::::::::::::::::::::::::::

  @Override
  public boolean isNewlyCreated()
  { return __NewlyCreated;
  }

  void initForCreate()
  { __Init        = InitMode.CREATE;
    __NewlyCreated= true;
    __LookupId    = -666;
  }

  void initForLookup(int LookupId)
  { __Init      = InitMode.LOOKUP;
    __LookupId  = LookupId;
  }

  /********************************
   * <b>Title: </b>appRefnum
   * <b>Description: </b>Reference to the application in use
   *
   ********************************/
  @SerializedName("appRefnum")

  Long _appRefnum = null;
  protected Long __Saved_appRefnum;

  /********************************
   * Reference to the application in use
   * @return long - primitive type
   *
   ********************************/
  public final long getAppRefnum()
  { return _appRefnum == null ? 0 : _appRefnum.longValue();
  }

  /********************************
   * Set the Reference to the application in use
   * @param  v - primitive type
   * @throws Exception if set() is unsuccessful 
   *
   ********************************/
  public void setAppRefnum(long v) throws Exception
  { long T0 = System.nanoTime();
    if (__Init == InitMode.CREATE || _appRefnum == null || v != _appRefnum.longValue())
    { __Changes.or(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask);
      __Nulls.andNot(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask);
  _appRefnum = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /********************************
   * Checks if AppRefnum has changed. Note that this function <B>does NOT hit the database</B>.
   * 
   * @return true if it has changed, false otherwise
   *
   ********************************/
  public boolean hasChangedAppRefnum()
  { return __Changes.intersects(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask);
  }

  /********************************
   * <b>Title: </b>userRefnum
   * <b>Description: </b>If null, app-specific refnum
   *
   ********************************/
  @SerializedName("userRefnum")

  Long _userRefnum = null;
  protected Long __Saved_userRefnum;

  /********************************
   * If null, app-specific refnum
   * @return long - primitive type
   *
   ********************************/
  public final long getUserRefnum()
  { return _userRefnum == null ? 0 : _userRefnum.longValue();
  }

  /********************************
   * @return true if <CODE>_userRefnum</CODE> value is null
   *
   ********************************/
  public final boolean isNullUserRefnum()
  { return __Nulls.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
  }

  /********************************
   * Set the If null, app-specific refnum
   * @param  v - primitive type
   * @throws Exception if set() is unsuccessful 
   *
   ********************************/
  public void setUserRefnum(long v) throws Exception
  { long T0 = System.nanoTime();
    if (__Init == InitMode.CREATE || _userRefnum == null || v != _userRefnum.longValue())
    { __Changes.or(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
      __Nulls.andNot(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
    _userRefnum = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * Set the If null, app-specific refnum as null
   *
    */
  public void setNullUserRefnum()
  { long T0 = System.nanoTime();
    __Changes.or(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
    if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask))
      return;

    __Nulls.or(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
    _userRefnum = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /********************************
   * Checks if UserRefnum has changed. Note that this function <B>does NOT hit the database</B>.
   * 
   * @return true if it has changed, false otherwise
   *
   ********************************/
  public boolean hasChangedUserRefnum()
  { return __Changes.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
  }

  /********************************
   * <b>Title: </b>created
   * <b>Description: </b>Creation time of record
   *
   ********************************/

  transient ZonedDateTime _created = null;

  /********************************
   * Creation time of record
   * @return ZonedDateTime - can be null if nullable
   *
   ********************************/
  public final ZonedDateTime getCreated()
  { return _created;
  }

  /********************************
   * Set the Creation time of record
   * @param ZonedDateTime - the parameter to set to
   * @throws Exception if set() is unsuccessful 
   *
   ********************************/
  protected void setCreated(ZonedDateTime v) throws Exception
  { long T0 = System.nanoTime();
    if (v == null)
      throw new Exception("Cannot set wanda.data.WANDA.AppUser.created to null: it's not nullable.");

    if (!v.equals(_created))
    {
      if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.AppUser.created' that is invariant, or part of a read-only or pre-existing WORM object.");

      __Changes.or(TILDA__APPUSER_Factory.COLS.CREATED._Mask);
      __Nulls.andNot(TILDA__APPUSER_Factory.COLS.CREATED._Mask);
      _created = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * Set the Creation time of record to  the current date and time.
   * @throws Exception if set() is unsuccessful 
   *
   */
  protected final void setCreatedNow() throws Exception { setCreated(DateTimeUtil.NOW_PLACEHOLDER_ZDT); }

  /**
   * Set the Creation time of record to the minimum default date & time.
   * @throws Exception if set() is unsuccessful 
   *
   */
  protected final void setCreatedUndefined() throws Exception { setCreated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT); }

  /**
   * Set the Creation time of record to specific timestamp.
   * @param year
   * @param month
   * @param date
   * @param hourOfDay
   * @param minute
   * @param second
   * @param millis
   * @param z ZoneId
   * @throws Exception if set() is unsuccessful 
   *
   */
  protected final void setCreated(int year, int month, int date, int hourOfDay, int minute, int second, int millis, ZoneId z) throws Exception
  { setCreated(DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z));
  }

  /********************************
   * Checks if Created has changed. Note that this function <B>does NOT hit the database</B>.
   * 
   * @return true if it has changed, false otherwise
   *
   ********************************/
  public boolean hasChangedCreated()
  { return __Changes.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask);
  }

  /********************************
   * <b>Title: </b>lastUpdated
   * <b>Description: </b>Last updated time of this object
   *
   ********************************/

  transient ZonedDateTime _lastUpdated = null;

  /********************************
   * Last updated time of this object
   * @return ZonedDateTime - can be null if nullable
   *
   ********************************/
  public final ZonedDateTime getLastUpdated()
  { return _lastUpdated;
  }

  /********************************
   * Set the Last updated time of this object
   * @param ZonedDateTime - the parameter to set to
   * @throws Exception if set() is unsuccessful 
   *
   ********************************/
  public final void setLastUpdated(ZonedDateTime v) throws Exception
  { long T0 = System.nanoTime();
    if (v == null)
      throw new Exception("Cannot set wanda.data.WANDA.AppUser.lastUpdated to null: it's not nullable.");

    if (!v.equals(_lastUpdated))
    { __Changes.or(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask);
      __Nulls.andNot(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask);
      _lastUpdated = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * Set the Last updated time of this object to  the current date and time.
   * @throws Exception if set() is unsuccessful 
   *
   */
  public final void setLastUpdatedNow() throws Exception { setLastUpdated(DateTimeUtil.NOW_PLACEHOLDER_ZDT); }

  /**
   * Set the Last updated time of this object to the minimum default date & time.
   * @throws Exception if set() is unsuccessful 
   *
   */
  public final void setLastUpdatedUndefined() throws Exception { setLastUpdated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT); }

  /**
   * Set the Last updated time of this object to specific timestamp.
   * @param year
   * @param month
   * @param date
   * @param hourOfDay
   * @param minute
   * @param second
   * @param millis
   * @param z ZoneId
   * @throws Exception if set() is unsuccessful 
   *
   */
  public final void setLastUpdated(int year, int month, int date, int hourOfDay, int minute, int second, int millis, ZoneId z) throws Exception
  { setLastUpdated(DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z));
  }

  /********************************
   * Checks if LastUpdated has changed. Note that this function <B>does NOT hit the database</B>.
   * 
   * @return true if it has changed, false otherwise
   *
   ********************************/
  public boolean hasChangedLastUpdated()
  { return __Changes.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask);
  }

  /********************************
   * <b>Title: </b>deleted
   * <b>Description: </b>Timestamp for when the row was deleted
   *
   ********************************/

  transient ZonedDateTime _deleted = null;

  /********************************
   * Timestamp for when the row was deleted
   * @return ZonedDateTime - can be null if nullable
   *
   ********************************/
  public final ZonedDateTime getDeleted()
  { return _deleted;
  }

  /********************************
   * @return true if <CODE>_deleted</CODE> value is null
   *
   ********************************/
  public final boolean isNullDeleted()
  { return __Nulls.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask);
  }

  /********************************
   * Set the Timestamp for when the row was deleted
   * @param ZonedDateTime - the parameter to set to
   * @throws Exception if set() is unsuccessful 
   *
   ********************************/
  public final void setDeleted(ZonedDateTime v) throws Exception
  { long T0 = System.nanoTime();
    if (v == null)
      setNullDeleted();
    else
    if (!v.equals(_deleted))
    { __Changes.or(TILDA__APPUSER_Factory.COLS.DELETED._Mask);
      __Nulls.andNot(TILDA__APPUSER_Factory.COLS.DELETED._Mask);
      _deleted = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * Set the Timestamp for when the row was deleted as null
   *
    */
  public final void setNullDeleted()
  { long T0 = System.nanoTime();
    if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask))
      return;

    __Changes.or(TILDA__APPUSER_Factory.COLS.DELETED._Mask);
    __Nulls.or(TILDA__APPUSER_Factory.COLS.DELETED._Mask);
    _deleted = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }

  /**
   * Set the Timestamp for when the row was deleted to  the current date and time.
   * @throws Exception if set() is unsuccessful 
   *
   */
  public final void setDeletedNow() throws Exception { setDeleted(DateTimeUtil.NOW_PLACEHOLDER_ZDT); }

  /**
   * Set the Timestamp for when the row was deleted to the minimum default date & time.
   * @throws Exception if set() is unsuccessful 
   *
   */
  public final void setDeletedUndefined() throws Exception { setDeleted(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT); }

  /**
   * Set the Timestamp for when the row was deleted to specific timestamp.
   * @param year
   * @param month
   * @param date
   * @param hourOfDay
   * @param minute
   * @param second
   * @param millis
   * @param z ZoneId
   * @throws Exception if set() is unsuccessful 
   *
   */
  public final void setDeleted(int year, int month, int date, int hourOfDay, int minute, int second, int millis, ZoneId z) throws Exception
  { setDeleted(DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z));
  }

  /********************************
   * Checks if Deleted has changed. Note that this function <B>does NOT hit the database</B>.
   * 
   * @return true if it has changed, false otherwise
   *
   ********************************/
  public boolean hasChangedDeleted()
  { return __Changes.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask);
  }

  public void copyTo(TILDA__APPUSER Dst) throws Exception
  { if (_appRefnum != null)
      Dst.setAppRefnum(_appRefnum);
    if (!__Nulls.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask) && _userRefnum != null)
      Dst.setUserRefnum(_userRefnum);
    else Dst.setNullUserRefnum();

    if (__Init == InitMode.CREATE && _created != null)
      Dst.setCreated(_created);
    if (_lastUpdated != null)
      Dst.setLastUpdated(_lastUpdated);
    if (!__Nulls.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask) && _deleted != null)
      Dst.setDeleted(_deleted);
    else Dst.setNullDeleted();
  }

  public AppUser_Data copy() throws Exception
  { AppUser_Data dst = new AppUser_Data();
    copyTo(dst);
    return dst;
  }


  /**********************************
    * Updates the LastUpdated time with NOW and writes the object.
    *
    * @param  C - Connection
    * @return <CODE>true</CODE> if function succeeded, <CODE>false</CODE> otherwise
    *
    **********************************/
  public final boolean touch(Connection C) throws Exception
  { setLastUpdatedNow();
    return write(C);
  }

  /**********************************
    * Writes the object to the database CONDITIONALLY. if the object
    * hasn't changed since the last read(), then no write will occur.
    *
    * @param  C - Connection
    * @return <CODE>true</CODE> if function succeeded, <CODE>false</CODE> otherwise
    *
    **********************************/
  public final boolean write(Connection C) throws Exception
  { long T0 = System.nanoTime();
    if (__Init == null && __LookupId == 0)
    {
      validateDeserialization();
      initForCreate();
    }

    if (!hasChanged())
    { LOG.debug(QueryDetails._LOGGING_HEADER+ "The wanda.data.WANDA.AppUser has not changed: no writing will occur.");
      QueryDetails.setLastQuery(TILDA__APPUSER_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    if (!beforeWrite(C))
    { LOG.debug(QueryDetails._LOGGING_HEADER+ "The wanda.data.WANDA.AppUser object's beforeWrite() failed.");
      QueryDetails.setLastQuery(TILDA__APPUSER_Factory.SCHEMA_TABLENAME_LABEL, "");
      return false;
    }

    String Q = getWriteQuery(C);
    PreparedStatement PS = null;
    int count = 0;
    List<Array> AllocatedArrays = new ArrayList<Array>();
    try
    { PS = C.prepareStatement(Q);

      int i = populatePreparedStatement(C,PS,AllocatedArrays);
      switch(__LookupId)
      { case 0 : if (__Saved_appRefnum == null ? isNullUserRefnum() : __Saved_userRefnum == null) // the key the row was read or written under
                 { i += 1;
                   PS.setNull(i, Types.BIGINT);
                 }
                 else
                 { i += 1;
                   PS.setLong(i, __Saved_appRefnum == null ? _userRefnum : __Saved_userRefnum);
                 }
                 i += 1;
                 PS.setLong(i, __Saved_appRefnum == null ? _appRefnum : __Saved_appRefnum);
                 break;
        case 1 : break;
        case 2 : i += 1;
                 PS.setLong(i, _appRefnum);
                 break;
        case -666: if (__Init == InitMode.CREATE)
                   { break;
                   }
        default : throw new Exception("Invalid LookupId " +__LookupId+ " found. Cannot prepare statement.");
      }

      C.setSavepoint();
      count = PS.executeUpdate();
      C.releaseSavepoint(true);

      if (count == 0)
        return false;
    }
    catch (SQLException E)
    { C.releaseSavepoint(false);
      return C.handleCatch(E, "updated or inserted");
    }
    finally
    { TILDA__2_3.handleFinally(PS, T0, TILDA__APPUSER_Factory.SCHEMA_TABLENAME_LABEL
      , ((__Init == InitMode.CREATE) ? StatementType.INSERT : StatementType.UPDATE)
      , count, null);
      PS = null;
    }

    stateUpdatePostWrite(); // only if statement was executed and returned true
    return true;
  }

  /********************************
   * Lifecycle processor function that is only meant to be called by classes extending this class.
   * <br>
   * This function is called before the object is modified in the database (call to write() or upsert()).
   *
   * @param C - Connection object; might be used by overriding classes
   * @return boolean - Return <CODE>TRUE</CODE> to indicate success and allow modification processing to continue, otherwise return <CODE>FALSE</CODE>
   * @throws Exception if processing fails
   * 
   ********************************/
  protected abstract boolean beforeWrite( Connection C) throws Exception;

  protected void validateDeserialization() throws Exception
  { if (_appRefnum == null)
      throw new Exception("Incoming value for 'wanda.data.WANDA.AppUser.appRefnum' was null or empty. It's not nullable in the model."
    + "\n" + this.toString());

    __Changes.or(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask);
    __Nulls.andNot(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask);
    if (_userRefnum != null)
    { __Changes.or(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
      __Nulls.andNot(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask);
    }
  }

  protected String getTimeStampSignature() throws Exception
  { StringBuilder S = new StringBuilder(1024);
    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask))
      S.append((DateTimeUtil.isNowPlaceholder(_created)) ? "C" : "X");
    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask))
      S.append((DateTimeUtil.isNowPlaceholder(_lastUpdated)) ? "C" : "X");
    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask))
      S.append((DateTimeUtil.isNowPlaceholder(_deleted)) ? "C" : "X");

    return S.toString();
  }

  protected String getWriteQuery( Connection C) throws Exception
  { StringBuilder S = new StringBuilder(1024); 
    int Pos = 0;
    if (__Init != InitMode.CREATE)
    { S.append("update ");
      C.getFullTableVar(S, "WANDA", "AppUser");
      S.append(" set");
      Pos = S.length();

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask))
        TILDA__APPUSER_Factory.COLS.APPREFNUM.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask))
        TILDA__APPUSER_Factory.COLS.USERREFNUM.getFullColumnVarForUpdate(C, S);

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask))
      { if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created))
          TILDA__APPUSER_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);
        else
        { TILDA__APPUSER_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask))
      { if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated))
          TILDA__APPUSER_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
        else
        { TILDA__APPUSER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      else
      { TILDA__APPUSER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        S.append(C.getEqualCurrentTimestamp());
        setLastUpdatedNow();
      }

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask))
      { if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted))
          TILDA__APPUSER_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);
        else
        { TILDA__APPUSER_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }

      switch (__LookupId)
      { case  0 : S.append(" where (");
                  C.getFullColumnVar(S, "WANDA", "AppUser", "userRefnum");
                  S.append("=?");
                  S.append(" AND ");
                  C.getFullColumnVar(S, "WANDA", "AppUser", "appRefnum");
                  S.append("=?");
                  S.append(")");
                  S.setCharAt(Pos, ' ');
                  break;
        case  1 : S.setCharAt(Pos, ' ');
                  break;
        case  2 : S.append(" where (");
                  S.append("");
                  C.getFullColumnVar(S, "WANDA", "AppUser", "appRefnum");
                  S.append("=").append("?").append(" and ");
                  C.getFullColumnVar(S, "WANDA", "AppUser", "userRefnum");
                  S.append(" is null");
                  S.append(")");
                  S.setCharAt(Pos, ' ');
                  break;
        case  -666:
        case  -77 : if (__Init == InitMode.CREATE)
                    { S.setCharAt(Pos, ' ');
                      break;
                    }
        default   : throw new Exception("Invalid LookupId " +__LookupId+ " found. Cannot create where clause.");
      }
    }
    else
    { StringBuilder V = new StringBuilder(1024);
      S.append("insert into ");
      C.getFullTableVar(S, "WANDA", "AppUser");
      Pos = S.length();

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask))
      { TILDA__APPUSER_Factory.COLS.APPREFNUM.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask))
      { TILDA__APPUSER_Factory.COLS.USERREFNUM.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask))
      { TILDA__APPUSER_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append((__Nulls.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created)) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      { TILDA__APPUSER_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask))
      { TILDA__APPUSER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append((__Nulls.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated)) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      { TILDA__APPUSER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }

      if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask))
      { TILDA__APPUSER_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
        V.append((__Nulls.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted)) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      S.setCharAt(Pos, '(');
      V.setCharAt(0, '(');
      S.append(") values ").append(V).append(')');
      V.setLength(0);
      V = null;
    }
    String Q = S.toString();
    S.setLength(0);
    S = null;

    QueryDetails.setLastQuery(TILDA__APPUSER_Factory.SCHEMA_TABLENAME_LABEL, Q);
    QueryDetails.logQuery("WANDA.AppUser", Q, toString());
    return Q;
  }

  protected int populatePreparedStatement(Connection C, PreparedStatement PS, List<Array> AllocatedArrays) throws Exception
  { int i = 0;
    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask))
    { if ( __Nulls.intersects(TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask))
      { i++;
        PS.setNull(i, Types.BIGINT);
      }
      else
      { i++;
        PS.setLong(i, _appRefnum);
      }
    }

    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask))
    { if ( __Nulls.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask))
      { i++;
        PS.setNull(i, Types.BIGINT);
      }
      else
      { i++;
        PS.setLong(i, _userRefnum);
      }
    }

    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask))
    { 

      if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.CREATED._Mask))
      { i++;
        PS.setNull(i, Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else
      if (!DateTimeUtil.isNowPlaceholder(_created)) 
      { i++;
        PS.setTimestamp(i, Timestamp.from(_created.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }

    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask))
    { 

      if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask))
      { i++;
        PS.setNull(i, Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else
      if (!DateTimeUtil.isNowPlaceholder(_lastUpdated)) 
      { i++;
        PS.setTimestamp(i, Timestamp.from(_lastUpdated.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }

    if (__Changes.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask))
    { 

      if (__Nulls.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask))
      { i++;
        PS.setNull(i, Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else
      if (!DateTimeUtil.isNowPlaceholder(_deleted)) 
      { i++;
        PS.setTimestamp(i, Timestamp.from(_deleted.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }

    return i;
  }

  protected void stateUpdatePostWrite() throws Exception
  { if (__Init == InitMode.CREATE)
    { __Init = InitMode.WRITTEN;
      __LookupId = 0;
    }
    else
      __Init = (__Init == InitMode.READ) ? InitMode.READ_WRITTEN : InitMode.WRITTEN;

    switch(__LookupId)
    { case  0 : __Saved_userRefnum = _userRefnum;
                __Saved_appRefnum = _appRefnum;
                __Changes.clear();
                break;
      case  -666: if (__Init == InitMode.CREATE)
                  { __Changes.clear();
                    break;
                  }
      default   : throw new Exception("Invalid LookupId " +__LookupId+ " found. Cannot prepare statement.");
    }

  }

  /********************************
   * Checks if the object already exists using this object's natural key, and depending on the result, writes the object.
   * The flag updateFirst determines if this will do an update() (of the natural key exists), or will do an insert()
   * (if the natural key does not exist).
   * <PRE>
   * In some cases, the difference doesn't matter, but this is the distinction:
   *   updateFirst == TRUE   - then insert() will only get called if the update did not write anything (better for mature objects where you expect an update to occur).
   *   updateFirst == FALSE  - then insert() will be called first and update() will be called only if the insert did not write anything (better for objects where you expect creations to dominate).
   * </PRE>
   *
   * @param C           - Connection
   * @param updateFirst - Boolean - if TRUE will try to do an update() first. False will do an insert() first
   * @return true    -  is return successful, false otherwise
   * @throws Exception if upsert() is unsuccessful
   *
   ********************************/
  public final boolean upsert( Connection C, boolean updateFirst) throws Exception
  { boolean OK = (__Init == InitMode.CREATE && __NewlyCreated && __LookupId == -666) || (__Init == null && __LookupId == 0);
    if (!OK)
      throw new Exception("Object has not been instanciated via deserialization or the factory create() method: __Init:" +__Init+ "; __NewlyCreated:" +__NewlyCreated+ "; __LookupId: " +__LookupId+ ";");

    if (__Init == null && __LookupId == 0)
      validateDeserialization(); // called only if the object came in through deserialization

    int lookupId = getFirstValidLookupBy();
    if (lookupId == -666)
       throw new Exception("Object has not been intialized with sufficient data for any natural key to be available for a lookup.");

    if (updateFirst)                                              // Update-First ====
    { initForLookup(lookupId);
      if (!write(C))                                              // Try to do an update() first
      { initForCreate();                                          // if that fails, re-init and do an insert()
        return write(C);
      }
    }
    else                                                          // Insert-First ====
    { initForCreate();
      if (!write(C))                                              // Try to do an insert() first
      { initForLookup(lookupId);                                  // if that fails, re-init and do an update()
        return write(C);
      }
    }
    return true;
  }

  protected int getFirstValidLookupBy() throws Exception
  { if (_userRefnum != null && _appRefnum != null)
      return 0;
    return -666;
  }

  /********************************
   * Forces the object to "refresh" itself, ie. re-SELECT from the DB using the value of the primary key.
   *
   * @param  C - Connection
   * @return <CODE>true</CODE> if function succeeded, <CODE>false</CODE> otherwise
   *
   ********************************/
  public final boolean refresh(Connection C) throws Exception
  { return readOne(C, true);
  }

  /********************************
   * Forces the object to "refresh" itself, ie. re-SELECT from the DB using the value of the primary key. If the
   * table has already been read() before, then do nothing.
   * 
   * @param  C - Connection
   * @return <CODE>true</CODE> if function succeeded, <CODE>false</CODE> otherwise
   * 
   ********************************/
  public final boolean read(Connection C) throws Exception
  { return readOne(C, false);
  }

  private final boolean readOne(Connection C, boolean Force) throws Exception
  { long T0 = System.nanoTime();

    if (__Init == InitMode.CREATE)
      throw new Exception("This WANDA.AppUser object is being read() after a create(), which doesn't make sense.");

    if (__Init == InitMode.READ && !Force && !hasChanged())
    { LOG.debug(QueryDetails._LOGGING_HEADER+ "This WANDA.AppUser object has already been read.");
      QueryDetails.setLastQuery(TILDA__APPUSER_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    StringBuilder S = new StringBuilder(1024);
    S.append("select ");
    C.getFullColumnVarList(S, TILDA__APPUSER_Factory.COLUMNS);

    S.append(" from ");
    C.getFullTableVar(S, "WANDA", "AppUser");

    switch (__LookupId)
    { case  0 : S.append(" where (");
                C.getFullColumnVar(S, "WANDA", "AppUser", "userRefnum");
                S.append("=?");
                S.append(" AND ");
                C.getFullColumnVar(S, "WANDA", "AppUser", "appRefnum");
                S.append("=?");
                S.append(")");
                break;
      case  1 : break;
      case  2 : S.append(" where (");
                S.append("");
                C.getFullColumnVar(S, "WANDA", "AppUser", "appRefnum");
                S.append("=").append("?").append(" and ");
                C.getFullColumnVar(S, "WANDA", "AppUser", "userRefnum");
                S.append(" is null");
                S.append(")");
                break;
      case  -666:
      case  -77 : if (__Init == InitMode.CREATE)
                    break;

      default   : throw new Exception("Invalid LookupId " +__LookupId+ " found. Cannot create where clause.");
    }

    String Q = S.toString();
    S.setLength(0);
    S = null;
    QueryDetails.setLastQuery(TILDA__APPUSER_Factory.SCHEMA_TABLENAME_LABEL, Q);
    QueryDetails.logQuery("WANDA.AppUser", Q, toString());

    PreparedStatement PS = null;
    ResultSet RS = null;
    int count = 0;
    try
    { PS = C.prepareStatement(Q);
      int i = 0;
      switch(__LookupId)
      { case 0 : if (isNullUserRefnum())
                 { i += 1;
                   PS.setNull(i, Types.BIGINT);
                 }
                 else
                 { i += 1;
                   PS.setLong(i, _userRefnum);
                 }
                 i += 1;
                 PS.setLong(i, _appRefnum);
                 break;
        case 1 : break;
        case 2 : i += 1;
                 PS.setLong(i, _appRefnum);
                 break;
        case -666: if (__Init == InitMode.CREATE)
                   { break;
                   }
        default : throw new Exception("Invalid LookupId " +__LookupId+ " found. Cannot prepare statement.");
      }

      RS = PS.executeQuery();
      if (!RS.next())
      { LOG.debug(QueryDetails._LOGGING_HEADER+ "   No record was read.");
        return false;
      }
      count = 1;
      return init(C, RS);
    }
    catch (SQLException E)
    { return C.handleCatch(E, "selected");
    }
    finally
    { TILDA__2_3.handleFinally(PS, T0, TILDA__APPUSER_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
      PS = null;
    }
  }

  boolean init( Connection C, ResultSet RS) throws Exception
  { int i = 0;            __Init = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one
    ++i; __Saved_appRefnum = _appRefnum = RS.getLong(i); if (RS.wasNull()) { __Nulls.or (TILDA__APPUSER_Factory.COLS.APPREFNUM._Mask); _appRefnum = null; }
    ++i; __Saved_userRefnum = _userRefnum = RS.getLong(i); if (RS.wasNull()) { __Nulls.or (TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask); _userRefnum = __Saved_userRefnum = null; }
    ++i; 
    _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp (i, DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) { __Nulls.or (TILDA__APPUSER_Factory.COLS.CREATED._Mask); _created = null; }
    ++i; 
    _lastUpdated = DateTimeUtil.toZonedDateTime(RS.getTimestamp (i, DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) { __Nulls.or (TILDA__APPUSER_Factory.COLS.LASTUPDATED._Mask); _lastUpdated = null; }
    ++i; 
    _deleted = DateTimeUtil.toZonedDateTime(RS.getTimestamp (i, DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) { __Nulls.or (TILDA__APPUSER_Factory.COLS.DELETED._Mask); _deleted = null; }
    __LookupId = 0;
    __Init = InitMode.READ;
    __Changes.clear();
    return afterRead( C);
  }

  /********************************
   * Lifecycle processor function that is only meant to be called by classes extending this class.
   * <br>
   * This function is called after the object is read/refresh in the database (call to read() or refresh()).
   *
   * @param C - Connection
   * @return boolean - Return <CODE>TRUE</CODE> to indicate success and allow modification processing to continue, otherwise return <CODE>FALSE</CODE>
   * @throws Exception if processing fails
   * 
   ********************************/
  protected abstract boolean afterRead( Connection C) throws Exception;

  /********************************
   * Dump this object
   * @return String representation of the object.
   ********************************/
  @Override
  public String toString()
  { long T0 = System.nanoTime();
    String Str;
      Str = 
          "appRefnum: " +this.getAppRefnum()
        + "; userRefnum" +(this.__Nulls.intersects(TILDA__APPUSER_Factory.COLS.USERREFNUM._Mask) ? ": NULL" : ": " +this.getUserRefnum())
        + "; created: " +DateTimeUtil.printDateTimeForJSON(this.getCreated())
        + "; lastUpdated: " +DateTimeUtil.printDateTimeForJSON(this.getLastUpdated())
        + "; deleted" +(this.__Nulls.intersects(TILDA__APPUSER_Factory.COLS.DELETED._Mask) ? ": NULL" : ": " +DateTimeUtil.printDateTimeForJSON(this.getDeleted()))
        + ";";
    PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime() - T0);
    return Str;
  }

  // JSONable interface implementation ::::::::::::::::::::::::::::::::::::::::::

  /******************************************************************************
   * Print this object to a writer, as a JSON string, using the built-in exporter
   *
   * @param out Writer
   * @param exportName - ""
   * @param fullObject - <CODE>true</CODE> for complete serialization, <CODE>false</CODE> if only modified fields are written out
   * @throws Exception if content cannot be written to the writer.
   *
   *******************************************************************************/
  @Override
  public void toJSON(Writer out, String exportName, boolean fullObject) throws Exception
  { toJSON(out, exportName, "", fullObject, false);
  }

  /******************************************************************************
   * Print this object to a writer, as a JSON string, using the built-in exporter
   *
   * @param out Writer
   * @param exportName - ""
   * @param lead - generally a space string used in front of each field
   * @param fullObject - <CODE>true</CODE> for complete serialization, <CODE>false</CODE> if only modified fields are written out
   * @throws Exception if content cannot be written to the writer.
   *
   *******************************************************************************/
  @Override
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception
  { toJSON(out, exportName, lead, fullObject, false);
  }

  /******************************************************************************
   * Print this object to a writer, as a JSON string, using the built-in exporter
   *
   * @param out Writer
   * @param exportName - ""
   * @param lead - generally a space string used in front of each field
   * @param fullObject - <CODE>true</CODE> for complete serialization, <CODE>false</CODE> if only modified fields are written out
   * @param noNullArrays if set to true, will never write out [] for null arrays
   * @throws Exception if content cannot be written to the writer.
   *
   *******************************************************************************/
  @Override
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception
  { switch (exportName)
    { case "" : AppUser_Factory.toJSON(out, (AppUser_Data)this, lead, fullObject, noNullArrays); return;
    }
    throw new Exception("Unknown JSON exporter '" +exportName+ "' for wanda.data.AppUser_Factory");
  }

  /******************************************************************************
   * No JSON "sync" exporter is defined for this object: always throws.
   *
   * @param out Writer
   * @param exportName - the requested exporter
   * @param lead - generally a space string used in front of each field
   * @param fullObject - <CODE>true</CODE> for complete serialization, <CODE>false</CODE> if only modified fields are written out
   * @param lastsync - sync at timestamp
   * @throws Exception always, as the exporter is unknown.
   *
   *******************************************************************************/
  @Override
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) throws Exception
  {
    throw new Exception("Unknown JSON sync exporter '" +exportName+ "' for wanda.data.AppUser_Factory");
  }

  // END JSONable interface implementation ::::::::::::::::::::::::::::::::::::::


  // CSVable interface implementation :::::::::::::::::::::::::::::::::::::::


  /******************************************************************************
   * Print this object to a writer, as a CSV string, using the built-in exporter
   *
   * @param out Writer
   * @param exportName - ""
   *
   *******************************************************************************/
  @Override
  public void toCSV(Writer out, String exportName) throws Exception
  { switch (exportName)
    { case "" : AppUser_Factory.toCSV(out, (AppUser_Data)this); return;
    }
    throw new Exception("Unknown CSV exporter '" +exportName+ "' for wanda.data.AppUser_Factory");
  }

  /******************************************************************************
   * No CSV "sync" exporter is defined for this object: always throws.
   *
   * @param out Writer
   * @param exportName - the requested exporter
   * @param lastsync - sync at timestamp
   *
   *******************************************************************************/
  @Override
  public void toCSV(Writer out, String exportName, ZonedDateTime lastsync) throws Exception
  {
    throw new Exception("Unknown CSV sync exporter '" +exportName+ "' for wanda.data.AppUser_Factory");
  }

  // END CSVable interface implementation :::::::::::::::::::::::::::::::::::
}
