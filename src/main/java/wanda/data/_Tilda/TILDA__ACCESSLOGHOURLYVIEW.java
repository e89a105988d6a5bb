/*
 * Holds one row of the WANDA.AccessLogHourlyView view (an hour timestamp plus eleven counts) as a
 * read-mostly record that subclasses finish through afterRead. An object moves through the
 * InitMode states: initForCreate or initForLookup set CREATE or LOOKUP, while the package-private
 * setters accept new values, and init switches it to READ, after which setHour or a long setter
 * given a different non-null value throws. Two BitSets, indexed by the masks in
 * TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS, track which columns hold SQL NULL and which were set
 * since the last load. read and refresh go through readOne, which selects every column with no
 * where clause, fills the object from the first row through init and hands off to afterRead;
 * toString, toJSON and toCSV then render the values.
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

import wanda.data.AccessLogHourlyView_Data;
import wanda.data.AccessLogHourlyView_Factory;

/**
 * Concrete subclasses must supply afterRead, and the exporters cast this to
 * AccessLogHourlyView_Data, so that is the subclass they expect.
 */
public abstract class TILDA__ACCESSLOGHOURLYVIEW implements ReaderObject, JSONable, CSVable
  {
  protected static final transient Logger LOG = LogManager.getLogger(TILDA__ACCESSLOGHOURLYVIEW.class.getName());
  public static final transient Class<TILDA__ACCESSLOGHOURLYVIEW_Factory> FACTORY_CLASS = TILDA__ACCESSLOGHOURLYVIEW_Factory.class;
  public final static transient String TABLENAME = TextUtil.print("WANDA.AccessLogHourlyView","");


  protected TILDA__ACCESSLOGHOURLYVIEW() { }

  //=======================================================================
  // LOOK Component
  //=======================================================================
  transient InitMode __Init = null;
  /**
   * One bit per column, set while that column holds SQL NULL; the boxed field is null then too,
   * but the long getters hide it by returning 0, so these bits (read through isNullHour and
   * isNullUniqueUsers) are how callers tell NULL from zero.
   */
  transient BitSet __Nulls    = new BitSet(64);
  /**
   * One bit per column touched by a setter since the last init; init clears it, and a non-empty
   * set makes read() query again instead of skipping a repeat read.
   */
  transient BitSet __Changes  = new BitSet(64);
  
  /**
   * Set only by initForCreate; nothing in this class clears it, init included.
   */
  transient boolean __NewlyCreated = false;
  /**
   * True as soon as any column bit is in __Changes, even when a setNull call left an already NULL
   * value as it was.
   */
  public boolean hasChanged()     { if (__Changes.isEmpty()    == true) {return(false);} return(true); }
  public boolean isNewlyCreated() { return(__NewlyCreated); }
  
  /**
   * CREATE mode makes every long setter store its value even when it equals the current one, and
   * the -666 lookup id keeps readOne from selecting; readOne throws on the CREATE check before the
   * id is even looked at.
   */
  void initForCreate()     
    { 
      __Init = InitMode.CREATE; 
      __NewlyCreated = true;
      __LookupId = -666;
      }
  /**
   * LOOKUP mode lets setters fill the fields, but readOne only runs a query when LookupId is 0, so
   * initForLookup(3) followed by read() throws "Invalid LookupId 3 found. Cannot create where
   * clause."
   */
  void initForLookup(int LookupId)         { this.__Init = InitMode.LOOKUP; this.__LookupId = LookupId; }

  //-----------------------------------------------------------------------
  // Fields
  //-----------------------------------------------------------------------

  transient ZonedDateTime _hour = null;

  /**
   * Unlike the long getters, returns null when hour is NULL.
   */
  public final ZonedDateTime getHour() 
    {
    return(this._hour );
    }

  /**
   * Reads the NULL bit rather than the field, so it reflects both init and setNullHour.
   */
  public final boolean isNullHour()
    {
    return(__Nulls.intersects(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask));
    }

  /**
   * A null argument is routed to setNullHour; otherwise an equal time (by equals) is ignored, so
   * re-setting the same hour neither marks a change nor hits the mode check.
   */
  void setHour(ZonedDateTime v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if (v==null) setNullHour();
    else
      {
      if (!v.equals(this._hour))
        {
        // Only CREATE, LOOKUP or a never-initialised object (null mode) may take a new value; once
        // init has set READ, a differing value throws here before any bit or field changes.
        if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
          {
          throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.hour' that is invariant, or part of a read-only or pre-existing WORM object."));
          }
        // Marks the column changed and not NULL before storing, so hasChanged() and isNullHour()
        // match the new value.
        __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask);
        __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask);
        this._hour = v;
        }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
    
  
  /**
   * Does not check __Init, so it also clears hour on an object in READ mode.
   */
  void setNullHour() 
    { 
    long T0 = System.nanoTime();
    // The change bit is set before the early return, so calling this on an already NULL hour still
    // makes hasChanged() true, and on that path no setter time is recorded.
    __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask);
    if (__Nulls.intersects(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask)) return;
    __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask);
    this._hour  = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    }
  
  @SerializedName("uniqueSessions")  
  Long _uniqueSessions = null;

  /**
   * Returns 0 for SQL NULL, and this column has no isNull method, so 0 and NULL look the same to
   * callers.
   */
  public final long getUniqueSessions() 
    {
    return(this._uniqueSessions == null?0L:this._uniqueSessions);
    }

  void setUniqueSessions(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    // In CREATE mode the value is always stored; otherwise only when the field is null or the
    // unboxed value differs. After a read of 7, setUniqueSessions(7) does nothing while
    // setUniqueSessions(8) reaches the mode check and throws. The null test comes first so the
    // unboxing in the third test never meets null.
    if ((__Init == InitMode.CREATE) || (_uniqueSessions == null) || (v != _uniqueSessions))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.uniqueSessions' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUESESSIONS._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUESESSIONS._Mask);
      this._uniqueSessions = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  @SerializedName("uniqueUsers")  
  Long _uniqueUsers = null;

  /**
   * Same zero-for-NULL rule; isNullUniqueUsers is the way to tell them apart.
   */
  public final long getUniqueUsers() 
    {
    return(this._uniqueUsers == null?0L:this._uniqueUsers);
    }

  /**
   * Bit-based like isNullHour; getUniqueUsers alone cannot show NULL.
   */
  public final boolean isNullUniqueUsers()
    {
    return(__Nulls.intersects(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask));
    }

  void setUniqueUsers(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_uniqueUsers == null) || (v != _uniqueUsers))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.uniqueUsers' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
      this._uniqueUsers = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
    
  
  /**
   * Like setNullHour: marks a change even when already NULL, returns early without timing, and
   * does not check __Init.
   */
  void setNullUniqueUsers() 
    { 
    long T0 = System.nanoTime();
    __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
    if (__Nulls.intersects(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask)) return;
    __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
    this._uniqueUsers  = null;
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    }
  
  @SerializedName("countRequests")  
  Long _countRequests = null;

  public final long getCountRequests() 
    {
    return(this._countRequests == null?0L:this._countRequests);
    }

  void setCountRequests(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countRequests == null) || (v != _countRequests))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countRequests' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTREQUESTS._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTREQUESTS._Mask);
      this._countRequests = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  /**
   * Public entry to the package-private setter with the same mode rule: it fills the count during
   * CREATE or LOOKUP and throws once the object is READ and the value differs.
   */
  public void initCountRequests(long v)
    throws Exception
    {
    this.setCountRequests(v);
    }
  
  @SerializedName("countResponseCode200")  
  Long _countResponseCode200 = null;

  public final long getCountResponseCode200() 
    {
    return(this._countResponseCode200 == null?0L:this._countResponseCode200);
    }

  void setCountResponseCode200(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countResponseCode200 == null) || (v != _countResponseCode200))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countResponseCode200' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE200._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE200._Mask);
      this._countResponseCode200 = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountResponseCode200(long v)
    throws Exception
    {
    this.setCountResponseCode200(v);
    }
  
  @SerializedName("countResponseCode400")  
  Long _countResponseCode400 = null;

  public final long getCountResponseCode400() 
    {
    return(this._countResponseCode400 == null?0L:this._countResponseCode400);
    }

  void setCountResponseCode400(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countResponseCode400 == null) || (v != _countResponseCode400))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countResponseCode400' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE400._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE400._Mask);
      this._countResponseCode400 = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountResponseCode400(long v)
    throws Exception
    {
    this.setCountResponseCode400(v);
    }
  
  @SerializedName("countResponseCode401")  
  Long _countResponseCode401 = null;

  public final long getCountResponseCode401() 
    {
    return(this._countResponseCode401 == null?0L:this._countResponseCode401);
    }

  void setCountResponseCode401(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countResponseCode401 == null) || (v != _countResponseCode401))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countResponseCode401' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE401._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE401._Mask);
      this._countResponseCode401 = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountResponseCode401(long v)
    throws Exception
    {
    this.setCountResponseCode401(v);
    }
  
  @SerializedName("countResponseCode404")  
  Long _countResponseCode404 = null;

  public final long getCountResponseCode404() 
    {
    return(this._countResponseCode404 == null?0L:this._countResponseCode404);
    }

  void setCountResponseCode404(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countResponseCode404 == null) || (v != _countResponseCode404))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countResponseCode404' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE404._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE404._Mask);
      this._countResponseCode404 = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountResponseCode404(long v)
    throws Exception
    {
    this.setCountResponseCode404(v);
    }
  
  @SerializedName("countResponseCode500")  
  Long _countResponseCode500 = null;

  public final long getCountResponseCode500() 
    {
    return(this._countResponseCode500 == null?0L:this._countResponseCode500);
    }

  void setCountResponseCode500(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countResponseCode500 == null) || (v != _countResponseCode500))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countResponseCode500' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE500._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE500._Mask);
      this._countResponseCode500 = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountResponseCode500(long v)
    throws Exception
    {
    this.setCountResponseCode500(v);
    }
  
  @SerializedName("countResponseCodeOther")  
  Long _countResponseCodeOther = null;

  public final long getCountResponseCodeOther() 
    {
    return(this._countResponseCodeOther == null?0L:this._countResponseCodeOther);
    }

  void setCountResponseCodeOther(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countResponseCodeOther == null) || (v != _countResponseCodeOther))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countResponseCodeOther' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODEOTHER._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODEOTHER._Mask);
      this._countResponseCodeOther = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountResponseCodeOther(long v)
    throws Exception
    {
    this.setCountResponseCodeOther(v);
    }
  
  @SerializedName("countLogins")  
  Long _countLogins = null;

  public final long getCountLogins() 
    {
    return(this._countLogins == null?0L:this._countLogins);
    }

  void setCountLogins(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countLogins == null) || (v != _countLogins))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countLogins' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTLOGINS._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTLOGINS._Mask);
      this._countLogins = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountLogins(long v)
    throws Exception
    {
    this.setCountLogins(v);
    }
  
  @SerializedName("countLoginErrors")  
  Long _countLoginErrors = null;

  public final long getCountLoginErrors() 
    {
    return(this._countLoginErrors == null?0L:this._countLoginErrors);
    }

  void setCountLoginErrors(long v)
    throws Exception
    {
    long T0 = System.nanoTime();
    if ((__Init == InitMode.CREATE) || (_countLoginErrors == null) || (v != _countLoginErrors))
      {
      {
      if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null))
        {
        throw(new Exception("Cannot set field 'wanda.data.WANDA.AccessLogHourlyView.countLoginErrors' that is invariant, or part of a read-only or pre-existing WORM object."));
        }
      __Changes.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTLOGINERRORS._Mask);
      __Nulls.andNot(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTLOGINERRORS._Mask);
      this._countLoginErrors = v;
      }
      }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
  }
  
  public void initCountLoginErrors(long v)
    throws Exception
    {
    this.setCountLoginErrors(v);
    }
  

  
  //-----------------------------------------------------------------------
  // refresh()
  //-----------------------------------------------------------------------
  public final boolean refresh(Connection C)
    throws Exception
    {
    // Forces readOne to query even when the object is already READ and unchanged, replacing every
    // field with the current row.
    return(readOne(C, true));
    }

  //-----------------------------------------------------------------------
  // read()
  //-----------------------------------------------------------------------
  public final boolean read(Connection C)
    throws Exception
    {
    // Returns true without a query when the object is already READ with no pending changes;
    // otherwise it reads, so values set since the last load are overwritten by the stored row.
    return(readOne(C, false));
    }

  
  //-----------------------------------------------------------------------
  // readOne()
  //-----------------------------------------------------------------------
  transient int __LookupId;
  /**
   * Returns true when a row was loaded and afterRead accepted it, false when the view gave no row,
   * or whatever C.handleCatch returns for a SQLException; any lookup id other than 0 ends in an
   * exception.
   */
  private final boolean readOne(Connection C,
                                boolean    Force
                                )
    throws Exception
    {
    long T0 = System.nanoTime();

    // Checked first, so CREATE objects never reach the lookup switches below.
    if (__Init == InitMode.CREATE) throw(new Exception("This WANDA.AccessLogHourlyView object is being read() after a create(), which doesn't make sense."));

    //-------------------------------------------------------------------
    // If it's already been read.
    //-------------------------------------------------------------------
    if ((__Init == InitMode.READ) && (Force == false) && (this.hasChanged() == false))
      {
      // No SQL runs on this path, so the last query for this table is recorded as an empty string.
      LOG.debug(QueryDetails._LOGGING_HEADER+"This WANDA.AccessLogHourlyView object has already been read.");
      QueryDetails.setLastQuery(TILDA__ACCESSLOGHOURLYVIEW_Factory.SCHEMA_TABLENAME_LABEL, "");
      return(true);
      }

    //-------------------------------------------------------------------
    // Traditional code for SELECTS
    //-------------------------------------------------------------------
    // Only a plain read (__LookupId == 0) can be selected.
	SELECT:
      {
      //-----------------------------------------------------------------
      // Build the query string.
      //-----------------------------------------------------------------
      StringBuilder S = new StringBuilder(1024);
      S.append("select ");
      // The select list follows Factory.COLUMNS in order, and init reads the result by position 1
      // to 12, so the two orders must match.
      C.getFullColumnVarList(S, TILDA__ACCESSLOGHOURLYVIEW_Factory.COLUMNS);
      S.append(" from ");
      C.getFullTableVar(S, "WANDA", "AccessLogHourlyView");

      //-----------------------------------------------------------------
      // Any other lookup id has no where clause and throws below.
      //-----------------------------------------------------------------
      switch(__LookupId)
        {
        // CREATE objects already threw above, so -666 and -77 always leave the block here and end
        // in the exception at the bottom.
        case -666:
        case -77:
          if (__Init == InitMode.CREATE) break;
          break SELECT;
        // Id 0 is the only value that goes on to run the query: a fresh object (field default),
        // initForLookup(0), or any object after a successful init.
        case 0: break;
        default: break SELECT;
        }

      // For debugging possible SQL errors.
      String Q = S.toString();
      S.setLength(0); S = null;

      // The query is recorded and logged before it runs, so a SQL error can be matched to its
      // text.
      QueryDetails.setLastQuery(TILDA__ACCESSLOGHOURLYVIEW_Factory.SCHEMA_TABLENAME_LABEL, Q);
      QueryDetails.logQuery("WANDA.AccessLogHourlyView", Q, this.toString());

      PreparedStatement PS = null;
      ResultSet         RS = null;
      int count = 0;
      // The finally block runs on every exit, including the early false and the return of init,
      // and passes PS, T0 and count to TILDA__2_3.handleFinally.
      try {
        // Nothing is bound afterwards; the statement has no parameters.
        PS = C.prepareStatement(Q);

  		  //---------------------------------------------------------------
        // Check the lookup id before executing.
        //---------------------------------------------------------------
        switch(__LookupId)
          {
          // Only id 0 gets past the first switch, so this second check passes; any other id would
          // throw before executeQuery.
          case -666:
            if (__Init == InitMode.CREATE) break;
            throw(new Exception("Invalid LookupId "+__LookupId+" found. Cannot prepare statement."));
          case 0: break;
          default: throw(new Exception("Invalid LookupId "+__LookupId+" found. Cannot prepare statement."));
          }


        RS = PS.executeQuery();

        //---------------------------------------------------------------
        // Pull the data from the table
        //---------------------------------------------------------------
        if (RS.next() == false)
          {
          LOG.debug(QueryDetails._LOGGING_HEADER+"   No record was read.");
          // An empty view yields false; the fields, bits and mode keep their earlier values.
          return(false);
          }

        // count stays 0 when no row was read or the read failed before this line.
        count = 1;
        // Only the first row is used; further rows the view returns are ignored.
        return(init(C, RS));
	      }
      catch (SQLException E) { return(C.handleCatch(E, "selected")); }
      finally { TILDA__2_3.handleFinally(PS, T0, TILDA__ACCESSLOGHOURLYVIEW_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null); PS = null; }
      } // SELECT

    // Reached for every lookup id other than 0, for example -666 or 5.
    throw(new Exception("Invalid LookupId "+__LookupId+" found. Cannot create where clause."));
    }

  
  /**
   * Fills every field from the current row of RS and returns afterRead's result; being
   * package-private, it lets code in this package load an object from any positioned ResultSet
   * with the same column order.
   */
  boolean init(Connection C, ResultSet RS)
    throws Exception
    {
    int i = 0;
    // LOOKUP during the load, READ once all columns are in.
    this.__Init = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one
    
    i++;
    // The timestamp is read against the UTC calendar and turned into a ZonedDateTime; wasNull then
    // decides whether the column was NULL.
    this._hour = DateTimeUtil.toZonedDateTime(RS.getTimestamp(i, DateTimeUtil._UTC_CALENDAR), null);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask);
      this._hour = null;
      }
    
    i++;
    // getLong returns 0 for SQL NULL, so the wasNull test is what separates NULL (field null, bit
    // set) from a real 0 (field 0, bit clear).
    this._uniqueSessions = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUESESSIONS._Mask);
      this._uniqueSessions = null;
      }
    
    i++;
    this._uniqueUsers = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask);
      this._uniqueUsers = null;
      }
    
    i++;
    this._countRequests = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTREQUESTS._Mask);
      this._countRequests = null;
      }
    
    i++;
    this._countResponseCode200 = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE200._Mask);
      this._countResponseCode200 = null;
      }
    
    i++;
    this._countResponseCode400 = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE400._Mask);
      this._countResponseCode400 = null;
      }
    
    i++;
    this._countResponseCode401 = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE401._Mask);
      this._countResponseCode401 = null;
      }
    
    i++;
    this._countResponseCode404 = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE404._Mask);
      this._countResponseCode404 = null;
      }
    
    i++;
    this._countResponseCode500 = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODE500._Mask);
      this._countResponseCode500 = null;
      }
    
    i++;
    this._countResponseCodeOther = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTRESPONSECODEOTHER._Mask);
      this._countResponseCodeOther = null;
      }
    
    i++;
    this._countLogins = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTLOGINS._Mask);
      this._countLogins = null;
      }
    
    i++;
    this._countLoginErrors = RS.getLong(i);
    if (RS.wasNull())
      {
      __Nulls.or(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.COUNTLOGINERRORS._Mask);
      this._countLoginErrors = null;
      }
    
    // Resetting the id to 0 lets later read or refresh calls on this object pass the lookup
    // switches.
    this.__LookupId = 0;
    this.__Init = InitMode.READ;
    // Values just loaded are not pending changes, so hasChanged() is false right after a read.
    this.__Changes.clear();
    // A false from the subclass hook becomes the result of read() and refresh().
    return(this.afterRead(C));
    }

  /**
   * Runs after each successful load; its return value is passed up as the read result.
   */
  protected abstract boolean afterRead(Connection C) throws Exception;


  @Override
  public String toString()
    {
    long T0 = System.nanoTime();
    // Only hour and uniqueUsers print NULL; the other columns print their getter value, so a NULL
    // count shows as 0, e.g. "countLogins: 0".
    String Str = new StringBuilder()
      .append("hour")
      .append(__Nulls.intersects(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.HOUR._Mask)?": NULL":": "+DateTimeUtil.printDateTimeForJSON(getHour()))
      .append("; uniqueSessions: ")
      .append(getUniqueSessions())
      .append("; uniqueUsers")
      .append(__Nulls.intersects(TILDA__ACCESSLOGHOURLYVIEW_Factory.COLS.UNIQUEUSERS._Mask)?": NULL":": "+getUniqueUsers())
      .append("; countRequests: ")
      .append(getCountRequests())
      .append("; countResponseCode200: ")
      .append(getCountResponseCode200())
      .append("; countResponseCode400: ")
      .append(getCountResponseCode400())
      .append("; countResponseCode401: ")
      .append(getCountResponseCode401())
      .append("; countResponseCode404: ")
      .append(getCountResponseCode404())
      .append("; countResponseCode500: ")
      .append(getCountResponseCode500())
      .append("; countResponseCodeOther: ")
      .append(getCountResponseCodeOther())
      .append("; countLogins: ")
      .append(getCountLogins())
      .append("; countLoginErrors: ")
      .append(getCountLoginErrors())
      .append(";")
      .toString();
    // Time is added to the TILDA_TOSTRING bucket; readOne passes toString() to logQuery, so this
    // also runs once per query.
    PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime()-T0);
    return(Str);
    }

  /**
   * The short forms fill in an empty lead where it is missing and false for noNullArrays.
   */
  public void toJSON(Writer out, String exportName, boolean fullObject) throws Exception { toJSON(out, exportName, "", fullObject, false); }
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception { toJSON(out, exportName, lead, fullObject, false); }
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception
    {
    // A null exportName throws NullPointerException from the String switch; any name other than ""
    // throws the unknown-exporter exception.
    switch(exportName)
      {
      default: throw(new Exception("Unknown JSON exporter '"+exportName+"' for wanda.data.AccessLogHourlyView_Factory"));

      case "":
        // The cast fails with ClassCastException unless this object is an
        // AccessLogHourlyView_Data.
        AccessLogHourlyView_Factory.toJSON(out, (AccessLogHourlyView_Data)this, lead, fullObject, noNullArrays);
        return;
      }
    }

  /**
   * No sync exporter exists, so every exportName throws and lastsync is never read.
   */
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) throws Exception
    {

    switch(exportName)
      {
      default: throw(new Exception("Unknown JSON sync exporter '"+exportName+"' for wanda.data.AccessLogHourlyView_Factory"));

      }
    }

  /**
   * Same rules as toJSON: "" writes through AccessLogHourlyView_Factory.toCSV, null fails in the
   * switch, and any other name throws.
   */
  public void toCSV(Writer out, String exportName) throws Exception
    {
    switch(exportName)
      {
      default: throw(new Exception("Unknown CSV exporter '"+exportName+"' for wanda.data.AccessLogHourlyView_Factory"));

      case "":
        AccessLogHourlyView_Factory.toCSV(out, (AccessLogHourlyView_Data)this);
        return;
      }
    }

  /**
   * Like the sync toJSON, every name throws and lastsync is unused.
   */
  public void toCSV(Writer out, String exportName, ZonedDateTime lastsync) throws Exception
    {
    switch(exportName)
      {
      default: throw(new Exception("Unknown CSV sync exporter '"+exportName+"' for wanda.data.AccessLogHourlyView_Factory"));

      }
    }

  }
