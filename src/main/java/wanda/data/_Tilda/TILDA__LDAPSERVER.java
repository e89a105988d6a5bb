/*
 * Holds one row of the WANDA.LDAPServer table (refnum, url, port, secureConnection, descr and
 * three timestamps) and moves it between Java fields, SQL and JSON. Setters check values and
 * record, in two bit sets keyed by the factory's column masks, which columns were assigned and
 * which are NULL. write() turns those bits into an insert or an update whose parameters
 * populatePreparedStatement binds in the same column order, and stateUpdatePostWrite then resets
 * the change state. read() and refresh() select the row by the key that __LookupId names and load
 * it through init(). Before write or read, an object must be set up by initForCreate or
 * initForLookup, or come from deserialization, because __Init and __LookupId drive every
 * statement.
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

import wanda.data.LDAPServer_Data;
import wanda.data.LDAPServer_Factory;

/**
 * Base of the record type. Subclasses supply beforeWrite and afterRead, and toJSON casts this to
 * LDAPServer_Data, so concrete objects must be of that type.
 */
public abstract
class TILDA__LDAPSERVER
  implements
    WriterObject,
    OCCObject,
    JSONable
{
  /**
   * Intentionally protected to make sure the object can only be initialized via the factory method
   */
  protected TILDA__LDAPSERVER() {}

  protected static final transient Logger                         LOG           = LogManager.getLogger(TILDA__LDAPSERVER.class.getName());

  public static final transient Class<TILDA__LDAPSERVER_Factory> FACTORY_CLASS  = TILDA__LDAPSERVER_Factory.class;
  public static final transient String                                   TABLENAME     = TextUtil.print("WANDA.LDAPServer", "");

  //
  // Management Methods
  //
  transient          InitMode                                     __Init        = null;
  /**
   * One bit per column, set where the column's value is SQL NULL. The masks come from
   * TILDA__LDAPSERVER_Factory.COLS, and 64 is only the initial capacity.
   */
  transient          BitSet                                       __Nulls       = new BitSet(64);

  /**
   * One bit per column assigned since the last read or write. It decides which columns appear in
   * the insert or update and which parameters get bound.
   */
  transient          BitSet                                       __Changes     = new BitSet(64);
  /**
   * Set only by initForCreate, and never cleared by the code shown, so it stays true after the row
   * is written.
   */
  transient          boolean                                      __NewlyCreated= false;

  /**
   * Selects the key for where clauses and bindings: 0 is refnum, 1 is url plus port, 2 is url
   * alone, and -666 marks a new object that needs no where clause. A plain construction leaves it
   * at 0, which write() treats as a deserialized object when __Init is also null.
   */
  transient          int                                          __LookupId;

  /**
   * True when any column bit is set, whatever the values. Setting a field back to its earlier
   * value still leaves its bit set, because bits are only added until a read or write clears them.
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
   * Prepares a new record. CREATE mode lets invariant fields such as refnum and created be set,
   * and the -666 lookup id makes write() build an insert with no key binding.
   */
  void initForCreate()
  {
    __Init        = InitMode.CREATE;
    __NewlyCreated= true;
    __LookupId    = -666;
  }

  /**
   * Marks the object as a keyed lookup. The key fields that the id names must be set before read()
   * or write() binds them.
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
  protected Long __Saved_refnum;

  /**
   * Returns 0 when refnum is unset or was read as NULL, so 0 cannot tell a missing key from a real
   * one.
   */
  public final long getRefnum()
  {
    return  _refnum == null ? 0L : _refnum;
  }

  /**
   * refnum is invariant: a differing value is accepted only while __Init is CREATE, LOOKUP or
   * null, and any other mode, such as READ or WRITTEN, throws. In CREATE mode the change bit is
   * set even when the value is unchanged.
   */
  protected void setRefnum(long v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // The null test comes before v != _refnum, so the unboxing never sees null.
    if (__Init == InitMode.CREATE || _refnum == null|| v != _refnum)
    {
      if(__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.LDAPServer.refnum' that is invariant, or part of a read-only or pre-existing WORM object.");
      __Changes.or(TILDA__LDAPSERVER_Factory.COLS.REFNUM._Mask);
      __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.REFNUM._Mask);

      _refnum = v;
    }
    // Setter time is added to PerfTracker on every call, whether or not the value changed.
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * url
   */
  @SerializedName("url")
  String _url;
  protected String __Saved_url;

  public final String getUrl()
  {
    return _url;
  }

  /**
   * url is required and may hold at most 1024 characters. A longer value throws, with the value
   * cut to 250 characters by TextUtil.toMaxLength in the message. An equal string leaves the
   * change bit untouched.
   */
  public void setUrl(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPServer.url to null: it's not nullable.");
    }
    else
    {
      if (v.length() > 1024)
        throw new Exception("Cannot set wanda.data.WANDA.LDAPServer.url: the size " + v.length() + " is larger than the max allowed of 1024: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_url))
      {
        __Changes.or(TILDA__LDAPSERVER_Factory.COLS.URL._Mask);
        __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.URL._Mask);
        _url = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * port
   */
  @SerializedName("port")
  Integer _port;
  protected Integer __Saved_port;

  /**
   * Returns 0 when port is unset or NULL.
   */
  public final int getPort()
  {
    return _port == null ? 0 : _port;
  }

  /**
   * Unlike refnum, port has no mode check, so it can change on a read object and then be written
   * by an update.
   */
  public void setPort(int v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // _port == null is tested first, so the comparison never unboxes null.
    if (__Init == InitMode.CREATE || _port == null || v != _port)
    {
      __Changes.or(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask);
      __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask);
      _port = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * secureConnection
   */
  @SerializedName("secureConnection")
  Boolean _secureConnection;
  /**
   * Default used when a deserialized object has no secureConnection, and the value that
   * setSecureConnectionSecure assigns.
   */
  public static final boolean _secureConnectionSecure = true;

  /**
   * Returns false for NULL; isNullSecureConnection tells NULL from false.
   */
  public final boolean getSecureConnection()
  {
    return _secureConnection == null ? false : _secureConnection;
  }
  public final boolean isNullSecureConnection()
  {
    return __Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);
  }

  public void setSecureConnection(boolean v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (__Init == InitMode.CREATE || _secureConnection == null || v != _secureConnection)
    {
      __Changes.or(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);
      __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);
      _secureConnection = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  public final void setSecureConnectionSecure()
    throws Exception
  {
    setSecureConnection(_secureConnectionSecure);
  }

  /**
   * Sets the change bit before testing the null bit, so an already NULL value is still written as
   * NULL on the next write. In that early-return case no setter time is recorded.
   */
  public final void setNullSecureConnection()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);
    if (__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask))
      return;

    __Nulls.or(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);
    _secureConnection = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * descr
   */
  @SerializedName("descr")
  String _descr;

  public final String getDescr()
  {
    return _descr;
  }
  public final boolean isNullDescr()
  {
    return __Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);
  }

  /**
   * descr is optional: null goes to setNullDescr, and a non-null string over 1024 characters
   * throws. An equal string changes nothing.
   */
  public void setDescr(String v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
    {
      setNullDescr();
    }
    else
    {
      if (v.length() > 1024)
        throw new Exception("Cannot set wanda.data.WANDA.LDAPServer.descr: the size " + v.length() + " is larger than the max allowed of 1024: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
      if (!v.equals(_descr))
      {
        __Changes.or(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);
        __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);
        _descr = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * As with setNullSecureConnection, the change bit is set before the early return when the column
   * is already NULL.
   */
  public final void setNullDescr()
  {
    long T0 = System.nanoTime();
    __Changes.or(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);
    if (__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask))
      return;

    __Nulls.or(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);
    _descr = null;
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
   * created must not be null. An equal value returns before the mode check; a differing value is
   * accepted only in CREATE, LOOKUP or null mode and throws otherwise.
   */
  protected void setCreated(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPServer.created to null: it's not nullable.");
    }
    if (!v.equals(_created))
    {
      if(__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
        throw new Exception("Cannot set field 'wanda.data.WANDA.LDAPServer.created' that is invariant, or part of a read-only or pre-existing WORM object.");
      __Changes.or(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask);
      __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask);
      _created = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Stores the now placeholder rather than a clock reading. getWriteQuery spots it and writes the
   * database's current timestamp instead of a bound parameter.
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
   * lastUpdated is public and has no mode check, but null throws.
   */
  public final void setLastUpdated(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    // Check for not nullable
    if (v == null)
    {
      throw new Exception("Cannot set wanda.data.WANDA.LDAPServer.lastUpdated to null: it's not nullable.");
    }
    if (!v.equals(_lastUpdated))
    {
      __Changes.or(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask);
      __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask);
      _lastUpdated = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Uses the same placeholder mechanism as setCreatedNow.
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
    return __Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask);
  }

  /**
   * null is routed to setNullDeleted; an equal value changes nothing.
   */
  public final void setDeleted(ZonedDateTime v)
    throws Exception
  {
    long T0 = System.nanoTime();
    if (v == null)
      setNullDeleted();
    else if (!v.equals(_deleted))
    {
      __Changes.or(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask);
      __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask);
      _deleted = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Unlike the other null setters, this one returns before touching the change bit when the column
   * is already NULL, so repeating it adds nothing to the next write.
   */
  public final void setNullDeleted()
  {
    long T0 = System.nanoTime();
    if (__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask))
      return;

    __Changes.or(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask);
    __Nulls.or(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask);
    _deleted = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, (System.nanoTime() - T0));
  }

  /**
   * Stamps deleted with the placeholder, which the next write resolves to the database's current
   * time.
   */
  public final void setDeletedNow()
    throws Exception
  {
    setDeleted(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
  }

  // True if saved, else false
  public final boolean write(
    Connection        C
  )
    throws Exception
  {
    // Returns true when the statement ran or when nothing had changed. It returns false when
    // beforeWrite refuses or no row was affected, and SQLExceptions are passed to C.handleCatch
    // for the result.
    long T0 = System.nanoTime();

    // A deserialized object is validated and turned into a create.
    if (__Init == null && __LookupId == 0)
    {
      // Validation sets change bits for every present column so the insert includes them.
      // initForCreate then switches to CREATE with id -666, and refnum is drawn from KeysManager
      // under the WANDA.LDAPSERVER name.
      validateDeserialization();
      initForCreate();

      // get key from refnum
      this.setRefnum(KeysManager.getKey("WANDA.LDAPSERVER"));
    }

    // An unchanged object counts as saved, and the last query is recorded as empty.
    if (!hasChanged())
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.LDAPServer has not changed: no writing will occur.");
      QueryDetails.setLastQuery(TILDA__LDAPSERVER_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    // beforeWrite runs only after the change check, so hook code that assigns fields on an
    // unchanged object does not cause a write.
    if (!beforeWrite(C))
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.LDAPServer object's beforeWrite() failed.");
      QueryDetails.setLastQuery(TILDA__LDAPSERVER_Factory.SCHEMA_TABLENAME_LABEL, "");
      return false;
    }

    // The query is built before binding because, for updates, it may call setLastUpdatedNow, which
    // adds a change bit that populatePreparedStatement must see.
    String               Q               = this.getWriteQuery(C);
    PreparedStatement    PS              = null;
    int                  count           = 0;
    // Collects any SQL arrays allocated while binding and passes them to handleFinally; no column
    // of this record binds an array.
    List<Array>          AllocatedArrays = new ArrayList<Array>();

    try
    {
      int i   = 0;
      PS      = C.prepareStatement(Q);
      // Column values take parameters 1 to i in column order, and the key values for the where
      // clause follow from i+1.
      i       = populatePreparedStatement(C, PS, AllocatedArrays);
      // Example: an update of url and descr keyed by refnum binds url as 1, descr as 2 and refnum
      // as 3. The automatically set lastUpdated binds nothing because it holds the now
      // placeholder.
      switch (__LookupId)
      {
        // A new object has no where clause, so nothing is bound; id -666 outside CREATE mode
        // throws.
        case -666:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
        break;
        case 0:
          i++; PS.setLong(i, _refnum);
        break;
        case 1:
          i++; PS.setString(i, _url);
          i++; PS.setInt(i, _port);
        break;
        case 2:
          i++; PS.setString(i, _url);
        break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      // The savepoint brackets the single statement. It is released with true on success and with
      // false when an SQLException is caught.
      C.setSavepoint();
      count = PS.executeUpdate();
      C.releaseSavepoint(true);

      // Zero affected rows, such as an update whose key matches nothing, returns false and skips
      // stateUpdatePostWrite, so the change bits stay set.
      if (count == 0)
        return false;
    }
    catch (SQLException E)
    {
      C.releaseSavepoint(false);
      return C.handleCatch(E, "updated or inserted");
    }
    finally
    {
      // Runs on every path, including the early return above, and passes the statement, start
      // time, row count and allocated arrays as an INSERT in CREATE mode and an UPDATE otherwise.
      TILDA__2_3.handleFinally(PS, T0, TILDA__LDAPSERVER_Factory.SCHEMA_TABLENAME_LABEL, __Init == InitMode.CREATE ? StatementType.INSERT : StatementType.UPDATE, count, AllocatedArrays);
      PS = null;
    }

    // Reached only after a statement that affected at least one row.
    stateUpdatePostWrite();

    return true;
  }

  /**
   * Subclass hook; returning false stops the write before any SQL is built.
   */
  protected abstract boolean beforeWrite(
    Connection        C
  )
    throws Exception;

  /**
   * Called by write() for objects that were never initialised, such as those filled by Gson. It
   * rejects an empty url or a missing port, forces secureConnection to true when absent and marks
   * each present column changed. The timestamps are transient, so Gson leaves them alone and they
   * are not checked here.
   */
  protected
  void validateDeserialization()
    throws Exception
  {
    // validate
    // url
    if (TextUtil.isNullOrEmpty(_url))
      throw new Exception("Incoming value for 'wanda.data.WANDA.LDAPServer.url' was null or empty. It's not nullable in the model.\n" + this.toString());
    __Changes.or(TILDA__LDAPSERVER_Factory.COLS.URL._Mask);
    __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.URL._Mask);
    // port
    if (_port == null)
      throw new Exception("Incoming value for 'wanda.data.WANDA.LDAPServer.port' was null or empty. It's not nullable in the model.\n" + this.toString());
    __Changes.or(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask);
    __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask);
    // secureConnection
    if (_secureConnection == null)
      _secureConnection = _secureConnectionSecure; // Forced with a default value.
    // The NULL bit is cleared because a value has just been forced in if it was missing.
    __Changes.or(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);
    __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);
    // descr
    if (_descr != null)
    {
      __Changes.or(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);
      __Nulls.andNot(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);
    }
  }

  /**
   * Encodes each changed timestamp in the order created, lastUpdated, deleted: C for the now
   * placeholder, X for a real value. For example, lastUpdated set to now and deleted set to a real
   * date give "CX"; unchanged timestamps add nothing.
   */
  protected
  String getTimeStampSignature()
    throws Exception
  {
    StringBuilder S           = new StringBuilder(1024);
    // writing
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_created) ? "C" : "X");
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_lastUpdated) ? "C" : "X");
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask))
      S.append(DateTimeUtil.isNowPlaceholder(_deleted) ? "C" : "X");
    return S.toString();
  }

  /**
   * Builds an insert in CREATE mode and an update otherwise, with a column only where its change
   * bit is set. Bound values use ?, and now placeholders use the database's current timestamp. The
   * text is recorded as the last query and logged before it is returned.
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
      StringBuilder V = new StringBuilder(1024);
      // The length of S right after the table name marks the first character the column helpers
      // write, which is overwritten with '(' below.
      S.append("insert into "); C.getFullTableVar(S, "WANDA", "LDAPServer");
      // For every column which has changed, prepare the query with that value: ? or getCurrentTimestamp()
      int Pos = S.length();
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.REFNUM._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.REFNUM.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.URL._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.URL.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.PORT.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.DESCR.getFullColumnVarForInsert(C, S);
        V.append(TILDA__2_3._COMMAQUESTION);
      }
      // created and lastUpdated are always inserted: changed ones use ? unless they hold the
      // placeholder, and unchanged ones get the current timestamp. deleted is inserted only when
      // changed. Example: a create that set refnum, url and port lists refnum, url, port, created
      // and lastUpdated, with values ?, ?, ?, then the current timestamp twice.
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      {
        TILDA__LDAPSERVER_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }
      else
      {
        TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        V.append(C.getCommaCurrentTimestamp());
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask))
      {
        TILDA__LDAPSERVER_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
        V.append(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted) ? TILDA__2_3._COMMAQUESTION : C.getCommaCurrentTimestamp());
      }

      // The first character after the table name and the first character of V become '(', so each
      // appended column piece and value piece must begin with a separator.
      S.setCharAt(Pos, '(');
      V.setCharAt(0, '(');
      S.append(") values ").append(V).append(')');
      V.setLength(0);
      V = null;
    }
    else
    {
      S.append("update "); C.getFullTableVar(S, "WANDA", "LDAPServer");
      S.append(" set");
      // For every column which has changed, prepare the query with that value: ? or getCurrentTimestamp()
      int Pos = S.length();
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.REFNUM._Mask))
        TILDA__LDAPSERVER_Factory.COLS.REFNUM.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.URL._Mask))
        TILDA__LDAPSERVER_Factory.COLS.URL.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask))
        TILDA__LDAPSERVER_Factory.COLS.PORT.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask))
        TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask))
        TILDA__LDAPSERVER_Factory.COLS.DESCR.getFullColumnVarForUpdate(C, S);
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask))
      {
        // NULL or a real time becomes a bound column. Only the placeholder is written inline, as
        // the column name followed by an equality with the current timestamp.
        if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask) || !DateTimeUtil.isNowPlaceholder(_created))
          TILDA__LDAPSERVER_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__LDAPSERVER_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask))
      {
        if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask) || !DateTimeUtil.isNowPlaceholder(_lastUpdated))
          TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      else // It was not explicitly assigned, so it is set to the current timestamp automatically.
      {
        // lastUpdated is always in an update's set clause; when it was not assigned, it gets the
        // current timestamp.
        TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
        S.append(C.getEqualCurrentTimestamp());
        // Marks lastUpdated changed with the placeholder, so populatePreparedStatement binds
        // nothing for it and the set clause keeps its inline timestamp.
        this.setLastUpdatedNow();
      }
      if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask))
      {
        if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask) || !DateTimeUtil.isNowPlaceholder(_deleted))
          TILDA__LDAPSERVER_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);
        else
        {
          TILDA__LDAPSERVER_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
          S.append(C.getEqualCurrentTimestamp());
        }
      }
      // Key columns are matched against the current field values, which write() binds after the
      // set values. In this update branch __Init is never CREATE, so ids -666 and -77 throw.
      switch (__LookupId)
      {
        case -666:
        case -77:
          if (__Init != InitMode.CREATE)
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
        break;
        case 0:
          S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPServer", "refnum"); S.append("=?"); S.append(")");
        break;
        case 1:
          S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPServer", "url"); S.append("=?"); S.append(" AND "); C.getFullColumnVar(S, "WANDA", "LDAPServer", "port"); S.append("=?"); S.append(")");
        break;
        case 2:
          S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPServer", "url"); S.append("=?"); S.append(")");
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

    // Records the statement as the last query and logs it with this object's toString.
    QueryDetails.setLastQuery(TILDA__LDAPSERVER_Factory.SCHEMA_TABLENAME_LABEL, Q);
    QueryDetails.logQuery("WANDA.LDAPServer", Q, this.toString());

    return Q;
  }

  /**
   * Binds changed columns in the same order and under the same NULL and placeholder rules that
   * getWriteQuery used. If the order or a rule changes in one method and not the other, the
   * parameters shift. Returns the number of parameters bound.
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
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.REFNUM._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.REFNUM._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.BIGINT);
      }
      else
      {
        i++; PS.setLong(i , _refnum);
      }
    }
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.URL._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.URL._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _url);
      }
    }
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.INTEGER);
      }
      else
      {
        i++; PS.setInt(i , _port);
      }
    }
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.BOOLEAN);
      }
      else
      {
        i++; PS.setBoolean(i , _secureConnection);
      }
    }
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.VARCHAR);
      }
      else
      {
        i++; PS.setString(i , _descr);
      }
    }
    // A placeholder timestamp binds nothing, because the query holds the current timestamp in
    // place of '?'.
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_created))
      {
        // Timestamps are bound as instants with a UTC calendar, so the stored value does not
        // depend on the JVM's default time zone.
        i++; PS.setTimestamp(i , Timestamp.from(_created.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_lastUpdated))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_lastUpdated.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    if (__Changes.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask))
    {
      if(__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask))
      {
        i++; PS.setNull(i , java.sql.Types.TIMESTAMP_WITH_TIMEZONE);
      }
      else if (!DateTimeUtil.isNowPlaceholder(_deleted))
      {
        i++; PS.setTimestamp(i , Timestamp.from(_deleted.toInstant()), DateTimeUtil._UTC_CALENDAR);
      }
    }
    return i;
  }

  /**
   * After a successful write, a created object becomes WRITTEN with id 0, so later writes are
   * updates keyed by refnum. A READ object becomes READ_WRITTEN and any other becomes WRITTEN. The
   * key fields of the current id are copied to their saved fields, and any other id throws.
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

    switch (__LookupId)
    {
      case 0:
        __Saved_refnum = _refnum;
      break;
      case 1:
        __Saved_url = _url;
        __Saved_port = _port;
      break;
      case 2:
        __Saved_url = _url;
      break;
      default:
        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
    }
    // Clearing the change bits makes a second write with no new assignments a no-op.
    __Changes.clear();
  }

  /**
   * Always rereads the row, even when the object was already read and is unchanged.
   */
  public final boolean refresh(
    Connection        C
  )
    throws Exception
  {
    return readOne(C, true);
  }

  /**
   * Skips the query when the object is already READ with no pending changes.
   */
  public final boolean read(
    Connection        C
  )
    throws Exception
  {
    return readOne(C, false);
  }

  /**
   * Builds a select of every factory column with a where clause from __LookupId, binds the key
   * fields, and loads the first row through init. Returns false when no row matches.
   */
  private final boolean readOne(
    Connection        C,
    boolean           Force
  )
    throws Exception
  {
    long T0 = System.nanoTime();
    // A created object has no row to read yet.
    if (__Init == InitMode.CREATE)
      throw new Exception("This WANDA.LDAPServer object is being read() after a create(), which doesn't make sense.");
    // An object with pending changes is read again, and init overwrites those unsaved values and
    // clears their bits.
    if (__Init == InitMode.READ && !Force && !hasChanged())
    {
      LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.LDAPServer object has already been read.");
      QueryDetails.setLastQuery(TILDA__LDAPSERVER_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    // Create sb
    StringBuilder S = new StringBuilder(1024);
    S.append("select ");
    // add the columns
    C.getFullColumnVarList(S, TILDA__LDAPSERVER_Factory.COLUMNS);
    // Add the from table clause
    S.append(" from ");
    C.getFullTableVar(S, "WANDA", "LDAPServer");
    // Add the WHERE
    switch (__LookupId)
    {
      case -666:
      case -77:
        if (__Init != InitMode.CREATE)
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
      break;
      case 0:
        S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPServer", "refnum"); S.append("=?"); S.append(")");
      break;
      case 1:
        S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPServer", "url"); S.append("=?"); S.append(" AND "); C.getFullColumnVar(S, "WANDA", "LDAPServer", "port"); S.append("=?"); S.append(")");
      break;
      case 2:
        S.append(" where ("); C.getFullColumnVar(S, "WANDA", "LDAPServer", "url"); S.append("=?"); S.append(")");
      break;
      default:
        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
    }
    String Q = S.toString();
    S.setLength(0);
    S = null;

    QueryDetails.setLastQuery(TILDA__LDAPSERVER_Factory.SCHEMA_TABLENAME_LABEL, Q);
    QueryDetails.logQuery("WANDA.LDAPServer", Q, this.toString());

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
          i++; PS.setLong(i, _refnum);
        break;
        case 1:
          i++; PS.setString(i, _url);
          i++; PS.setInt(i, _port);
        break;
        case 2:
          i++; PS.setString(i, _url);
        break;
        default:
          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
      }

      RS = PS.executeQuery();

      // Only the first row is loaded, even if more rows match.
      if (!RS.next())
      {
        LOG.debug(QueryDetails._LOGGING_HEADER + "   No record was read.");
        return false;
      }
      // The row count passed to handleFinally is 1 once a row was found, else 0.
      count = 1;

      // init's result, which comes from afterRead, becomes the result of read() or refresh().
      return init(C, RS);
    }
    catch (SQLException E)
    {
      return C.handleCatch(E, "selected");
    }
    finally
    {
      TILDA__2_3.handleFinally(PS, T0, TILDA__LDAPSERVER_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
      PS = null;
    }
  }

  // Protected: the factory's record processor calls it through the LDAPServer_Data type.
  protected boolean init(
    Connection        C,
    ResultSet         RS
  )
    throws Exception
  {
    // Reads columns by position, assuming the select list order refnum, url, port,
    // secureConnection, descr, created, lastUpdated, deleted. The primitive getters return 0 or
    // false for NULL, so wasNull() is what sets the null bit and puts the field back to null.
    int i = 0;
    this.__Init = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one

    // refnum
    i++; __Saved_refnum = _refnum = RS.getLong(i); if (RS.wasNull()){__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.REFNUM._Mask);_refnum=null; __Saved_refnum=null;}
    // url
    i++; _url = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.URL._Mask);_url=null;} _url = TextUtil.trim(_url);
    // url is trimmed before the saved copy is taken, so the saved and current values match right
    // after a read.
    __Saved_url = _url;
    // port
    i++; _port = RS.getInt(i); if (RS.wasNull()){__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.PORT._Mask);_port=null;}
    __Saved_port = _port;
    // secureConnection
    i++; _secureConnection = RS.getBoolean(i); if (RS.wasNull()){__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask);_secureConnection=null;}
    // descr
    i++; _descr = RS.getString(i); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask);_descr=null;} _descr = TextUtil.trim(_descr);
    // created
    i++; _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.CREATED._Mask); _created=null;}
    // lastUpdated
    i++; _lastUpdated = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.LASTUPDATED._Mask); _lastUpdated=null;}
    // deleted
    i++; _deleted = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i , DateTimeUtil._UTC_CALENDAR), null); if (RS.wasNull()) {__Nulls.or(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask); _deleted=null;}

    // After a read the object is keyed by refnum and marked READ with no pending changes, so a
    // following write is an update by refnum.
    __LookupId = 0;
    this.__Init = InitMode.READ;
    __Changes.clear();
    return afterRead(C);
  }

  /**
   * Subclass hook run after each row load; its result is returned by read() and refresh().
   */
  protected abstract boolean afterRead(Connection C)
    throws Exception;


  /**
   * Nullable columns print NULL. refnum and port print 0 when null because their getters do.
   */
  @Override
  public String toString()
  {
    long T0 = System.nanoTime();
    String Str = "";
    Str += "refnum: " + this.getRefnum() + "; ";
    Str += "url: " + TextUtil.printVariableStr(this.getUrl()) + "; ";
    Str += "port: " + this.getPort() + "; ";
    Str += "secureConnection" + (__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.SECURECONNECTION._Mask) ? ": NULL" : ": " + this.getSecureConnection()) + "; ";
    Str += "descr" + (__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DESCR._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(this.getDescr())) + "; ";
    Str += "created: " + DateTimeUtil.printDateTimeForJSON(this.getCreated()) + "; ";
    Str += "lastUpdated: " + DateTimeUtil.printDateTimeForJSON(this.getLastUpdated()) + "; ";
    Str += "deleted" + (__Nulls.intersects(TILDA__LDAPSERVER_Factory.COLS.DELETED._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(this.getDeleted())) + ";";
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
    // Only the default exporter "" exists, and it delegates to LDAPServer_Factory. Any other name
    // throws, and the cast fails unless this is an LDAPServer_Data.
    switch (exportName)
    {
      case "":
        LDAPServer_Factory.toJSON(out, (LDAPServer_Data)this, lead, fullObject, noNullArrays);
      break;
      default:
        throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.LDAPServer_Factory");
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
    // No sync exporter is defined, so every call throws, whatever the arguments.
    throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.LDAPServer_Factory");
  }

}
