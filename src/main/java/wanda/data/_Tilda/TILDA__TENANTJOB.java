/*
 * Maps one row of the WANDA.TenantJob table to an object that tracks its own state and writes
 * itself back with SQL. Setters store values and set bits in two shared BitSets, one for changed
 * columns and one for columns holding SQL NULL. write() turns those bits into an INSERT or UPDATE
 * through getWriteQuery(), binds the same columns in the same order in
 * populatePreparedStatement(), then resets state in stateUpdatePostWrite(). read() and refresh()
 * select the row by refnum and refill every field through init(). The mode in __Init and the
 * lookup id decide insert versus update, which setters may still run, and how the where clause is
 * built.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.sql.Array;
import java.sql.Timestamp;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import wanda.data.TenantJob_Data;
import wanda.data.TenantJob_Factory;

/**
 * Base for the TenantJob_Data subclass that copy(), toJSON() and toCSV() rely on; it holds all
 * column values and bookkeeping and leaves the beforeWrite() and afterRead() hooks abstract.
 */
public abstract class TILDA__TENANTJOB implements tilda.interfaces.WriterObject,tilda.interfaces.OCCObject,
                                                  tilda.interfaces.JSONable,tilda.interfaces.CSVable
  {

    protected static final transient org.apache.logging.log4j.Logger LOG = 
                        org.apache.logging.log4j.LogManager.getLogger(TILDA__TENANTJOB.class.getName());
    public static final transient Class<TILDA__TENANTJOB_Factory> FACTORY_CLASS = TILDA__TENANTJOB_Factory.class;
    public static final transient String TABLENAME = tilda.utils.TextUtil.print("WANDA.TenantJob","");

    protected TILDA__TENANTJOB()
      {
      }

    /**
     * Lifecycle mode: null for an object set up by neither initForCreate() nor initForLookup(),
     * CREATE before the first insert, LOOKUP while keys are set or a row is loaded, READ after a
     * load, WRITTEN or READ_WRITTEN after a write. Invariant setters throw in any mode other than
     * CREATE, LOOKUP or null.
     */
    transient tilda.db.InitMode __Init = null;
    /**
     * One bit per column, set when that column holds SQL NULL; a fresh object starts with no bits
     * set even though its fields are null, so a null field is not flagged null until a setter or
     * init() sets the bit.
     */
    transient java.util.BitSet __Nulls = new java.util.BitSet(64);
    /**
     * One bit per column changed since the last read or write; getWriteQuery() and
     * populatePreparedStatement() both act only on columns whose bit is set, plus the timestamp
     * defaults, which keeps SQL text and bound parameters aligned.
     */
    transient java.util.BitSet __Changes = new java.util.BitSet(64);
    transient boolean __NewlyCreated = false;
    /**
     * Picks the where clause: 0 means by refnum, and initForCreate() sets -666, which the
     * statement code accepts only in CREATE mode; other values make read, write and
     * stateUpdatePostWrite throw.
     */
    transient int __LookupId;
    
    public boolean hasChanged()
      {
        // Any set bit counts; write() skips the database entirely when this is false.
        if (__Changes.isEmpty()) return false;
        return true;
      }

    public boolean isNewlyCreated()
      {
        return(__NewlyCreated);
      }

    /**
     * Called before filling a new row; the CREATE mode lets write() insert and makes every setter
     * mark its column even when the value is unchanged.
     */
    void initForCreate()
      {
        __Init = tilda.db.InitMode.CREATE;
        __NewlyCreated = true;
        // write() accepts this id only in CREATE mode; stateUpdatePostWrite() replaces it with 0
        // after the insert so later updates and reads address the row by refnum.
        __LookupId = -666;
      }
    
    /**
     * Callers set the key fields after this; only an id of 0 builds a where clause, on refnum.
     */
    void initForLookup(int LookupId)
      {
        __Init = tilda.db.InitMode.LOOKUP;
        __LookupId = LookupId;
      }
    
/*

   REFNUM

*/

    Long _refnum = null;
    /**
     * Refnum as of the last read or write, recorded by init() and stateUpdatePostWrite().
     */
    protected Long __Saved_refnum;
    public final long getRefnum()
      {
        // A null refnum reads as 0, so 0 cannot be told apart from an unset value; the same holds
        // for the other Long getters.
        return(_refnum == null ? 0 : _refnum.longValue());
      }
    protected void setRefnum(long v)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();
        // In CREATE mode the value is always marked changed, even when equal, so it lands in the
        // INSERT; otherwise an equal value is a no-op and never reaches the invariance check.
        if ((__Init == tilda.db.InitMode.CREATE) || (_refnum == null) || (v != _refnum.longValue()))
          {
            // Only CREATE, LOOKUP or a null mode may change refnum; for example setRefnum(8) on a
            // row read with refnum 7 throws here.
            if ((__Init != tilda.db.InitMode.CREATE) && (__Init != tilda.db.InitMode.LOOKUP) && (__Init != null))
              {
                throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJob.refnum' that is invariant, or part of a read-only or pre-existing WORM object.");
              }

            // Marks the column changed and clears its null flag, so the next write binds the new
            // value.
            __Changes.or(TILDA__TENANTJOB_Factory.COLS.REFNUM._Mask);
            __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.REFNUM._Mask);

            _refnum = v;
          }
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }


    

/*

   USERREFNUM

*/

    @SerializedName("userRefnum")
    Long _userRefnum = null;
    public final long getUserRefnum()
      {
        return(_userRefnum == null ? 0 : _userRefnum.longValue());
      }
    public void setUserRefnum(long v)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();
        // Same rule as setRefnum without the invariance check: in READ mode, setUserRefnum(5) on a
        // value already 5 sets no bit and hasChanged() may stay false.
        if ((__Init == tilda.db.InitMode.CREATE) || (_userRefnum == null) || (v != _userRefnum.longValue()))
          {
            __Changes.or(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask);
            __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask);

            _userRefnum = v;
          }
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }


    public boolean hasChangedUserRefnum()
      {
        // Tests only this column's bit, which a successful write or read clears.
        return(__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask));
      }

/*

   JOBREFNUM

*/

    @SerializedName("jobRefnum")
    Long _jobRefnum = null;
    public final long getJobRefnum()
      {
        return(_jobRefnum == null ? 0 : _jobRefnum.longValue());
      }
    public void setJobRefnum(long v)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();
        if ((__Init == tilda.db.InitMode.CREATE) || (_jobRefnum == null) || (v != _jobRefnum.longValue()))
          {
            __Changes.or(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask);
            __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask);

            _jobRefnum = v;
          }
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }


    public boolean hasChangedJobRefnum()
      {
        return(__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask));
      }

/*

   TENANTREFNUM

*/

    @SerializedName("tenantRefnum")
    Long _tenantRefnum = null;
    public final long getTenantRefnum()
      {
        return(_tenantRefnum == null ? 0 : _tenantRefnum.longValue());
      }
    public void setTenantRefnum(long v)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();
        if ((__Init == tilda.db.InitMode.CREATE) || (_tenantRefnum == null) || (v != _tenantRefnum.longValue()))
          {
            __Changes.or(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask);
            __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask);

            _tenantRefnum = v;
          }
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }


    public boolean hasChangedTenantRefnum()
      {
        return(__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask));
      }

/*

   CREATED

*/


    transient ZonedDateTime _created = null;
    public final ZonedDateTime getCreated()
      {
        return(_created);
      }
    protected void setCreated(ZonedDateTime v)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();
        // Null is rejected before any comparison, since the column is not nullable; there is no
        // setNullCreated.
        if (v == null)
          {
            throw new Exception("Cannot set wanda.data.WANDA.TenantJob.created to null: it's not nullable.");
          }
        // Values equal under ZonedDateTime.equals, zone included, leave the object unchanged; only
        // a different value reaches the invariance check.
        if (!v.equals(_created))
          {
            if ((__Init != tilda.db.InitMode.CREATE) && (__Init != tilda.db.InitMode.LOOKUP) && (__Init != null))
              {
                throw new Exception("Cannot set field 'wanda.data.WANDA.TenantJob.created' that is invariant, or part of a read-only or pre-existing WORM object.");
              }
            __Changes.or(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask);
            __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask);

            _created = v;
          }
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    protected final void setCreatedNow()
      throws java.lang.Exception
      {
        // Stores the placeholder rather than the clock time; getWriteQuery() recognizes it and
        // writes the database's current timestamp instead of a parameter, and
        // populatePreparedStatement() then binds nothing for it.
        setCreated(tilda.utils.DateTimeUtil.NOW_PLACEHOLDER_ZDT);
      }
    protected final void setCreatedUndefined()
      throws java.lang.Exception
      {
        setCreated(tilda.utils.DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
      }
    protected final void setCreated(int year,int month,int date,int hourOfDay,int minute,int second,int millis,ZoneId z)
      throws java.lang.Exception
      {
        // Builds the value with DateTimeUtil.newTZ in zone z and goes through the same checks as
        // setCreated(ZonedDateTime).
        setCreated(tilda.utils.DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z));
      }

    public boolean hasChangedCreated()
      {
        return(__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask));
      }

/*

   LASTUPDATED

*/


    transient ZonedDateTime _lastUpdated = null;
    public final ZonedDateTime getLastUpdated()
      {
        return(_lastUpdated);
      }
    public final void setLastUpdated(ZonedDateTime v)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();
        if (v == null)
          {
            throw new Exception("Cannot set wanda.data.WANDA.TenantJob.lastUpdated to null: it's not nullable.");
          }
        // Unlike created, lastUpdated has no invariance check, so it may change after a read or
        // write.
        if (!v.equals(_lastUpdated))
          {

            __Changes.or(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask);
            __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask);

            _lastUpdated = v;
          }
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    public final void setLastUpdatedNow()
      throws java.lang.Exception
      {
        // touch() uses this so the resulting update sets the column from the database clock.
        setLastUpdated(tilda.utils.DateTimeUtil.NOW_PLACEHOLDER_ZDT);
      }
    public final void setLastUpdatedUndefined()
      throws java.lang.Exception
      {
        setLastUpdated(tilda.utils.DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
      }
    public final void setLastUpdated(int year,int month,int date,int hourOfDay,int minute,int second,int millis,ZoneId z)
      throws java.lang.Exception
      {
        setLastUpdated(tilda.utils.DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z));
      }

    public boolean hasChangedLastUpdated()
      {
        return(__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask));
      }

/*

   DELETED

*/


    transient ZonedDateTime _deleted = null;
    public final ZonedDateTime getDeleted()
      {
        return(_deleted);
      }
    public final boolean isNullDeleted()
      {
        // Reads the null flag, not the field: a new object whose _deleted is still null reports
        // false until setNullDeleted() runs.
        return(__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask));
      }
    public final void setDeleted(ZonedDateTime v)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();
        // A null argument goes through setNullDeleted(), which marks the column changed and null
        // so the write binds SQL NULL.
        if (v == null)
          {
            setNullDeleted();
          }
        else if (!v.equals(_deleted))
          {

            __Changes.or(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask);
            __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask);

            _deleted = v;
          }
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    public final void setNullDeleted()
      {
        long T0 = System.nanoTime();

        // Already flagged null: returns early, marking nothing changed and recording no timing.
        if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask)) return;
        __Changes.or(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask);
        __Nulls.or(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask);

        _deleted = null;
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_SETTER, System.nanoTime() - T0);
      }
    public final void setDeletedNow()
      throws java.lang.Exception
      {
        setDeleted(tilda.utils.DateTimeUtil.NOW_PLACEHOLDER_ZDT);
      }
    public final void setDeletedUndefined()
      throws java.lang.Exception
      {
        setDeleted(tilda.utils.DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
      }
    public final void setDeleted(int year,int month,int date,int hourOfDay,int minute,int second,int millis,ZoneId z)
      throws java.lang.Exception
      {
        setDeleted(tilda.utils.DateTimeUtil.newTZ(year, month, date, hourOfDay, minute, second, millis, z));
      }

    public boolean hasChangedDeleted()
      {
        return(__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask));
      }



    /**
     * Copies values through Dst's setters, so Dst's mode rules apply and a copied column is marked
     * changed on Dst when its value differs or Dst is in CREATE mode; refnum is not copied.
     */
    public void copyTo(TILDA__TENANTJOB Dst)
      throws java.lang.Exception
      {
        if (_userRefnum != null) Dst.setUserRefnum(_userRefnum);
        if (_jobRefnum != null) Dst.setJobRefnum(_jobRefnum);
        if (_tenantRefnum != null) Dst.setTenantRefnum(_tenantRefnum);
        // created is passed on only while this object is still in CREATE mode.
        if (__Init == tilda.db.InitMode.CREATE)
          {
            if (_created != null) Dst.setCreated(_created);
          }
        if (_lastUpdated != null) Dst.setLastUpdated(_lastUpdated);
        // When this object's deleted is null-flagged or unset, Dst's deleted is set to null
        // instead, which marks it changed on Dst unless Dst already had the null flag.
        if ((!__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask)) && (_deleted != null)) Dst.setDeleted(_deleted);
        else Dst.setNullDeleted();
      }

    public TenantJob_Data copy()
      throws java.lang.Exception
      {
        // The copy is a TenantJob_Data carrying only what copyTo() passes on.
        TenantJob_Data dst = new TenantJob_Data();
        copyTo(dst);
        return(dst);
      }

    public final boolean touch(tilda.db.Connection C)
      throws java.lang.Exception
      {
        // The placeholder marks lastUpdated changed, so write() issues an UPDATE setting it to the
        // database clock even when nothing else changed.
        setLastUpdatedNow();        
        return(write(C));
      }
      
    public final boolean write(tilda.db.Connection C)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();

        // An object never passed through initForCreate() or initForLookup() (mode null, id 0) is
        // treated as a new row whose fields were assigned directly: required fields are validated
        // and flagged, the mode becomes CREATE and refnum comes from the key manager for
        // WANDA.TENANTJOB.
        if ((__Init == null) && (__LookupId == 0))
          {
            validateDeserialization();
            initForCreate();
            setRefnum(tilda.db.KeysManager.getKey("WANDA.TENANTJOB"));
          }

        // Nothing changed: no SQL is sent, the recorded last query is cleared, and the call still
        // reports success.
        if (!hasChanged())
          {
            LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.TenantJob has not changed: no writing will occur.");
            tilda.db.QueryDetails.setLastQuery(TILDA__TENANTJOB_Factory.SCHEMA_TABLENAME_LABEL,"");
            return(true);
          }

        if (!beforeWrite(C))
          {
            LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.TenantJob object's beforeWrite() failed.");
            tilda.db.QueryDetails.setLastQuery(TILDA__TENANTJOB_Factory.SCHEMA_TABLENAME_LABEL,"");
            return(false);
          }
          
        // The query must be built before binding: getWriteQuery() may call setLastUpdatedNow(),
        // which changes the bits populatePreparedStatement() reads.
        String Q = getWriteQuery(C);
        java.sql.PreparedStatement PS = null;
        int count = 0;
        java.util.List<Array> AllocatedArrays = new java.util.ArrayList<Array>();
        try
          {
            PS = C.prepareStatement(Q);

            // i is the count of parameters already bound, so the where parameter goes at the next
            // index.
            int i = populatePreparedStatement(C, PS, AllocatedArrays);

            // Id -666 in CREATE mode breaks with nothing more to bind; outside CREATE it falls
            // through into default and throws. Id 0 binds refnum for the where clause, e.g. with
            // three changed columns i is 3 and refnum goes to index 4.
            switch (__LookupId)
              {
                case -666: if (__Init == tilda.db.InitMode.CREATE) break;
                default:
                  throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");

                case 0:
                  i++;PS.setLong(i, _refnum);
              }
            // The savepoint wraps only this statement: released as successful after executeUpdate,
            // released as failed in the catch block.
            C.setSavepoint();
            count = PS.executeUpdate();
            C.releaseSavepoint(true);
            
            // No row affected, e.g. an update whose refnum matches nothing: returns false with
            // change bits and mode untouched, so a retry resends the same columns.
            if (count == 0) return(false);
          }
        catch(java.sql.SQLException E)
          {
            C.releaseSavepoint(false);
            // SQL errors go to the connection, whose answer becomes write()'s result; other
            // exceptions propagate.
            return(C.handleCatch(E, "updated or inserted"));
          }
        finally
          {
            // Runs on every exit path while the mode is still as before stateUpdatePostWrite(), so
            // a new row is counted as INSERT.
            TILDA__2_3.handleFinally(PS, T0, TILDA__TENANTJOB_Factory.SCHEMA_TABLENAME_LABEL, 
                                     (__Init == tilda.db.InitMode.CREATE ? tilda.enums.StatementType.INSERT : tilda.enums.StatementType.UPDATE), count, null);
            PS = null;
          }

        // Reached only after a row was affected.
        stateUpdatePostWrite();
        
        return(true);
      }

    /**
     * Hook run after the no-change check and before the query is built; returning false makes
     * write() return false with no SQL sent.
     */
    abstract protected boolean beforeWrite(tilda.db.Connection C)
      throws Exception;

    /**
     * Each non-nullable column must be present and is then marked changed and not null so the
     * INSERT includes it; the first missing one throws with the object's toString() in the
     * message.
     */
    protected void validateDeserialization()
      throws Exception
      {

        if (_userRefnum == null) throw new Exception("Incoming value for 'wanda.data.WANDA.TenantJob.userRefnum' was null or empty. It's not nullable in the model.\n"+ this.toString());
        __Changes.or(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask);
        __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask);

        if (_jobRefnum == null) throw new Exception("Incoming value for 'wanda.data.WANDA.TenantJob.jobRefnum' was null or empty. It's not nullable in the model.\n"+ this.toString());
        __Changes.or(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask);
        __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask);

        if (_tenantRefnum == null) throw new Exception("Incoming value for 'wanda.data.WANDA.TenantJob.tenantRefnum' was null or empty. It's not nullable in the model.\n"+ this.toString());
        __Changes.or(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask);
        __Nulls.andNot(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask);


      }

    /**
     * One letter per changed timestamp column in column order: C for the now placeholder, X
     * otherwise. Example: created set by setCreatedNow(), deleted set to a fixed date, lastUpdated
     * unchanged, yields "CX".
     */
    protected String getTimeStampSignature()
      throws Exception
      {
        StringBuilder S = new StringBuilder(1024);

        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask)) S.append((tilda.utils.DateTimeUtil.isNowPlaceholder(_created)?"C":"X"));

        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask)) S.append((tilda.utils.DateTimeUtil.isNowPlaceholder(_lastUpdated)?"C":"X"));

        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask)) S.append((tilda.utils.DateTimeUtil.isNowPlaceholder(_deleted)?"C":"X"));

        return(S.toString());
      }

    protected String getWriteQuery(tilda.db.Connection C)
      throws java.lang.Exception
      {
        StringBuilder S = new StringBuilder(1024);

        // Any mode other than CREATE builds an UPDATE of changed columns; CREATE builds an INSERT.
        if (__Init != tilda.db.InitMode.CREATE)
          {
            S.append("update ");
            C.getFullTableVar(S, "WANDA", "TenantJob");
            S.append(" set");

            // Pos is the first character the column fragments append after "set"; it is
            // overwritten with a space once the clause is complete.
            int Pos = S.length();
  
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.REFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.REFNUM.getFullColumnVarForUpdate(C, S);
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.USERREFNUM.getFullColumnVarForUpdate(C, S);
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.JOBREFNUM.getFullColumnVarForUpdate(C, S);
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM.getFullColumnVarForUpdate(C, S);
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask))
              {
                // A real value is written as a parameter; the now placeholder is written as the
                // database's current timestamp and gets no bound parameter.
                if ((__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask)) || (!tilda.utils.DateTimeUtil.isNowPlaceholder(_created)))
                  {

                    TILDA__TENANTJOB_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);
                  }
                else
                  {
                    TILDA__TENANTJOB_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
                    S.append(C.getEqualCurrentTimestamp());
                  }
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask))
              {
                if ((__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask)) || (!tilda.utils.DateTimeUtil.isNowPlaceholder(_lastUpdated)))
                  {

                    TILDA__TENANTJOB_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
                  }
                else
                  {
                    TILDA__TENANTJOB_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
                    S.append(C.getEqualCurrentTimestamp());
                  }
              }
            else
              {
                // An update always refreshes lastUpdated: when it was not changed, the column is
                // set to the current timestamp and the field becomes the now placeholder, setting
                // its change bit; populatePreparedStatement() then binds nothing for it, matching
                // this SQL.
                TILDA__TENANTJOB_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
                S.append(C.getEqualCurrentTimestamp());
                setLastUpdatedNow();
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask))
              {
                if ((__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask)) || (!tilda.utils.DateTimeUtil.isNowPlaceholder(_deleted)))
                  {

                    TILDA__TENANTJOB_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);
                  }
                else
                  {
                    TILDA__TENANTJOB_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
                    S.append(C.getEqualCurrentTimestamp());
                  }
              }
              
            // In this branch only id 0 produces a where clause, on refnum; every other id throws.
            switch (__LookupId)
              {
                default:
                  throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");

                case -666:
                case -77: if (__Init == tilda.db.InitMode.CREATE) { S.setCharAt(Pos, ' '); break; }
                  throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");

                case 0:
                  S.append(" where (");
                  C.getFullColumnVar(S, "WANDA", "TenantJob", "refnum");
                  S.append("=?");
                  S.append(")");
                  S.setCharAt(Pos, ' ');
              }
          }
        else
          {
            // V collects the values list in step with the column list, one entry per column
            // appended to S.
            StringBuilder V = new StringBuilder(1024);

            S.append("insert into ");
            C.getFullTableVar(S, "WANDA", "TenantJob");

            int Pos = S.length();

            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.REFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.REFNUM.getFullColumnVarForInsert(C, S);
                V.append(TILDA__2_3._COMMAQUESTION);
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.USERREFNUM.getFullColumnVarForInsert(C, S);
                V.append(TILDA__2_3._COMMAQUESTION);
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.JOBREFNUM.getFullColumnVarForInsert(C, S);
                V.append(TILDA__2_3._COMMAQUESTION);
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM.getFullColumnVarForInsert(C, S);
                V.append(TILDA__2_3._COMMAQUESTION);
              }
            // created and lastUpdated are always inserted: a set value binds a parameter unless it
            // is the now placeholder, and an unset one uses the current timestamp. Example: a new
            // row with refnum and the three other refnum fields changed yields four parameters and
            // two current timestamps.
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
                V.append((__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask)) || (!tilda.utils.DateTimeUtil.isNowPlaceholder(_created))?TILDA__2_3._COMMAQUESTION:C.getCommaCurrentTimestamp());
              }
            else
              {
                TILDA__TENANTJOB_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
                V.append(C.getCommaCurrentTimestamp());
              }
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
                V.append((__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask)) || (!tilda.utils.DateTimeUtil.isNowPlaceholder(_lastUpdated))?TILDA__2_3._COMMAQUESTION:C.getCommaCurrentTimestamp());
              }
            else
              {
                TILDA__TENANTJOB_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
                V.append(C.getCommaCurrentTimestamp());
              }
            // deleted is included only when changed; an insert that never touched it leaves the
            // column out of the statement.
            if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask))
              {
                TILDA__TENANTJOB_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
                V.append((__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask)) || (!tilda.utils.DateTimeUtil.isNowPlaceholder(_deleted))?TILDA__2_3._COMMAQUESTION:C.getCommaCurrentTimestamp());
              }

            // The first character appended to each list is overwritten with an opening
            // parenthesis, turning both into parenthesized lists.
            S.setCharAt(Pos, '(');
            V.setCharAt(0, '(');
            S.append(") values ").append(V).append(')');
            V.setLength(0);
            V = null;
          }

          String Q = S.toString();
          S.setLength(0);
          S = null;

          // Records the text as the last query and logs it with the object's values.
          tilda.db.QueryDetails.setLastQuery(TILDA__TENANTJOB_Factory.SCHEMA_TABLENAME_LABEL, Q);
          tilda.db.QueryDetails.logQuery("WANDA.TenantJob", Q, this.toString());
          return(Q);
      }

    /**
     * Binds in the same column order getWriteQuery() used and skips exactly the columns it wrote
     * as current timestamps, so a change to one method must be mirrored in the other; returns the
     * number of parameters bound.
     */
    protected int populatePreparedStatement(tilda.db.Connection C, java.sql.PreparedStatement PS, java.util.List<Array> AllocatedArrays)
      throws java.lang.Exception
      {

        int i = 0;

        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.REFNUM._Mask))
          {
            if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.REFNUM._Mask))
              {
                // Null-flagged columns are bound as typed SQL NULL.
                i++;PS.setNull(i,java.sql.Types.BIGINT/*REFNUM*/);
              }
            else
              {
                i++;PS.setLong(i, _refnum);
              }
          }
        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask))
          {
            if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask))
              {
                i++;PS.setNull(i,java.sql.Types.BIGINT/*USERREFNUM*/);
              }
            else
              {
                i++;PS.setLong(i, _userRefnum);
              }
          }
        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask))
          {
            if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask))
              {
                i++;PS.setNull(i,java.sql.Types.BIGINT/*JOBREFNUM*/);
              }
            else
              {
                i++;PS.setLong(i, _jobRefnum);
              }
          }
        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask))
          {
            if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask))
              {
                i++;PS.setNull(i,java.sql.Types.BIGINT/*TENANTREFNUM*/);
              }
            else
              {
                i++;PS.setLong(i, _tenantRefnum);
              }
          }
        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask))
          {
            if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask))
              {
                i++;PS.setNull(i,java.sql.Types.TIMESTAMP_WITH_TIMEZONE/*CREATED*/);
              }
            else if (!tilda.utils.DateTimeUtil.isNowPlaceholder(_created))
              {
                // Timestamps are bound as instants with a UTC calendar; a now placeholder binds
                // nothing because the SQL already holds the current timestamp.
                i++;PS.setTimestamp(i, Timestamp.from(_created.toInstant()),tilda.utils.DateTimeUtil._UTC_CALENDAR);
              }
          }
        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask))
          {
            if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask))
              {
                i++;PS.setNull(i,java.sql.Types.TIMESTAMP_WITH_TIMEZONE/*LASTUPDATED*/);
              }
            else if (!tilda.utils.DateTimeUtil.isNowPlaceholder(_lastUpdated))
              {
                i++;PS.setTimestamp(i, Timestamp.from(_lastUpdated.toInstant()),tilda.utils.DateTimeUtil._UTC_CALENDAR);
              }
          }
        if (__Changes.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask))
          {
            if (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask))
              {
                i++;PS.setNull(i,java.sql.Types.TIMESTAMP_WITH_TIMEZONE/*DELETED*/);
              }
            else if (!tilda.utils.DateTimeUtil.isNowPlaceholder(_deleted))
              {
                i++;PS.setTimestamp(i, Timestamp.from(_deleted.toInstant()),tilda.utils.DateTimeUtil._UTC_CALENDAR);
              }
          }

        return(i);
      }

    protected void stateUpdatePostWrite()
      throws java.lang.Exception
      {
        // A new row becomes WRITTEN and switches to lookup by refnum; a READ object becomes
        // READ_WRITTEN, anything else WRITTEN.
        if (__Init == tilda.db.InitMode.CREATE)
          {
            __Init = tilda.db.InitMode.WRITTEN;
            __LookupId = 0;
          }
        else
          {
            __Init = (__Init == tilda.db.InitMode.READ ? tilda.db.InitMode.READ_WRITTEN : tilda.db.InitMode.WRITTEN);
          }

        // The mode is no longer CREATE here, so only id 0 passes: it records the written refnum
        // and clears the change bits. Null flags and placeholder values stay in the fields, so a
        // now placeholder remains in memory until a read.
        switch (__LookupId)
          {
            default:
              throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");

            case -666: if (__Init == tilda.db.InitMode.CREATE) { __Changes.clear(); break; }
              throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");

            case 0:
              __Saved_refnum = _refnum;
              __Changes.clear();
              break;
          }
      }

    public final boolean refresh(tilda.db.Connection C)
      throws java.lang.Exception
      {
        // Always queries, even when the object was already read and is unchanged.
        return(readOne(C, true));
      }
      
    public final boolean read(tilda.db.Connection C)
      throws java.lang.Exception
      {
        // May return true without a query when the object is in READ mode with no pending changes.
        return(readOne(C, false));
      }

    @SuppressWarnings("resource")
    private final boolean readOne(tilda.db.Connection C, final boolean Force)
      throws java.lang.Exception
      {
        long T0 = System.nanoTime();

        // A CREATE-mode object has no row yet, so reading it throws.
        if (__Init == tilda.db.InitMode.CREATE)
          {
            throw new Exception("This WANDA.TenantJob object is being read() after a create(), which doesn't make sense.");
          }

        // Skips the query only in READ mode; after a write the mode is WRITTEN or READ_WRITTEN, so
        // read() queries again.
        if ((__Init == tilda.db.InitMode.READ) && (!Force) && (!hasChanged()))
          {
            LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "This WANDA.TenantJob object has already been read.");
            tilda.db.QueryDetails.setLastQuery(TILDA__TENANTJOB_Factory.SCHEMA_TABLENAME_LABEL,"");
            return(true);
          }

        StringBuilder S = new StringBuilder(1024);

          S.append("select ");
          C.getFullColumnVarList(S, TILDA__TENANTJOB_Factory.COLUMNS);
          S.append(" from ");
          C.getFullTableVar(S, "WANDA", "TenantJob");

          // CREATE mode was rejected above, so only id 0 builds a where clause; other ids throw.
          switch (__LookupId)
            {
              default:
                throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");

              case -666:
              case -77: if (__Init == tilda.db.InitMode.CREATE) break;
                throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
                
              case 0:
                S.append(" where (");
                C.getFullColumnVar(S, "WANDA", "TenantJob", "refnum");
                S.append("=?");
                S.append(")");
              break;
            }

        String Q = S.toString();
        S.setLength(0);
        S = null;

        tilda.db.QueryDetails.setLastQuery(TILDA__TENANTJOB_Factory.SCHEMA_TABLENAME_LABEL, Q);
        tilda.db.QueryDetails.logQuery("WANDA.TenantJob", Q, this.toString());

        java.sql.PreparedStatement PS = null;
        java.sql.ResultSet RS = null;
        int count = 0;
        try
          {
            PS = C.prepareStatement(Q);

            int i = 0;

            switch (__LookupId)
              {
                default:
                  throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");

                case -666: if (__Init == tilda.db.InitMode.CREATE) break;
                  throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");

                case 0:
                  i++;PS.setLong(i, _refnum);
                break;
              }

            RS = PS.executeQuery();

            // No matching row returns false and leaves the fields untouched.
            if (!RS.next())
              {
                LOG.debug(tilda.db.QueryDetails._LOGGING_HEADER + "   No record was read.");
                return(false);
              }

            count = 1;

            // count feeds the statistics in handleFinally(); init()'s result, which includes
            // afterRead(), becomes read()'s result.
            return(init(C, RS));
            
          }
        catch(java.sql.SQLException E)
          {
            return(C.handleCatch(E, "selected"));
          }
        finally
          {
            TILDA__2_3.handleFinally(PS, T0, TILDA__TENANTJOB_Factory.SCHEMA_TABLENAME_LABEL, tilda.enums.StatementType.SELECT, count, null);
            PS = null;
          }
      }

    /**
     * Fills every field from the current row by position 1 to 7, so it depends on the select
     * listing refnum, userRefnum, jobRefnum, tenantRefnum, created, lastUpdated, deleted in that
     * order; fields are assigned directly, bypassing setters and their checks.
     */
    boolean init(tilda.db.Connection C, java.sql.ResultSet RS)
      throws java.lang.Exception
      {
        int i = 0;
        
        __Init = tilda.db.InitMode.LOOKUP;
        __Nulls.clear(); // null bits of an earlier read must not outlive this one

        i++;__Saved_refnum = _refnum = RS.getLong(i);
        // getLong returns 0 for SQL NULL, so wasNull() decides; a NULL column gets its null flag
        // and a null field instead of 0.
        if (RS.wasNull()) { __Nulls.or(TILDA__TENANTJOB_Factory.COLS.REFNUM._Mask); _refnum = null; }
        i++;_userRefnum = RS.getLong(i);
        if (RS.wasNull()) { __Nulls.or(TILDA__TENANTJOB_Factory.COLS.USERREFNUM._Mask); _userRefnum = null; }
        i++;_jobRefnum = RS.getLong(i);
        if (RS.wasNull()) { __Nulls.or(TILDA__TENANTJOB_Factory.COLS.JOBREFNUM._Mask); _jobRefnum = null; }
        i++;_tenantRefnum = RS.getLong(i);
        if (RS.wasNull()) { __Nulls.or(TILDA__TENANTJOB_Factory.COLS.TENANTREFNUM._Mask); _tenantRefnum = null; }
        // Timestamps are read with a UTC calendar and converted to ZonedDateTime.
        i++;_created = tilda.utils.DateTimeUtil.toZonedDateTime(RS.getTimestamp(i, tilda.utils.DateTimeUtil._UTC_CALENDAR), null);
        if (RS.wasNull()) { __Nulls.or(TILDA__TENANTJOB_Factory.COLS.CREATED._Mask); _created = null; }
        i++;_lastUpdated = tilda.utils.DateTimeUtil.toZonedDateTime(RS.getTimestamp(i, tilda.utils.DateTimeUtil._UTC_CALENDAR), null);
        if (RS.wasNull()) { __Nulls.or(TILDA__TENANTJOB_Factory.COLS.LASTUPDATED._Mask); _lastUpdated = null; }
        i++;_deleted = tilda.utils.DateTimeUtil.toZonedDateTime(RS.getTimestamp(i, tilda.utils.DateTimeUtil._UTC_CALENDAR), null);
        if (RS.wasNull()) { __Nulls.or(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask); _deleted = null; }

        // The loaded row is now addressed by refnum, and with change bits cleared a plain read()
        // afterwards returns without a query.
        __LookupId = 0;
        __Init = tilda.db.InitMode.READ;

        __Changes.clear();

        return(afterRead(C));
      }
      
    /**
     * Hook run at the end of every init(); its result becomes read()'s result.
     */
    protected abstract boolean afterRead(tilda.db.Connection C)
      throws Exception;


    @Override
    public String toString()
      {
        long T0 = System.nanoTime();
        // Null refnum fields print as 0 through the getters; only deleted prints NULL, and only
        // when its null flag is set.
        String Str = "refnum: " + getRefnum() + "; " +
                     "userRefnum: " + getUserRefnum() + "; " +
                     "jobRefnum: " + getJobRefnum() + "; " +
                     "tenantRefnum: " + getTenantRefnum() + "; " +
                     "created: " + tilda.utils.DateTimeUtil.printDateTimeForJSON(getCreated()) + "; " +
                     "lastUpdated: " + tilda.utils.DateTimeUtil.printDateTimeForJSON(getLastUpdated()) + "; " +
                     "deleted" + (__Nulls.intersects(TILDA__TENANTJOB_Factory.COLS.DELETED._Mask) ? ": NULL" : ": " + tilda.utils.DateTimeUtil.printDateTimeForJSON(getDeleted())) + ";";
        tilda.performance.PerfTracker.add(tilda.enums.TransactionType.TILDA_TOSTRING, System.nanoTime() - T0);
        return(Str);
      }

    @Override
    public void toJSON(java.io.Writer out, String exportName, boolean fullObject) 
            throws java.lang.Exception
      { toJSON(out, exportName, "", fullObject, false); }

    @Override
    public void toJSON(java.io.Writer out, String exportName, String lead, boolean fullObject) 
            throws java.lang.Exception
      { toJSON(out, exportName, lead, fullObject, false); }

    @Override
    public void toJSON (java.io.Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) 
            throws java.lang.Exception
      {
        // Only the default export name "" is known; the cast means this must run on a
        // TenantJob_Data instance.
        switch(exportName)
          {
            case "":
              TenantJob_Factory.toJSON(out, (TenantJob_Data) this, lead, fullObject, noNullArrays); break;

            default:
              throw new Exception("Unknown JSON exporter '" + exportName + "' for " + "wanda.data.TenantJob_Factory");
          }
      }

    @Override
    public void toJSON (java.io.Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) 
            throws java.lang.Exception
      {
        // No sync exporter exists, so every call throws.
        throw new Exception("Unknown JSON sync exporter '" + exportName + "' for " + "wanda.data.TenantJob_Factory");
      }

    @Override
    public void toCSV (java.io.Writer out, String exportName) 
            throws java.lang.Exception
      {
        // Same rule as toJSON: only "" is known and the object must be a TenantJob_Data.
        switch(exportName)
          {
            case "":
              TenantJob_Factory.toCSV(out, (TenantJob_Data) this); break;

            default:
              throw new Exception("Unknown CSV exporter '" + exportName + "' for " + "wanda.data.TenantJob_Factory");
          }
      }

    @Override
    public void toCSV (java.io.Writer out, String exportName, ZonedDateTime lastsync) 
            throws java.lang.Exception
      {
        // No CSV sync exporter exists, so every call throws.
        throw new Exception("Unknown CSV sync exporter '" + exportName + "' for " + "wanda.data.TenantJob_Factory");
      }

  }
