/*
 * Holds one row of the WANDA.Role table in memory and moves it to and from the database through
 * JDBC. Each setter validates its value, sets the column's bit in __Changes and sets or clears its
 * bit in __Nulls. write() reads those two bit sets to build an insert or an update that names only
 * changed columns, then binds parameters in the same column order. The __Init mode and __LookupId,
 * set by initForCreate(), initForLookup() or init(), decide which statement is built and which
 * column the where clause uses. read() fills the fields from a select and clears the change bits,
 * and upsert() tries the update and the insert in the order the caller asks for.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.io.Writer;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.time.ZoneId;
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
import tilda.interfaces.CSVable;
import tilda.interfaces.JSONable;
import tilda.interfaces.WriterObject;
import tilda.performance.PerfTracker;
import tilda.types.ColumnDefinition;
import tilda.utils.DateTimeUtil;
import tilda.utils.HTMLFilter;
import tilda.utils.TextUtil;

import wanda.data.Role_Data;
import wanda.data.Role_Factory;

/**
 * Abstract base for Role_Data: copy() builds a Role_Data, and the JSON and CSV exporters cast this
 * object to that type. A subclass must supply beforeWrite(), which can veto a write, and
 * afterRead(), whose result becomes the result of a read.
 */
public abstract class TILDA__ROLE
implements WriterObject, JSONable, CSVable
{
  protected static final transient Logger LOG = LogManager.getLogger(TILDA__ROLE.class.getName());

  public static final transient Class<TILDA__ROLE_Factory> FACTORY_CLASS = TILDA__ROLE_Factory.class;
  public static final transient String TABLENAME = TextUtil.print("WANDA.Role", "");

  protected TILDA__ROLE() {}
  /**
   * Stays null until initForCreate(), initForLookup() or init() runs. write() and upsert() treat a
   * null mode together with a zero __LookupId as an object built by JSON deserialization.
   */
  transient InitMode __Init            = null;
  /**
   * One bit per column, addressed through the _Mask values in TILDA__ROLE_Factory.COLS; a set bit
   * means the column is SQL NULL. The 64 is only the initial capacity of the BitSet.
   */
  transient BitSet   __Nulls           = new BitSet(64);
  /**
   * Uses the same column masks as __Nulls; a set bit puts the column into the next insert or
   * update. stateUpdatePostWrite() clears it after a successful write, and init() clears it after
   * a read.
   */
  transient BitSet   __Changes         = new BitSet(64);
  /**
   * Only initForCreate() sets this, and nothing in this class resets it, so it stays true after
   * the row has been written.
   */
  transient boolean  __NewlyCreated    = false;
  /**
   * Chooses the where-clause key: 0 and 1 match on id, 2 matches on value, and -666 is set by
   * initForCreate(). Its default of 0, combined with a null __Init, is how write() and upsert()
   * recognise a deserialized object.
   */
  transient int      __LookupId;

  /**
   * Returns true if any values have changed and writing this object to the database would result in an actual change being made.
   **/
  public boolean hasChanged()
  {
    // Every change bit counts, including those set by the setNull methods, even when the column
    // was already null.
    if (__Changes.isEmpty())
      return false;

    return true;
  }

  /**
   *  Returns true if the object was created via the factory method, and not looked up via one of its getByXXX methods.
   *  This allows to differentiate between the two in the event both would return 'true' for the hasChanged() call.
   *  A typical use case is to force the write of an object to the DB even if it hasn't changed, using code such as:
   *       Foo.getByName("bar").hasChanged() || Foo.getByName("bar").isNewlyCreated()
   */
  public boolean isNewlyCreated()
  {
    return __NewlyCreated;
  }

  void initForCreate()
  {
    __Init         = InitMode.CREATE;
    __NewlyCreated = true;
    // Every switch on __LookupId accepts -666 only while __Init is CREATE. upsert() also requires
    // this value together with __NewlyCreated to accept a freshly created object.
    __LookupId     = -666;
  }

  void initForLookup(int LookupId)
  {
    // __NewlyCreated is left as it is, so an object that upsert() switches from insert to update
    // still reports isNewlyCreated() as true.
    __Init         = InitMode.LOOKUP;
    __LookupId     = LookupId;
  }

  /**
   * The variable, and only accessor for "id"<BR>
   * Full name: wanda.data.WANDA.Role.id<BR>
   **/
  @SerializedName("id")
  String _id = null;
  /**
   * Assigned in init() when the row is read and in stateUpdatePostWrite() after writes that match
   * on id.
   */
  protected String __Saved_id;
  public    final String
  getId(
  )
  {
    return _id;
  }

  /**
   * Sets wanda.data.WANDA.Role.id<BR>
   * Full name: wanda.data.WANDA.Role.id<BR>
   **/
  protected void
  setId(
    String v
  ) throws Exception
  {
    // The elapsed time of every call that does not throw, including the early return on an equal
    // value, is added to PerfTracker under TILDA_SETTER.
    long T0,T1;
    T0=System.nanoTime();

    if (v == null) {
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.id to null: it's not nullable.");
    }

    // Accepts up to 254 characters. The error message quotes at most 250 characters of the
    // rejected value, with its double quotes escaped.
    if (v.length() > 254) {
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.id: the size " + v.length() + " is larger than the max allowed of 254: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
    }

    // An equal value returns before the __Init check, so setting the same id again never throws,
    // even on a read or written object, and no change bit is set.
    if (v.equals(_id)) {
      T1=System.nanoTime();
      PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
      return;
    }

    // Only CREATE, LOOKUP or a null mode may change the key. Any other mode, such as READ after
    // init() or WRITTEN and READ_WRITTEN after stateUpdatePostWrite(), throws here.
    if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null) {
      throw new java.lang.Exception("Cannot set field 'wanda.data.WANDA.Role.id' that is invariant, or part of a read-only or pre-existing WORM object.");
    }

    // The change bit and the cleared null bit are set together because populatePreparedStatement()
    // checks the null bit of every changed column before deciding whether to bind a string or
    // NULL.
    __Changes.or(TILDA__ROLE_Factory.COLS.ID._Mask);
    __Nulls.andNot(TILDA__ROLE_Factory.COLS.ID._Mask);
    _id = v;

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Public initializer for the natural key field id, for use by the JSON deserializer or other initializers
   * while the object is first created in memory.
   **/
  public void
  initId(
    String v
  ) throws Exception
  {
    // Runs the same null, length and mode checks as setId(); this public entry point exists
    // because setId() itself is protected.
    setId(v);
  }
  /**
   * The variable, and only accessor for "value"<BR>
   * Full name: wanda.data.WANDA.Role.value<BR>
   **/
  @SerializedName("value")
  String _value = null;
  protected String __Saved_value;
  public    final String
  getValue(
  )
  {
    return _value;
  }

  /**
   * Sets wanda.data.WANDA.Role.value<BR>
   * Full name: wanda.data.WANDA.Role.value<BR>
   **/
  public void
  setValue(
    String v
  ) throws Exception
  {
    long T0,T1;
    T0=System.nanoTime();

    if (v == null) {
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.value to null: it's not nullable.");
    }

    if (v.length() > 254) {
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.value: the size " + v.length() + " is larger than the max allowed of 254: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
    }

    // Unlike setId(), this setter has no __Init check, so value can change after a read or a
    // write. When __LookupId is 2, the update then matches on the new value, not on the stored
    // one.
    if (v.equals(_value)) {
      T1=System.nanoTime();
      PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
      return;
    }

    __Changes.or(TILDA__ROLE_Factory.COLS.VALUE._Mask);
    __Nulls.andNot(TILDA__ROLE_Factory.COLS.VALUE._Mask);
    _value = v;

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Returns true if wanda.data.WANDA.Role.value has changed since construction<BR>
   * Full name: wanda.data.WANDA.Role.value<BR>
   **/
  public boolean
  hasChangedValue(
  )
  {
    // Turns true on any accepted change since the last read or write; setting the same value again
    // does not count.
    return __Changes.intersects(TILDA__ROLE_Factory.COLS.VALUE._Mask);
  }
  /**
   * The variable, and only accessor for "label"<BR>
   * Full name: wanda.data.WANDA.Role.label<BR>
   **/
  @SerializedName("label")
  String _label = null;
  public    final String
  getLabel(
  )
  {
    return _label;
  }

  /**
   * Sets wanda.data.WANDA.Role.label<BR>
   * Full name: wanda.data.WANDA.Role.label<BR>
   **/
  public void
  setLabel(
    String v
  ) throws Exception
  {
    long T0,T1;
    T0=System.nanoTime();

    if (v == null) {
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.label to null: it's not nullable.");
    }

    if (v.length() > 254) {
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.label: the size " + v.length() + " is larger than the max allowed of 254: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
    }

    if (v.equals(_label)) {
      T1=System.nanoTime();
      PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
      return;
    }

    // The length limit and the equality test both apply to the raw input; only then is the text
    // filtered, and the filtered text is what gets stored and written.
    v = HTMLFilter.cleanAbsolute(v);

    __Changes.or(TILDA__ROLE_Factory.COLS.LABEL._Mask);
    __Nulls.andNot(TILDA__ROLE_Factory.COLS.LABEL._Mask);
    _label = v;

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Returns true if wanda.data.WANDA.Role.label has changed since construction<BR>
   * Full name: wanda.data.WANDA.Role.label<BR>
   **/
  public boolean
  hasChangedLabel(
  )
  {
    // Reflects the raw setter call: a label that changes only through filtering still counts as
    // changed.
    return __Changes.intersects(TILDA__ROLE_Factory.COLS.LABEL._Mask);
  }

  /**
   * The variable, and only accessor for "deactivatedTZ"<BR>
   * Full name: wanda.data.WANDA.Role.deactivatedTZ<BR>
   **/
  String _deactivatedTZ = null;

  /**
   * Carries the raw JSON text for deactivated, because the ZonedDateTime field is transient.
   * validateDeserialization() parses this string into _deactivated; setDeactivated() does not
   * update it.
   */
  @SerializedName("deactivated")
  String Str_deactivated;
  /**
   * Returns the ZoneInfo id stored next to deactivated, not a zone name; setDeactivated() fills it
   * from the ZoneInfo lookup and processZDT() turns it back into a zone on read.
   */
  public final String
  getDeactivatedTZ(
  )
  {
    return _deactivatedTZ;
  }

  /**
   * Returns true if wanda.data.WANDA.Role.deactivatedTZ is null.<BR>
   * Full name: wanda.data.WANDA.Role.deactivatedTZ<BR>
   **/
  public final boolean
  isNullDeactivatedTZ(
  )
  {
    return __Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask);
  }

  /**
   * Sets wanda.data.WANDA.Role.deactivatedTZ<BR>
   * Full name: wanda.data.WANDA.Role.deactivatedTZ<BR>
   **/
  void
  setDeactivatedTZ(
    String v
  ) throws Exception
  {
    // Package-private, so code outside the package changes the zone column only through
    // setDeactivated() or setNullDeactivated(), which keep the two columns in step.
    long T0,T1;
    T0=System.nanoTime();

    if (v == null) {
      // The column is nullable, so a null argument nulls it instead of throwing.
      setNullDeactivatedTZ();
    }
    else {
      // Ids longer than 5 characters are rejected before the equality test.
      if (v.length() > 5) {
        throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.deactivatedTZ: the size " + v.length() + " is larger than the max allowed of 5: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      }

      if (v.equals(_deactivatedTZ)) {
        T1=System.nanoTime();
        PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
        return;
      }

      __Changes.or(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask);
      __Nulls.andNot(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask);
      _deactivatedTZ = v;
    }

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Resets and nulls the field wanda.data.WANDA.Role.deactivatedTZ<BR>
   * Full name: wanda.data.WANDA.Role.deactivatedTZ<BR>
   **/
  void
  setNullDeactivatedTZ(
  )
  {
    long T0,T1;
    T0=System.nanoTime();

    // The change bit is set before the null test, so nulling a column that is already null still
    // puts it into the next statement as an explicit NULL.
    __Changes.or(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask);

    if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask)) {
      return;
    }

    __Nulls.or(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask);
    _deactivatedTZ = null;

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Returns true if wanda.data.WANDA.Role.deactivatedTZ has changed since construction<BR>
   * Full name: wanda.data.WANDA.Role.deactivatedTZ<BR>
   **/
  public boolean
  hasChangedDeactivatedTZ(
  )
  {
    return __Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask);
  }

  /**
   * The variable, and only accessor for "deactivated"<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public void initJson_Deactivated(String v)
  {
     // Only stores the text. Nothing is parsed or checked until validateDeserialization() runs
     // from write() or upsert().
     Str_deactivated = v;
  }
  public String initDeactivatedVal()
  {
     return Str_deactivated;
  }
  /**
   * Transient, so JSON sees only Str_deactivated; the two are brought in step by
   * validateDeserialization() and copied side by side by copyTo().
   */
  transient ZonedDateTime _deactivated = null;
  public    final ZonedDateTime
  getDeactivated(
  )
  {
    return _deactivated;
  }

  /**
   * Returns true if wanda.data.WANDA.Role.deactivated is null.<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public final boolean
  isNullDeactivated(
  )
  {
    // Reads the null bit, not the field, so a column that was never set reports false here even
    // though getDeactivated() returns null.
    return __Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);
  }

  /**
   * Sets wanda.data.WANDA.Role.deactivated<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public void
  setDeactivated(
    ZonedDateTime v
  ) throws Exception
  {
    long T0,T1;
    T0=System.nanoTime();

    if (v == null)
      setNullDeactivated();
    else
    if (!v.equals(_deactivated)) {
      __Changes.or(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);
      __Nulls.andNot(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);
      _deactivated = v;

      // The value's zone id must exist in ZoneInfo, looked up by value; the matching ZoneInfo id,
      // not the zone name, is then stored through setDeactivatedTZ().
      ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(v.getZone().getId());
      if (ZI == null)
        throw new java.lang.Exception("Cannot set field 'wanda.data.WANDA.Role.deactivated' because the timezone value '" + v.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
      setDeactivatedTZ(ZI.getId());
    }

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Resets and nulls the field wanda.data.WANDA.Role.deactivated<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public void
  setNullDeactivated(
  )
  {
    long T0,T1;
    T0=System.nanoTime();

    // As with the TZ column, the change bit goes on first, so a repeated null call still writes
    // NULL.
    __Changes.or(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);

    if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask)) {
      return;
    }

    __Nulls.or(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);
    _deactivated = null;
    // Nulling the timestamp also nulls its zone column, so both columns reach the next statement
    // as NULL.
    setNullDeactivatedTZ();

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Sets wanda.data.WANDA.Role.deactivated to NOW<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public final void
  setDeactivatedNow(
  ) throws Exception
  {
    // Stores the NOW placeholder, not a real time: getWriteQuery() replaces it with the database
    // current timestamp, and populatePreparedStatement() binds nothing for it. The placeholder
    // still goes through the ZoneInfo lookup in setDeactivated().
    setDeactivated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.deactivated to the undefined value placeholder<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public final void
  setDeactivatedUndefined(
  ) throws Exception
  {
    // getWriteQuery() and populatePreparedStatement() treat only the NOW placeholder specially, so
    // this value is bound as an ordinary timestamp.
    setDeactivated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.deactivated<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public final void
  setDeactivated(
  int year,
  int month,
  int date,
  int hourOfDay,
  int minute,
  int second,
  int millis,
  ZoneId z
  ) throws Exception
  {
    // Builds the value with DateTimeUtil.newTZ, then applies the same equality test and zone
    // lookup as setDeactivated(ZonedDateTime).
    setDeactivated(DateTimeUtil.newTZ(year,month,date,hourOfDay,minute,second,millis,z));
  }

  /**
   * Returns true if wanda.data.WANDA.Role.deactivated has changed since construction<BR>
   * Full name: wanda.data.WANDA.Role.deactivated<BR>
   **/
  public boolean
  hasChangedDeactivated(
  )
  {
    // Set by setDeactivated(), setNullDeactivated() and validateDeserialization(); cleared only by
    // a successful write or a read.
    return __Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);
  }
  /**
   * The variable, and only accessor for "created"<BR>
   * Full name: wanda.data.WANDA.Role.created<BR>
   **/
  transient ZonedDateTime _created = null;
  public    final ZonedDateTime
  getCreated(
  )
  {
    return _created;
  }

  /**
   * Sets wanda.data.WANDA.Role.created<BR>
   * Full name: wanda.data.WANDA.Role.created<BR>
   **/
  protected void
  setCreated(
    ZonedDateTime v
  ) throws Exception
  {
    long T0,T1;
    T0=System.nanoTime();

    if (v == null) {
      // created is not nullable, and getWriteQuery() fills it with the database current timestamp
      // on insert when no value was set.
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.created to null: it's not nullable.");
    }

    if (v.equals(_created)) {
      T1=System.nanoTime();
      PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
      return;
    }

    // Same mode rule as setId(): once the object has been read or written, a different created
    // value throws, while an equal one returns quietly before this check.
    if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null) {
      throw new java.lang.Exception("Cannot set field 'wanda.data.WANDA.Role.created' that is invariant, or part of a read-only or pre-existing WORM object.");
    }

    __Changes.or(TILDA__ROLE_Factory.COLS.CREATED._Mask);
    __Nulls.andNot(TILDA__ROLE_Factory.COLS.CREATED._Mask);
    _created = v;

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Sets wanda.data.WANDA.Role.created to NOW<BR>
   * Full name: wanda.data.WANDA.Role.created<BR>
   **/
  protected final void
  setCreatedNow(
  ) throws Exception
  {
    // Protected: callers outside the subclass cannot set created; it is set by the insert default
    // or by a subclass.
    setCreated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.created to the undefined value placeholder<BR>
   * Full name: wanda.data.WANDA.Role.created<BR>
   **/
  protected final void
  setCreatedUndefined(
  ) throws Exception
  {
    setCreated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.created<BR>
   * Full name: wanda.data.WANDA.Role.created<BR>
   **/
  protected final void
  setCreated(
  int year,
  int month,
  int date,
  int hourOfDay,
  int minute,
  int second,
  int millis,
  ZoneId z
  ) throws Exception
  {
    setCreated(DateTimeUtil.newTZ(year,month,date,hourOfDay,minute,second,millis,z));
  }

  /**
   * Returns true if wanda.data.WANDA.Role.created has changed since construction<BR>
   * Full name: wanda.data.WANDA.Role.created<BR>
   **/
  public boolean
  hasChangedCreated(
  )
  {
    // Stays false once the object has been read or written, as setCreated() then refuses a new
    // value.
    return __Changes.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask);
  }
  /**
   * The variable, and only accessor for "lastUpdated"<BR>
   * Full name: wanda.data.WANDA.Role.lastUpdated<BR>
   **/
  transient ZonedDateTime _lastUpdated = null;
  public    final ZonedDateTime
  getLastUpdated(
  )
  {
    return _lastUpdated;
  }

  /**
   * Sets wanda.data.WANDA.Role.lastUpdated<BR>
   * Full name: wanda.data.WANDA.Role.lastUpdated<BR>
   **/
  public final void
  setLastUpdated(
    ZonedDateTime v
  ) throws Exception
  {
    long T0,T1;
    T0=System.nanoTime();

    if (v == null) {
      // lastUpdated is not nullable, and any update that leaves it unchanged sets it to the
      // database time in getWriteQuery().
      throw new java.lang.Exception("Cannot set wanda.data.WANDA.Role.lastUpdated to null: it's not nullable.");
    }

    // No mode check here, so lastUpdated can be set after a read or write; touch() and
    // getWriteQuery() both depend on that.
    if (!v.equals(_lastUpdated)) {
      __Changes.or(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask);
      __Nulls.andNot(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask);
      _lastUpdated = v;
    }

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Sets wanda.data.WANDA.Role.lastUpdated to NOW<BR>
   * Full name: wanda.data.WANDA.Role.lastUpdated<BR>
   **/
  public final void
  setLastUpdatedNow(
  ) throws Exception
  {
    // Storing the NOW placeholder sets the change bit, so getWriteQuery() writes the column as the
    // database current timestamp rather than binding a value.
    setLastUpdated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.lastUpdated to the undefined value placeholder<BR>
   * Full name: wanda.data.WANDA.Role.lastUpdated<BR>
   **/
  public final void
  setLastUpdatedUndefined(
  ) throws Exception
  {
    setLastUpdated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.lastUpdated<BR>
   * Full name: wanda.data.WANDA.Role.lastUpdated<BR>
   **/
  public final void
  setLastUpdated(
  int year,
  int month,
  int date,
  int hourOfDay,
  int minute,
  int second,
  int millis,
  ZoneId z
  ) throws Exception
  {
    setLastUpdated(DateTimeUtil.newTZ(year,month,date,hourOfDay,minute,second,millis,z));
  }

  /**
   * Returns true if wanda.data.WANDA.Role.lastUpdated has changed since construction<BR>
   * Full name: wanda.data.WANDA.Role.lastUpdated<BR>
   **/
  public boolean
  hasChangedLastUpdated(
  )
  {
    // Also becomes true during an update that left lastUpdated alone, because getWriteQuery()
    // calls setLastUpdatedNow() before stateUpdatePostWrite() clears the bits.
    return __Changes.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask);
  }
  /**
   * The variable, and only accessor for "deleted"<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  transient ZonedDateTime _deleted = null;
  /**
   * Unlike deactivated, deleted has no zone column; init() rebuilds it from a UTC timestamp with a
   * null zone string.
   */
  public    final ZonedDateTime
  getDeleted(
  )
  {
    return _deleted;
  }

  /**
   * Returns true if wanda.data.WANDA.Role.deleted is null.<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  public final boolean
  isNullDeleted(
  )
  {
    return __Nulls.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask);
  }

  /**
   * Sets wanda.data.WANDA.Role.deleted<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  public final void
  setDeleted(
    ZonedDateTime v
  ) throws Exception
  {
    long T0,T1;
    T0=System.nanoTime();

    // Nullable: a null argument routes to setNullDeleted(); an equal non-null value changes
    // nothing.
    if (v == null)
      setNullDeleted();
    else
    if (!v.equals(_deleted)) {
      __Changes.or(TILDA__ROLE_Factory.COLS.DELETED._Mask);
      __Nulls.andNot(TILDA__ROLE_Factory.COLS.DELETED._Mask);
      _deleted = v;
    }

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Resets and nulls the field wanda.data.WANDA.Role.deleted<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  public final void
  setNullDeleted(
  )
  {
    long T0,T1;
    T0=System.nanoTime();

    // The change bit is set even when deleted is already null, so the next statement writes NULL
    // for it.
    __Changes.or(TILDA__ROLE_Factory.COLS.DELETED._Mask);

    if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask)) {
      return;
    }

    __Nulls.or(TILDA__ROLE_Factory.COLS.DELETED._Mask);
    _deleted = null;

    T1=System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_SETTER, T1 - T0);
  }

  /**
   * Sets wanda.data.WANDA.Role.deleted to NOW<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  public final void
  setDeletedNow(
  ) throws Exception
  {
    // Goes into the SQL as the database current timestamp rather than a bound value.
    setDeleted(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.deleted to the undefined value placeholder<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  public final void
  setDeletedUndefined(
  ) throws Exception
  {
    setDeleted(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
  }

  /**
   * Sets wanda.data.WANDA.Role.deleted<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  public final void
  setDeleted(
  int year,
  int month,
  int date,
  int hourOfDay,
  int minute,
  int second,
  int millis,
  ZoneId z
  ) throws Exception
  {
    setDeleted(DateTimeUtil.newTZ(year,month,date,hourOfDay,minute,second,millis,z));
  }

  /**
   * Returns true if wanda.data.WANDA.Role.deleted has changed since construction<BR>
   * Full name: wanda.data.WANDA.Role.deleted<BR>
   **/
  public boolean
  hasChangedDeleted(
  )
  {
    // Like the other nullable timestamps, true after a setNull call even if the column was already
    // null.
    return __Changes.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask);
  }

  /**
   * Copies the data from this object to another one.
   * At this time, only a shallow copy is made (e.g.: arrays are not copied).
   **/
  public void
  copyTo(
   TILDA__ROLE Dst
  ) throws Exception
  {

    // id is never copied, so the destination keeps its own key. value and label are copied only
    // when set, while the nullable columns are always pushed, either as a value or as NULL.
    if (_value!= null)
      Dst.setValue(_value);

    if (_label!= null)
      Dst.setLabel(_label);

    // Checks both the null bit and the field, so a column that was never set on this object is
    // also nulled on the destination.
    if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask) || _deactivatedTZ == null)
      Dst.setNullDeactivatedTZ();
    else
      Dst.setDeactivatedTZ(_deactivatedTZ);

    // Dst.setDeactivated() runs its own ZoneInfo lookup and sets Dst's deactivatedTZ again, after
    // the direct TZ copy above.
    if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask) || _deactivated == null)
      Dst.setNullDeactivated();
    else
      Dst.setDeactivated(_deactivated);

    // Copied directly because no setter exists for the raw JSON text.
    Dst.Str_deactivated = this.Str_deactivated;

    // Only a source still in CREATE mode passes on created. For a read or written source, Dst's
    // created is left as it was.
    if (__Init == InitMode.CREATE) {
      if (_created != null)
        Dst.setCreated(_created);
    }

    // lastUpdated passes through the public setter, which has no mode check, so this copy never
    // throws on mode.
    if (_lastUpdated != null)
      Dst.setLastUpdated(_lastUpdated);

    if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask) || _deleted == null)
      Dst.setNullDeleted();
    else
      Dst.setDeleted(_deleted);
  }

  /**
   * Creates a new object of the same type and returns a copy of the data from this object.
   * At this time, only a shallow copy is made (e.g.: arrays are not copied).
   **/
  public Role_Data
  copy(
  ) throws Exception
  {
    // The new Role_Data is filled through copyTo(), so it carries every column except id.
    Role_Data dst = new Role_Data();
    copyTo(dst);
    return dst;
  }


  public final boolean
  touch(
   Connection C
  ) throws Exception
  {
    // Setting the NOW placeholder sets a change bit, so write() stamps the row with the database
    // time even when nothing else changed. If lastUpdated already holds the placeholder, as after
    // an earlier write of this object, no bit is set and an otherwise unchanged object is not
    // written.
    setLastUpdatedNow();
    return write(C);
  }

  public final boolean
  write(
    Connection C
  ) throws Exception
  {
    long       T0      = System.nanoTime();

    // This is a guard rail so that write() works after the object has been instanciated via deserialization.
    if (__Init == null && __LookupId == 0) {
      // Validation must come before initForCreate(), because it is what marks the deserialized
      // columns as changed; without those bits the insert would name no columns.
      validateDeserialization();
      initForCreate();
    }

    // An unchanged object returns true without calling beforeWrite() or the database, and records
    // an empty last query.
    if (!hasChanged()) {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.Role has not changed: no writing will occur.");
      QueryDetails.setLastQuery(TILDA__ROLE_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    // A false from beforeWrite() stops the write before any SQL is built and leaves all state as
    // it was.
    if (!beforeWrite(C)) {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.Role object's beforeWrite() failed.");
      QueryDetails.setLastQuery(TILDA__ROLE_Factory.SCHEMA_TABLENAME_LABEL, "");
      return false;
    }

    // The query must be built before binding: for updates getWriteQuery() may call
    // setLastUpdatedNow(), and populatePreparedStatement() relies on that change bit and
    // placeholder to skip the inlined timestamp.
    String          Q      = getWriteQuery(C);
    PreparedStatement PS     = null;
    int             i;
    int             count  = 0;
    List<Array>     AllocatedArrays = new ArrayList<Array>();
    try
    {
      PS = C.prepareStatement(Q);
      // i comes back as the number of column parameters bound, so the where-clause key goes into
      // the next position.
      i = populatePreparedStatement(C, PS, AllocatedArrays);

      // For example, a read object whose only change is label binds label at 1, and lastUpdated is
      // inlined as the current timestamp, so for lookup 0 the id is bound at 2.
      switch (__LookupId) {
        case 0:
          i++;
        PS.setString(i, _id);
          break;
        case 1:
          i++;
        PS.setString(i, _id);
          break;
        case 2:
          i++;
        PS.setString(i, _value);
          break;
        // An insert has no where clause, so -666 binds nothing in CREATE mode; -666 in any other
        // mode falls through to the exception.
        case -666: // Insert-Only
          if (__Init == InitMode.CREATE)
            break;
        default: throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      // The statement runs between setSavepoint() and releaseSavepoint(true); on SQLException the
      // catch calls releaseSavepoint(false) and returns whatever C.handleCatch() decides.
      C.setSavepoint();
      count = PS.executeUpdate();
      C.releaseSavepoint(true);

      // Zero affected rows returns false before stateUpdatePostWrite(), so __Init, __LookupId and
      // __Changes stay as they were. upsert() depends on this to retry with the other statement.
      if (count == 0)
        return false;
    }
    catch (SQLException E) {
      C.releaseSavepoint(false);
      return C.handleCatch(E, "updated or inserted");
    }
    finally {
      // Runs on every path, including the early false return, and records the timing and row count
      // as an INSERT when __Init is CREATE, otherwise as an UPDATE.
      TILDA__2_3.handleFinally(PS, T0, TILDA__ROLE_Factory.SCHEMA_TABLENAME_LABEL, __Init == InitMode.CREATE ? StatementType.INSERT : StatementType.UPDATE, count, null);
      PS = null;
    }

    // Reached only after at least one row was affected.
    stateUpdatePostWrite();
    return true;
  }

  protected abstract boolean beforeWrite(Connection C) throws Exception;

  /**
   * Requires id, value and label, rejecting empty strings as well as null, and marks each as
   * changed and not null so the insert names them. The transient created and lastUpdated receive
   * no JSON input, so an insert fills both with the database current timestamp.
   */
  protected void validateDeserialization() throws Exception {
    if (TextUtil.isNullOrEmpty(_id))
      throw new Exception("Incoming value for 'wanda.data.WANDA.Role.id' was null or empty. It's not nullable in the model.\n" + toString());
    __Changes.or(TILDA__ROLE_Factory.COLS.ID._Mask);
    __Nulls.andNot(TILDA__ROLE_Factory.COLS.ID._Mask);
    if (TextUtil.isNullOrEmpty(_value))
      throw new Exception("Incoming value for 'wanda.data.WANDA.Role.value' was null or empty. It's not nullable in the model.\n" + toString());
    __Changes.or(TILDA__ROLE_Factory.COLS.VALUE._Mask);
    __Nulls.andNot(TILDA__ROLE_Factory.COLS.VALUE._Mask);
    if (TextUtil.isNullOrEmpty(_label))
      throw new Exception("Incoming value for 'wanda.data.WANDA.Role.label' was null or empty. It's not nullable in the model.\n" + toString());
    __Changes.or(TILDA__ROLE_Factory.COLS.LABEL._Mask);
    __Nulls.andNot(TILDA__ROLE_Factory.COLS.LABEL._Mask);
    {
      // deactivated is optional: missing or empty text leaves it unset. Otherwise the text must
      // parse, and its zone must be in ZoneInfo, whose id then fills deactivatedTZ through
      // setDeactivatedTZ().
      if (!TextUtil.isNullOrEmpty(Str_deactivated)) {
        _deactivated = DateTimeUtil.parsefromJSON(Str_deactivated);
        if (_deactivated == null)
          throw new java.lang.Exception("Incoming value for 'wanda.data.WANDA.Role.deactivated' was not in the expected format. Dates should follow the ISO format.\n" + toString());
        __Changes.or(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);
        __Nulls.andNot(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask);
        ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(_deactivated.getZone().getId());
        if (ZI == null)
          throw new java.lang.Exception("Cannot set field 'wanda.data.WANDA.Role.deactivated' because the timezone value '" + _deactivated.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
        setDeactivatedTZ(ZI.getId());
      }
    }
  }

  /**
   * Appends one letter for each changed timestamp, in the fixed order deactivated, created,
   * lastUpdated, deleted: C for the NOW placeholder, X otherwise. For example, a new object with
   * created set to now and lastUpdated set to a fixed time gives CX.
   */
  protected String getTimeStampSignature() throws Exception {
     StringBuilder S = new StringBuilder(1024);
     if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask)) S.append(DateTimeUtil.isNowPlaceholder(_deactivated) ? "C" : "X");
     if (__Changes.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask)) S.append(DateTimeUtil.isNowPlaceholder(_created) ? "C" : "X");
     if (__Changes.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask)) S.append(DateTimeUtil.isNowPlaceholder(_lastUpdated) ? "C" : "X");
     if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask)) S.append(DateTimeUtil.isNowPlaceholder(_deleted) ? "C" : "X");
     return S.toString();
  }

  /**
   * Builds an update unless __Init is CREATE, listing only changed columns in the order
   * populatePreparedStatement() binds them; any change to the order here must be made there too.
   */
  protected String getWriteQuery(
    Connection C
  ) throws Exception {
    StringBuilder   S           = new StringBuilder(1024);

    if (__Init != InitMode.CREATE) {
        S.append("update ");
      C.getFullTableVar(S,"WANDA","Role");
      S.append(" set");
      // setCharAt(Pos, ' ') later overwrites the first character written after this index, which
      // is the leading separator of the first column fragment.
      int     Pos         = S.length();
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.ID._Mask)) TILDA__ROLE_Factory.COLS.ID.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.VALUE._Mask)) TILDA__ROLE_Factory.COLS.VALUE.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.LABEL._Mask)) TILDA__ROLE_Factory.COLS.LABEL.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask)) TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ.getFullColumnVarForUpdate(C, S);
      // A non-null NOW placeholder gets the column name followed by C.getEqualCurrentTimestamp(),
      // so no ? is emitted and the binder skips it. Null values and all other values take the
      // parameter form.
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask)) {
        if (!__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask) && DateTimeUtil.isNowPlaceholder(_deactivated)) {
          TILDA__ROLE_Factory.COLS.DEACTIVATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        } else {
          TILDA__ROLE_Factory.COLS.DEACTIVATED.getFullColumnVarForUpdate(C, S);
        }
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask)) {
        if (!__Nulls.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask) && DateTimeUtil.isNowPlaceholder(_created)) {
          TILDA__ROLE_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        } else {
          TILDA__ROLE_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);
        }
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask)) {
        if (!__Nulls.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask) && DateTimeUtil.isNowPlaceholder(_lastUpdated)) {
          TILDA__ROLE_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        } else {
          TILDA__ROLE_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
        }
      } else {
        TILDA__ROLE_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        S.append(C.getEqualCurrentTimestamp());
        setLastUpdatedNow(); // ONLY use this if no other value was defined.
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask)) {
        if (!__Nulls.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask) && DateTimeUtil.isNowPlaceholder(_deleted)) {
          TILDA__ROLE_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        } else {
          TILDA__ROLE_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);
        }
      }

      // Lookups 0 and 1 match on id, 2 on value; write() binds the single ? after all column
      // parameters.
      switch (__LookupId) {
        case  0: S.append(" where (");
          C.getFullColumnVar(S,"WANDA","Role","id");
          S.append("=?");
          S.append(")");
          S.setCharAt(Pos, ' ');
          break;
        case  1: S.append(" where (");
          C.getFullColumnVar(S,"WANDA","Role","id");
          S.append("=?");
          S.append(")");
          S.setCharAt(Pos, ' ');
          break;
        case  2: S.append(" where (");
          C.getFullColumnVar(S,"WANDA","Role","value");
          S.append("=?");
          S.append(")");
          S.setCharAt(Pos, ' ');
          break;
        // In this update branch __Init is never CREATE, so -666 and -77 fall through to the
        // exception; only 0, 1 and 2 produce a where clause.
        case -666: // Insert-Only
        case -77:
          if (__Init == InitMode.CREATE)
            break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
      }
    } else {
      // V collects the values list in step with the column list in S, one entry per column, each
      // starting with a separator.
      StringBuilder
      V = new StringBuilder(1024);
      S.append("insert into ");
      C.getFullTableVar(S,"WANDA","Role");

      int     Pos         = S.length();

      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.ID._Mask)) {
        TILDA__ROLE_Factory.COLS.ID.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.VALUE._Mask)) {
        TILDA__ROLE_Factory.COLS.VALUE.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.LABEL._Mask)) {
        TILDA__ROLE_Factory.COLS.LABEL.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask)) {
        TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask)) {
        TILDA__ROLE_Factory.COLS.DEACTIVATED.getFullColumnVarForInsert(C, S);
        V.append(!__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask) && DateTimeUtil.isNowPlaceholder(_deactivated) ?
          C.getCommaCurrentTimestamp():TILDA__2_3._COMMAQUESTION);
      }
      // created is always inserted: if it was not set, the database current timestamp is used, so
      // a new row never leaves it out.
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask)) {
        TILDA__ROLE_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(!__Nulls.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask) && DateTimeUtil.isNowPlaceholder(_created) ?
          C.getCommaCurrentTimestamp():TILDA__2_3._COMMAQUESTION);
      } else {
        TILDA__ROLE_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      // lastUpdated follows the same rule as created; deleted and deactivated, being nullable, are
      // included only when changed.
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask)) {
        TILDA__ROLE_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(!__Nulls.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask) && DateTimeUtil.isNowPlaceholder(_lastUpdated) ?
          C.getCommaCurrentTimestamp():TILDA__2_3._COMMAQUESTION);
      } else {
        TILDA__ROLE_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask)) {
        TILDA__ROLE_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
        V.append(!__Nulls.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask) && DateTimeUtil.isNowPlaceholder(_deleted) ?
          C.getCommaCurrentTimestamp():TILDA__2_3._COMMAQUESTION);
      }

      // For example, a new role with only id, value and label set yields the columns id, value,
      // label, created and lastUpdated, with three ? values followed by two current-timestamp
      // expressions.
      S.setCharAt(Pos, '(');
      V.setCharAt(0, '(');
      S.append(") values ").append(V).append(')');

      V.setLength(0);
      V = null;
    }
    String          Q      = S.toString();
    S.setLength(0);
    S = null;

    // The query text is recorded for the table label and logged with toString() before it is
    // prepared, so both are available even if preparation fails.
    QueryDetails.setLastQuery(TILDA__ROLE_Factory.SCHEMA_TABLENAME_LABEL, Q);

    QueryDetails.logQuery("WANDA.Role", Q, toString());

    return Q;
  }

  /**
   * Binds parameters 1 to n in the exact column order of getWriteQuery() and returns n. The NOW
   * placeholder is skipped because its SQL carries no ?, and timestamps are bound as instants
   * through a UTC calendar, so for deactivated the zone survives only in the deactivatedTZ column.
   */
  protected int
  populatePreparedStatement(
    Connection      C,
    PreparedStatement  PS,
    List<Array>     AllocatedArrays
  ) throws Exception {
    int     i           = 0;

    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.ID._Mask)) {
      // The null bit is checked before the value, so a changed column that is marked null is bound
      // with setNull of type VARCHAR.
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.ID._Mask)) { i++; PS.setNull(i, Types.VARCHAR); }
      else {
        i++;
        PS.setString(i, _id);
      }
    }
    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.VALUE._Mask)) {
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.VALUE._Mask)) { i++; PS.setNull(i, Types.VARCHAR); }
      else {
        i++;
        PS.setString(i, _value);
      }
    }
    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.LABEL._Mask)) {
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.LABEL._Mask)) { i++; PS.setNull(i, Types.VARCHAR); }
      else {
        i++;
        PS.setString(i, _label);
      }
    }
    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask)) {
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask)) { i++; PS.setNull(i, Types.VARCHAR); }
      else {
        i++;
        PS.setString(i, _deactivatedTZ);
      }
    }
    // Null binds as TIMESTAMP_WITH_TIMEZONE, a non-null NOW placeholder binds nothing, and any
    // other value is bound as a UTC Timestamp.
    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask)) {
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask)) { i++; PS.setNull(i, Types.TIMESTAMP_WITH_TIMEZONE); }
      else
      if (!DateTimeUtil.isNowPlaceholder(_deactivated)) {
        i++;
        PS.setTimestamp(i, java.sql.Timestamp.from(_deactivated.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask)) {
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.CREATED._Mask)) { i++; PS.setNull(i, Types.TIMESTAMP_WITH_TIMEZONE); }
      else
      if (!DateTimeUtil.isNowPlaceholder(_created)) {
        i++;
        PS.setTimestamp(i, java.sql.Timestamp.from(_created.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask)) {
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask)) { i++; PS.setNull(i, Types.TIMESTAMP_WITH_TIMEZONE); }
      else
      if (!DateTimeUtil.isNowPlaceholder(_lastUpdated)) {
        i++;
        PS.setTimestamp(i, java.sql.Timestamp.from(_lastUpdated.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask)) {
      if (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask)) { i++; PS.setNull(i, Types.TIMESTAMP_WITH_TIMEZONE); }
      else
      if (!DateTimeUtil.isNowPlaceholder(_deleted)) {
        i++;
        PS.setTimestamp(i, java.sql.Timestamp.from(_deleted.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    return i;
  }

  /**
   * After an insert the mode becomes WRITTEN and __LookupId becomes 0, so later writes update by
   * id. Otherwise READ becomes READ_WRITTEN and every other mode becomes WRITTEN; from then on
   * setId() and setCreated() refuse new values.
   */
  protected void   stateUpdatePostWrite()  throws Exception {
    if (__Init == InitMode.CREATE) {
      __Init       = InitMode.WRITTEN;
      __LookupId   = 0;
    } else {
      __Init = (__Init == InitMode.READ) ? InitMode.READ_WRITTEN : InitMode.WRITTEN;
    }
    // Keeps the key column the write matched on and clears all change bits, so hasChanged() is
    // false until the next setter call.
    switch (__LookupId) {
      case  0:
        __Saved_id=_id;
        __Changes.clear();
        return;
      case  1:
        __Saved_id=_id;
        __Changes.clear();
        return;
      case  2:
        __Saved_value=_value;
        __Changes.clear();
        return;
      case -666: // Insert-Only
        if (__Init == InitMode.CREATE) {
          __Changes.clear();
          return;
        }
        break;
    }
    throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
  }

  /**
   * Writes the current object to the database, using the object's "natural keys" to check whether a matching record
   * already exists. The object must have been created via the factory create() method or deserialized from JSON,
   * otherwise an exception is thrown.<BR>
   * The following will happen when upsert() is called:<BR>
   * <BR>
   *
   * if (object is upsertable) <BR>
   *      if (updateFirst) <BR>
   *         initForLookup(); <BR>
   *         write() // <-- SQL : UPDATE <BR>
   *         if (no rows updated) <BR>
   *            initForCreate(); <BR>
   *            write() // <-- SQL : INSERT <BR>
   *      else  // insertFirst <BR>
   *         initForCreate(); <BR>
   *         write() // <-- SQL : INSERT <BR>
   *         if (no rows inserted) <BR>
   *            initForLookup(); <BR>
   *            write() // <-- SQL : UPDATE <BR>
   * else <BR>
   *      throw new Exception()<BR>
   **/
  public final boolean
  upsert(
   Connection C,
   boolean    updateFirst
  ) throws Exception
  {
    boolean       OK;

    // Accepts only a freshly created object (CREATE, newly created, lookup -666) or one still
    // untouched after deserialization (null mode, lookup 0); any object that has been read or
    // written throws.
    OK = (__Init == InitMode.CREATE && __NewlyCreated && __LookupId == -666) || (__Init == null && __LookupId == 0);
    if (!OK)
      throw new Exception("Object has not been instanciated via deserialization or the factory create() method: " + "__Init:" + __Init + "; " + "__NewlyCreated:" + __NewlyCreated + "; " + "__LookupId: " + __LookupId + ";");

    // Validation runs here so the key fields are checked before a lookup id is chosen; write()
    // then sees a non-null __Init and does not validate again.
    if (__Init == null && __LookupId == 0) // If it was deserialized
      validateDeserialization();

    // For example, with id set, lookup 1 is used and the update matches on id; with only value
    // set, lookup 2 matches on value.
    int     lookupId = getFirstValidLookupBy();

    if (lookupId == -666)
      throw new Exception("Object has not been intialized with sufficient data for any natural key to be available for a lookup.");

    // With updateFirst, an update that affects zero rows switches to CREATE and inserts. In the
    // other order a failing insert is caught in write(), and the boolean from C.handleCatch()
    // decides whether the update is attempted; the change bits carry over between the two
    // attempts.
    if (updateFirst) {
      initForLookup(lookupId);
      if (!write(C)) {
        initForCreate();
        return write(C);
      }
    }
    else {
      initForCreate();
      if (!write(C)) {
        initForLookup(lookupId);
        return write(C);
      }
    }
    return true;
  }

  protected int
  getFirstValidLookupBy(
  ) throws Exception
  {
    // id is preferred, as 1, over value, as 2; -666 means neither is set, and upsert() reports
    // that as an error.
    if (!TextUtil.isNullOrEmpty(_id))
      return 1;

    if (!TextUtil.isNullOrEmpty(_value))
      return 2;

    if (!TextUtil.isNullOrEmpty(_id))
      return 0;

    return -666;
  }

  public final boolean
  refresh(
   Connection C
  ) throws Exception
  {
    // Force bypasses the shortcut in readOne() for objects already read with no pending changes.
    return readOne(C, true);
  }

  public final boolean
  read(
   Connection C
  ) throws Exception
  {
    return readOne(C, false);
  }

  private final boolean
  readOne(
     Connection    C
    ,boolean       Force
  ) throws Exception
  {
    long          T0   = System.nanoTime();

    // Objects in CREATE mode have no row yet, so reading them throws rather than running a select.
    if (__Init == InitMode.CREATE)
      throw new Exception("This WANDA.Role object is being read() after a create(), which doesn't make sense.");

    // A READ object with no pending changes returns true without a query unless forced. Any change
    // bit causes a new select, and init() then overwrites the unsaved edits.
    if (__Init == InitMode.READ && !Force && !hasChanged()) {
      LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.Role object has already been read.");
      QueryDetails.setLastQuery(TILDA__ROLE_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    StringBuilder
    S = new StringBuilder(1024);
    S.append("select ");
      // Column order comes from TILDA__ROLE_Factory.COLUMNS; init() reads eight positions in a
      // fixed order, so the two must agree.
      C.getFullColumnVarList(S, TILDA__ROLE_Factory.COLUMNS);
      S.append(" from ");
      C.getFullTableVar(S,"WANDA","Role");

      switch (__LookupId) {
        case  0: S.append(" where (");
                  C.getFullColumnVar(S,"WANDA","Role","id");
                  S.append("=?");
                  S.append(")");
                  break;
        case  1: S.append(" where (");
                  C.getFullColumnVar(S,"WANDA","Role","id");
                  S.append("=?");
                  S.append(")");
                  break;
        case  2: S.append(" where (");
                  C.getFullColumnVar(S,"WANDA","Role","value");
                  S.append("=?");
                  S.append(")");
                  break;
        // CREATE objects were rejected at the top, so only lookups 0, 1 and 2 get past this
        // switch.
        case -666: // Insert-Only
        case -77:
          if (__Init == InitMode.CREATE)
            break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
      }

    String          Q      = S.toString();
    S.setLength(0);
    S = null;

    QueryDetails.setLastQuery(TILDA__ROLE_Factory.SCHEMA_TABLENAME_LABEL, Q);

    QueryDetails.logQuery("WANDA.Role", Q, toString());

    PreparedStatement PS     = null;
    ResultSet       RS     = null;
    int             count  = 0;
    try
    {
      PS = C.prepareStatement(Q);
      int             i   = 0;

      switch (__LookupId) {
        case  0:
          i++;
          PS.setString(i, _id);
          break;
        case  1:
          i++;
          PS.setString(i, _id);
          break;
        case  2:
          i++;
          PS.setString(i, _value);
          break;
        case -666:
          if (__Init == InitMode.CREATE)
            break;
        default: throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      // Only the first row is used. When no row matches, the method returns false and leaves every
      // field unchanged.
      RS = PS.executeQuery();
      if (!RS.next()) {
        LOG.debug(QueryDetails._LOGGING_HEADER + "   No record was read.");
        return false;
      }
      count = 1;

      // init() fills the fields and clears the change bits, and its afterRead() result becomes the
      // return value.
      return init(C, RS);
    }
    catch (SQLException E) {
      return C.handleCatch(E, "selected");
    }
    finally {
      TILDA__2_3.handleFinally(PS, T0, TILDA__ROLE_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
      PS = null;
    }
  }

  /**
   * Reads by position, in the order id, value, label, deactivatedTZ, deactivated, created,
   * lastUpdated, deleted, trimming the strings and setting null bits from wasNull(). deactivatedTZ
   * must be read before deactivated, because processZDT() needs both the zone id and its null bit.
   */
  boolean
  init(
   Connection C,
   ResultSet RS
  ) throws Exception
  {
    int             i     = 0;
    __Init       = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one
    __Saved_id   = _id = TextUtil.trim(RS.getString(++i));
    // wasNull() refers to the most recent get call, so each check must directly follow the read of
    // its own column.
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.ID._Mask);       _id = null; }
    __Saved_value   = _value = TextUtil.trim(RS.getString(++i));
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.VALUE._Mask); _value = null; }
    _label  = TextUtil.trim(RS.getString(++i));
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.LABEL._Mask);            _label = null; }
    _deactivatedTZ   = TextUtil.trim(RS.getString(++i));
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ._Mask); _deactivatedTZ = null; } else _deactivatedTZ = _deactivatedTZ.trim();

    String Loc_deactivatedTZ = _deactivatedTZ;
    // The local copy passes the zone id that was just read; processZDT() converts the stored
    // ZoneInfo id back into a zone for this timestamp.
    _deactivated = processZDT(Loc_deactivatedTZ,"wanda.data.WANDA.Role.deactivated", RS, ++i, TILDA__ROLE_Factory.COLS.DEACTIVATED, TILDA__ROLE_Factory.COLS.DEACTIVATEDTZ);
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask); _deactivated = null; }
    // created, lastUpdated and deleted have no zone column and are built with a null zone string.
    _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp(++i, DateTimeUtil._UTC_CALENDAR), null);
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.CREATED._Mask); _created = null; }
    _lastUpdated = DateTimeUtil.toZonedDateTime(RS.getTimestamp(++i, DateTimeUtil._UTC_CALENDAR), null);
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.LASTUPDATED._Mask); _lastUpdated = null; }
    _deleted = DateTimeUtil.toZonedDateTime(RS.getTimestamp(++i, DateTimeUtil._UTC_CALENDAR), null);
    if (RS.wasNull()) { __Nulls.or(TILDA__ROLE_Factory.COLS.DELETED._Mask); _deleted = null; }

    // Later writes update by id whatever lookup was used for the read.
    __LookupId       = 0;
    __Init       = InitMode.READ;
    // Clearing the change bits makes a freshly read object count as unchanged, so a write()
    // straight after a read issues no SQL.
    __Changes.clear();
    return afterRead(C);
  }


  /**
   * Maps the stored ZoneInfo id back to its zone value and converts the UTC timestamp into it.
   * Throws when a non-empty id is unknown, or when the timestamp is present while its TZ column is
   * null; when the id is empty the zone text passed on is the literal "null".
   */
  private final ZonedDateTime processZDT(String TimezoneId, String DTFieldName, ResultSet RS, int ColumnPos, ColumnDefinition DTField, ColumnDefinition TZField) throws Exception
  {
        ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationById(TimezoneId);
        if (ZI == null && !TextUtil.isNullOrEmpty(TimezoneId))
          throw new java.lang.Exception("Cannot set field '" + DTFieldName + "' because the timezone Id '" + TimezoneId + "' is unknown. Make sure it is mapped properly in the ZoneInfo table.");
        ZonedDateTime
        ZDT = DateTimeUtil.toZonedDateTime(RS.getTimestamp(ColumnPos, DateTimeUtil._UTC_CALENDAR), (ZI == null ? "null" : ZI.getValue()));
        boolean DTNull = false;
        // wasNull() here refers to the getTimestamp call just above; init() checks it again right
        // after and nulls _deactivated.
        if (RS.wasNull()) {
          __Nulls.or(DTField._Mask);
          DTNull = true;
        }
        boolean TZNull = __Nulls.intersects(TZField._Mask);
        if (!DTNull && TZNull)
          throw new java.lang.Exception("The field " + DTFieldName + " is not null while its associated timezone field '" + DTFieldName + "TZ' is null. A TZ is mandatory for not null timestamps.");
      return ZDT;
  }


  protected abstract boolean afterRead(Connection C) throws Exception;

  @Override
  public String
  toString(
  )
  {
    // Timings go to PerfTracker under TILDA_TOSTRING. Nullable timestamps print NULL from their
    // null bit, while created and lastUpdated always go through printDateTimeForJSON, even when
    // unset.
    long T0 = System.nanoTime();
    // This method must not throw an exception if fields are null or empty.
    String Str = "id: " + TextUtil.printVariableStr(getId()) + "; value: " + TextUtil.printVariableStr(getValue()) + "; label: " + TextUtil.printVariableStr(getLabel()) + "; deactivated" + (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DEACTIVATED._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(getDeactivated())) + "; created: " + DateTimeUtil.printDateTimeForJSON(getCreated()) + "; lastUpdated: " + DateTimeUtil.printDateTimeForJSON(getLastUpdated()) + "; deleted" + (__Nulls.intersects(TILDA__ROLE_Factory.COLS.DELETED._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(getDeleted())) + ";";
    long T1 = System.nanoTime();
    PerfTracker.add(TransactionType.TILDA_TOSTRING, T1-T0);
    return Str;
  }


  public void
  toJSON(
      Writer      out
    , String      exportName
    , boolean     fullObject
  ) throws Exception
  {
    // Delegates with an empty lead and noNullArrays set to false.
    toJSON(out, exportName, "", fullObject, false);
  }

  public void
  toJSON(
      Writer      out
    , String      exportName
    , String      lead
    , boolean     fullObject
  ) throws Exception
  {
    // Same as the shorter overload but passes the caller's lead; noNullArrays is still false.
    toJSON(out, exportName, lead, fullObject, false);
  }

  public void
  toJSON(
      Writer      out
    , String      exportName
    , String      lead
    , boolean     fullObject
    , boolean     noNullArrays
  ) throws Exception
  {
    // Only the empty export name is known; it hands this object, cast to Role_Data, to
    // Role_Factory.toJSON. Any other name throws.
    switch (exportName) {
      case ""      : Role_Factory.toJSON(out, (Role_Data         ) this, lead, fullObject, noNullArrays); return;
      default      : throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.Role_Factory");
    }
  }

  public void
  toJSON(
      Writer      out
    , String      exportName
    , String      lead
    , boolean     fullObject
    , ZonedDateTime lastsync
  ) throws Exception
  {
    // No sync exporter exists, so every call throws whatever the name or lastsync.
    throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.Role_Factory");
  }

  public void
  toCSV(
    Writer          out
  , String          exportName
  ) throws Exception {
    // Only the empty export name is known; it writes this object through Role_Factory.toCSV, and
    // any other name throws.
    switch (exportName) {
      case ""      : Role_Factory.toCSV(out, (Role_Data         ) this); return;
      default      : throw new Exception("Unknown CSV exporter '" + exportName + "' for wanda.data.Role_Factory");
    }
  }

  public void
  toCSV(
      Writer      out
    , String      exportName
    , ZonedDateTime lastsync
  ) throws Exception
  {
    // No CSV sync exporter exists, so every call throws.
    throw new Exception("Unknown CSV sync exporter '" + exportName + "' for wanda.data.Role_Factory");
  }
}
