/*
 * Holds one WANDA.UserDetail row keyed by userRefnum and tracks every column in two bit sets.
 * __Changes marks the columns assigned since the last read or write, and __Nulls marks the columns
 * holding null. Setters check length and nullability and set those bits. write turns the marked
 * columns into an insert or an update and binds their values in the same column order, while read
 * and refresh select by userRefnum and init refills every field. A timestamp holding the now
 * placeholder is written as the database's current time, and dob and dod each keep a zone id in
 * dobTZ and dodTZ.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.io.Writer;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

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
import tilda.interfaces.OCCObject;
import tilda.interfaces.WriterObject;
import tilda.performance.PerfTracker;
import tilda.types.ColumnDefinition;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;

import wanda.data.UserDetail_Data;
import wanda.data.UserDetail_Factory;

/**
 * Concrete objects must be UserDetail_Data, or toJSON's cast fails. A subclass must also supply
 * beforeWrite, afterRead and getNameStandard.
 */
public abstract
class TILDA__USERDETAIL
  implements
    WriterObject,
    OCCObject,
    JSONable
{
  /**
   * Intentionally protected to make sure the object can only be initialized via the factory method
   */
  protected TILDA__USERDETAIL() {}

  protected static final transient Logger                         LOG           = LogManager.getLogger(TILDA__USERDETAIL.class.getName());

  public static final transient Class<TILDA__USERDETAIL_Factory> FACTORY_CLASS  = TILDA__USERDETAIL_Factory.class;
  public static final transient String                                   TABLENAME     = TextUtil.print("WANDA.UserDetail", "");

  //
  // Management Methods
  //
  transient          InitMode                                     __Init        = null;
  /**
   * Holds the _Mask bits of the columns that currently hold null; the isNull methods, toString and
   * populatePreparedStatement read it rather than the fields. The 64 is only the initial size,
   * since a BitSet grows as bits are set.
   */
  transient          BitSet                                       __Nulls       = new BitSet(64);

  // Protected: the factory's writeBatch reaches it through the UserDetail_Data type.
  protected transient BitSet                                      __Changes     = new BitSet(64);
  /**
   * Set only by initForCreate and never cleared in this class, so it stays true after the object's
   * insert succeeds.
   */
  transient          boolean                                      __NewlyCreated= false;

  /**
   * Says how the row is addressed: 0 means by userRefnum and -666 marks a new object. The int
   * default of 0, together with a null __Init, is what write takes as the sign of an object filled
   * from JSON.
   */
  transient          int                                          __LookupId;
  /**
   * Taken from the current thread's mask mode when the object is built. When true, toString prints
   * ****** in place of the names, addresses, zip code, e-mails and every telephone value except
   * telOfficeExt.
   */
  transient          boolean                                      __MaskMode    = QueryDetails.getThreadMaskMode();

  /**
   * Any bit in __Changes counts, including one left by a setNull call on a column that was already
   * null. All setNull methods except setNullDeleted mark the bit before checking.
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
   * Only toString reads this flag, so a change affects later toString output and the query log,
   * which is fed from toString.
   */
  public void maskMode(boolean v)
  {
    __MaskMode = v;
  }

  public boolean maskMode()
  {
    return __MaskMode;
  }

  /**
   * Create mode with lookup id -666. write then builds an insert, and the setters for userRefnum,
   * picture, telMobileText and emailLevel mark their column even when the value is unchanged.
   */
  void initForCreate()
  {
    __Init        = InitMode.CREATE;
    __NewlyCreated= true;
    __LookupId    = -666;
  }

  /**
   * In lookup mode the key and created may still change, since their setters accept LOOKUP. The id
   * given here decides the where clause of readOne and getWriteQuery and what stateUpdatePostWrite
   * accepts.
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
   * userRefnum
   */
  @SerializedName("userRefnum")
  Long _userRefnum;
  /**
   * The key as of the last init or successful write. Both where clauses bind the current
   * _userRefnum, not this copy.
   */
  protected Long __Saved_userRefnum;

  /**
   * Returns 0 while the key is null, as on an object that has not had its key set yet, so a 0 here
   * does not prove a stored key of 0.
   */
  public final long getUserRefnum()
  {
    return  _userRefnum == null ? 0L : _userRefnum;
  }

  /**
   * The value-differs test comes first: on a read object holding 5, setUserRefnum(5) does nothing,
   * while setUserRefnum(6) reaches the mode check and throws. In create mode the column is marked
   * even for an equal value, so the insert always carries the key.
   */
  protected void setUserRefnum(long v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (__Init == InitMode.CREATE || _userRefnum == null|| v != _userRefnum)
    {
      // Only CREATE, LOOKUP or a null mode may change the key. Any other mode throws, such as READ
      // after init or WRITTEN after a write.
      if(__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.UserDetail.userRefnum' that is invariant, or part of a read-only or pre-existing WORM object.");
      // Every accepted set follows this order: mark the column changed, clear its null bit, then
      // store the value, so the next write binds the new value instead of a null.
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask);

      _userRefnum = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * nameTitle
   */
  @SerializedName("nameTitle")
  String _nameTitle;

  public final String getNameTitle()
  {
    return _nameTitle;
  }
  /**
   * Answers from __Nulls, which setNullNameTitle and init set and setNameTitle clears, not from
   * the field itself.
   */
  public final boolean isNullNameTitle()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);
  }

  /**
   * Null is handed to setNullNameTitle. More than 16 characters throws before anything changes. An
   * equal value is ignored, so setting the same title twice marks the column only once.
   */
  public void setNameTitle(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullNameTitle();
    }
    else
    {
      // The message quotes the rejected value cut to 250 characters, with its double quotes
      // escaped.
      if (v.length() > 16)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.nameTitle: the size " + v.length() + " is larger than the max allowed of 16: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      // equals against a null field is false, so the first title set on a fresh object is always
      // marked.
      if (!v.equals(_nameTitle))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);
        _nameTitle = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Marks the column changed before checking the null bit, so clearing a title that is already
   * null still puts the column into the next write. In that case it returns early, without
   * recording the setter time.
   */
  public final void setNullNameTitle()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);
    _nameTitle = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * nameLast
   */
  @SerializedName("nameLast")
  String _nameLast;

  public final String getNameLast()
  {
    return _nameLast;
  }

  /**
   * nameLast has no setNull method and rejects null. Only null and length are checked, so an empty
   * string is accepted here; 100 characters pass and 101 throw.
   */
  public void setNameLast(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.UserDetail.nameLast to null: it's not nullable.");
    }
    else
    {
      if (v.length() > 100)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.nameLast: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      // An unchanged last name leaves __Changes untouched, so re-applying the value read from the
      // database does not make the object dirty.
      if (!v.equals(_nameLast))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask);
        _nameLast = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * nameFirst
   */
  @SerializedName("nameFirst")
  String _nameFirst;

  public final String getNameFirst()
  {
    return _nameFirst;
  }

  /**
   * Same rules as setNameLast: null throws and the limit is 100 characters. Once set, the column
   * cannot be nulled through this class.
   */
  public void setNameFirst(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.UserDetail.nameFirst to null: it's not nullable.");
    }
    else
    {
      if (v.length() > 100)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.nameFirst: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_nameFirst))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask);
        _nameFirst = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * nameMiddle
   */
  @SerializedName("nameMiddle")
  String _nameMiddle;

  public final String getNameMiddle()
  {
    return _nameMiddle;
  }
  public final boolean isNullNameMiddle()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);
  }

  /**
   * Optional, unlike the first and last names: null is routed to setNullNameMiddle, and the limit
   * is the same 100 characters.
   */
  public void setNameMiddle(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullNameMiddle();
    }
    else
    {
      if (v.length() > 100)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.nameMiddle: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_nameMiddle))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);
        _nameMiddle = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Clearing the middle name marks the column even when it is already null, so the next update
   * writes null to it again.
   */
  public final void setNullNameMiddle()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);
    _nameMiddle = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * dobTZ
   */
  String _dobTZ;

  /**
   * Holds the ZoneInfo id of dob's zone, not the zone itself. processZDT maps it back to a zone
   * when the row is read.
   */
  public final String getDobTZ()
  {
    return _dobTZ;
  }
  public final boolean isNullDobTZ()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask);
  }

  // Set only through setDob()/setNullDob(), which keep the two columns in step.
  void setDobTZ(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullDobTZ();
    }
    else
    {
      if (v.length() > 5)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.dobTZ: the size " + v.length() + " is larger than the max allowed of 5: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      // A repeated id is ignored. Moving dob to another time in the same zone marks dob but leaves
      // dobTZ unmarked, so only dob is written.
      if (!v.equals(_dobTZ))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask);
        _dobTZ = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Package-private like setDobTZ. setNullDob and setDobTZ(null) reach it, so the zone column
   * turns null together with its timestamp.
   */
  final void setNullDobTZ()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask);
    _dobTZ = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * dob
   */
  @SerializedName("dob")
  String Str_dob;
  /**
   * The parsed value is transient, so only the Str_dob text takes part in serialization;
   * validateDeserialization parses that text into this field.
   */
  transient ZonedDateTime _dob = null;

  public final ZonedDateTime getDob()
  {
    return _dob;
  }
  public final boolean isNullDob()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask);
  }

  // The value's zone must be known to ZoneInfo; its short id is kept in dobTZ.
  public void setDob(ZonedDateTime v)
    throws Exception
  {
    // ZonedDateTime.equals compares the date-time, offset and zone. The same instant expressed in
    // another zone is therefore a new value: it is marked, and its zone id replaces dobTZ.
    long T0 = System.nanoTime();
    if (v == null)
      setNullDob();
    else if (!v.equals(_dob))
    {
      // The zone is found by its id text. An unknown zone throws before any field or bit changes,
      // leaving the previous dob in place.
      ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(v.getZone().getId());
      if (ZI == null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.UserDetail.dob' because the timezone value '" + v.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOB._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.DOB._Mask);
      _dob = v;
      // The zone id is stored last, through setDobTZ, which gives dobTZ its own change bit, so the
      // insert or update writes both columns.
      setDobTZ(ZI.getId());
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Nulls dob and then dobTZ. If dob is already null it returns after marking dob changed and
   * leaves dobTZ as it is.
   */
  public final void setNullDob()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOB._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.DOB._Mask);
    _dob = null;
    setNullDobTZ();
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * dodTZ
   */
  String _dodTZ;

  /**
   * The zone id companion of dod. Besides init, only setDod, setNullDod and
   * validateDeserialization fill it.
   */
  public final String getDodTZ()
  {
    return _dodTZ;
  }
  public final boolean isNullDodTZ()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask);
  }

  // Set only through setDod()/setNullDod(), which keep the two columns in step.
  void setDodTZ(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullDodTZ();
    }
    else
    {
      if (v.length() > 5)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.dodTZ: the size " + v.length() + " is larger than the max allowed of 5: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      // Moving dod within one zone leaves this column unmarked; only a change of zone marks it.
      if (!v.equals(_dodTZ))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask);
        _dodTZ = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Reached from setNullDod and setDodTZ(null), so the zone column is cleared whenever dod is.
   */
  final void setNullDodTZ()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask);
    _dodTZ = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * dod
   */
  @SerializedName("dod")
  String Str_dod;
  /**
   * Transient like _dob. Str_dod carries the serialized text, and validateDeserialization parses
   * it into this field.
   */
  transient ZonedDateTime _dod = null;

  public final ZonedDateTime getDod()
  {
    return _dod;
  }
  public final boolean isNullDod()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask);
  }

  // The value's zone must be known to ZoneInfo; its short id is kept in dodTZ.
  public void setDod(ZonedDateTime v)
    throws Exception
  {
    // Same steps as setDob: an equal value does nothing, and an unknown zone throws before any
    // change. Otherwise dod is stored before its zone id is passed to setDodTZ.
    long T0 = System.nanoTime();
    if (v == null)
      setNullDod();
    else if (!v.equals(_dod))
    {
      ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(v.getZone().getId());
      if (ZI == null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.UserDetail.dod' because the timezone value '" + v.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOD._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.DOD._Mask);
      _dod = v;
      setDodTZ(ZI.getId());
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Nulling dod also nulls dodTZ. This keeps the rule processZDT enforces on read: a timestamp
   * that is not null needs its zone.
   */
  public final void setNullDod()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOD._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.DOD._Mask);
    _dod = null;
    setNullDodTZ();
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * gender
   */
  @SerializedName("gender")
  String _gender;

  public final String getGender()
  {
    return _gender;
  }
  public final boolean isNullGender()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);
  }

  /**
   * Gender takes at most 2 characters, so a one-letter code passes and a three-letter one throws;
   * null is routed to setNullGender.
   */
  public void setGender(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullGender();
    }
    else
    {
      if (v.length() > 2)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.gender: the size " + v.length() + " is larger than the max allowed of 2: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_gender))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);
        _gender = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * As for the other optional columns, the change bit is set before the early return, so a
   * repeated call still lands in the next write.
   */
  public final void setNullGender()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);
    _gender = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * race
   */
  @SerializedName("race")
  String _race;

  public final String getRace()
  {
    return _race;
  }
  public final boolean isNullRace()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);
  }

  /**
   * Race, ethnicity, citizenship, religion, languages and marital all take up to 64 characters. 64
   * passes, and 65 throws with the value quoted in the message.
   */
  public void setRace(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullRace();
    }
    else
    {
      if (v.length() > 64)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.race: the size " + v.length() + " is larger than the max allowed of 64: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_race))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);
        _race = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullRace()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RACE._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);
    _race = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * ethnicity
   */
  @SerializedName("ethnicity")
  String _ethnicity;

  public final String getEthnicity()
  {
    return _ethnicity;
  }
  public final boolean isNullEthnicity()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);
  }

  /**
   * Same 64-character rule as race. equals is case-sensitive, so a value differing only in letter
   * case counts as a change and is written.
   */
  public void setEthnicity(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullEthnicity();
    }
    else
    {
      if (v.length() > 64)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.ethnicity: the size " + v.length() + " is larger than the max allowed of 64: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_ethnicity))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);
        _ethnicity = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullEthnicity()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);
    _ethnicity = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * citizenship
   */
  @SerializedName("citizenship")
  String _citizenship;

  public final String getCitizenship()
  {
    return _citizenship;
  }
  public final boolean isNullCitizenship()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);
  }

  /**
   * Null is routed to setNullCitizenship; a non-null value is checked against the 64-character
   * limit before being compared.
   */
  public void setCitizenship(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullCitizenship();
    }
    else
    {
      if (v.length() > 64)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.citizenship: the size " + v.length() + " is larger than the max allowed of 64: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_citizenship))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);
        _citizenship = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullCitizenship()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);
    _citizenship = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * religion
   */
  @SerializedName("religion")
  String _religion;

  public final String getReligion()
  {
    return _religion;
  }
  public final boolean isNullReligion()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);
  }

  /**
   * Same pattern and the same 64-character limit as the other optional text columns.
   */
  public void setReligion(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullReligion();
    }
    else
    {
      if (v.length() > 64)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.religion: the size " + v.length() + " is larger than the max allowed of 64: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_religion))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);
        _religion = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullReligion()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);
    _religion = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * languages
   */
  @SerializedName("languages")
  String _languages;

  public final String getLanguages()
  {
    return _languages;
  }
  public final boolean isNullLanguages()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);
  }

  /**
   * languages is a single string, not a list; its 64-character limit applies to the whole text.
   */
  public void setLanguages(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullLanguages();
    }
    else
    {
      if (v.length() > 64)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.languages: the size " + v.length() + " is larger than the max allowed of 64: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_languages))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);
        _languages = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullLanguages()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);
    _languages = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * marital
   */
  @SerializedName("marital")
  String _marital;

  public final String getMarital()
  {
    return _marital;
  }
  public final boolean isNullMarital()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);
  }

  /**
   * Marital status follows the same 64-character rule, and an equal value leaves the column
   * unmarked.
   */
  public void setMarital(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullMarital();
    }
    else
    {
      if (v.length() > 64)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.marital: the size " + v.length() + " is larger than the max allowed of 64: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_marital))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);
        _marital = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullMarital()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);
    _marital = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * picture
   */
  @SerializedName("picture")
  Boolean _picture;

  /**
   * Returns false both for false and for null. isNullPicture tells the two apart.
   */
  public final boolean getPicture()
  {
    return _picture == null ? false : _picture;
  }
  public final boolean isNullPicture()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);
  }

  /**
   * No length or null check applies. In create mode the value is always marked, so
   * setPicture(false) on a new object puts an explicit false into the insert instead of leaving
   * the column out.
   */
  public void setPicture(boolean v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // v is compared with the stored Boolean only after the null test, so unboxing never meets a
    // null here.
    if (__Init == InitMode.CREATE || _picture == null || v != _picture)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);
      _picture = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * The only way to store null in picture, since setPicture takes a primitive boolean.
   */
  public final void setNullPicture()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);
    _picture = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * address1
   */
  @SerializedName("address1")
  String _address1;

  public final String getAddress1()
  {
    return _address1;
  }
  public final boolean isNullAddress1()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);
  }

  /**
   * Up to 100 characters. address2 has the same limit and is set separately.
   */
  public void setAddress1(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullAddress1();
    }
    else
    {
      if (v.length() > 100)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.address1: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_address1))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);
        _address1 = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullAddress1()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);
    _address1 = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * address2
   */
  @SerializedName("address2")
  String _address2;

  public final String getAddress2()
  {
    return _address2;
  }
  public final boolean isNullAddress2()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);
  }

  /**
   * Second address line, also up to 100 characters. Clearing it does not affect address1.
   */
  public void setAddress2(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullAddress2();
    }
    else
    {
      if (v.length() > 100)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.address2: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_address2))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);
        _address2 = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullAddress2()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);
    _address2 = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * city
   */
  @SerializedName("city")
  String _city;

  public final String getCity()
  {
    return _city;
  }
  public final boolean isNullCity()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);
  }

  /**
   * city, county, stateProv and country each allow up to 50 characters.
   */
  public void setCity(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullCity();
    }
    else
    {
      if (v.length() > 50)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.city: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_city))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);
        _city = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullCity()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITY._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);
    _city = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * zipPostal
   */
  @SerializedName("zipPostal")
  String _zipPostal;

  public final String getZipPostal()
  {
    return _zipPostal;
  }
  public final boolean isNullZipPostal()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);
  }

  /**
   * The limit is 12 characters: a 10-character code such as 12345-6789 fits, and 13 characters
   * throw.
   */
  public void setZipPostal(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullZipPostal();
    }
    else
    {
      if (v.length() > 12)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.zipPostal: the size " + v.length() + " is larger than the max allowed of 12: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_zipPostal))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);
        _zipPostal = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullZipPostal()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);
    _zipPostal = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * county
   */
  @SerializedName("county")
  String _county;

  public final String getCounty()
  {
    return _county;
  }
  public final boolean isNullCounty()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);
  }

  /**
   * County follows the same 50-character rule as city.
   */
  public void setCounty(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullCounty();
    }
    else
    {
      if (v.length() > 50)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.county: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_county))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);
        _county = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullCounty()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);
    _county = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * stateProv
   */
  @SerializedName("stateProv")
  String _stateProv;

  public final String getStateProv()
  {
    return _stateProv;
  }
  public final boolean isNullStateProv()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);
  }

  /**
   * State or province text, up to 50 characters. An equal value is not marked.
   */
  public void setStateProv(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullStateProv();
    }
    else
    {
      if (v.length() > 50)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.stateProv: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_stateProv))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);
        _stateProv = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullStateProv()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);
    _stateProv = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * country
   */
  @SerializedName("country")
  String _country;

  public final String getCountry()
  {
    return _country;
  }
  public final boolean isNullCountry()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);
  }

  /**
   * Country text, up to 50 characters. Null is routed to setNullCountry.
   */
  public void setCountry(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullCountry();
    }
    else
    {
      if (v.length() > 50)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.country: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_country))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);
        _country = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullCountry()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);
    _country = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * telHome
   */
  @SerializedName("telHome")
  String _telHome;

  public final String getTelHome()
  {
    return _telHome;
  }
  public final boolean isNullTelHome()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);
  }

  /**
   * The telephone columns and telOfficeExt take up to 20 characters each. Only the length is
   * checked, not the number's format.
   */
  public void setTelHome(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullTelHome();
    }
    else
    {
      if (v.length() > 20)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.telHome: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_telHome))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);
        _telHome = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullTelHome()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);
    _telHome = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * telMobile
   */
  @SerializedName("telMobile")
  String _telMobile;

  public final String getTelMobile()
  {
    return _telMobile;
  }
  public final boolean isNullTelMobile()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);
  }

  /**
   * Mobile number, same 20-character rule as telHome.
   */
  public void setTelMobile(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullTelMobile();
    }
    else
    {
      if (v.length() > 20)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.telMobile: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_telMobile))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);
        _telMobile = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullTelMobile()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);
    _telMobile = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * telMobileText
   */
  @SerializedName("telMobileText")
  Boolean _telMobileText;

  /**
   * Returns false for null as well; isNullTelMobileText separates an unset flag from an explicit
   * false.
   */
  public final boolean getTelMobileText()
  {
    return _telMobileText == null ? false : _telMobileText;
  }
  public final boolean isNullTelMobileText()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);
  }

  /**
   * Same rules as setPicture: a primitive value, marked in create mode even when unchanged, and
   * nullable only through setNullTelMobileText.
   */
  public void setTelMobileText(boolean v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (__Init == InitMode.CREATE || _telMobileText == null || v != _telMobileText)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);
      _telMobileText = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullTelMobileText()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);
    _telMobileText = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * telOffice
   */
  @SerializedName("telOffice")
  String _telOffice;

  public final String getTelOffice()
  {
    return _telOffice;
  }
  public final boolean isNullTelOffice()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);
  }

  /**
   * Office number, same 20-character rule as the other telephone columns.
   */
  public void setTelOffice(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullTelOffice();
    }
    else
    {
      if (v.length() > 20)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.telOffice: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_telOffice))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);
        _telOffice = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullTelOffice()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);
    _telOffice = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * telOfficeExt
   */
  @SerializedName("telOfficeExt")
  String _telOfficeExt;

  public final String getTelOfficeExt()
  {
    return _telOfficeExt;
  }
  public final boolean isNullTelOfficeExt()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);
  }

  /**
   * The extension is stored as text of up to 20 characters, so leading zeros are kept.
   */
  public void setTelOfficeExt(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullTelOfficeExt();
    }
    else
    {
      if (v.length() > 20)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.telOfficeExt: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_telOfficeExt))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);
        _telOfficeExt = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullTelOfficeExt()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);
    _telOfficeExt = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * telFax
   */
  @SerializedName("telFax")
  String _telFax;

  public final String getTelFax()
  {
    return _telFax;
  }
  public final boolean isNullTelFax()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);
  }

  /**
   * Fax number, 20 characters at most, checked like the other telephone columns.
   */
  public void setTelFax(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullTelFax();
    }
    else
    {
      if (v.length() > 20)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.telFax: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_telFax))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);
        _telFax = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullTelFax()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);
    _telFax = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * emailHome
   */
  @SerializedName("emailHome")
  String _emailHome;

  public final String getEmailHome()
  {
    return _emailHome;
  }
  public final boolean isNullEmailHome()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);
  }

  /**
   * Both e-mail columns take up to 50 characters. The text's form is not checked.
   */
  public void setEmailHome(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullEmailHome();
    }
    else
    {
      if (v.length() > 50)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.emailHome: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_emailHome))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);
        _emailHome = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullEmailHome()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);
    _emailHome = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * emailOffice
   */
  @SerializedName("emailOffice")
  String _emailOffice;

  public final String getEmailOffice()
  {
    return _emailOffice;
  }
  public final boolean isNullEmailOffice()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);
  }

  /**
   * Office e-mail, same 50-character rule as emailHome.
   */
  public void setEmailOffice(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullEmailOffice();
    }
    else
    {
      if (v.length() > 50)
        throw new Exception("Cannot set wanda.data.WANDA.UserDetail.emailOffice: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_emailOffice))
      {
        __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);
        __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);
        _emailOffice = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setNullEmailOffice()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);
    _emailOffice = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * emailLevel
   */
  @SerializedName("emailLevel")
  Integer _emailLevel;

  /**
   * Returns 0 for null as well. isNullEmailLevel distinguishes an unset level from 0.
   */
  public final int getEmailLevel()
  {
    return _emailLevel == null ? 0 : _emailLevel;
  }
  public final boolean isNullEmailLevel()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);
  }

  /**
   * Any int is accepted. In create mode even 0 is marked, so the insert stores an explicit 0
   * instead of leaving the column out.
   */
  public void setEmailLevel(int v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (__Init == InitMode.CREATE || _emailLevel == null || v != _emailLevel)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);
      _emailLevel = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * The only way to store null in emailLevel, since setEmailLevel takes a primitive int.
   */
  public final void setNullEmailLevel()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask))
      return;

    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);
    _emailLevel = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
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
   * Null always throws. An unchanged value returns before the mode check, so re-setting created on
   * a read object is allowed, while a different value throws.
   */
  protected void setCreated(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.UserDetail.created to null: it's not nullable.");
    }
    if (!v.equals(_created))
    {
      if(__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.UserDetail.created' that is invariant, or part of a read-only or pre-existing WORM object.");
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask);
      _created = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Stores the now placeholder rather than a real time. getWriteQuery and
   * populatePreparedStatement recognise it and let the database supply the current timestamp.
   */
  protected final void setCreatedNow()
    throws Exception
  {
    setCreated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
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
   * Public and without the mode check that setCreated has, so lastUpdated can change on a read
   * object; null still throws.
   */
  public final void setLastUpdated(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.UserDetail.lastUpdated to null: it's not nullable.");
    }
    if (!v.equals(_lastUpdated))
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask);
      _lastUpdated = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * getWriteQuery also calls this for any update in which lastUpdated was not marked explicitly.
   */
  public final void setLastUpdatedNow()
    throws Exception
  {
    setLastUpdated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  /**
   * deleted
   */
  transient ZonedDateTime _deleted = null;

  public final ZonedDateTime getDeleted()
  {
    return _deleted;
  }
  public final boolean isNullDeleted()
  {
    return __Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask);
  }

  /**
   * No mode check applies, so any object can have its deleted time set or changed; null is routed
   * to setNullDeleted.
   */
  public final void setDeleted(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
      setNullDeleted();
    else if (!v.equals(_deleted))
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask);
      _deleted = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Unlike the other setNull methods, this returns before marking a change when deleted is already
   * null. Clearing a row that is not deleted therefore adds nothing to the next write.
   */
  public final void setNullDeleted()
  {
    long T0 = System.nanoTime();
    if (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask))
      return;

    __Changes.or(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask);
    __Nulls.or(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask);
    _deleted = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Uses the now placeholder, which the write turns into the database's current timestamp.
   */
  public final void setDeletedNow()
    throws Exception
  {
    setDeleted(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  /**
   * A display name built from the name parts, written by the application class.
   */
  public abstract String getNameStandard();

  // True if saved, else false
  public final boolean write(
    Connection        C
  )
    throws Exception
  {
    // Returns true when the row was written or nothing needed writing. It returns false when
    // beforeWrite refuses or no row was affected, and otherwise what handleCatch returns after an
    // SQL error. T0 times the whole call for handleFinally.
    long T0 = System.nanoTime();

    // A deserialized object is validated and turned into a create.
    if (__Init == null && __LookupId == 0)
    {
      // An object filled from JSON must pass validation first. It then becomes a create, so it is
      // written as an insert.
      validateDeserialization();
      initForCreate();
    }

    // With nothing marked, write returns true with an empty last query, and beforeWrite is never
    // called.
    if (!hasChanged())
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.UserDetail has not changed: no writing will occur.");
      QueryDetails.setLastQuery(TILDA__USERDETAIL_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    // A false from beforeWrite stops the write before any SQL is built, and write returns false.
    if (!beforeWrite(C))
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.UserDetail object's beforeWrite() failed.");
      QueryDetails.setLastQuery(TILDA__USERDETAIL_Factory.SCHEMA_TABLENAME_LABEL, "");
      return false;
    }

    // getWriteQuery may call setLastUpdatedNow for an update, which changes __Changes, so it must
    // run before populatePreparedStatement reads those bits.
    String               Q               = this.getWriteQuery(C);
    PreparedStatement    PS              = null;
    int                  count           = 0;
    List<Array>          AllocatedArrays = new ArrayList<Array>();

    try
    {
      int i   = 0;
      PS      = C.prepareStatement(Q);
      // For example, on a read object where only nameFirst changed, the update sets nameFirst to ?
      // and lastUpdated to the current timestamp. populatePreparedStatement binds nameFirst at
      // index 1 and returns 1, and the key is then bound at index 2.
      i       = populatePreparedStatement(C, PS, AllocatedArrays);
      switch (__LookupId)
      {
        // -666 is valid only while creating, since an insert has no where parameter to bind.
        case -666:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
        break;
        case 0:
          // The key goes after all the set-clause parameters, matching the where clause
          // getWriteQuery appends last; with three bound columns it is parameter 4.
          i++; PS.setLong(i, _userRefnum);
        break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      // A savepoint brackets the statement. It is released with true once executeUpdate returns,
      // and with false in the catch when the statement throws.
      C.setSavepoint();
      count = PS.executeUpdate();
      C.releaseSavepoint(true);

      // No affected row, such as an update whose userRefnum matches nothing, returns false and
      // skips stateUpdatePostWrite. The change bits then stay set for another attempt.
      if (count == 0)
        return false;
    }
    catch (SQLException E)
    {
      // After an SQL error the savepoint is released with false, and handleCatch's result becomes
      // write's result.
      C.releaseSavepoint(false);
      return C.handleCatch(E, "updated or inserted");
    }
    finally
    {
      // The statement type follows __Init, which is still CREATE during an insert because
      // stateUpdatePostWrite runs only after this block.
      TILDA__2_3.handleFinally(PS, T0, TILDA__USERDETAIL_Factory.SCHEMA_TABLENAME_LABEL, __Init == InitMode.CREATE ? StatementType.INSERT : StatementType.UPDATE, count, AllocatedArrays);
      PS = null;
    }

    // Reached only after executeUpdate affected at least one row.
    stateUpdatePostWrite();

    return true;
  }

  /**
   * Subclass hook, run after the change check and before the query is built; returning false makes
   * write return false without touching the database.
   */
  protected abstract boolean beforeWrite(
    Connection        C
  )
    throws Exception;

  /**
   * Runs when write receives an object filled from JSON rather than by create or lookup. It
   * rejects a missing key or name, then marks each non-null field as changed and not null so the
   * insert includes it. Fields left null are omitted. created and lastUpdated are not marked here;
   * the insert gives them the current timestamp.
   */
  protected
  void validateDeserialization()
    throws Exception
  {
    // validate
    // userRefnum
    if (_userRefnum == null)
      throw new Exception("Incoming value for 'wanda.data.WANDA.UserDetail.userRefnum' was null or empty. It's not nullable in the model.\n" + this.toString());
    // The key is required but not range-checked. Marking it puts userRefnum into the insert.
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask);
    __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask);
    // nameTitle
    if (_nameTitle != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);
    }
    // nameLast
    if (TextUtil.isNullOrEmpty(_nameLast))
      throw new Exception("Incoming value for 'wanda.data.WANDA.UserDetail.nameLast' was null or empty. It's not nullable in the model.\n" + this.toString());
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask);
    __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask);
    // nameFirst
    if (TextUtil.isNullOrEmpty(_nameFirst))
      throw new Exception("Incoming value for 'wanda.data.WANDA.UserDetail.nameFirst' was null or empty. It's not nullable in the model.\n" + this.toString());
    __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask);
    __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask);
    // nameMiddle
    if (_nameMiddle != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);
    }
    // dob
    if (!TextUtil.isNullOrEmpty(Str_dob))
    {
      // Str_dob holds the JSON text. A value parsefromJSON cannot read throws instead of leaving
      // dob null.
      _dob = DateTimeUtil.parsefromJSON(Str_dob);
      if (_dob == null)
        throw new Exception("Incoming value for 'wanda.data.WANDA.UserDetail.dob' was not in the expected format. Dates should follow the ISO format.\n" + this.toString());
      // As in setDob, the parsed zone must exist in ZoneInfo, and its id is stored through
      // setDobTZ so dobTZ is marked too.
      ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(_dob.getZone().getId());
      if (ZI == null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.UserDetail.dob' because the timezone value '" + _dob.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOB._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.DOB._Mask);
      setDobTZ(ZI.getId());
    }
    // dod
    if (!TextUtil.isNullOrEmpty(Str_dod))
    {
      // dod follows the same parse, zone lookup and zone-id steps as dob.
      _dod = DateTimeUtil.parsefromJSON(Str_dod);
      if (_dod == null)
        throw new Exception("Incoming value for 'wanda.data.WANDA.UserDetail.dod' was not in the expected format. Dates should follow the ISO format.\n" + this.toString());
      ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(_dod.getZone().getId());
      if (ZI == null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.UserDetail.dod' because the timezone value '" + _dod.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.DOD._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.DOD._Mask);
      setDodTZ(ZI.getId());
    }
    // gender
    if (_gender != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);
    }
    // race
    if (_race != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);
    }
    // ethnicity
    if (_ethnicity != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);
    }
    // citizenship
    if (_citizenship != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);
    }
    // religion
    if (_religion != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);
    }
    // languages
    if (_languages != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);
    }
    // marital
    if (_marital != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);
    }
    // picture
    if (_picture != null)
    {
      // Boolean columns are marked whenever present, including false, so an explicit false reaches
      // the insert.
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);
    }
    // address1
    if (_address1 != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);
    }
    // address2
    if (_address2 != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);
    }
    // city
    if (_city != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);
    }
    // zipPostal
    if (_zipPostal != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);
    }
    // county
    if (_county != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);
    }
    // stateProv
    if (_stateProv != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);
    }
    // country
    if (_country != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);
    }
    // telHome
    if (_telHome != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);
    }
    // telMobile
    if (_telMobile != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);
    }
    // telMobileText
    if (_telMobileText != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);
    }
    // telOffice
    if (_telOffice != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);
    }
    // telOfficeExt
    if (_telOfficeExt != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);
    }
    // telFax
    if (_telFax != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);
    }
    // emailHome
    if (_emailHome != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);
    }
    // emailOffice
    if (_emailOffice != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);
    }
    // emailLevel
    if (_emailLevel != null)
    {
      __Changes.or(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);
      __Nulls.andNot(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);
    }
  }

  /**
   * Builds one letter per marked timestamp column, in the order dob, dod, created, lastUpdated,
   * deleted: C for the now placeholder and X for any other value. A fresh create with only created
   * and lastUpdated set to now yields CC, and adding a real dob gives XCC.
   */
  protected
  String getTimeStampSignature()
    throws Exception
  {
    StringBuilder S           = new StringBuilder(1024);
    // writing
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_dob) ? "C" : "X");
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_dod) ? "C" : "X");
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_created) ? "C" : "X");
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_lastUpdated) ? "C" : "X");
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_deleted) ? "C" : "X");
    return S.toString();
  }

  /**
   * Builds SQL for the marked columns only. In create mode it writes an insert listing each marked
   * column with either a ? or the current-timestamp text. Otherwise it writes an update whose set
   * clause follows the same column order, then the where clause for lookup id 0. The query is
   * recorded as the last query and logged.
   */
  protected
  String getWriteQuery(
    Connection        C
  )
    throws Exception
  {
    StringBuilder S = new StringBuilder(1024);
    if (__Init == InitMode.CREATE)
    {
      // V collects the values list in step with the column list in S, one entry per column.
      StringBuilder V = new StringBuilder(1024);
      S.append("insert into "); C.getFullTableVar(S, "WANDA", "UserDetail");
      // For every column which has changed, prepare the query with that value: ? or getCurrentTimestamp()
      int Pos = S.length();
      // Columns are tested in the same order populatePreparedStatement binds them. Reordering one
      // without the other misaligns every later parameter.
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.USERREFNUM.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.NAMETITLE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.NAMELAST.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.NAMEFIRST.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.DOBTZ.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.DOB.getFullColumnVarForInsert(C, S);
        // A dob holding the now placeholder becomes the database's current timestamp instead of a
        // ?. populatePreparedStatement skips binding it in exactly that case.
        V.append(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask) || !DateTimeUtil.isNowPlaceholder(_dob) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.DODTZ.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.DOD.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask) || !DateTimeUtil.isNowPlaceholder(_dod) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.GENDER.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.RACE._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.RACE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.ETHNICITY.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.RELIGION.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.LANGUAGES.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.MARITAL.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.PICTURE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.ADDRESS1.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.ADDRESS2.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CITY._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.CITY.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.COUNTY.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.STATEPROV.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.COUNTRY.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.TELHOME.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.TELMOBILE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.TELOFFICE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.TELFAX.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.EMAILHOME.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      {
        // created and lastUpdated appear in every insert, taking the database's current timestamp
        // when unmarked. This also means V is never empty when setCharAt(0) runs below.
        TILDA__USERDETAIL_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      {
        TILDA__USERDETAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask))
      {
        TILDA__USERDETAIL_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
        // deleted has no fallback: when unmarked it is left out of the insert.
        V.append(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }

      // The first character of each list is the separator written before its first entry.
      // Replacing it with an opening parenthesis turns both into parenthesized lists.
      S.setCharAt(Pos, '(');
      V.setCharAt(0, '(');
      S.append(") values ").append(V).append(')');
      V.setLength(0);
      V = null;
    }
    else
    {
      // Update branch: only marked columns enter the set clause, in the same order as the insert.
      S.append("update "); C.getFullTableVar(S, "WANDA", "UserDetail");
      S.append(" set");
      // For every column which has changed, prepare the query with that value: ? or getCurrentTimestamp()
      int Pos = S.length();
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask))
        TILDA__USERDETAIL_Factory.COLS.USERREFNUM.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask))
        TILDA__USERDETAIL_Factory.COLS.NAMETITLE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask))
        TILDA__USERDETAIL_Factory.COLS.NAMELAST.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask))
        TILDA__USERDETAIL_Factory.COLS.NAMEFIRST.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask))
        TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask))
        TILDA__USERDETAIL_Factory.COLS.DOBTZ.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask))
      {
        // A marked timestamp is bound with ? unless it holds the now placeholder and is not null.
        // In that case the column is written with the database's current timestamp text.
        if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask) || !DateTimeUtil.isNowPlaceholder(_dob))
          TILDA__USERDETAIL_Factory.COLS.DOB.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__USERDETAIL_Factory.COLS.DOB.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask))
        TILDA__USERDETAIL_Factory.COLS.DODTZ.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask))
      {
        if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask) || !DateTimeUtil.isNowPlaceholder(_dod))
          TILDA__USERDETAIL_Factory.COLS.DOD.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__USERDETAIL_Factory.COLS.DOD.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask))
        TILDA__USERDETAIL_Factory.COLS.GENDER.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.RACE._Mask))
        TILDA__USERDETAIL_Factory.COLS.RACE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask))
        TILDA__USERDETAIL_Factory.COLS.ETHNICITY.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask))
        TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask))
        TILDA__USERDETAIL_Factory.COLS.RELIGION.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask))
        TILDA__USERDETAIL_Factory.COLS.LANGUAGES.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask))
        TILDA__USERDETAIL_Factory.COLS.MARITAL.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask))
        TILDA__USERDETAIL_Factory.COLS.PICTURE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask))
        TILDA__USERDETAIL_Factory.COLS.ADDRESS1.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask))
        TILDA__USERDETAIL_Factory.COLS.ADDRESS2.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CITY._Mask))
        TILDA__USERDETAIL_Factory.COLS.CITY.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask))
        TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask))
        TILDA__USERDETAIL_Factory.COLS.COUNTY.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask))
        TILDA__USERDETAIL_Factory.COLS.STATEPROV.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask))
        TILDA__USERDETAIL_Factory.COLS.COUNTRY.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask))
        TILDA__USERDETAIL_Factory.COLS.TELHOME.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask))
        TILDA__USERDETAIL_Factory.COLS.TELMOBILE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask))
        TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask))
        TILDA__USERDETAIL_Factory.COLS.TELOFFICE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask))
        TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask))
        TILDA__USERDETAIL_Factory.COLS.TELFAX.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask))
        TILDA__USERDETAIL_Factory.COLS.EMAILHOME.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask))
        TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask))
        TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask))
      {
        if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created))
          TILDA__USERDETAIL_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__USERDETAIL_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask))
      {
        if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated))
          TILDA__USERDETAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__USERDETAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      else // It was not explicitly assigned, so it is set to the current timestamp automatically.
      {
        // When lastUpdated was not marked, the update still stamps it with the database time.
        // setLastUpdatedNow then marks it with the placeholder, which populatePreparedStatement
        // does not bind.
        TILDA__USERDETAIL_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        S.append(C.getEqualCurrentTimestamp());
        this.setLastUpdatedNow();
      }
      if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask))
      {
        if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted))
          TILDA__USERDETAIL_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__USERDETAIL_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      // Inside this update branch __Init is never CREATE, so -666 and -77 throw here as well. Only
      // lookup id 0 yields the where clause on userRefnum.
      switch (__LookupId)
      {
        case -666:
        case -77:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
        break;
        case 0:
          S.append(" where ("); C.getFullColumnVar(S, "WANDA", "UserDetail", "userRefnum"); S.append("=?"); S.append(")");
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

    QueryDetails.setLastQuery(TILDA__USERDETAIL_Factory.SCHEMA_TABLENAME_LABEL, Q);
    // The query is logged alongside toString, so masked values stay masked in the log when mask
    // mode is on.
    QueryDetails.logQuery("WANDA.UserDetail", Q, this.toString());

    return Q;
  }

  /**
   * Binds one parameter per marked column, in getWriteQuery's order, and returns how many it
   * bound. write then binds the key at the next index. A marked column whose null bit is set is
   * bound with setNull and that column's SQL type.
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
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask))
    {
      // The null bit decides over the field value: a marked null key is bound as a null BIGINT.
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.BIGINT);
      }
      else
      {
        i++; PS.setLong(i , _userRefnum);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _nameTitle);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _nameLast);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _nameFirst);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _nameMiddle);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _dobTZ);
      }
    }
    // A marked dob is bound as a null when its null bit is set, and not bound at all when it holds
    // the now placeholder. Any other value is bound as a timestamp.
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_dob))
      {
        // The instant is bound through a UTC calendar, while the zone is kept in dobTZ. A dob of
        // 10:00 in a UTC+2 zone is stored as 08:00 UTC.
        i++; PS.setTimestamp(i , Timestamp.from(_dob.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _dodTZ);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_dod))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_dod.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _gender);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.RACE._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RACE._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _race);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _ethnicity);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _citizenship);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _religion);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _languages);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _marital);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.BOOLEAN);
      }
      else
      {
        // _picture is a Boolean unboxed here. The null branch above handles nulls as long as the
        // null bit and the field agree.
        i++; PS.setBoolean(i , _picture);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _address1);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _address2);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CITY._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITY._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _city);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _zipPostal);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _county);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _stateProv);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _country);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _telHome);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _telMobile);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.BOOLEAN);
      }
      else
      {
        i++; PS.setBoolean(i , _telMobileText);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _telOffice);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _telOfficeExt);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _telFax);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _emailHome);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _emailOffice);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.INTEGER);
      }
      else
      {
        i++; PS.setInt(i , _emailLevel);
      }
    }
    // created follows the same three cases as dob: a null bind, no bind for the placeholder, or a
    // UTC timestamp.
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_created))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_created.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_lastUpdated))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_lastUpdated.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask))
    {
      if(__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_deleted))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_deleted.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    // The count equals the number of ? placeholders in the set or values clause, which write
    // relies on to place the key.
    return i;
  }

  /**
   * Moves the object out of its pre-write mode, saves the key and clears the change bits, so a
   * second write with no new changes does nothing.
   */
  protected
  void stateUpdatePostWrite()
    throws Exception
  {
    if (__Init == InitMode.CREATE)
    {// If it was being CREATED, and was written, then make sure the data is readable
      // A created row is from now on addressed by userRefnum, so later reads and updates use
      // lookup id 0.
      __Init = InitMode.WRITTEN;
      __LookupId = 0;
    }
    else
      __Init = (__Init == InitMode.READ ? InitMode.READ_WRITTEN : InitMode.WRITTEN);

    // Any lookup id other than 0 throws here, after the write has already succeeded and before the
    // change bits are cleared.
    switch (__LookupId)
    {
      case 0:
        __Saved_userRefnum = _userRefnum;
      break;
      default:
        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
    }
    // Clearing the bits makes the just-written values the new baseline for hasChanged.
    __Changes.clear();
  }

  /**
   * Forces a new select even when the object was already read and has no changes.
   */
  public final boolean refresh(
    Connection        C
  )
    throws Exception
  {
    return readOne(C, true);
  }

  /**
   * Skips the select when the object is in READ mode with no changes, and reports true.
   */
  public final boolean read(
    Connection        C
  )
    throws Exception
  {
    return readOne(C, false);
  }

  /**
   * Reads the single row matching userRefnum and refills the object through init. It returns false
   * when no row matches, and the row's init result otherwise.
   */
  private final boolean readOne(
    Connection        C,
    boolean           Force
  )
    throws Exception
  {
    long T0 = System.nanoTime();
    // A created object has no row yet, so reading it throws.
    if (__Init == InitMode.CREATE)
      throw new Exception("This WANDA.UserDetail object is being read() after a create(), which doesn't make sense.");
    // Already read, unchanged and not forced: returns true with an empty last query and no
    // database access.
    if (__Init == InitMode.READ && !Force && !hasChanged())
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.UserDetail object has already been read.");
      QueryDetails.setLastQuery(TILDA__USERDETAIL_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    // Create sb
    StringBuilder S = new StringBuilder(1024);
    S.append("select ");
    // add the columns
    C.getFullColumnVarList(S, TILDA__USERDETAIL_Factory.COLUMNS);
    // Add the from table clause
    S.append(" from ");
    C.getFullTableVar(S, "WANDA", "UserDetail");
    // Add the WHERE
    switch (__LookupId)
    {
      // Because CREATE objects were rejected above, -666 and -77 always throw here, and only
      // lookup id 0 builds the where clause.
      case -666:
      case -77:
        if (__Init != InitMode.CREATE)
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
      break;
      case 0:
        S.append(" where ("); C.getFullColumnVar(S, "WANDA", "UserDetail", "userRefnum"); S.append("=?"); S.append(")");
      break;
      default:
        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
    }
    String Q = S.toString();
    S.setLength(0);
    S = null;

    QueryDetails.setLastQuery(TILDA__USERDETAIL_Factory.SCHEMA_TABLENAME_LABEL, Q);
    QueryDetails.logQuery("WANDA.UserDetail", Q, this.toString());

    PreparedStatement PS    = null;
    ResultSet         RS    = null;
    int               count = 0;
    try
    {
      PS      = C.prepareStatement(Q);
      int i = 0;
      switch (__LookupId)
      {
        case -666:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
        break;
        case 0:
          // The key is the only parameter, bound from the current _userRefnum.
          i++; PS.setLong(i, _userRefnum);
        break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      RS = PS.executeQuery();

      // Only the first row is used; no row returns false and leaves the fields as they were.
      if (!RS.next())
      {
        LOG.debug(QueryDetails._LOGGING_HEADER + "   No record was read.");
        return false;
      }
      count = 1;

      // count is set to 1 before init, so handleFinally reports one row even when init or
      // afterRead then fails.
      return init(C, RS);
    }
    catch (SQLException E)
    {
      // SQL errors are passed to the connection's handler, whose result becomes the method's
      // result.
      return C.handleCatch(E, "selected");
    }
    finally
    {
      TILDA__2_3.handleFinally(PS, T0, TILDA__USERDETAIL_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
      PS = null;
    }
  }

  /**
   * Fills every field from the current row by position, in the select's column order, and returns
   * afterRead's result. Database nulls set the column's null bit and a null field, strings are
   * trimmed, and dob and dod are converted with their zone columns.
   */
  boolean init(
    Connection        C,
    ResultSet         RS
  )
    throws Exception
  {
    int i = 0;
    // The object is in LOOKUP mode only while its fields are filled; it becomes READ at the end.
    this.__Init = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one

    // userRefnum
    i++; __Saved_userRefnum = _userRefnum = RS.getLong(i); if (RS.wasNull()){__Nulls.or(TILDA__USERDETAIL_Factory.COLS.USERREFNUM._Mask);_userRefnum=null; __Saved_userRefnum=null;}
    // nameTitle
    i++; _nameTitle = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask);_nameTitle=null;} _nameTitle = TextUtil.trim(_nameTitle);
    // nameLast
    i++; _nameLast = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.NAMELAST._Mask);_nameLast=null;} _nameLast = TextUtil.trim(_nameLast);
    // nameFirst
    i++; _nameFirst = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.NAMEFIRST._Mask);_nameFirst=null;} _nameFirst = TextUtil.trim(_nameFirst);
    // nameMiddle
    i++; _nameMiddle = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask);_nameMiddle=null;} _nameMiddle = TextUtil.trim(_nameMiddle);
    // dobTZ
    i++; _dobTZ = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.DOBTZ._Mask);_dobTZ=null;} _dobTZ = TextUtil.trim(_dobTZ);
    // dob
    i++; _dob = processZDT(_dobTZ, "wanda.data.WANDA.UserDetail.dob", RS, i, TILDA__USERDETAIL_Factory.COLS.DOB, TILDA__USERDETAIL_Factory.COLS.DOBTZ); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.DOB._Mask); _dob=null;}
    // dodTZ
    i++; _dodTZ = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.DODTZ._Mask);_dodTZ=null;} _dodTZ = TextUtil.trim(_dodTZ);
    // dod
    i++; _dod = processZDT(_dodTZ, "wanda.data.WANDA.UserDetail.dod", RS, i, TILDA__USERDETAIL_Factory.COLS.DOD, TILDA__USERDETAIL_Factory.COLS.DODTZ); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.DOD._Mask); _dod=null;}
    // gender
    i++; _gender = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask);_gender=null;} _gender = TextUtil.trim(_gender);
    // race
    i++; _race = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.RACE._Mask);_race=null;} _race = TextUtil.trim(_race);
    // ethnicity
    i++; _ethnicity = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask);_ethnicity=null;} _ethnicity = TextUtil.trim(_ethnicity);
    // citizenship
    i++; _citizenship = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask);_citizenship=null;} _citizenship = TextUtil.trim(_citizenship);
    // religion
    i++; _religion = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask);_religion=null;} _religion = TextUtil.trim(_religion);
    // languages
    i++; _languages = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask);_languages=null;} _languages = TextUtil.trim(_languages);
    // marital
    i++; _marital = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask);_marital=null;} _marital = TextUtil.trim(_marital);
    // picture
    i++; _picture = RS.getBoolean(i); if (RS.wasNull()){__Nulls.or(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask);_picture=null;}
    // address1
    i++; _address1 = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask);_address1=null;} _address1 = TextUtil.trim(_address1);
    // address2
    i++; _address2 = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask);_address2=null;} _address2 = TextUtil.trim(_address2);
    // city
    i++; _city = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.CITY._Mask);_city=null;} _city = TextUtil.trim(_city);
    // zipPostal
    i++; _zipPostal = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask);_zipPostal=null;} _zipPostal = TextUtil.trim(_zipPostal);
    // county
    i++; _county = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask);_county=null;} _county = TextUtil.trim(_county);
    // stateProv
    i++; _stateProv = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask);_stateProv=null;} _stateProv = TextUtil.trim(_stateProv);
    // country
    i++; _country = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask);_country=null;} _country = TextUtil.trim(_country);
    // telHome
    i++; _telHome = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask);_telHome=null;} _telHome = TextUtil.trim(_telHome);
    // telMobile
    i++; _telMobile = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask);_telMobile=null;} _telMobile = TextUtil.trim(_telMobile);
    // telMobileText
    i++; _telMobileText = RS.getBoolean(i); if (RS.wasNull()){__Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask);_telMobileText=null;}
    // telOffice
    i++; _telOffice = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask);_telOffice=null;} _telOffice = TextUtil.trim(_telOffice);
    // telOfficeExt
    i++; _telOfficeExt = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask);_telOfficeExt=null;} _telOfficeExt = TextUtil.trim(_telOfficeExt);
    // telFax
    i++; _telFax = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask);_telFax=null;} _telFax = TextUtil.trim(_telFax);
    // emailHome
    i++; _emailHome = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask);_emailHome=null;} _emailHome = TextUtil.trim(_emailHome);
    // emailOffice
    i++; _emailOffice = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask);_emailOffice=null;} _emailOffice = TextUtil.trim(_emailOffice);
    // emailLevel
    i++; _emailLevel = RS.getInt(i); if (RS.wasNull()){__Nulls.or(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask);_emailLevel=null;}
    // created
    i++; _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.CREATED._Mask); _created=null;}
    // lastUpdated
    i++; _lastUpdated = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.LASTUPDATED._Mask); _lastUpdated=null;}
    // deleted
    i++; _deleted = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask); _deleted=null;}

    // With every column read, the object is keyed by userRefnum and in READ mode. Clearing
    // __Changes makes the fresh values count as unchanged, so write does nothing until a setter
    // runs.
    __LookupId = 0;
    this.__Init = InitMode.READ;
    __Changes.clear();
    // afterRead's answer becomes the result of init, and so of read and refresh.
    return afterRead(C);
  }

  /**
   * Converts the UTC timestamp at ColumnPos into the zone whose ZoneInfo id was read into TimezoneId.
   * A timestamp that is not null needs its time zone.
   */
  private final ZonedDateTime processZDT(String TimezoneId, String DTFieldName, ResultSet RS, int ColumnPos, ColumnDefinition DTField, ColumnDefinition TZField)
    throws Exception
  {
    // An id that is null or empty may find nothing. Only an id that is set but unknown to ZoneInfo
    // throws.
    ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationById(TimezoneId);
    if (ZI == null && !TextUtil.isNullOrEmpty(TimezoneId))
      throw new Exception("Cannot set field '" + DTFieldName + "' because the timezone Id '" + TimezoneId + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
    // The UTC timestamp is converted to the zone value ZoneInfo holds for the id, so an id mapped
    // to a region zone yields that region's local time.
    ZonedDateTime ZDT = DateTimeUtil.toZonedDateTime(RS.getTimestamp(ColumnPos, DateTimeUtil._UTC_CALENDAR), (ZI == null ? "null" : ZI.getValue()));
    // Because init reads the zone column first and clears __Nulls at its start, the TZ bit tested
    // here belongs to this row. A non-null time with a null zone column throws.
    if (RS.wasNull())
      __Nulls.or(DTField._Mask);
    else if (__Nulls.intersects(TZField._Mask))
      throw new Exception("The field " + DTFieldName + " is not null while its associated timezone field '" + DTFieldName + "TZ' is null. A TZ is mandatory for not null timestamps.");
    return ZDT;
  }

  /**
   * Subclass hook run at the end of init. Its result becomes the result of init, read and refresh.
   */
  protected abstract boolean afterRead(Connection C)
    throws Exception;


  /**
   * Lists each column as a name: value pair separated by semicolons. Null columns print NULL, and
   * in mask mode the personal text fields print ****** instead of their content. The time taken is
   * recorded under TILDA_TOSTRING.
   */
  @Override
  public String toString()
  {
    long T0 = System.nanoTime();
    String Str = "";
    // userRefnum, nameLast, nameFirst, created and lastUpdated have no NULL case: the key prints 0
    // when unset, and the names are printed or masked as they are.
    Str += "userRefnum: " + this.getUserRefnum() + "; ";
    Str += "nameTitle" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMETITLE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getNameTitle())) + "; ";
    Str += "nameLast: " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getNameLast()) + "; ";
    Str += "nameFirst: " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getNameFirst()) + "; ";
    Str += "nameMiddle" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.NAMEMIDDLE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getNameMiddle())) + "; ";
    Str += "dob" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOB._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(this.getDob())) + "; ";
    Str += "dod" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DOD._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(this.getDod())) + "; ";
    Str += "gender" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.GENDER._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getGender())) + "; ";
    Str += "race" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RACE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getRace())) + "; ";
    Str += "ethnicity" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ETHNICITY._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getEthnicity())) + "; ";
    Str += "citizenship" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITIZENSHIP._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getCitizenship())) + "; ";
    Str += "religion" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.RELIGION._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getReligion())) + "; ";
    Str += "languages" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.LANGUAGES._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getLanguages())) + "; ";
    Str += "marital" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.MARITAL._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getMarital())) + "; ";
    Str += "picture" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.PICTURE._Mask) ? ": NULL" : ": " + this.getPicture()) + "; ";
    Str += "address1" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS1._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getAddress1())) + "; ";
    Str += "address2" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ADDRESS2._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getAddress2())) + "; ";
    Str += "city" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.CITY._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getCity())) + "; ";
    Str += "zipPostal" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.ZIPPOSTAL._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getZipPostal())) + "; ";
    Str += "county" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTY._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getCounty())) + "; ";
    Str += "stateProv" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.STATEPROV._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getStateProv())) + "; ";
    Str += "country" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.COUNTRY._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getCountry())) + "; ";
    Str += "telHome" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELHOME._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getTelHome())) + "; ";
    Str += "telMobile" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getTelMobile())) + "; ";
    Str += "telMobileText" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELMOBILETEXT._Mask) ? ": NULL" : ": " + this.getTelMobileText()) + "; ";
    Str += "telOffice" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getTelOffice())) + "; ";
    Str += "telOfficeExt" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELOFFICEEXT._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getTelOfficeExt())) + "; ";
    Str += "telFax" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.TELFAX._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getTelFax())) + "; ";
    Str += "emailHome" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILHOME._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getEmailHome())) + "; ";
    Str += "emailOffice" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILOFFICE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : this.getEmailOffice())) + "; ";
    Str += "emailLevel" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.EMAILLEVEL._Mask) ? ": NULL" : ": " + this.getEmailLevel()) + "; ";
    Str += "created: " + DateTimeUtil.printDateTimeForJSON(this.getCreated()) + "; ";
    Str += "lastUpdated: " + DateTimeUtil.printDateTimeForJSON(this.getLastUpdated()) + "; ";
    // The last pair ends with a semicolon and no trailing space.
    Str += "deleted" + (__Nulls.intersects(TILDA__USERDETAIL_Factory.COLS.DELETED._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(this.getDeleted())) + ";";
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
    // Uses an empty lead and noNullArrays false, then goes through the same exporter choice as the
    // fuller overloads.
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
    // Only the default exporter, named by an empty string, exists; it passes the object to
    // UserDetail_Factory.toJSON. Any other name throws.
    switch (exportName)
    {
      case "":
        UserDetail_Factory.toJSON(out, (UserDetail_Data)this, lead, fullObject, noNullArrays);
      break;
      default:
        throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.UserDetail_Factory");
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
    // No sync exporter is defined, so every call throws, whatever lastsync holds.
    throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.UserDetail_Factory");
  }

}
