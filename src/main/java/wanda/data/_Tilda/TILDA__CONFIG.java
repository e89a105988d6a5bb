/*
 * Abstract base for one row of the WANDA.Config table: a string id, three nullable string-list
 * columns (masterPaths, authPassthroughs, guestPaths) and the created, lastUpdated and deleted
 * timestamps. Every setter records the columns it touched in the __Changes bitmask and the columns
 * that hold SQL NULL in __Nulls, using the per-column masks from TILDA__CONFIG_Factory.COLS.
 * write() turns those bits into an insert or an update through getWriteQuery, then binds values
 * through populatePreparedStatement, then resets state in stateUpdatePostWrite. readOne() selects
 * by id, and init() loads the result set in column order before handing off to the subclass hook
 * afterRead. An object must be put in a mode first, through initForCreate, initForLookup, a read,
 * or Gson deserialization (which leaves __Init null and __LookupId 0), and write, upsert and read
 * check that mode before doing anything.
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
import java.util.Iterator;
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
import tilda.utils.CollectionUtil;
import tilda.utils.DateTimeUtil;
import tilda.utils.TextUtil;

import wanda.data.Config_Data;
import wanda.data.Config_Factory;

@SuppressWarnings("boxing")
public abstract class TILDA__CONFIG
  implements WriterObject, OCCObject, JSONable, CSVable
  {
	/**
	 * Protected, so instances come only from subclasses or this package; copy() builds a
	 * Config_Data.
	 */
	protected TILDA__CONFIG() {}

	public static final transient Class<TILDA__CONFIG_Factory> FACTORY_CLASS = TILDA__CONFIG_Factory.class;
	public static final transient String                       TABLENAME       = TextUtil.print("WANDA.Config", "");

	protected static final transient Logger LOG = LogManager.getLogger(TILDA__CONFIG.class.getName());
	/**
	 * Null means neither initForCreate, initForLookup nor a read has run. write() and upsert()
	 * treat null together with __LookupId 0 as an object that came from deserialization.
	 */
	transient InitMode __Init          = null;
	/**
	 * Holds one bit per column that currently holds SQL NULL; the bit positions come from the COLS
	 * masks. The isNull* methods and toString read this bit, not the field.
	 */
	transient BitSet   __Nulls         = new BitSet(64);
	/**
	 * Holds one bit per column modified since the last read or successful write. Only these
	 * columns appear in the generated insert or update, and only these are bound as parameters.
	 */
	transient BitSet   __Changes       = new BitSet(64);
	/**
	 * Set only by initForCreate. upsert() accepts a CREATE-mode object only when this is true.
	 */
	transient boolean  __NewlyCreated  = false;
	/**
	 * Selects the key for where clauses in read and write: 0 keys on id, 1 adds no where clause,
	 * and -666 (set by initForCreate) marks a straight insert that binds no key. An int field left
	 * unassigned reads as 0.
	 */
	transient int      __LookupId;

	/**
	 * True as soon as any column bit is set, whichever column it is.
	 */
	public boolean hasChanged() {
		if (__Changes.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
	public boolean isNewlyCreated() {
		return __NewlyCreated;
	}
	/**
	 * Switches the object to insert mode. The -666 lookup id tells write() to bind no where
	 * parameter after the column values.
	 */
	void initForCreate() {
		__Init      = InitMode.CREATE;
		__NewlyCreated = true;
		__LookupId  = -666;
	}
	/**
	 * Switches the object to update/read mode keyed by LookupId. It does not touch __NewlyCreated
	 * or the change bits.
	 */
	void initForLookup(int LookupId) {
		__Init      = InitMode.LOOKUP;
		__LookupId  = LookupId;
	}

	/**
	 * Only the id and the three lists carry Gson names. The timestamps are transient, so Gson
	 * neither reads nor writes them.
	 */
	@SerializedName("id")
	String                 _id = null;
	/**
	 * Holds the id the row was last read or written under, so that a changed _id still updates the
	 * right row. Example: read id "a", call setId("b"), then write: the statement sets id to "b"
	 * where id is "a".
	 */
	protected String       __Saved_id;
	@SerializedName("masterPaths")
	List<String>           _masterPaths;
	@SerializedName("authPassthroughs")
	List<String>           _authPassthroughs;
	@SerializedName("guestPaths")
	List<String>           _guestPaths;
	/**
	 * Being transient, these timestamps are never filled by deserialization. A deserialized insert
	 * therefore gets the database's current time for created and lastUpdated from getWriteQuery.
	 */
	transient ZonedDateTime _created     = null;
	transient ZonedDateTime _lastUpdated = null;
	transient ZonedDateTime _deleted     = null;

	//--------------------------------------------------------------------------------
	// Member Access Methods
	//--------------------------------------------------------------------------------

	public final String getId()
	  {
		return _id;
	  }
	/**
	 * Rejects null and any value over 250 characters. The error message quotes the value cut to
	 * 250 characters and escaped. Setting the id it already has marks nothing, so the next write
	 * emits no query for it.
	 */
	public void setId(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null) throw new Exception("Cannot set wanda.data.WANDA.Config.id to null: it's not nullable.");
		else if (v.length() > 250) throw new Exception(new StringBuilder("Cannot set wanda.data.WANDA.Config.id: the size ").append(v.length()).append(" is larger than the max allowed of 250: ").append(TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))).toString());
		if (!v.equals(_id)) {
			__Changes.or(TILDA__CONFIG_Factory.COLS.ID._Mask);
			__Nulls.andNot(TILDA__CONFIG_Factory.COLS.ID._Mask);
			_id = v;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}

	public boolean hasChangedId() {
		return __Changes.intersects(TILDA__CONFIG_Factory.COLS.ID._Mask);
	}

	/**
	 * Returns a new array each call, or null when the list is null.
	 */
	public final String[] getMasterPathsAsArray() {
		return _masterPaths == null ? null : _masterPaths.toArray(new String[_masterPaths.size()]);
	}
	/**
	 * Iterates the live list. Removing elements through this iterator does not set any change bit.
	 */
	public final Iterator<String> getMasterPaths() {
		return _masterPaths == null ? null : _masterPaths.iterator();
	}
	public final boolean hasMasterPaths(String v) {
		return _masterPaths == null ? false : _masterPaths.contains(v);
	}
	/**
	 * Reads the null bit, not the list. After a read that found a one-null-element array, the list
	 * is empty but this still returns true.
	 */
	public final boolean isNullMasterPaths() {
		return __Nulls.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
	}
	
	/**
	 * A null or empty argument becomes SQL NULL through setNullMasterPaths. Otherwise the elements
	 * are copied into this object's own list, so later edits to v do not leak in. Example: setting
	 * ["a","b"] when the list already holds ["a","b"] leaves __Changes untouched.
	 */
	public void setMasterPaths(List<String>v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null || v.isEmpty()) setNullMasterPaths();
		else if (!CollectionUtil.equals(v, _masterPaths)) {
			__Changes.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
			__Nulls.andNot(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
			// Reuses the existing list by clearing it instead of allocating a new one.
			if (_masterPaths == null) _masterPaths = new ArrayList<String>();
			else _masterPaths.clear();			for(String i : v) _masterPaths.add(i);
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Inserts at pos and shifts later elements right. The insert is skipped only when the element
	 * already at pos equals v. Example: with [a,b], addToMasterPaths(1,"b") does nothing, (1,"c")
	 * gives [a,c,b], and (2,"x") appends. A pos past the size fails inside ArrayList.add. A null v
	 * nulls the whole column.
	 */
	public void addToMasterPaths(int pos, String v) throws Exception {
		long T0 = System.nanoTime();
		if (_masterPaths == null) _masterPaths = new ArrayList<String>();
		if (v == null) setNullMasterPaths();
		else {
			if (pos >= _masterPaths.size() || !_masterPaths.get(pos).equals(v)) {
				__Changes.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
				__Nulls.andNot(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
				_masterPaths.add(pos, v);
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Removes the first equal element and marks the column changed only when something was
	 * removed. The null bit is left alone, so emptying the list this way writes an empty array,
	 * not NULL.
	 */
	public void removeFromMasterPaths(String v) throws Exception {
		long T0 = System.nanoTime();
		if (_masterPaths.remove(v))			__Changes.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * ArrayList.remove(int) throws for an out-of-range position. The change bit is set because add
	 * never stores null elements.
	 */
	public void removeFromMasterPaths(int pos) throws Exception {
		long T0 = System.nanoTime();
		if (_masterPaths.remove(pos) != null)			__Changes.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Sets the change bit before the early return. Calling this on an already-null column
	 * therefore still makes the next write send NULL for it.
	 */
	public void setNullMasterPaths() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
		if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask)) return;
		__Nulls.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
		_masterPaths = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}

	public boolean hasChangedMasterPaths() {
		return __Changes.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
	}

	public final String[] getAuthPassthroughsAsArray() {
		return _authPassthroughs == null ? null : _authPassthroughs.toArray(new String[_authPassthroughs.size()]);
	}
	public final Iterator<String> getAuthPassthroughs() {
		return _authPassthroughs == null ? null : _authPassthroughs.iterator();
	}
	public final boolean hasAuthPassthroughs(String v) {
		return _authPassthroughs == null ? false : _authPassthroughs.contains(v);
	}
	public final boolean isNullAuthPassthroughs() {
		return __Nulls.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
	}
	
	/**
	 * Follows the same null, empty and equality rules as setMasterPaths.
	 */
	public void setAuthPassthroughs(List<String>v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null || v.isEmpty()) setNullAuthPassthroughs();
		else if (!CollectionUtil.equals(v, _authPassthroughs)) {
			__Changes.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
			__Nulls.andNot(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
			if (_authPassthroughs == null) _authPassthroughs = new ArrayList<String>();
			else _authPassthroughs.clear();			for(String i : v) _authPassthroughs.add(i);
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Follows the same insertion and skip rules as addToMasterPaths.
	 */
	public void addToAuthPassthroughs(int pos, String v) throws Exception {
		long T0 = System.nanoTime();
		if (_authPassthroughs == null) _authPassthroughs = new ArrayList<String>();
		if (v == null) setNullAuthPassthroughs();
		else {
			if (pos >= _authPassthroughs.size() || !_authPassthroughs.get(pos).equals(v)) {
				__Changes.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
				__Nulls.andNot(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
				_authPassthroughs.add(pos, v);
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Removing a value does not set the null bit, even when the list ends up empty.
	 */
	public void removeFromAuthPassthroughs(String v) throws Exception {
		long T0 = System.nanoTime();
		if (_authPassthroughs.remove(v))			__Changes.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	public void removeFromAuthPassthroughs(int pos) throws Exception {
		long T0 = System.nanoTime();
		if (_authPassthroughs.remove(pos) != null)			__Changes.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Marks the column changed even when it is already null, the same as setNullMasterPaths.
	 */
	public void setNullAuthPassthroughs() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
		if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask)) return;
		__Nulls.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
		_authPassthroughs = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}

	public boolean hasChangedAuthPassthroughs() {
		return __Changes.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
	}

	public final String[] getGuestPathsAsArray() {
		return _guestPaths == null ? null : _guestPaths.toArray(new String[_guestPaths.size()]);
	}
	public final Iterator<String> getGuestPaths() {
		return _guestPaths == null ? null : _guestPaths.iterator();
	}
	public final boolean hasGuestPaths(String v) {
		return _guestPaths == null ? false : _guestPaths.contains(v);
	}
	public final boolean isNullGuestPaths() {
		return __Nulls.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
	}
	
	/**
	 * Follows the same null, empty and equality rules as setMasterPaths.
	 */
	public void setGuestPaths(List<String>v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null || v.isEmpty()) setNullGuestPaths();
		else if (!CollectionUtil.equals(v, _guestPaths)) {
			__Changes.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
			__Nulls.andNot(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
			if (_guestPaths == null) _guestPaths = new ArrayList<String>();
			else _guestPaths.clear();			for(String i : v) _guestPaths.add(i);
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Follows the same insertion and skip rules as addToMasterPaths.
	 */
	public void addToGuestPaths(int pos, String v) throws Exception {
		long T0 = System.nanoTime();
		if (_guestPaths == null) _guestPaths = new ArrayList<String>();
		if (v == null) setNullGuestPaths();
		else {
			if (pos >= _guestPaths.size() || !_guestPaths.get(pos).equals(v)) {
				__Changes.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
				__Nulls.andNot(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
				_guestPaths.add(pos, v);
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Removing a value does not set the null bit, even when the list ends up empty.
	 */
	public void removeFromGuestPaths(String v) throws Exception {
		long T0 = System.nanoTime();
		if (_guestPaths.remove(v))			__Changes.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	public void removeFromGuestPaths(int pos) throws Exception {
		long T0 = System.nanoTime();
		if (_guestPaths.remove(pos) != null)			__Changes.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Marks the column changed even when it is already null, the same as setNullMasterPaths.
	 */
	public void setNullGuestPaths() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
		if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask)) return;
		__Nulls.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
		_guestPaths = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}

	public boolean hasChangedGuestPaths() {
		return __Changes.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
	}

	public final ZonedDateTime getCreated()
	  {
		return _created;
	  }
	  /**
	   * The column is not nullable, so null throws.
	   */
	  protected void setCreated(ZonedDateTime v) throws Exception
	  {
	    long T0 = System.nanoTime();
	    if ( v == null )
	    {
	      throw new Exception("Cannot set wanda.data.WANDA.Config.created to null: it's not nullable.");
	    }
	    if ( !v.equals(_created) )
	    {
	      // Only CREATE, LOOKUP or an unset mode may change created. Once an object is READ,
	      // WRITTEN or READ_WRITTEN, assigning a different value throws, while assigning an equal
	      // value passes silently.
	      if ( !(__Init==InitMode.CREATE || __Init==InitMode.LOOKUP || __Init==null ) )
	      {
	        throw new Exception("Cannot set field 'wanda.data.WANDA.Config.created' that is invariant, or part of a read-only or pre-existing WORM object.");
	      }
	      __Changes.or(TILDA__CONFIG_Factory.COLS.CREATED._Mask);
	      __Nulls.andNot(TILDA__CONFIG_Factory.COLS.CREATED._Mask);
	      _created = v;
	    }
	    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	  }
	  /**
	   * Stores the now placeholder. getWriteQuery replaces it with the database's current
	   * timestamp, and populatePreparedStatement binds no parameter for it.
	   */
	  protected final void setCreatedNow() throws Exception
	  {
	    setCreated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
	  }
	  protected final void setCreatedUndefined() throws Exception
	  {
	    setCreated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
	  }
	  /**
	   * Builds the value through DateTimeUtil.newTZ from the given components and zone, then
	   * applies the usual checks in setCreated.
	   */
	  protected final void setCreated(int year, int month,int date, int hourOfDay,int minute, int second,int millis, ZoneId z)
	    throws Exception
	  {
	    setCreated(DateTimeUtil.newTZ(year,month,date,hourOfDay,minute,second,millis,z));
	  }

	public boolean hasChangedCreated()
	  {
	    return __Changes.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask);
	  }

	public final ZonedDateTime getLastUpdated()
	  {
		return _lastUpdated;
	  }
	  /**
	   * Unlike setCreated, this setter is public and has no mode restriction. write() also sets it
	   * on every update that did not change it.
	   */
	  public final void setLastUpdated(ZonedDateTime v) throws Exception
	  {
	    long T0 = System.nanoTime();
	    if ( v == null )
	    {
	      throw new Exception("Cannot set wanda.data.WANDA.Config.lastUpdated to null: it's not nullable.");
	    }
	    if ( !v.equals(_lastUpdated) )
	    {
	      __Changes.or(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask);
	      __Nulls.andNot(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask);
	      _lastUpdated = v;
	    }
	    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	  }
	  public final void setLastUpdatedNow() throws Exception
	  {
	    setLastUpdated(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
	  }
	  public final void setLastUpdatedUndefined() throws Exception
	  {
	    setLastUpdated(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
	  }
	  public final void setLastUpdated(int year, int month,int date, int hourOfDay,int minute, int second,int millis, ZoneId z)
	    throws Exception
	  {
	    setLastUpdated(DateTimeUtil.newTZ(year,month,date,hourOfDay,minute,second,millis,z));
	  }

	public boolean hasChangedLastUpdated()
	  {
	    return __Changes.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask);
	  }

	public final ZonedDateTime getDeleted()
	  {
		return _deleted;
	  }
	public final boolean isNullDeleted()
	  {
	    return __Nulls.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask);
	  }
	  /**
	   * A null argument delegates to setNullDeleted instead of throwing, because this column is
	   * nullable.
	   */
	  public final void setDeleted(ZonedDateTime v) throws Exception
	  {
	    long T0 = System.nanoTime();
	    if ( v == null )
	    {
	      setNullDeleted();
	    }
	    else if ( !v.equals(_deleted) )
	    {
	      __Changes.or(TILDA__CONFIG_Factory.COLS.DELETED._Mask);
	      __Nulls.andNot(TILDA__CONFIG_Factory.COLS.DELETED._Mask);
	      _deleted = v;
	    }
	    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	  }
	  /**
	   * Unlike the list null-setters, this returns before marking anything when the column is
	   * already null, so repeated calls do not force a write.
	   */
	  public final void setNullDeleted()
	  {
	    long T0 = System.nanoTime();
		if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask)) return;
	    __Changes.or(TILDA__CONFIG_Factory.COLS.DELETED._Mask);
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.DELETED._Mask);
	    _deleted = null;
	    PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	  }
	  /**
	   * The placeholder becomes the database's current time when the row is written.
	   */
	  public final void setDeletedNow() throws Exception
	  {
	    setDeleted(DateTimeUtil.NOW_PLACEHOLDER_ZDT);
	  }
	  public final void setDeletedUndefined() throws Exception
	  {
	    setDeleted(DateTimeUtil.UNDEFINED_PLACEHOLDER_ZDT);
	  }
	  public final void setDeleted(int year, int month,int date, int hourOfDay,int minute, int second,int millis, ZoneId z)
	    throws Exception
	  {
	    setDeleted(DateTimeUtil.newTZ(year,month,date,hourOfDay,minute,second,millis,z));
	  }

	public boolean hasChangedDeleted()
	  {
	    return __Changes.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask);
	  }

	//--------------------------------------------------------------------------------
	// Methods Copying methods
	//--------------------------------------------------------------------------------

	public void copyTo(TILDA__CONFIG Dst) throws Exception
	  {
		// The id is copied only when set. Each list and deleted is either copied or explicitly
		// nulled on Dst, so Dst ends with the same null bits. The list setters copy elements, so
		// the two objects do not share lists.
		if ( this._id != null ) Dst.setId(_id);
		if ( !this.__Nulls.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask) && this._masterPaths != null) Dst.setMasterPaths(_masterPaths);
		else Dst.setNullMasterPaths();
		if ( !this.__Nulls.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask) && this._authPassthroughs != null) Dst.setAuthPassthroughs(_authPassthroughs);
		else Dst.setNullAuthPassthroughs();
		if ( !this.__Nulls.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask) && this._guestPaths != null) Dst.setGuestPaths(_guestPaths);
		else Dst.setNullGuestPaths();
		// created is copied only from an object in CREATE mode. A copy of a read object therefore
		// leaves created unset, and its insert falls back to the current timestamp.
		if (this.__Init == InitMode.CREATE && this._created!= null) Dst.setCreated(_created);
		if ( this._lastUpdated != null ) Dst.setLastUpdated(_lastUpdated);
		if ( !this.__Nulls.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask) && this._deleted != null) Dst.setDeleted(_deleted);
		else Dst.setNullDeleted();
	  }

	/**
	 * The new Config_Data has __Init null and __LookupId 0, so writing it takes the
	 * deserialization path and becomes an insert.
	 */
	public Config_Data copy() throws Exception
	  {
		Config_Data dst = new Config_Data();
		this.copyTo(dst);
		return dst;
	  }

	//--------------------------------------------------------------------------------
	// Method Write
	//--------------------------------------------------------------------------------

	public final boolean touch(tilda.db.Connection C)
	  throws Exception
	  {
	    // Setting the now placeholder marks lastUpdated as changed, so write runs a query even
	    // when nothing else changed.
	    setLastUpdatedNow();
	    return write(C);
	  }

	public final boolean write(tilda.db.Connection C)
	  throws Exception
	  {
	    long T0 = System.nanoTime();
	    // If neither the initializers were called nor the lookupId set, assume the object was deserialized.
	    if ( __Init == null && __LookupId == 0 )
	    {
	      validateDeserialization();
	      initForCreate();
	    }
	    // Returns true without touching the database, because having nothing to write is not a
	    // failure.
	    if ( !hasChanged() )
	    {
	      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.Config has not changed: no writing will occur.");
	      QueryDetails.setLastQuery(TILDA__CONFIG_Factory.SCHEMA_TABLENAME_LABEL, "");  // Set to 'no query' so there won't be any doubt about the source of a subsequent exception.
	      // NO CHANGES..  but it isn't an error
	      return true;
	    }
	    // Subclass hook; returning false aborts the write with false and no query.
	    if ( !beforeWrite(C) )
	    {
	      LOG.debug(QueryDetails._LOGGING_HEADER + "The wanda.data.WANDA.Config object's beforeWrite() failed.");
	      QueryDetails.setLastQuery(TILDA__CONFIG_Factory.SCHEMA_TABLENAME_LABEL, "");  // Set to 'no query' so there won't be any doubt about the source of a subsequent exception.
	      return false;
	    }
	    // Generate string
	    String Q = getWriteQuery(C);
	    // Query...
	    PreparedStatement PS = null;
	    int count=0;
	    List<java.sql.Array> AllocatedArrays = new ArrayList<java.sql.Array>();
	    try
	    {
	      PS = C.prepareStatement(Q);
	      // Returns the index of the last bound column value, so the key parameter for the where
	      // clause takes the next index.
	      int i = populatePreparedStatement(C, PS, AllocatedArrays);
	      switch ( __LookupId )
	      {
	        case -666 : // Straight insert
	          if ( __Init != InitMode.CREATE )
	          {
	            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
	          }
	          break;
	        case 0 : // `WANDA`.`Config`.`id`
	          i++;
	          // Example: a row read as "a" and then renamed to "b" binds "a" here, after "b" was
	          // bound in the set list.
	          PS.setString(i,__Saved_id != null ? __Saved_id : _id); // the id the row was read or written under
	          break;
	        // Lookup id 1 produced no where clause in getWriteQuery, so no key is bound.
	        case 1 :
	          break;
	        default:
	          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
	      }
	      // Set the save point..
	      C.setSavepoint();
	      count = PS.executeUpdate();
	      C.releaseSavepoint(true);  // Release the save point
	      // Zero affected rows returns false and skips stateUpdatePostWrite, so the change bits
	      // survive. upsert relies on this false to fall back to the other statement.
	      if ( count == 0 )
	      {
	        return false;
	      }
	    }
	    catch (SQLException E)
	    {
	      C.releaseSavepoint(false);
	      // The outcome from handleCatch becomes the result of write, and stateUpdatePostWrite is
	      // not reached.
	      return C.handleCatch(E, "updated or inserted");
	    }
	    finally
	    {
	      // Runs on every exit path, including the early false return. It passes the statement,
	      // start time, insert-or-update type, row count and allocated arrays to
	      // TILDA__2_3.handleFinally.
	      TILDA__2_3.handleFinally(PS, T0, TILDA__CONFIG_Factory.SCHEMA_TABLENAME_LABEL, (__Init == InitMode.CREATE ? StatementType.INSERT : StatementType.UPDATE), count, AllocatedArrays);
	      PS=null;
	      AllocatedArrays=null;
	    }
	    // State update...
	    stateUpdatePostWrite();
	    return true;
	  }

	protected abstract boolean beforeWrite(Connection C)
	  throws Exception
	;

	/**
	 * An empty or missing id throws, since the column is required. The id is always marked changed
	 * and non-null. Lists are marked only when non-empty, so absent or empty lists are left out of
	 * the insert. Timestamps are not marked.
	 */
	protected void validateDeserialization()
	  throws Exception
	{
		// Validate (and throw) not nullables
		if ( TextUtil.isNullOrEmpty(_id)) throw new Exception("Incoming value for 'wanda.data.WANDA.Config.id' was null or empty. It's not nullable in the model.\n" + this.toString());
    __Changes.or(TILDA__CONFIG_Factory.COLS.ID._Mask);
    __Nulls.andNot(TILDA__CONFIG_Factory.COLS.ID._Mask);
	  if ((_masterPaths != null && !_masterPaths.isEmpty()))
	  {
	    __Changes.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
	    __Nulls.andNot(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
	  }
	  if ((_authPassthroughs != null && !_authPassthroughs.isEmpty()))
	  {
	    __Changes.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
	    __Nulls.andNot(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
	  }
	  if ((_guestPaths != null && !_guestPaths.isEmpty()))
	  {
	    __Changes.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
	    __Nulls.andNot(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
	  }
	}

	/**
	 * Appends one character per changed timestamp, in the order created, lastUpdated, deleted: "C"
	 * for the now placeholder, "X" for anything else. Example: created set to now and deleted set
	 * to an explicit time gives "CX".
	 */
	protected String getTimeStampSignature()
	  throws Exception
	{
		StringBuilder S = new StringBuilder(1024);
		if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask)) S.append(DateTimeUtil.isNowPlaceholder(_created) ? "C" : "X");
		if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask)) S.append(DateTimeUtil.isNowPlaceholder(_lastUpdated) ? "C" : "X");
		if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask)) S.append(DateTimeUtil.isNowPlaceholder(_deleted) ? "C" : "X");
		return S.toString();
	}

	/**
	 * For CREATE mode this builds an insert from the changed columns; otherwise it builds an
	 * update whose where clause depends on __LookupId. The placeholder order must match
	 * populatePreparedStatement exactly.
	 */
	protected String getWriteQuery(Connection C) throws Exception
	  {
		StringBuilder S = new StringBuilder(1024);
		String Q;
		if (__Init == InitMode.CREATE)
		{
		  StringBuilder V = new StringBuilder(1024);

	      S.append("insert into ");
	      C.getFullTableVar(S, "WANDA", "Config");
	      // Records where the first column fragment starts. Each fragment begins with a separator
	      // character, which is later overwritten with '(' (and V gets the same treatment at index
	      // 0).
	      int Pos = S.length(); // Record the position of *IF* stuff.
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.ID._Mask))
	      {
	        TILDA__CONFIG_Factory.COLS.ID.getFullColumnVarForInsert(C, S);
	        V.append(TILDA__2_3._COMMAQUESTION);
	      }
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask))
	      {
	        TILDA__CONFIG_Factory.COLS.MASTERPATHS.getFullColumnVarForInsert(C, S);
	        V.append(TILDA__2_3._COMMAQUESTION);
	      }
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask))
	      {
	        TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS.getFullColumnVarForInsert(C, S);
	        V.append(TILDA__2_3._COMMAQUESTION);
	      }
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask))
	      {
	        TILDA__CONFIG_Factory.COLS.GUESTPATHS.getFullColumnVarForInsert(C, S);
	        V.append(TILDA__2_3._COMMAQUESTION);
	      }
		  // A changed created column takes either the current-timestamp expression (for the now
		  // placeholder) or a parameter. An unchanged one always gets the current timestamp.
		  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask))
		  {
		    TILDA__CONFIG_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
		    V.append(!__Nulls.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask) && DateTimeUtil.isNowPlaceholder(_created) ? C.getCommaCurrentTimestamp() : TILDA__2_3._COMMAQUESTION);
			}
		  else
		  {
	        TILDA__CONFIG_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
	        V.append(C.getCommaCurrentTimestamp());
		  }
		  // lastUpdated follows the same rule as created, so every insert carries both columns.
		  // Example: an object with only id set yields roughly insert into WANDA.Config (id,
		  // created, lastUpdated) values (?, now, now).
		  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask))
		  {
		    TILDA__CONFIG_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
		    V.append(!__Nulls.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask) && DateTimeUtil.isNowPlaceholder(_lastUpdated) ? C.getCommaCurrentTimestamp() : TILDA__2_3._COMMAQUESTION);
	      }
          else
	      {
	        TILDA__CONFIG_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
	        V.append(C.getCommaCurrentTimestamp());
	      }
		  // deleted is included only when changed, so otherwise the database decides its value.
		  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask))
		  {
		    TILDA__CONFIG_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
		    V.append(!__Nulls.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask) && DateTimeUtil.isNowPlaceholder(_deleted) ? C.getCommaCurrentTimestamp() : TILDA__2_3._COMMAQUESTION);
		  }
		  // Overwrites the leading separators to open both parenthesised lists, then joins them
		  // into a single statement.
		  S.setCharAt(Pos, '(');
		  V.setCharAt(0, '(');
		  S.append(") values ").append(V).append(')');
		  V.setLength(0);
		  V = null;
		}
		else
		{
	      // update `table` set ...
	      S.append("update ");
	      C.getFullTableVar(S, "WANDA", "Config");
	      S.append(" set");
	      // Write all the new values needed.
	      int Pos = S.length();
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.ID._Mask))         TILDA__CONFIG_Factory.COLS.ID.getFullColumnVarForUpdate(C, S);
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask))         TILDA__CONFIG_Factory.COLS.MASTERPATHS.getFullColumnVarForUpdate(C, S);
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask))         TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS.getFullColumnVarForUpdate(C, S);
	      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask))         TILDA__CONFIG_Factory.COLS.GUESTPATHS.getFullColumnVarForUpdate(C, S);
		  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask))   {
			if (!__Nulls.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask) && DateTimeUtil.isNowPlaceholder(_created)) {
	          // A now placeholder is written as the column name followed by an
	          // equals-current-timestamp expression, with no parameter, which matches
	          // populatePreparedStatement skipping it.
	          TILDA__CONFIG_Factory.COLS.CREATED.getFullColumnVarForInsert(C, S);
	          S.append(C.getEqualCurrentTimestamp());
			}	else {
	          TILDA__CONFIG_Factory.COLS.CREATED.getFullColumnVarForUpdate(C, S);
			}
		  }
		  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask))   {
			if (!__Nulls.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask) && DateTimeUtil.isNowPlaceholder(_lastUpdated)) {
	          TILDA__CONFIG_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
	          S.append(C.getEqualCurrentTimestamp());
			}	else {
	          TILDA__CONFIG_Factory.COLS.LASTUPDATED.getFullColumnVarForUpdate(C, S);
			}
		  }
		  else   {
            TILDA__CONFIG_Factory.COLS.LASTUPDATED.getFullColumnVarForInsert(C, S);
            S.append(C.getEqualCurrentTimestamp());
		    setLastUpdatedNow();
		  }
		  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask))   {
			if (!__Nulls.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask) && DateTimeUtil.isNowPlaceholder(_deleted)) {
	          TILDA__CONFIG_Factory.COLS.DELETED.getFullColumnVarForInsert(C, S);
	          S.append(C.getEqualCurrentTimestamp());
			}	else {
	          TILDA__CONFIG_Factory.COLS.DELETED.getFullColumnVarForUpdate(C, S);
			}
		  }
		  // Now we punch on the where clause
		  switch ( __LookupId )
		  {
		    case -666 :
		    case -77 :
		      if ( __Init == InitMode.CREATE )
		      {
		    	S.setCharAt(Pos, ' ');  // Overwrite the leading comma of the set list.
		      }
		      else
		      {
		        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
		      }
		      break;
		    // The key parameter is bound in write(), from __Saved_id when it is set.
		    case 0 : // `WANDA`.`Config`.`id`
		      S.append(" where (");
	          C.getFullColumnVar(S, "WANDA", "Config", "id");
	          S.append("=?");
	          S.append(")");
		      S.setCharAt(Pos, ' ');  // Overwrite the leading comma of the set list.
		      break;
		    // Lookup id 1 adds no where clause, so the update applies to every row of the table.
		    case 1 :
		      S.setCharAt(Pos, ' ');  // Overwrite the leading comma of the set list.
		      break;
		    default:
		      throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
		  }
		}
		Q = S.toString();
		S.setLength(0);
		S=null;
		// Stores the query as the last one for this table so errors can be traced to it, then logs
		// it together with this object's toString.
		QueryDetails.setLastQuery(TILDA__CONFIG_Factory.SCHEMA_TABLENAME_LABEL,Q);
		QueryDetails.logQuery("WANDA.Config",Q, this.toString());
		return Q;
	}

	/**
	 * Binds one parameter per changed column, in the same column order as getWriteQuery, and
	 * returns the last index used. Example: with id and masterPaths changed and created set to
	 * now, it binds the id at 1 and the array at 2, binds nothing for created, and returns 2.
	 */
	protected int populatePreparedStatement(Connection C, PreparedStatement PS, List<Array> AllocatedArrays) throws Exception
	{
	  int i = 0;
      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.ID._Mask)) if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.ID._Mask)) PS.setNull(++i,Types.VARCHAR);
      else PS.setString(++i, _id);
      // A null list is bound as ARRAY when the connection supports arrays and as VARCHAR
      // otherwise. A non-null list goes through C.setArray, which receives AllocatedArrays, the
      // list write() later passes to handleFinally.
      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask)) if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask)) PS.setNull(++i,C.supportsArrays() ? Types.ARRAY : Types.VARCHAR);
      else C.setArray(PS, ++i, TILDA__CONFIG_Factory.COLS.MASTERPATHS.getType(), AllocatedArrays, _masterPaths);
      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask)) if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask)) PS.setNull(++i,C.supportsArrays() ? Types.ARRAY : Types.VARCHAR);
      else C.setArray(PS, ++i, TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS.getType(), AllocatedArrays, _authPassthroughs);
      if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask)) if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask)) PS.setNull(++i,C.supportsArrays() ? Types.ARRAY : Types.VARCHAR);
      else C.setArray(PS, ++i, TILDA__CONFIG_Factory.COLS.GUESTPATHS.getType(), AllocatedArrays, _guestPaths);
	  // Timestamps are bound as UTC instants. A now placeholder binds nothing because its SQL uses
	  // the current-timestamp expression.
	  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask)) if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.CREATED._Mask)) PS.setNull(++i,Types.TIMESTAMP_WITH_TIMEZONE);
      else if (!DateTimeUtil.isNowPlaceholder(_created)) PS.setTimestamp(++i, Timestamp.from(_created.toInstant()), DateTimeUtil._UTC_CALENDAR);
	  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask)) if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask)) PS.setNull(++i,Types.TIMESTAMP_WITH_TIMEZONE);
      else if (!DateTimeUtil.isNowPlaceholder(_lastUpdated)) PS.setTimestamp(++i, Timestamp.from(_lastUpdated.toInstant()), DateTimeUtil._UTC_CALENDAR);
	  if (__Changes.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask)) if (__Nulls.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask)) PS.setNull(++i,Types.TIMESTAMP_WITH_TIMEZONE);
      else if (!DateTimeUtil.isNowPlaceholder(_deleted)) PS.setTimestamp(++i, Timestamp.from(_deleted.toInstant()), DateTimeUtil._UTC_CALENDAR);
      
      return i;
	}

	/**
	 * A successful insert moves the object to WRITTEN and lookup id 0, so later writes become
	 * updates keyed on id. A READ object becomes READ_WRITTEN, and any other mode becomes WRITTEN.
	 */
	protected void stateUpdatePostWrite() throws Exception {
		if ( __Init == InitMode.CREATE )
		{
			__Init = InitMode.WRITTEN;
			__LookupId = 0;
		} else {
			__Init = (__Init == InitMode.READ) ? InitMode.READ_WRITTEN : InitMode.WRITTEN;
		}
		// Only lookup id 0 reaches a normal return: it saves the id as the new key and clears the
		// change bits. Every other value falls through to the exception.
		switch ( __LookupId )
		{
		    case -666 :
		      if ( __Init == InitMode.CREATE ) {
		        __Changes.clear();
		        return;
		      }
		      break;
		    case 0 : // `WANDA`.`Config`.`id`
		      __Saved_id = _id;
		      __Changes.clear();
		      return;
		    default:
		      break;
		}
		throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
	}

	//--------------------------------------------------------------------------------
	// Method Upsert (Update or Insert)
	//--------------------------------------------------------------------------------

	public final boolean upsert(tilda.db.Connection C, boolean updateFirst)
	  throws Exception
	  {
	    // if created new or on db, that's fine.
	    boolean OK = (__Init == InitMode.CREATE && __NewlyCreated && __LookupId == -666) || (__Init == null && __LookupId == 0);
	    if ( !OK )
	    {
	      throw new Exception("Object has not been instanciated via deserialization or the factory create() method: __Init:" + __Init + "; __NewlyCreated:" + __NewlyCreated + "; __LookupId: " + __LookupId + ";");
	    }
	    // If neither the initializers were called nor the lookupId set, assume the object was deserialized.
	    if ( __Init == null && __LookupId == 0 )
	    {
	      validateDeserialization();
	    }
	    // Lookup id -666 here means id is empty, so neither an insert nor a keyed update can be
	    // targeted.
	    int lookupId = getFirstValidLookupBy();
	    if ( lookupId  == -666 )
	    {
	      throw new Exception("Object has not been intialized with sufficient data for any natural key to be available for a lookup.");
	    }
	    // With updateFirst, the update keyed on id is tried first, and a false result (including
	    // zero rows updated) switches to an insert. Without it, the insert comes first and a false
	    // result switches to the update. The result of the second write is returned as-is.
	    if ( updateFirst )
	    {
	      initForLookup(lookupId);
		  if (!write(C)) {
		    initForCreate();
	        return write(C);
		  }
	    }
	    else
	    {
	      initForCreate();
		  if (!write(C)) {
		    initForLookup(lookupId);
	        return write(C);
		  }
	    }
	    return true;
	  }

    /**
     * Returns 0 when id is non-empty and -666 otherwise, so id is the only key this class can look
     * up by.
     */
    protected int getFirstValidLookupBy() throws Exception
	{
	  if ( !TextUtil.isNullOrEmpty(_id) )
	  {
	    return 0;
	  }
	  return -666;
	}

	//--------------------------------------------------------------------------------
	// Methods Read/Refresh
	//--------------------------------------------------------------------------------

	public final boolean refresh(Connection C)
	  throws Exception
	  {
		// Forces a database read even when the object was already read and is unchanged.
		return readOne(C, true);
	  }
	public final boolean read(Connection C)
	  throws Exception
	  {
		return readOne(C, false);
	  }

	private final boolean readOne(tilda.db.Connection C, boolean Force)
	  throws Exception
	  {
	    long T0 = System.nanoTime();
	    // A CREATE-mode object has no stored row to read, so reading it throws.
	    if ( __Init == InitMode.CREATE )
	    {
	      throw new Exception("This WANDA.Config object is being read() after a create(), which doesn't make sense.");
	    }
	    // Skips the query only in plain READ mode. A READ_WRITTEN or changed object is always
	    // re-read.
	    if ( __Init == InitMode.READ && !Force && !hasChanged() )
	    {
	      // We've already read once, so there's no point in reading again.
	      LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.Config object has already been read.");
	      QueryDetails.setLastQuery(TILDA__CONFIG_Factory.SCHEMA_TABLENAME_LABEL, "");  // Set to 'no query' so there won't be any doubt about the source of a subsequent exception.
	      return true;
	    }
	    StringBuilder S = new StringBuilder(1024);
	    S.append("select ");
	    C.getFullColumnVarList(S,TILDA__CONFIG_Factory.COLUMNS);
	    S.append(" from ");
	    
	    C.getFullTableVar(S,"WANDA", "Config");
	    String Q;
	    switch ( __LookupId )
	    {
	      case -666 :
	      case -77 :
	        if ( __Init == InitMode.CREATE )
	        {
	          break;
	        }
	        else
	        {
	          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
	        }
	      case 0 :
	        S.append(" where (");
	        C.getFullColumnVar(S,"WANDA", "Config","id");
	        S.append("=?");
	        S.append(")");
	        break;
	      case 1 :
	        break;
        default:
	        throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
	    }
	    Q = S.toString();
	    S.setLength(0);
		S=null;
	    QueryDetails.setLastQuery(TILDA__CONFIG_Factory.SCHEMA_TABLENAME_LABEL, Q);
	    QueryDetails.logQuery("WANDA.Config", Q, this.toString());
	    PreparedStatement PS = null;
	    ResultSet RS = null;
		int count=0;
		List<java.sql.Array> allocatedArrays = new ArrayList<java.sql.Array>();
	    try
	    {
	      PS = C.prepareStatement(Q);
	      int i = 0;
	      // If needed, fill conditionally on id
	      switch ( __LookupId )
	      {
	        case -666 :
	          if ( __Init == InitMode.CREATE )
	          {
	            break;
	          }
	          else
	          {
	            throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
	          }
	        case 0 : // `WANDA`.`Config`.`id`
	          i++;
	          // Binds the current _id, not __Saved_id as write() does, so a renamed but unsaved
	          // object reads the row under its new id.
	          PS.setString(i, _id);
	          break;
	        case 1 :
	          // Nothing to set.
	          break;
	        default:
	          throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
	      }
	      RS = PS.executeQuery();
	      // Only the first row is used. Returning false for no row is not an error.
	      if ( RS.next() )
	      {
	        count = 1;
	        return init(C, RS);
	      }
	      LOG.debug(QueryDetails._LOGGING_HEADER + "   No record was read.");
	      return false;
	    }
	    catch (SQLException E)
	    {
	      return C.handleCatch(E, "selected");
	    }
	    finally
	    {
			TILDA__2_3.handleFinally(PS, T0, TILDA__CONFIG_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, allocatedArrays);
	      PS = null;
	      allocatedArrays = null;
	    }
	  }

	/**
	 * Reads columns in the order of TILDA__CONFIG_Factory.COLUMNS, which readOne used for the
	 * select list; each ++i must stay in step with that order. The temporary LOOKUP mode keeps
	 * setter mode checks from firing.
	 */
	boolean init(Connection C, ResultSet RS)
	  throws Exception
	  {
	    int          i  = 0;
	    __Init = InitMode.LOOKUP; // Fake init so the setters will work in this method.
	    __Nulls.clear(); // null bits of an earlier read must not outlive this one
	
	  // __Saved_id takes the trimmed value before the null check, so it keeps whatever trim
	  // returned even when _id is then cleared.
	  __Saved_id = _id = TextUtil.trim(RS.getString(++i));
	  if (RS.wasNull()) {
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.ID._Mask);
	    _id = null;
	  }

	  _masterPaths  = (List<String>)C.getArray(RS, ++i, TILDA__CONFIG_Factory.COLS.MASTERPATHS.getType(), false);
	  if (RS.wasNull()) {
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
	    _masterPaths = null;
	  }
	  // An array holding a single null element is turned into an empty list with the null bit set.
	  // Example: the database returns [null], so getMasterPathsAsArray gives an empty array,
	  // isNullMasterPaths is true and toString prints NULL.
	  if (_masterPaths != null && _masterPaths.size() == 1 && _masterPaths.get(0) == null) {
	    _masterPaths = new ArrayList<String>();
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask);
	  }
	  _authPassthroughs  = (List<String>)C.getArray(RS, ++i, TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS.getType(), false);
	  if (RS.wasNull()) {
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
	    _authPassthroughs = null;
	  }
	  if (_authPassthroughs != null && _authPassthroughs.size() == 1 && _authPassthroughs.get(0) == null) {
	    _authPassthroughs = new ArrayList<String>();
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask);
	  }
	  _guestPaths  = (List<String>)C.getArray(RS, ++i, TILDA__CONFIG_Factory.COLS.GUESTPATHS.getType(), false);
	  if (RS.wasNull()) {
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
	    _guestPaths = null;
	  }
	  if (_guestPaths != null && _guestPaths.size() == 1 && _guestPaths.get(0) == null) {
	    _guestPaths = new ArrayList<String>();
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask);
	  }
	
	  // Timestamps are read with the UTC calendar and converted through
	  // DateTimeUtil.toZonedDateTime.
	  _created = DateTimeUtil.toZonedDateTime(RS.getTimestamp(++i, DateTimeUtil._UTC_CALENDAR), null);
	  if (RS.wasNull()) {
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.CREATED._Mask);
	    _created = null;
	  }
	
	  _lastUpdated = DateTimeUtil.toZonedDateTime(RS.getTimestamp(++i, DateTimeUtil._UTC_CALENDAR), null);
	  if (RS.wasNull()) {
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.LASTUPDATED._Mask);
	    _lastUpdated = null;
	  }
	
	  _deleted = DateTimeUtil.toZonedDateTime(RS.getTimestamp(++i, DateTimeUtil._UTC_CALENDAR), null);
	  if (RS.wasNull()) {
	    __Nulls.or(TILDA__CONFIG_Factory.COLS.DELETED._Mask);
	    _deleted = null;
	  }
	
	    // After loading, the object counts as read, keyed on id, and has no pending changes, so an
	    // immediate write() issues no query.
	    __LookupId = 0;
	    __Init = InitMode.READ;
	    __Changes.clear();
	
	    // The subclass hook afterRead decides what read() and refresh() return.
	    return afterRead(C);
	  }

	protected abstract boolean afterRead(Connection C) throws Exception;
	
	//--------------------------------------------------------------------------------
	// Method ToString, toJSON, toCSV
	//--------------------------------------------------------------------------------

	@Override
	public String toString() { long T0 = System.nanoTime();
      String _ID_Str = TextUtil.printVariableStr(getId());
      String _MASTERPATHS_Str = __Nulls.intersects(TILDA__CONFIG_Factory.COLS.MASTERPATHS._Mask) ? ": NULL" : ": " + TextUtil.print(getMasterPaths());
      String _AUTHPASSTHROUGHS_Str = __Nulls.intersects(TILDA__CONFIG_Factory.COLS.AUTHPASSTHROUGHS._Mask) ? ": NULL" : ": " + TextUtil.print(getAuthPassthroughs());
      String _GUESTPATHS_Str = __Nulls.intersects(TILDA__CONFIG_Factory.COLS.GUESTPATHS._Mask) ? ": NULL" : ": " + TextUtil.print(getGuestPaths());
      String _CREATED_Str = DateTimeUtil.printDateTimeForJSON(getCreated());
      String _LASTUPDATED_Str = DateTimeUtil.printDateTimeForJSON(getLastUpdated());
      String _DELETED_Str = __Nulls.intersects(TILDA__CONFIG_Factory.COLS.DELETED._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(getDeleted());

      String Str = new StringBuilder(512)
      .append("id").append(": ").append(_ID_Str)
      .append("; ").append("masterPaths").append(_MASTERPATHS_Str)
      .append("; ").append("authPassthroughs").append(_AUTHPASSTHROUGHS_Str)
      .append("; ").append("guestPaths").append(_GUESTPATHS_Str)
      .append("; ").append("created").append(": ").append(_CREATED_Str)
      .append("; ").append("lastUpdated").append(": ").append(_LASTUPDATED_Str)
      .append("; ").append("deleted").append(_DELETED_Str)
      .append(";")
        .toString();
      PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime()-T0);
      return Str;
	}

	public void toJSON(Writer out, String exportName, boolean fullObject) throws Exception
	{ toJSON(out, exportName, "", fullObject, false); }
	public void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception
	{ toJSON(out, exportName, lead, fullObject, false); }
	/**
	 * Only the empty exporter name is known. It casts this object to Config_Data and delegates to
	 * Config_Factory.toJSON; any other name throws.
	 */
	public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception
	{
	    switch (exportName) {
		case ("") :
			Config_Factory.toJSON(out, (Config_Data) this, lead, fullObject, noNullArrays);
			return;
		}
		throw new Exception("Unknown JSON exporter '"+exportName+"' for wanda.data.Config_Factory");
	}
	/**
	 * No sync exporter exists, so every name throws.
	 */
	public void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) throws Exception
	  {
		throw new Exception("Unknown JSON sync exporter '"+exportName+"' for wanda.data.Config_Factory");
	}

	/**
	 * Only the empty exporter name is known. It casts to Config_Data and delegates to
	 * Config_Factory.toCSV; any other name throws.
	 */
	public void toCSV(Writer out, String exportName) throws Exception
	{
		switch (exportName) {
		case ("") :
			Config_Factory.toCSV(out, (Config_Data) this);
			return;
		}
		throw new Exception("Unknown CSV exporter '"+exportName+"' for wanda.data.Config_Factory");
	}
	/**
	 * No sync CSV exporter exists, so every name throws.
	 */
	public void toCSV(Writer out, String exportName, ZonedDateTime lastsync) throws Exception
	{
		throw new Exception("Unknown CSV sync exporter '"+exportName+"' for wanda.data.Config_Factory");
	}
  } // TILDA__CONFIG
