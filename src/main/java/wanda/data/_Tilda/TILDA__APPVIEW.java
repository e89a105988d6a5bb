/*
 * Holds one row of the WANDA.AppView view in memory. It tracks each column in two bit sets keyed
 * by the masks in TILDA__APPVIEW_Factory.COLS: one records whether the column is null, the other
 * whether it has been set since the last load. The package-private setters check a value, mark the
 * column changed, clear its null bit and store it. Once init has left the mode at READ, they throw
 * on any differing value. read and refresh go through readOne, which builds a select over all
 * columns and, in the branch that runs it, passes the first row to init; init fills the fields by
 * position, clears the change bits and calls the subclass hook afterRead.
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
import tilda.interfaces.JSONable;
import tilda.interfaces.ReaderObject;
import tilda.performance.PerfTracker;
import tilda.utils.TextUtil;

import wanda.data.AppView_Data;
import wanda.data.AppView_Factory;

/**
 * toJSON casts this to AppView_Data, so a concrete subclass of any other type fails there with a
 * ClassCastException.
 */
public abstract class TILDA__APPVIEW 
  implements 
    ReaderObject
  , JSONable
{

  /**
   * One logger shared by all instances; here it only writes the debug lines in readOne.
   */
  protected static final transient Logger LOG = LogManager.getLogger(TILDA__APPVIEW.class.getName());
  
  public static final  transient Class <TILDA__APPVIEW_Factory> FACTORY_CLASS = TILDA__APPVIEW_Factory.class; 
  public static final transient String TABLENAME = TextUtil.print("WANDA.AppView", "");


  protected TILDA__APPVIEW(){
    /* Nothing to do */
  }
  
  // ********************************************************************************/
  // * INTERNAL DATA
  // *******************************************************************************/

  transient InitMode  __Init  = null;
  /**
   * One bit per column, set while the column holds SQL null; value setters clear it, setNull
   * methods and init set it, and isNull getters read it. 64 is only the starting size of the
   * BitSet.
   */
  transient BitSet    __Nulls = new BitSet (64);
  /**
   * One bit per column assigned since creation or the last init; hasChanged tests it, and readOne
   * uses it to decide whether a repeat read can skip the query.
   */
  transient BitSet    __Changes = new BitSet (64);
  transient boolean   __NewlyCreated = false;
  /**
   * Chooses the branch in readOne's switch: -666 after initForCreate, the caller's id after
   * initForLookup, and 0 after init.
   */
  transient int       __LookupId;
  
  /**
   * True when any column has been set since the last init, including a setNull on a column that
   * was already null.
   */
  public boolean hasChanged(){
    if(__Changes.isEmpty()){ return false;  }
    else                   { return true ;  }
  }

  public boolean isNewlyCreated(){ return __NewlyCreated; }

  /**
   * CREATE and LOOKUP both keep the setters open; any other non-null mode makes a differing value
   * throw.
   */
  void initForCreate()               { __Init = InitMode.CREATE; __NewlyCreated = true; __LookupId = -666; }
  /**
   * The id is stored as given; in readOne only -666 and -77 enter the query branch.
   */
  void initForLookup(int LookupId)   { __Init = InitMode.LOOKUP; __LookupId = LookupId                   ; }

  // ********************************************************************************/
  // * ATTRIBUTES
  // *******************************************************************************/
  
  // appRefnum
  @SerializedName ("appRefnum")
  Long  _appRefnum = null;

  /**
   * A null field reads as 0, and this column has no isNull getter, so callers cannot tell null
   * from zero here.
   */
  public final long getAppRefnum() { return _appRefnum == null ? 0L : _appRefnum.longValue(); }

  @SuppressWarnings("unused")
  void setAppRefnum(long v) throws Exception {
    long T0 = System.nanoTime();
  
    // The body runs in CREATE mode, when no value is stored yet, or when the value differs;
    // otherwise an equal value does nothing. Example: a loaded object holding 7 ignores
    // setAppRefnum(7) but throws on setAppRefnum(8).
    if (__Init == InitMode.CREATE || _appRefnum == null || v != _appRefnum.longValue()){
      // Only CREATE, LOOKUP or a never-initialised object (null mode) may change a value; READ,
      // which init leaves behind, lands on the throw.
      if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
        throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appRefnum' that is invariant, or part of a read-only or pre-existing WORM object.");

      // Marking the change and clearing the null bit together makes a column that was null read as
      // set afterwards.
      __Changes.or(TILDA__APPVIEW_Factory.COLS.APPREFNUM._Mask);
      __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPREFNUM._Mask);
      
      _appRefnum = v;
    }
    // The timing is recorded on both the changed and the unchanged path, but not when the
    // exception is thrown.
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }
  /**
   * Public way to fill appRefnum; it follows the same mode rules as the setter.
   */
  public void initAppRefnum(long v) throws Exception{ setAppRefnum(v); }


  // appSeq
  @SerializedName ("appSeq")
  Integer  _appSeq = null;

  /**
   * A null field reads as 0; there is no isNull getter for appSeq.
   */
  public final  int getAppSeq() { return _appSeq == null ? 0 : _appSeq.intValue(); }

  @SuppressWarnings("unused")
  void setAppSeq(int v) throws Exception {
    long T0 = System.nanoTime();
  
    if (__Init == InitMode.CREATE || _appSeq == null || v != _appSeq.intValue()){
      if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
        throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appSeq' that is invariant, or part of a read-only or pre-existing WORM object.");

      __Changes.or(TILDA__APPVIEW_Factory.COLS.APPSEQ._Mask);
      __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPSEQ._Mask);
      
      _appSeq = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  // appLabel
  @SerializedName ("appLabel")
  String  _appLabel = null;

  public final  String getAppLabel() { return _appLabel; }

  @SuppressWarnings("unused")
  void setAppLabel(String v) throws Exception {
    long T0 = System.nanoTime();
  
    // appLabel is not nullable, so null is rejected before any mode check, even on a loaded
    // object.
    if(v == null) throw new Exception("Cannot set wanda.data.WANDA.AppView.appLabel to null: it's not nullable.");
    // The limit is 250 characters. Example: a 300-character value throws with "the size 300" and
    // an escaped copy cut to 250 characters.
    if(v.length() > 250) throw new Exception("Cannot set wanda.data.WANDA.AppView.appLabel: the size " + v.length() + " is larger than the max allowed of 250: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
  
    // Strings are compared with equals, so unlike the numeric setters, CREATE mode does not mark
    // an equal value as changed.
    if (!v.equals(_appLabel)){
      if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
        throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appLabel' that is invariant, or part of a read-only or pre-existing WORM object.");

      __Changes.or(TILDA__APPVIEW_Factory.COLS.APPLABEL._Mask);
      __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPLABEL._Mask);
      
      _appLabel = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  // appHome
  @SerializedName ("appHome")
  String  _appHome = null;

  public final  String getAppHome() { return _appHome; }

  @SuppressWarnings("unused")
  void setAppHome(String v) throws Exception {
    long T0 = System.nanoTime();
  
    // Non-nullable like appLabel: null throws whatever the mode.
    if(v == null) throw new Exception("Cannot set wanda.data.WANDA.AppView.appHome to null: it's not nullable.");
    if(v.length() > 250) throw new Exception("Cannot set wanda.data.WANDA.AppView.appHome: the size " + v.length() + " is larger than the max allowed of 250: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
  
    if (!v.equals(_appHome)){
      if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
        throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appHome' that is invariant, or part of a read-only or pre-existing WORM object.");

      __Changes.or(TILDA__APPVIEW_Factory.COLS.APPHOME._Mask);
      __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPHOME._Mask);
      
      _appHome = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  // appId
  @SerializedName ("appId")
  String  _appId = null;

  public final  String getAppId() { return _appId; }
  
  /**
   * Answers from the null bit rather than from _appId; init and the setters keep the two in step.
   */
  public final boolean isNullAppId(){ return __Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPID._Mask); }

  @SuppressWarnings("unused")
  void setAppId(String v) throws Exception {
    long T0 = System.nanoTime();
  
    // A null value goes to setNullAppId, which makes no mode check.
    if(v == null) setNullAppId();
    else {
      if(v.length() > 250) throw new Exception("Cannot set wanda.data.WANDA.AppView.appId: the size " + v.length() + " is larger than the max allowed of 250: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
  
      if (!v.equals(_appId)){
        if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
          throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appId' that is invariant, or part of a read-only or pre-existing WORM object.");
  
        __Changes.or(TILDA__APPVIEW_Factory.COLS.APPID._Mask);
        __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPID._Mask);
        
        _appId = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  @SuppressWarnings("unused")
  void setNullAppId() {
    long T0 = System.nanoTime();
    
    // The change bit is set before the early return, so nulling a column that is already null
    // still makes hasChanged true.
    __Changes.or(TILDA__APPVIEW_Factory.COLS.APPID._Mask);
    // This early return also skips the PerfTracker timing below.
    if(__Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPID._Mask)) return;

    __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPID._Mask);
    _appId  = null;
    
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }


  // appAdmin
  @SerializedName ("appAdmin")
  String  _appAdmin = null;

  public final  String getAppAdmin() { return _appAdmin; }
  
  public final boolean isNullAppAdmin(){ return __Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask); }

  @SuppressWarnings("unused")
  void setAppAdmin(String v) throws Exception {
    long T0 = System.nanoTime();
  
    // A null value goes to setNullAppAdmin, which makes no mode check.
    if(v == null) setNullAppAdmin();
    else {
      if(v.length() > 250) throw new Exception("Cannot set wanda.data.WANDA.AppView.appAdmin: the size " + v.length() + " is larger than the max allowed of 250: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
  
      if (!v.equals(_appAdmin)){
        if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
          throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appAdmin' that is invariant, or part of a read-only or pre-existing WORM object.");
  
        __Changes.or(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask);
        __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask);
        
        _appAdmin = v;
      }
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  @SuppressWarnings("unused")
  void setNullAppAdmin() {
    long T0 = System.nanoTime();
    
    // As with appId, the change bit is set even when the column is already null.
    __Changes.or(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask);
    if(__Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask)) return;

    __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask);
    _appAdmin  = null;
    
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }


  // appPath
  @SerializedName ("appPath")
  String  _appPath = null;

  public final  String getAppPath() { return _appPath; }

  @SuppressWarnings("unused")
  void setAppPath(String v) throws Exception {
    long T0 = System.nanoTime();
  
    // appPath is not nullable either, so null throws before the length check.
    if(v == null) throw new Exception("Cannot set wanda.data.WANDA.AppView.appPath to null: it's not nullable.");
    if(v.length() > 250) throw new Exception("Cannot set wanda.data.WANDA.AppView.appPath: the size " + v.length() + " is larger than the max allowed of 250: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
  
    if (!v.equals(_appPath)){
      if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
        throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appPath' that is invariant, or part of a read-only or pre-existing WORM object.");

      __Changes.or(TILDA__APPVIEW_Factory.COLS.APPPATH._Mask);
      __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPPATH._Mask);
      
      _appPath = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  // appActive
  @SerializedName ("appActive")
  Boolean  _appActive = null;

  /**
   * A null field reads as false; isNullAppActive tells the two apart.
   */
  public final  boolean getAppActive() { return _appActive == null ? false : _appActive.booleanValue(); }
  
  public final boolean isNullAppActive(){ return __Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask); }

  @SuppressWarnings("unused")
  void setAppActive(boolean v) throws Exception {
    long T0 = System.nanoTime();
  
    // Same entry rule as setAppRefnum: in CREATE mode an equal value is still marked changed.
    if (__Init == InitMode.CREATE || _appActive == null || v != _appActive.booleanValue()){
      if( ( __Init != InitMode.CREATE) && ( __Init != InitMode.LOOKUP) && ( __Init != null)) 
        throw new Exception("Cannot set field 'wanda.data.WANDA.AppView.appActive' that is invariant, or part of a read-only or pre-existing WORM object.");

      __Changes.or(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask);
      __Nulls  .andNot(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask);
      
      _appActive = v;
    }
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  @SuppressWarnings("unused")
  void setNullAppActive() {
    long T0 = System.nanoTime();
    
    // As with the other setNull methods, a repeated call marks a change but skips the timing.
    __Changes.or(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask);
    if(__Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask)) return;

    __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask);
    _appActive  = null;
    
    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
    
  }

  // ********************************************************************************/
  // * READER
  // *******************************************************************************/

  public final boolean refresh(Connection C) throws Exception { return readOne(C, true ); }
  /**
   * read may return true without querying when the object is already loaded and unchanged; refresh
   * passes Force and never takes that shortcut.
   */
  public final boolean read   (Connection C) throws Exception { return readOne(C, false); }
  
  private final boolean readOne(Connection C, boolean Force) throws Exception {
    long T0 = System.nanoTime();
    // An object in CREATE mode is rejected before any query is built.
    if(__Init == InitMode.CREATE) throw new Exception("This WANDA.AppView object is being read() after a create(), which doesn't make sense.");
    // Example: after init the mode is READ with no change bits, so a second read() returns true
    // and records an empty last query; refresh(), or any setter that marks a change, lets the
    // query proceed.
    if((__Init == InitMode.READ) && !Force && !hasChanged()){
      LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.AppView object has already been read.");
      QueryDetails.setLastQuery(TILDA__APPVIEW_Factory.SCHEMA_TABLENAME_LABEL, "");
      return true;
    }

    int count=0;
    String Q = null;
    StringBuilder S = new StringBuilder(1024);
    S.append("select ");
    // The column list comes from COLUMNS, and init reads the results back by position in that
    // order.
    C.getFullColumnVarList(S, TILDA__APPVIEW_Factory.COLUMNS);
    S.append(" from ");
    
    // No where clause is appended after the table name.
    C.getFullTableVar(S, "WANDA", "AppView");
    // Only -666 and -77 reach the query; any other id, including the 0 left by init, falls through
    // to the exception at the end.
    switch(__LookupId){
      case -666:
      case -77:
        // The statement is prepared and run only while the mode is CREATE.
        if(__Init == InitMode.CREATE){
          Q = S.toString();
          S.setLength(0);
          // The builder is not used past this point; the text lives on in Q for logging and the
          // statement.
          S = null;
          QueryDetails.setLastQuery(TILDA__APPVIEW_Factory.SCHEMA_TABLENAME_LABEL, Q);
          QueryDetails.logQuery("WANDA.AppView", Q, this.toString());

          PreparedStatement PS = null;
          ResultSet RS = null;
          try{
            PS = C.prepareStatement(Q);
            // Only -666 runs the query; -77 breaks out to the exception that follows.
            switch(__LookupId){
              case -666:
                if(__Init == InitMode.CREATE){
                  RS = PS.executeQuery();
                  // No row returns false and leaves the fields as they were; otherwise only the
                  // first row is used.
                  if(!RS.next()){
                    LOG.debug(QueryDetails._LOGGING_HEADER + "   No record was read.");
                    return false;
                  }else {
                    // count is the row count passed to handleFinally.
                    count=1;
                    return init(C, RS);
                  }
                }
                break;
              
              default:
                break;
            }
            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
          }catch(SQLException E){
            // SQL errors go to the connection's handleCatch, and its result becomes the return
            // value.
            return C.handleCatch(E, "selected");
          } finally {
            // Runs on every exit from the try, including the returns inside it, with the start
            // time T0 and a count of 0 or 1.
            TILDA__2_3.handleFinally(PS, T0, TILDA__APPVIEW_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, null);
            PS = null;
          }
        }
        break;
      default:
       	break;
    }
    throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
  }

  /**
   * Fills all eight fields from the row RS currently points at, without moving RS, and returns
   * afterRead's result.
   */
  boolean init(Connection C, ResultSet RS) throws Exception {
    int i = 0;
    // The mode stays LOOKUP while the fields are filled and becomes READ at the end.
    __Init = InitMode.LOOKUP;
    __Nulls.clear(); // null bits of an earlier read must not outlive this one
    
    // Columns are read by positions 1 to 8, which must match the order of COLUMNS in the select.
    // getLong gives 0 for SQL null, so wasNull restores null and sets the null bit.
    _appRefnum = RS.getLong   (++i);       if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPREFNUM._Mask); _appRefnum = null; }
    _appSeq    = RS.getInt    (++i);       if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPSEQ._Mask);    _appSeq    = null; }
    // wasNull refers to the getString just called, so it still applies after TextUtil.trim and
    // forces the field back to null.
    _appLabel  = TextUtil.trim(RS.getString (++i)); if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPLABEL._Mask); _appLabel  = null; }
    _appHome   = TextUtil.trim(RS.getString (++i)); if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPHOME._Mask);  _appHome   = null; }
    _appId     = TextUtil.trim(RS.getString (++i)); if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPID._Mask);    _appId     = null; }
    _appAdmin  = TextUtil.trim(RS.getString (++i)); if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask); _appAdmin  = null; }
    _appPath   = TextUtil.trim(RS.getString (++i)); if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPPATH._Mask);  _appPath   = null; }
    _appActive = RS.getBoolean(++i);       if(RS.wasNull()){ __Nulls.or(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask); _appActive = null; }

    // Setup the where clause concept
    this.__LookupId = 0;
    
    // From here any setter given a differing value throws, and readOne may skip its query.
    __Init = InitMode.READ;
    // Clears bits set before the read, such as lookup values, so hasChanged is false after a load.
    __Changes.clear();

    return afterRead(C);
  }

  /**
   * Subclass hook run as the last step of init; its result becomes the return value of init and of
   * readOne.
   */
  protected abstract boolean afterRead(Connection C) throws Exception;

  // ********************************************************************************/
  // * TOSTRING
  // *******************************************************************************/
  
  @Override
  public String toString() {
    long T0 = System.nanoTime();
    
    // Nullable columns print NULL from their null bit; the others go through their getters, so a
    // null appRefnum or appSeq prints as 0.
    String Str = "appRefnum: " + getAppRefnum() 
    + "; appSeq: " + getAppSeq() 
    + "; appLabel: " + TextUtil.printVariableStr(getAppLabel()) 
    + "; appHome: " + TextUtil.printVariableStr(getAppHome()) 
    + "; appId" + (__Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPID._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(getAppId())) 
    + "; appAdmin" + (__Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPADMIN._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(getAppAdmin())) 
    + "; appPath: " + TextUtil.printVariableStr(getAppPath()) 
    + "; appActive" + (__Nulls.intersects(TILDA__APPVIEW_Factory.COLS.APPACTIVE._Mask) ? ": NULL" : ": " + getAppActive()) 
    + ";"
    ;

    // toString is timed separately from the setters.
    PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime() - T0);
    
    return Str;
  }

  // ********************************************************************************/
  // * JSON SERIALIZATION
  // *******************************************************************************/
  @Override
  public void toJSON(Writer out, String exportName, boolean fullObject) throws Exception{
    toJSON(out, exportName, "", fullObject, false);
  }
  
  @Override
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception{
    toJSON(out, exportName, lead, fullObject, false);
  }
  
  @Override
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception{
    // Only the empty export name is recognised; any other name falls through to the exception.
    switch(exportName){
      case "":
        // The cast assumes the runtime object is an AppView_Data.
        AppView_Factory.toJSON(out, (AppView_Data)this, lead, fullObject, noNullArrays); return;
    }
    
    throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.AppView_Factory");
  }
  @Override
  public void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) throws Exception{
    
        // No sync exporter exists, so this overload always throws, whatever exportName and
        // lastsync are.
        throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.AppView_Factory");
  }

}
