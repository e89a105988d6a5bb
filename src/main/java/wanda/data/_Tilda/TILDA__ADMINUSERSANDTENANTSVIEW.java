/*
 * Holds one row of the WANDA.AdminUsersAndTenantsView relation in memory, with one field per
 * column plus two 64-bit BitSets that record which columns are null and which were changed, and an
 * init mode that decides whether the package-private setters may write. read and refresh both go
 * through readOne. readOne builds a select over every column with no where clause, runs it only
 * when the lookup id is 0, and hands the first row to init. init fills the fields in column order,
 * moves the object to READ with no pending changes, and ends by calling the subclass hook
 * afterRead. Each timestamp is kept as a pair with a timezone-id column that is resolved through
 * ZoneInfo_Factory in both directions. toString prints every column and honours mask mode, and
 * toJSON delegates to AdminUsersAndTenantsView_Factory.
 */
package wanda.data._Tilda;

import com.google.gson.annotations.SerializedName;

import java.io.Writer;
import java.sql.Array;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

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
import tilda.utils.CollectionUtil;
import tilda.utils.DateTimeUtil;
import tilda.utils.HTMLFilter;
import tilda.utils.TextUtil;

import wanda.data.AdminUsersAndTenantsView_Data;
import wanda.data.AdminUsersAndTenantsView_Factory;

/**
 * Abstract because afterRead has no body here; the concrete AdminUsersAndTenantsView_Data, which
 * toJSON casts this to, supplies it. The protected constructor keeps outside code from
 * instantiating this class directly.
 */
public abstract class TILDA__ADMINUSERSANDTENANTSVIEW implements ReaderObject, JSONable {
	protected static final transient Logger LOG = LogManager.getLogger(TILDA__ADMINUSERSANDTENANTSVIEW.class.getName());
	public static final transient Class<TILDA__ADMINUSERSANDTENANTSVIEW_Factory> FACTORY_CLASS = TILDA__ADMINUSERSANDTENANTSVIEW_Factory.class;
	/**
	 * Schema-qualified name of the relation; readOne builds its FROM clause separately, through
	 * C.getFullTableVar with the same schema and name.
	 */
	public static final transient String TABLENAME = TextUtil.print("WANDA.AdminUsersAndTenantsView", "");
	
	protected TILDA__ADMINUSERSANDTENANTSVIEW() { }
	
	/* Internal Fields */
	transient InitMode __Init = null;
	/**
	 * Null bits: init sets a column's bits when the database returned SQL NULL, and each setNull
	 * method sets them too. Value setters clear them with andNot. The _Mask of each column in the
	 * factory's COLS selects the bits, and the isNull methods and toString read them back.
	 */
	transient BitSet __Nulls = new BitSet(64);
	/**
	 * Change bits: every setter that actually stores a new value ORs in its column's mask, and
	 * every setNull method ORs it in unconditionally. init clears the whole set after a load, so
	 * an object that has just been read reports no changes.
	 */
	transient BitSet __Changes = new BitSet(64);
	transient boolean __NewlyCreated = false;
	/**
	 * readOne switches on this value, and only 0 leads to a query; initForCreate sets -666 and
	 * init resets it to 0 after a successful load.
	 */
	transient int __LookupId;
	/**
	 * Captured from the current thread when the object is constructed; when true, toString prints
	 * asterisks instead of personId, the name fields and telMobile.
	 */
	transient boolean __MaskMode = QueryDetails.getThreadMaskMode();
	
	/**
	 * Any set bit means at least one column was written or nulled since the last load; readOne
	 * uses this to decide whether an already-read object must be queried again.
	 */
	public boolean hasChanged() {
		if (__Changes.isEmpty()) return false;
		return true;
	}
	
	public boolean isNewlyCreated() {
		return __NewlyCreated;
	}
	
	/**
	 * CREATE makes every value setter record a change even for an equal value, and makes readOne
	 * refuse to run. The lookup id is the one named by the comment in readOne's switch.
	 */
	void initForCreate() {
		__Init = InitMode.CREATE;
		__NewlyCreated = true;
		__LookupId = -666;
	}
	
	/**
	 * LOOKUP keeps the setters open. Because readOne throws for any id other than 0 once CREATE
	 * has been ruled out, only a LookupId of 0 will later read successfully.
	 */
	void initForLookup(int LookupId) {
		__Init = InitMode.LOOKUP;
		__LookupId = LookupId;
	}
	
	/* ---------------- */
	/* ---- Fields ---- */
	/* ---------------- */
	/* personRefnum
	 * 
	 * The unique identifier assigned to the person
	 */
	@SerializedName("personRefnum")
	Long _personRefnum = null;
	
	/**
	 * Returns 0 when the field is null; this column has no isNull method, so callers cannot tell
	 * an unset value from 0 through the getter.
	 */
	public final long getPersonRefnum() {
		return _personRefnum == null ? 0 : _personRefnum;
	}
	
	/**
	 * Under CREATE, or while the field is still null, the change bit is always set; otherwise only
	 * a different value goes further. The init-mode check sits inside that test, so on a READ
	 * object an equal value is a silent no-op while a different one throws. For example, with 5
	 * loaded, setPersonRefnum(5) does nothing and setPersonRefnum(6) throws.
	 */
	void setPersonRefnum(long v) throws Exception {
		long T0 = System.nanoTime();
		// The null test comes before v != _personRefnum so the unboxing comparison never sees a
		// null Long.
		if (__Init == InitMode.CREATE || _personRefnum == null || v != _personRefnum) {
			if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.personRefnum' that is invariant, or part of a read-only or pre-existing WORM object."));
			// The change bit is set and the null bit cleared together, so the column reads as a
			// written, non-null value.
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.PERSONREFNUM._Mask);
			__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.PERSONREFNUM._Mask);
			_personRefnum = v;
		}
		// Elapsed nanoseconds of this call are added to the TILDA_SETTER bucket; the same pattern
		// closes every setter below.
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Public entry point to the package-private setter, with exactly the same checks and bit
	 * updates.
	 */
	public void initPersonRefnum(long v) throws Exception {
		setPersonRefnum(v);
	}

	/* personId */
	@SerializedName("personId")
	String _personId = null;
	
	public final String getPersonId() {
		return _personId;
	}
	
	/**
	 * The null and length checks run before the init-mode check, so those errors win even on a
	 * READ object. The length limit of 255 applies to the raw string, and the error message quotes
	 * at most 250 characters, escaped.
	 */
	void setPersonId(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.personId to null: it's not nullable."));
		if (v.length() > 255)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.personId: the size " + v.length() + " is larger than the max allowed of 255: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
		if (!v.equals(_personId)) {
			// HTMLFilter.cleanAbsolute runs after the equality test against the raw input, so the
			// value stored and later compared against is the filtered text.
			v = HTMLFilter.cleanAbsolute(v);
			if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
				__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.PERSONID._Mask);
				__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.PERSONID._Mask);
				_personId = v;
			}
			else
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.personId' that is invariant, or part of a read-only or pre-existing WORM object."));
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	

	/* invitedUser */
	@SerializedName("invitedUser")
	Boolean _invitedUser = null;

	/**
	 * A null field yields false, the same as a stored false; isNullInvitedUser is the way to tell
	 * them apart.
	 */
	public final boolean getInvitedUser() {
		return _invitedUser == null ? false : _invitedUser;
	}
	
	public final boolean isNullInvitedUser() {
		// Nullness is answered from the __Nulls bit, not from the field, so it reflects init and
		// the setNull calls.
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask);
	}
	
	/**
	 * Same flow as setPersonRefnum: CREATE or a null field always records the value, otherwise
	 * only a different value, and a READ object throws only when the value would change.
	 */
	void setInvitedUser(boolean v) throws Exception {
		long T0 = System.nanoTime();
			if (__Init == InitMode.CREATE || _invitedUser == null || v != _invitedUser) {
			if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
				__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask);
				__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask);
				_invitedUser = v;
			}
			else {
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.invitedUser' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * The change bit is set before the early return, so nulling an already-null column still marks
	 * it changed. In that case the method also returns without adding its time to PerfTracker.
	 */
	void setNullInvitedUser() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask);
		_invitedUser = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* locked
	 * 
	 * Timestamp of when account was locked
	 */
	// no JSON name, handled on serialization
	transient ZonedDateTime _locked = null;
	
	/**
	 * May return null; check isNullLocked or compare with null before using the value.
	 */
	public final ZonedDateTime getLocked() {
		return _locked;
	}
	
	public final boolean isNullLocked() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask);
	}
	
	/**
	 * A null argument is routed to setNullLocked, which also clears lockedTZ. A new value is
	 * stored, then its zone id string is looked up with getEnumerationByValue. The matching
	 * ZoneInfo id, not the zone string, is written to lockedTZ, and processZDT later maps that id
	 * back through getEnumerationById and getValue.
	 */
	void setLocked(ZonedDateTime v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullLocked();
		else if (!v.equals(_locked)) {
			if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
				__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask);
				__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask);
				_locked = v;
				// A zone missing from the ZoneInfo enumeration makes the set fail with an
				// exception naming the zone.
				ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(v.getZone().getId());
				if (ZI == null)
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.locked' because the timezone value '" + v.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table."));
				// setLockedTZ enforces its own 5-character limit on the ZoneInfo id and records a
				// separate change bit for the TZ column.
				setLockedTZ(ZI.getId());
			}
			else
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.locked' that is invariant, or part of a read-only or pre-existing WORM object."));
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Nulls the timestamp and its TZ column together, which keeps the pair consistent with the
	 * check in processZDT that a non-null timestamp needs a TZ.
	 */
	void setNullLocked() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask);
		_locked = null;
		setNullLockedTZ();
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	

	/**
	 * The timezone id of when account was locked
	 */
	String _lockedTZ = null;
	
	public final String getLockedTZ() {
		return _lockedTZ;
	}
	
	public final boolean isNullLockedTZ() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ._Mask);
	}
	
	/**
	 * Accepts only ids of at most 5 characters; null is routed to setNullLockedTZ. Normally this
	 * is called from setLocked with a ZoneInfo id rather than by callers directly.
	 */
	void setLockedTZ(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullLockedTZ();
		else {
			if (v.length() > 5)
				throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.lockedTZ: the size " + v.length() + " is larger than the max allowed of 5: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
			if (!v.equals(_lockedTZ)) {
				if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
					__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ._Mask);
					__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ._Mask);
					_lockedTZ = v;
				}
				else
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.lockedTZ' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Same early-return pattern as the other setNull methods: the change bit is always set, and an
	 * already-null column returns before timing is recorded.
	 */
	void setNullLockedTZ() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ._Mask);
		_lockedTZ = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}
	
	/* String form of locked, as read from or written to JSON */
	@SerializedName("locked")
	String Str_locked;

	/**
	 * Only keeps the raw JSON text; nothing here parses it into _locked or lockedTZ.
	 */
	public void initJson_Locked(String v) {
        Str_locked = v;
    }

	/**
	 * Returns the raw string stored by initJson_Locked, or null if none was set.
	 */
	public String initLockedVal() {
		return Str_locked;
	}

	/* roles
	 * 
	 * User roles for the person
	 */
	@SerializedName("roles")
	Set<String> _roles = new TreeSet<String>();
	
	/**
	 * Returns null when _roles is null, which init produces for a SQL NULL array. Element order
	 * follows the set: natural string order while it is the TreeSet built here or in
	 * setRoles/addToRoles, but after init it is whatever set C.getArray returned.
	 */
	public final String[] getRolesAsArray() {
		return _roles == null ? null : _roles.toArray(new String[_roles.size()]);
	}
	
	/**
	 * Returns a live iterator, so calling setRoles, addToRoles or removeFromRoles during iteration
	 * can invalidate it.
	 */
	public final Iterator<String> getRoles() {
		return _roles == null ? null : _roles.iterator();
	}
	
	/**
	 * A null set yields false. While _roles is a natural-ordering TreeSet, passing null makes
	 * contains throw NullPointerException.
	 */
	public final boolean hasRoles(String v) {
		return _roles == null ? false : _roles.contains(v);
	}
	
	/**
	 * Unlike the scalar setters, the init-mode check runs first, so a READ object throws even when
	 * v equals the current set. Null is rejected. When the contents differ per
	 * CollectionUtil.equals, the elements of v are copied one by one into this object's own set,
	 * so later changes to v do not reach it.
	 */
	void setRoles(Set<String> v) throws Exception {
		long T0 = System.nanoTime();
		if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
			throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.roles' that is invariant, or part of a read-only or pre-existing WORM object."));
		if (v == null)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.roles to null: it's not nullable."));
		if (!CollectionUtil.equals(v, _roles)) {
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.ROLES._Mask);
			__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.ROLES._Mask);
			// A null set, left by a NULL read, is replaced by a fresh TreeSet; otherwise the
			// existing instance is cleared and refilled, so any outstanding iterator from getRoles
			// is invalidated.
			if (_roles == null)
				_roles = new TreeSet<String>();
			else
				_roles.clear();
			for(String i:v)
				_roles.add(i);
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}
	
	/**
	 * Creates the set if it is null and rejects a null role. A role already present returns before
	 * the init-mode check, so re-adding an existing role on a READ object is a no-op rather than
	 * an error.
	 */
	void addToRoles(String v) throws Exception {
		long T0 = System.nanoTime();
		if (_roles == null)
			_roles = new TreeSet<String>();
		if (v == null)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.roles to null: it's not nullable."));
		if (!_roles.contains(v)) {
			if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.roles' that is invariant, or part of a read-only or pre-existing WORM object."));
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.ROLES._Mask);
			__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.ROLES._Mask);
			_roles.add(v);
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}
	
	/**
	 * Marks the column changed only when an element was actually removed. This method needs _roles
	 * to be non-null, because it dereferences the set directly.
	 */
	void removeFromRoles(String v) throws Exception {
		long T0 = System.nanoTime();
		if (_roles.remove(v)) {
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.ROLES._Mask);
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}

	/* inviteCancelled */
	@SerializedName("inviteCancelled")
	Boolean _inviteCancelled = null;

	/**
	 * A null field yields false; isNullInviteCancelled distinguishes a stored false from NULL.
	 */
	public final boolean getInviteCancelled() {
		return _inviteCancelled == null ? false : _inviteCancelled;
	}
	
	public final boolean isNullInviteCancelled() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask);
	}
	
	/**
	 * Same change rule as setInvitedUser: CREATE or a null field always records the value, and a
	 * READ object throws only for a different value.
	 */
	void setInviteCancelled(boolean v) throws Exception {
		long T0 = System.nanoTime();
			if (__Init == InitMode.CREATE || _inviteCancelled == null || v != _inviteCancelled) {
			if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
				__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask);
				__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask);
				_inviteCancelled = v;
			}
			else {
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.inviteCancelled' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Same early-return pattern as setNullInvitedUser: the change bit is always set, and an
	 * already-null column returns without timing.
	 */
	void setNullInviteCancelled() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask);
		_inviteCancelled = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* loginCount
	 * 
	 * The number of times a user has performed a login
	 */
	@SerializedName("loginCount")
	Integer _loginCount = null;
	
	/* Enumeration of Int32 values */
	public static final String[][] _loginCount_Values =
	{
		{"0", "Create", "Default Password Creation Time", ""},
	};
	/**
	 * Value of the single entry in _loginCount_Values; each row there holds the value, a name, a
	 * description and an empty fourth field.
	 */
	public static final int _loginCountCreate = 0;
	/**
	 * Matches by comparing the decimal string of v with the first field of each row, so
	 * checkLoginCount(0) is true and checkLoginCount(3) is false.
	 */
	public static final boolean checkLoginCount(int v) {
		for(String[] t:_loginCount_Values)
			if (t[0].equals(String.valueOf(v))) return(true);
		return(false);
	}
	
	/**
	 * Returns the description field (index 2) of the matching row, so mapLoginCount(0) gives
	 * "Default Password Creation Time" and any unlisted count gives null.
	 */
	public static final String mapLoginCount(int v) {
		for(String[] t:_loginCount_Values)
			if (t[0].equals(String.valueOf(v))) return(t[2]);
		return null;
	}
	/**
	 * A null count returns 0, the same as the Create value; isLoginCountCreate, which requires a
	 * non-null field, is the reliable test.
	 */
	public final int getLoginCount() {
		return _loginCount == null ? 0 : _loginCount;
	}
	/**
	 * True only for a stored 0, so a column read as NULL reports false even though getLoginCount
	 * returns 0.
	 */
	public final boolean isLoginCountCreate() {
		if (_loginCount != null && _loginCount.equals(0)) return(true);
		return(false);
	}
	
	/**
	 * Values are not checked against _loginCount_Values, so any int is stored. The change and mode
	 * rules are the same as setPersonRefnum.
	 */
	void setLoginCount(int v) throws Exception {
		long T0 = System.nanoTime();
			if (__Init == InitMode.CREATE || _loginCount == null || v != _loginCount) {
			if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.loginCount' that is invariant, or part of a read-only or pre-existing WORM object."));
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOGINCOUNT._Mask);
			__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOGINCOUNT._Mask);
			_loginCount = v;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* lastLogin
	 * 
	 * Timestamp of the user's last login
	 */
	// no JSON name, handled on serialization
	transient ZonedDateTime _lastLogin = null;
	
	/**
	 * May return null; isNullLastLogin reflects the null bit set by init or setNullLastLogin.
	 */
	public final ZonedDateTime getLastLogin() {
		return _lastLogin;
	}
	
	public final boolean isNullLastLogin() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask);
	}
	
	/**
	 * Mirrors setLocked: null goes to setNullLastLogin, and a new value stores the timestamp and
	 * writes the matching ZoneInfo id, looked up by the zone's id string, into lastLoginTZ. An
	 * unmapped zone throws.
	 */
	void setLastLogin(ZonedDateTime v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullLastLogin();
		else if (!v.equals(_lastLogin)) {
			if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
				__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask);
				__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask);
				_lastLogin = v;
				ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationByValue(v.getZone().getId());
				if (ZI == null)
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.lastLogin' because the timezone value '" + v.getZone().getId() + "' is unknown. Make sure it is mapped properly in the ZoneInfo table."));
				setLastLoginTZ(ZI.getId());
			}
			else
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.lastLogin' that is invariant, or part of a read-only or pre-existing WORM object."));
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Nulls lastLoginTZ along with the timestamp so the pair stays consistent for processZDT.
	 */
	void setNullLastLogin() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask);
		_lastLogin = null;
		setNullLastLoginTZ();
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	

	/**
	 * The timezone id of the last login
	 */
	String _lastLoginTZ = null;
	
	public final String getLastLoginTZ() {
		return _lastLoginTZ;
	}
	
	public final boolean isNullLastLoginTZ() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ._Mask);
	}
	
	/**
	 * Same rules as setLockedTZ: at most 5 characters, null delegates to setNullLastLoginTZ, and
	 * READ objects throw on a real change.
	 */
	void setLastLoginTZ(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullLastLoginTZ();
		else {
			if (v.length() > 5)
				throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.lastLoginTZ: the size " + v.length() + " is larger than the max allowed of 5: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
			if (!v.equals(_lastLoginTZ)) {
				if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
					__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ._Mask);
					__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ._Mask);
					_lastLoginTZ = v;
				}
				else
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.lastLoginTZ' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * The change bit is always set; an already-null column returns before timing is recorded.
	 */
	void setNullLastLoginTZ() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ._Mask);
		_lastLoginTZ = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}
	
	/* String form of lastLogin, as read from or written to JSON */
	@SerializedName("lastLogin")
	String Str_lastLogin;

	/**
	 * Only stores the raw JSON text; nothing here converts it into _lastLogin.
	 */
	public void initJson_LastLogin(String v) {
        Str_lastLogin = v;
    }

	/**
	 * Returns the raw string from initJson_LastLogin, or null if none was set.
	 */
	public String initLastLoginVal() {
		return Str_lastLogin;
	}

	/* tenantUserRefnum
	 * 
	 * The unique identifer assigned to a user-tenant relationship
	 */
	@SerializedName("tenantUserRefnum")
	Long _tenantUserRefnum = null;
	
	/**
	 * Returns 0 for a null field; like personRefnum, this column has no isNull method.
	 */
	public final long getTenantUserRefnum() {
		return _tenantUserRefnum == null ? 0 : _tenantUserRefnum;
	}
	
	/**
	 * Same flow as setPersonRefnum: an equal value on a READ object is ignored, and a different
	 * one throws.
	 */
	void setTenantUserRefnum(long v) throws Exception {
		long T0 = System.nanoTime();
			if (__Init == InitMode.CREATE || _tenantUserRefnum == null || v != _tenantUserRefnum) {
			if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.tenantUserRefnum' that is invariant, or part of a read-only or pre-existing WORM object."));
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERREFNUM._Mask);
			__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERREFNUM._Mask);
			_tenantUserRefnum = v;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Public wrapper around the package-private setter, with identical checks.
	 */
	public void initTenantUserRefnum(long v) throws Exception {
		setTenantUserRefnum(v);
	}

	/* tenantRefnum
	 * 
	 * The identifier of the assigned tenant
	 */
	@SerializedName("tenantRefnum")
	Long _tenantRefnum = null;
	
	/**
	 * Returns 0 for a null field; there is no isNull method for this column.
	 */
	public final long getTenantRefnum() {
		return _tenantRefnum == null ? 0 : _tenantRefnum;
	}
	
	/**
	 * Same change and mode rules as setPersonRefnum.
	 */
	void setTenantRefnum(long v) throws Exception {
		long T0 = System.nanoTime();
			if (__Init == InitMode.CREATE || _tenantRefnum == null || v != _tenantRefnum) {
			if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.tenantRefnum' that is invariant, or part of a read-only or pre-existing WORM object."));
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTREFNUM._Mask);
			__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTREFNUM._Mask);
			_tenantRefnum = v;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* tenantUserActive */
	@SerializedName("tenantUserActive")
	Boolean _tenantUserActive = null;
	
	/* Enumeration of Boolean values */
	public static final String[][] _tenantUserActive_Values =
	{
		{"true", "Active", "Tenant Active", ""},
		{"false", "Inactive", "Tenant Inactive", ""},
	};
	/**
	 * Constant for the first row of _tenantUserActive_Values; the next constant covers the second.
	 */
	public static final boolean _tenantUserActiveActive = true;
	public static final boolean _tenantUserActiveInactive = false;
	/**
	 * Both "true" and "false" appear in the values table, so this returns true for every boolean
	 * argument.
	 */
	public static final boolean checkTenantUserActive(boolean v) {
		for(String[] t:_tenantUserActive_Values)
			if (t[0].equals(String.valueOf(v))) return(true);
		return(false);
	}
	
	/**
	 * Returns the description field: true gives "Tenant Active" and false gives "Tenant Inactive".
	 */
	public static final String mapTenantUserActive(boolean v) {
		for(String[] t:_tenantUserActive_Values)
			if (t[0].equals(String.valueOf(v))) return(t[2]);
		return null;
	}
	/**
	 * A null field returns false, the same as Inactive; isTenantUserActiveInactive and
	 * isNullTenantUserActive tell the cases apart.
	 */
	public final boolean getTenantUserActive() {
		return _tenantUserActive == null ? false : _tenantUserActive;
	}
	/**
	 * True only when the field is non-null and true.
	 */
	public final boolean isTenantUserActiveActive() {
		if (_tenantUserActive != null && _tenantUserActive.equals(true)) return(true);
		return(false);
	}
	/**
	 * True only for a stored false, so a NULL column reports false here as well as in
	 * isTenantUserActiveActive.
	 */
	public final boolean isTenantUserActiveInactive() {
		if (_tenantUserActive != null && _tenantUserActive.equals(false)) return(true);
		return(false);
	}
	
	public final boolean isNullTenantUserActive() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask);
	}
	
	/**
	 * Same change and mode rules as setPersonRefnum: CREATE or a null field always records, and a
	 * READ object throws only for a different value.
	 */
	void setTenantUserActive(boolean v) throws Exception {
		long T0 = System.nanoTime();
			if (__Init == InitMode.CREATE || _tenantUserActive == null || v != _tenantUserActive) {
			if (__Init != InitMode.CREATE && __Init != InitMode.LOOKUP && __Init != null)
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.tenantUserActive' that is invariant, or part of a read-only or pre-existing WORM object."));
			__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask);
			__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask);
			_tenantUserActive = v;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Always sets the change bit; an already-null column returns before timing is recorded.
	 */
	void setNullTenantUserActive() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask);
		_tenantUserActive = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* tenantName
	 * 
	 * The tenant name
	 */
	@SerializedName("tenantName")
	String _tenantName = null;
	
	public final String getTenantName() {
		return _tenantName;
	}
	
	public final boolean isNullTenantName() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask);
	}
	
	/**
	 * Null is routed to setNullTenantName. Strings longer than 50 characters throw before the
	 * init-mode check, and an equal value is a no-op.
	 */
	void setTenantName(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullTenantName();
		else {
			if (v.length() > 50)
				throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.tenantName: the size " + v.length() + " is larger than the max allowed of 50: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
			if (!v.equals(_tenantName)) {
				if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
					__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask);
					__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask);
					_tenantName = v;
				}
				else
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.tenantName' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Always sets the change bit; an already-null column returns early without timing.
	 */
	void setNullTenantName() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask);
		_tenantName = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* nameTitle
	 * 
	 * The title of the name of the person
	 */
	@SerializedName("nameTitle")
	String _nameTitle = null;
	
	public final String getNameTitle() {
		return _nameTitle;
	}
	
	public final boolean isNullNameTitle() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask);
	}
	
	/**
	 * Null goes to setNullNameTitle; the maximum length is 16 characters, checked before the mode
	 * check.
	 */
	void setNameTitle(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullNameTitle();
		else {
			if (v.length() > 16)
				throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.nameTitle: the size " + v.length() + " is larger than the max allowed of 16: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
			if (!v.equals(_nameTitle)) {
				if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
					__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask);
					__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask);
					_nameTitle = v;
				}
				else
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.nameTitle' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Always sets the change bit; an already-null column returns early without timing.
	 */
	void setNullNameTitle() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask);
		_nameTitle = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* nameLast
	 * 
	 * The last name of the person
	 */
	@SerializedName("nameLast")
	String _nameLast = null;
	
	public final String getNameLast() {
		return _nameLast;
	}
	
	/**
	 * Not nullable, so null throws instead of nulling. The 100-character limit is checked before
	 * the mode check, and an equal value on a READ object is ignored.
	 */
	void setNameLast(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.nameLast to null: it's not nullable."));
		if (v.length() > 100)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.nameLast: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
		if (!v.equals(_nameLast)) {
			if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
				__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMELAST._Mask);
				__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMELAST._Mask);
				_nameLast = v;
			}
			else
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.nameLast' that is invariant, or part of a read-only or pre-existing WORM object."));
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* nameFirst
	 * 
	 * The first name of the person
	 */
	@SerializedName("nameFirst")
	String _nameFirst = null;
	
	public final String getNameFirst() {
		return _nameFirst;
	}
	
	/**
	 * Same rules as setNameLast: null throws, at most 100 characters, and only a real change on a
	 * READ object throws.
	 */
	void setNameFirst(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.nameFirst to null: it's not nullable."));
		if (v.length() > 100)
			throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.nameFirst: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
		if (!v.equals(_nameFirst)) {
			if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
				__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEFIRST._Mask);
				__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEFIRST._Mask);
				_nameFirst = v;
			}
			else
				throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.nameFirst' that is invariant, or part of a read-only or pre-existing WORM object."));
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* nameMiddle
	 * 
	 * The middle name(s) of the person
	 */
	@SerializedName("nameMiddle")
	String _nameMiddle = null;
	
	public final String getNameMiddle() {
		return _nameMiddle;
	}
	
	public final boolean isNullNameMiddle() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask);
	}
	
	/**
	 * Null goes to setNullNameMiddle; otherwise at most 100 characters, with the usual equal-value
	 * no-op.
	 */
	void setNameMiddle(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullNameMiddle();
		else {
			if (v.length() > 100)
				throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.nameMiddle: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
			if (!v.equals(_nameMiddle)) {
				if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
					__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask);
					__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask);
					_nameMiddle = v;
				}
				else
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.nameMiddle' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Always sets the change bit; an already-null column returns early without timing.
	 */
	void setNullNameMiddle() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask);
		_nameMiddle = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* telMobile
	 * 
	 * The mobile phone number of the person
	 */
	@SerializedName("telMobile")
	String _telMobile = null;
	
	public final String getTelMobile() {
		return _telMobile;
	}
	
	public final boolean isNullTelMobile() {
		return __Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask);
	}
	
	/**
	 * Null goes to setNullTelMobile; otherwise at most 20 characters, checked before the mode
	 * check.
	 */
	void setTelMobile(String v) throws Exception {
		long T0 = System.nanoTime();
		if (v == null)
			setNullTelMobile();
		else {
			if (v.length() > 20)
				throw(new Exception("Cannot set wanda.data.WANDA.AdminUsersAndTenantsView.telMobile: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250))));
			if (!v.equals(_telMobile)) {
				if (__Init == InitMode.CREATE || __Init == InitMode.LOOKUP || __Init == null) {
					__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask);
					__Nulls.andNot(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask);
					_telMobile = v;
				}
				else
					throw(new Exception("Cannot set field 'wanda.data.WANDA.AdminUsersAndTenantsView.telMobile' that is invariant, or part of a read-only or pre-existing WORM object."));
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	
	/**
	 * Always sets the change bit; an already-null column returns early without timing.
	 */
	void setNullTelMobile() {
		long T0 = System.nanoTime();
		__Changes.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask);
		if (__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask)) return;
		__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask);
		_telMobile = null;
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime() - T0);
	}	
	

	/* Methods */
	/*
	 * This method allows to set whether an object should be exported full or masked.
	 */
	public void maskMode(boolean val) { __MaskMode = val; }
	
	/*
	 * This method allows to get whether an object should be exported full or masked.
	 */
	public boolean maskMode() { return __MaskMode; }
	
	/*
	 * The refresh method is used to force a read of the object. It can be called multiple
	 * times on the same object and will force the read.
	 */
	public final boolean refresh(Connection C) throws Exception {
		// Passing Force as true bypasses the already-read shortcut in readOne, so a query is
		// attempted on every call.
		return(readOne(C, true));
	}
	
	/*
	 * The read method is used to read the object from the DB the first time.
	 * Following calls to read() will be ignored if the object has already been read
	 * and has not changed. If the object's data has been modified, calling read()
	 * will access the data in the DB and replace all dirty fields in the class.
	 * If no record can be found, read() returns false.
	 */
	public final boolean read(Connection C) throws Exception {
		// Passing Force as false lets an unchanged READ object return true without touching the
		// database.
		return(readOne(C, false));
	}
	
	/*
	 * This method encapsulate the read itself for both 'read' and 'refresh' methods
	 */
	private final boolean readOne(Connection C, boolean Force) throws Exception {
		// Start time, handed to the finally block so the whole select is timed.
		long T0 = System.nanoTime();
		/* Record is created, cannot be re-read */
		if (__Init == InitMode.CREATE)
			throw(new Exception("This WANDA.AdminUsersAndTenantsView object is being read() after a create(), which doesn't make sense."));
		
		/* We already have the record loaded and therefore can't re-read unless something has changed. */
		if (__Init == InitMode.READ && !Force && !hasChanged()) {
			LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.AdminUsersAndTenantsView object has already been read.");
			// Records an empty query text as the last query for this relation, so QueryDetails
			// shows that no SQL was run.
			QueryDetails.setLastQuery(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.SCHEMA_TABLENAME_LABEL, "");
			return true;
		}
		
		// Builds a select of all columns from the relation, with no where clause and no bound
		// parameters, so the row loaded is simply the first one the database returns.
		StringBuilder S = new StringBuilder(1024);

		S.append("select ");
		// The column order produced from the factory's COLUMNS must match the order in which init
		// reads positions from the ResultSet.
		C.getFullColumnVarList(S, TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLUMNS);
		S.append(" from ");
		C.getFullTableVar(S, "WANDA", "AdminUsersAndTenantsView");


		// Because CREATE objects were rejected above, only a lookup id of 0 reaches the query. The
		// -666 and -77 cases throw here, and they fall through into case 0 only when the mode is
		// CREATE.
		switch(__LookupId) {
			case -666: // -666 is the lookup id set by initForCreate()
			case -77:
				if (__Init != InitMode.CREATE)
					throw(new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause."));
			case 0:
				String Q = S.toString();
				// The builder is emptied and dropped once its text has been captured in Q.
				S.setLength(0); S = null;
				QueryDetails.setLastQuery(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.SCHEMA_TABLENAME_LABEL, Q);
				// The log entry includes this.toString(), which honours __MaskMode, so masked
				// fields appear as asterisks in the query log.
				QueryDetails.logQuery("WANDA.AdminUsersAndTenantsView", Q, this.toString());
		
				PreparedStatement PS = null;
				ResultSet RS = null;
		
				List<Array> AllocatedArrays = new ArrayList<Array>();
				
				// Row count passed to the finally handler: 1 when a row was loaded, 0 otherwise.
				int count = 0;
				try {
					PS = C.prepareStatement(Q);
					switch(__LookupId) {
						case -666:
							if (__Init != InitMode.CREATE)
								throw(new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement."));
						case 0:
							RS = PS.executeQuery();
							// With no row the method returns false and leaves every field, bit set
							// and mode as they were.
							if (!RS.next()) {
								LOG.debug(QueryDetails._LOGGING_HEADER + "   No record was read.");
								return false;
							}
							else {
								count = 1;
								// Only the first row is consumed; the result is whatever init
								// returns, which is the result of afterRead.
								return init(C, RS);
							}
						default: throw(new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement."));
					}
				}
				catch (SQLException E) { return C.handleCatch(E, "selected"); }
				finally { 
					// Runs on every exit: a loaded row, no row, a handled SQLException or a thrown
					// exception. It receives the statement, start time, SELECT type, row count and
					// the array list.
					TILDA__2_3.handleFinally(PS, T0, TILDA__ADMINUSERSANDTENANTSVIEW_Factory.SCHEMA_TABLENAME_LABEL, StatementType.SELECT, count, AllocatedArrays);
					PS = null;
					AllocatedArrays = null;
				}

			// Reached for any lookup id other than -666, -77 or 0.
			default: throw(new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause."));
		}
	}
	
	/**
	 * Fills every field from the current row using 1-based JDBC positions, incrementing i before
	 * each read, so the sequence here must match the select list order. It finishes by setting
	 * lookup id 0, mode READ and clearing the change bits, so a following read() without changes
	 * skips the query.
	 */
	boolean init(Connection C, ResultSet RS) throws Exception {
		int i = 0;
		__Init = InitMode.LOOKUP;
		__Nulls.clear(); // null bits of an earlier read must not outlive this one

		// RS.getLong returns 0 for SQL NULL, so wasNull is what restores a null field and sets the
		// null bit; the same pattern guards every primitive column below.
		++i; _personRefnum = RS.getLong(i); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.PERSONREFNUM._Mask); _personRefnum = null; }
		++i; _personId = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.PERSONID._Mask); _personId = null; }
		++i; _invitedUser = RS.getBoolean(i); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask); _invitedUser = null; }
		
		/* Column: locked */
		// Original timezone we are reading in
		String lockedTimezone = null;
		// The TZ column comes before its timestamp in the row and is read first, because
		// processZDT needs the zone id and checks the TZ null bit set here.
		++i; _lockedTZ = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) {__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ._Mask); _lockedTZ = null; } else _lockedTZ = _lockedTZ.trim(); lockedTimezone = _lockedTZ;
		// The wasNull test after processZDT refers to the timestamp read inside it, the last
		// column read, so it agrees with the DT null bit processZDT already set.
		++i; _locked = processZDT(lockedTimezone, "wanda.data.WANDA.AdminUsersAndTenantsView.locked", RS, i, TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED, TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKEDTZ); if(RS.wasNull()) {__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask); _locked = null; }
		// The array is read through the connection using the column's declared type, and the
		// resulting object is cast to Set<String> without a check.
		++i; _roles = (Set<String>) C.getArray(RS, i, TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.ROLES.getType(), true); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.ROLES._Mask); _roles = null; }
		++i; _inviteCancelled = RS.getBoolean(i); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask); _inviteCancelled = null; }
		++i; _loginCount = RS.getInt(i); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOGINCOUNT._Mask); _loginCount = null; }
		
		/* Column: lastLogin */
		// Original timezone we are reading in
		String lastLoginTimezone = null;
		// Same ordering as for locked: the lastLogin TZ id is loaded and its null bit set before
		// processZDT reads the timestamp.
		++i; _lastLoginTZ = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) {__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ._Mask); _lastLoginTZ = null; } else _lastLoginTZ = _lastLoginTZ.trim(); lastLoginTimezone = _lastLoginTZ;
		// A non-null lastLogin paired with a null lastLoginTZ makes processZDT throw, which aborts
		// init partway through the row.
		++i; _lastLogin = processZDT(lastLoginTimezone, "wanda.data.WANDA.AdminUsersAndTenantsView.lastLogin", RS, i, TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN, TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGINTZ); if(RS.wasNull()) {__Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask); _lastLogin = null; }
		
		++i; _tenantUserRefnum = RS.getLong(i); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERREFNUM._Mask); _tenantUserRefnum = null; }
		++i; _tenantRefnum = RS.getLong(i); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTREFNUM._Mask); _tenantRefnum = null; }
		++i; _tenantUserActive = RS.getBoolean(i); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask); _tenantUserActive = null; }
		++i; _tenantName = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask); _tenantName = null; }
		++i; _nameTitle = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask); _nameTitle = null; }
		++i; _nameLast = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMELAST._Mask); _nameLast = null; }
		++i; _nameFirst = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEFIRST._Mask); _nameFirst = null; }
		++i; _nameMiddle = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask); _nameMiddle = null; }
		++i; _telMobile = TextUtil.trim(RS.getString(i)); if(RS.wasNull()) { __Nulls.or(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask); _telMobile = null; }
		// These three steps run only after every column has loaded, so an exception during the
		// fill leaves the object in LOOKUP mode with its earlier lookup id.
		__LookupId = 0;
		__Init = InitMode.READ;
		__Changes.clear();
		
		// afterRead's boolean becomes the result of init and thus of read and refresh.
		return afterRead(C);
	}

	/**
	 * Resolves the stored ZoneInfo id, failing for a non-empty id that is not mapped. It reads the
	 * timestamp with the UTC calendar and converts it into that zone. It sets the DT null bit on
	 * SQL NULL and rejects a non-null timestamp whose TZ bit is set. For example, lastLogin
	 * present with lastLoginTZ NULL gives ZI null and no first throw, then DTNull false and TZNull
	 * true, so it throws.
	 */
	private final ZonedDateTime processZDT(String TimezoneId, String DTFieldName, ResultSet RS, int ColumnPos, ColumnDefinition DTField, ColumnDefinition TZField) throws Exception {
		ZoneInfo_Data ZI = ZoneInfo_Factory.getEnumerationById(TimezoneId);
		if (ZI == null && !TextUtil.isNullOrEmpty(TimezoneId))
			throw(new Exception("Cannot set field '" + DTFieldName + "' because the timezone Id '" + TimezoneId + "' is unknown. Make sure it is mapped properly in the ZoneInfo table."));
		// When the id did not resolve, the literal string "null" is passed as the zone name to
		// DateTimeUtil.
		ZonedDateTime ZDT = DateTimeUtil.toZonedDateTime(RS.getTimestamp(ColumnPos, DateTimeUtil._UTC_CALENDAR), ZI == null ? "null" : ZI.getValue());
		boolean DTNull = false;
		if(RS.wasNull()) { __Nulls.or(DTField._Mask); DTNull = true; }
		// Relies on the TZ column having been read earlier in init, since that is what set this
		// bit.
		boolean TZNull = __Nulls.intersects(TZField._Mask);
		if(!DTNull && TZNull)
			throw(new Exception("The field " + DTFieldName + " is not null while its associated timezone field '" + DTFieldName + "TZ' is null. A TZ is mandatory for not null timestamps."));
		return ZDT;
	}
	
	/**
	 * Subclass hook called at the end of init; returning false makes read and refresh report false
	 * even though the row was loaded.
	 */
	protected abstract boolean afterRead(Connection C) throws Exception;

	@Override
	public String toString() {
		// Nullable columns print NULL from their __Nulls bit, while non-nullable ones print the
		// getter result, so a null personRefnum shows as 0. When mask mode is on, personId, the
		// four name fields and telMobile print as asterisks. The build time is recorded under
		// TILDA_TOSTRING.
		long T0 = System.nanoTime();
		String Str = new StringBuilder()
			.append("personRefnum: ").append(getPersonRefnum())
			.append("; personId: ").append(TextUtil.printVariableStr(__MaskMode ? "******" : getPersonId()))
			.append("; invitedUser").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITEDUSER._Mask) ? ": NULL" : ": " + getInvitedUser())
			.append("; locked").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LOCKED._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(getLocked()))
			.append("; roles: ").append(TextUtil.print(getRoles()))
			.append("; inviteCancelled").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.INVITECANCELLED._Mask) ? ": NULL" : ": " + getInviteCancelled())
			.append("; loginCount: ").append(getLoginCount())
			.append("; lastLogin").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.LASTLOGIN._Mask) ? ": NULL" : ": " + DateTimeUtil.printDateTimeForJSON(getLastLogin()))
			.append("; tenantUserRefnum: ").append(getTenantUserRefnum())
			.append("; tenantRefnum: ").append(getTenantRefnum())
			.append("; tenantUserActive").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTUSERACTIVE._Mask) ? ": NULL" : ": " + getTenantUserActive())
			.append("; tenantName").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TENANTNAME._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(getTenantName()))
			.append("; nameTitle").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMETITLE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : getNameTitle()))
			.append("; nameLast: ").append(TextUtil.printVariableStr(__MaskMode ? "******" : getNameLast()))
			.append("; nameFirst: ").append(TextUtil.printVariableStr(__MaskMode ? "******" : getNameFirst()))
			.append("; nameMiddle").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.NAMEMIDDLE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : getNameMiddle()))
			.append("; telMobile").append(__Nulls.intersects(TILDA__ADMINUSERSANDTENANTSVIEW_Factory.COLS.TELMOBILE._Mask) ? ": NULL" : ": " + TextUtil.printVariableStr(__MaskMode ? "******" : getTelMobile()))
			.append(";").toString();
		PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime() - T0);
		return Str;
	}

	/**
	 * Shorthand with an empty lead and noNullArrays false.
	 */
	public void toJSON(Writer out, String exportName, boolean fullObject) throws Exception {
		toJSON(out, exportName, "", fullObject, false);
	}

	/**
	 * Same as the full overload with noNullArrays false.
	 */
	public void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception {
		toJSON(out, exportName, lead, fullObject, false);
	}

	/**
	 * Only the export name "" is recognised; it passes this object, cast to
	 * AdminUsersAndTenantsView_Data, to the factory's toJSON. The cast throws ClassCastException
	 * if the object is not that subclass.
	 */
	public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception {
		switch(exportName) {
			case "": AdminUsersAndTenantsView_Factory.toJSON(out, (AdminUsersAndTenantsView_Data)this, lead, fullObject, noNullArrays);  return;
			// Any other export name is rejected with an exception naming it.
			default: throw(new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.AdminUsersAndTenantsView_Factory"));
		}
	}

	/**
	 * Throws for every export name; lastsync is never consulted.
	 */
	public void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) throws Exception {
		throw(new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.AdminUsersAndTenantsView_Factory"));
	}	
}
