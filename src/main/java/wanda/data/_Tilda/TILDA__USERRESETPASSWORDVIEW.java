/*
 * Holds one row of the read-only view WANDA.UserResetPasswordView in nine column fields and uses
 * two BitSets to track which columns are NULL and which were assigned since the last read. A
 * caller first puts the object in CREATE or LOOKUP mode, sets the lookup column, then calls read()
 * or refresh(). These reach readOne, which builds and runs a select, hands the first row to init,
 * and passes control to the subclass hook afterRead. The package-private setters check nullability
 * and maximum length, and refuse to change a value once the object has been read. toString and
 * toJSON export the values, and mask mode hides personal fields in both.
 */
package wanda.data._Tilda;

import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.BitSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tilda.db.Connection;
import tilda.db.InitMode;
import tilda.db.QueryDetails;
import tilda.enums.StatementType;
import tilda.enums.TransactionType;
import tilda.performance.PerfTracker;
import tilda.utils.HTMLFilter;
import tilda.utils.TextUtil;

/**
 * Subclasses supply afterRead. toJSON casts this to wanda.data.UserResetPasswordView_Data, so
 * concrete instances must be of that type or the export fails with a ClassCastException.
 */
public abstract class TILDA__USERRESETPASSWORDVIEW 	
	implements
		tilda.interfaces.ReaderObject
	,
		tilda.interfaces.JSONable
{
	protected static final transient Logger LOG = LogManager.getLogger(TILDA__USERRESETPASSWORDVIEW.class.getName());
		
	public static final transient Class<TILDA__USERRESETPASSWORDVIEW_Factory> FACTORY_CLASS = TILDA__USERRESETPASSWORDVIEW_Factory.class;

	public static final transient String  TABLENAME = TextUtil.print("WANDA.UserResetPasswordView","");

/* ------------------------------------------------------------------------------------------------
 *	Constructor - To prohibit instatiation from outside this class
 *-----------------------------------------------------------------------------------------------*/
  
	protected TILDA__USERRESETPASSWORDVIEW()
	{ 
	}
	
/* ------------------------------------------------------------------------------------------------
 *	Utility methods
 *-----------------------------------------------------------------------------------------------*/
 
	transient InitMode		__Init    = null;
	/**
	 * One bit per column, at the position given by the factory's COLS._Mask for that column. A set
	 * bit means the column holds SQL NULL. The capacity of 64 only sizes the set.
	 */
	transient BitSet		__Nulls	  = new BitSet(64);
	/**
	 * Bits for columns assigned since the last successful init. Any set bit makes hasChanged true,
	 * and that forces read() to query again instead of taking its already-read shortcut.
	 */
	transient BitSet		__Changes = new BitSet(64);

	/**
	 * Set only by initForCreate and never cleared in this class.
	 */
	transient boolean		__NewlyCreated = false;
	
	/**
	 * Chooses the where clause in readOne: 0 filters on pswdResetCode and 1 adds no filter. Any
	 * other value throws when the query is built, -666 too, the value initForCreate assigns.
	 */
	transient int			__LookupId;
	
	/**
	 * Captured from the current thread when the object is constructed. Later changes to the thread
	 * setting do not reach this object; only maskMode(boolean) changes it.
	 */
	transient boolean __MaskMode = QueryDetails.getThreadMaskMode();
	
	public boolean hasChanged()
	{
		// True as soon as any column bit is set, including bits set by a setNull call on a column
		// that was already null.
		if (__Changes.isEmpty()) return false;
		return true;
	}
	
	public boolean isNewlyCreated()
	{
		return __NewlyCreated;
	}
	
	/**
	 * Once in CREATE mode the object can no longer be read: readOne throws on the first call.
	 */
	void initForCreate()
	{
		__Init = InitMode.CREATE;
		__NewlyCreated = true;
		__LookupId = -666;
	}
	
	/**
	 * After this call the caller sets the key column (pswdResetCode for id 0) and then calls
	 * read(), which binds that value into the query.
	 */
	void initForLookup(int LookupId)
	{
		__Init = InitMode.LOOKUP;
		__LookupId = LookupId;
	}
	
/* ------------------------------------------------------------------------------------------------
 *	Column definition: userRefnum
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("userRefnum")
	Long _userRefnum = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for userRefnum
	 *-----------------------------------------------------------------------------------------------*/

	public final long getUserRefnum() 
	{
		// A NULL column reads as 0 here, so only the __Nulls bit tells a stored 0 apart from NULL.
		return _userRefnum==null ? 0 : _userRefnum.longValue();
	}
	

	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for userRefnum 
	 *-----------------------------------------------------------------------------------------------*/
	
	void setUserRefnum(
		  long v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		
		// If null not allowed, and if partial connection, this can only be set at create time.  
		// So allow this if invoked at create time, or if changing, OR if it is null
		if ((__Init == InitMode.CREATE) || (_userRefnum == null) || (v != _userRefnum.longValue()))
		{
			// Only a fresh object (null mode), CREATE or LOOKUP may be modified. For example,
			// after init sets READ, calling setUserRefnum(5) when the stored value is 7 throws;
			// calling it with 7 returns quietly because the check above skips the block.
			if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.userRefnum' that is invariant, or part of a read-only or pre-existing WORM object.");
			// Flag the column as changed and clear its null bit, so isNull and toString see a real
			// value.
			__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.USERREFNUM._Mask);
			__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.USERREFNUM._Mask);
			_userRefnum = v;
		
		}
		// Records the elapsed nanoseconds under the setter category, including for calls that
		// changed nothing.
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	
	/**
	 * Public entry point for code outside the package. It goes through the same mode guard, so it
	 * works only before the object is read.
	 */
	public void initUserRefnum (long v) throws Exception
	{
		setUserRefnum(v);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: pswdResetCode
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("pswdResetCode")
	String _pswdResetCode = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for pswdResetCode
	 *-----------------------------------------------------------------------------------------------*/

	
	/**
	* ResetPassword
	*/
	
	public final String getPswdResetCode() 
	{
		return _pswdResetCode;
	}
	
	
	public final boolean isNullPswdResetCode()
	{
		// Tests the null bit, not the field. The two agree only while every assignment goes
		// through the setters or init.
		return __Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask);
	} 
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for pswdResetCode 
	 *-----------------------------------------------------------------------------------------------*/
	

	/**
	* ResetPassword
	*/
	
	void setPswdResetCode(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		// A null argument goes to setNullPswdResetCode, which skips the length check and the
		// init-mode guard below.
		if (v == null) 
		{
			setNullPswdResetCode();
		}
		else
		{
			// At most 20 characters. For a longer value the message quotes it, escaped and cut to
			// 250 characters, so a huge input cannot flood the log.
			if (v.length() > 20)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.pswdResetCode: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			// An equal value leaves both the field and the change bit untouched, so a later read()
			// can still take its shortcut.
			if (!v.equals(_pswdResetCode))
			{
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.pswdResetCode' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask);
				_pswdResetCode = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Marks the column changed before testing its null bit, so nulling a column that is already
	 * null still counts as a change and makes the next read() query again.
	 */
	void setNullPswdResetCode() 
	{
		long T0 = System.nanoTime();
		__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask);
		if (__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask))
		{
			return;
		}
		else
		{
			// Sets the null bit and clears the field together, so isNullPswdResetCode and
			// getPswdResetCode agree.
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask);
			_pswdResetCode = null;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: id
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("id")
	String _id = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for id
	 *-----------------------------------------------------------------------------------------------*/

	public final String getId() 
	{
		return _id;
	}
	

	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for id 
	 *-----------------------------------------------------------------------------------------------*/
	
	void setId(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		
		// id is not nullable. Unlike the nullable columns, null throws here instead of setting a
		// null bit.
		if (v == null) 
		{
			throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.id to null: it's not nullable.");
		}
		else
		{
			// The 100-character limit is checked on the raw input, before HTMLFilter.cleanAbsolute
			// runs.
			if (v.length() > 100)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.id: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			if (!v.equals(_id))
			{
				// Cleaning happens after the equality test, so the raw argument is compared with
				// the value stored after an earlier cleaning, and the cleaned form is what gets
				// stored.
				v = HTMLFilter.cleanAbsolute(v);
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.id' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.ID._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.ID._Mask);
				_id = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: email
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("email")
	String _email = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for email
	 *-----------------------------------------------------------------------------------------------*/

	
	/**
	* Email
	*/
	
	public final String getEmail() 
	{
		return _email;
	}
	

	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for email 
	 *-----------------------------------------------------------------------------------------------*/
	

	/**
	* Email
	*/
	
	void setEmail(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		
		// email is not nullable, so null throws.
		if (v == null) 
		{
			throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.email to null: it's not nullable.");
		}
		else
		{
			// Limit of 255 characters, checked before cleaning. The message still truncates the
			// echoed value to 250.
			if (v.length() > 255)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.email: the size " + v.length() + " is larger than the max allowed of 255: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			if (!v.equals(_email))
			{
				// As with id, the stored value is the cleaned form of the argument.
				v = HTMLFilter.cleanAbsolute(v);
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.email' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.EMAIL._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.EMAIL._Mask);
				_email = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: nameTitle
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("nameTitle")
	String _nameTitle = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for nameTitle
	 *-----------------------------------------------------------------------------------------------*/

	public final String getNameTitle() 
	{
		return _nameTitle;
	}
	
	
	public final boolean isNullNameTitle()
	{
		return __Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask);
	} 
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for nameTitle 
	 *-----------------------------------------------------------------------------------------------*/
	
	void setNameTitle(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		if (v == null) 
		{
			setNullNameTitle();
		}
		else
		{
			// nameTitle allows at most 16 characters. A null argument bypasses this check through
			// setNullNameTitle.
			if (v.length() > 16)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.nameTitle: the size " + v.length() + " is larger than the max allowed of 16: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			if (!v.equals(_nameTitle))
			{
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.nameTitle' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask);
				_nameTitle = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Same pattern as setNullPswdResetCode: the change bit is always set, and the field is cleared
	 * only when the null bit was not already on.
	 */
	void setNullNameTitle() 
	{
		long T0 = System.nanoTime();
		__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask);
		if (__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask))
		{
			return;
		}
		else
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask);
			_nameTitle = null;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: nameLast
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("nameLast")
	String _nameLast = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for nameLast
	 *-----------------------------------------------------------------------------------------------*/

	
	/**
	* Last name
	*/
	
	public final String getNameLast() 
	{
		return _nameLast;
	}
	

	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for nameLast 
	 *-----------------------------------------------------------------------------------------------*/
	

	/**
	* Last name
	*/
	
	void setNameLast(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		
		// nameLast is not nullable. Unlike id and email, it is stored without cleaning.
		if (v == null) 
		{
			throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.nameLast to null: it's not nullable.");
		}
		else
		{
			if (v.length() > 100)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.nameLast: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			if (!v.equals(_nameLast))
			{
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.nameLast' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMELAST._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMELAST._Mask);
				_nameLast = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: nameFirst
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("nameFirst")
	String _nameFirst = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for nameFirst
	 *-----------------------------------------------------------------------------------------------*/

	
	/**
	* First Name
	*/
	
	public final String getNameFirst() 
	{
		return _nameFirst;
	}
	

	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for nameFirst 
	 *-----------------------------------------------------------------------------------------------*/
	

	/**
	* First Name
	*/
	
	void setNameFirst(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		
		// nameFirst is not nullable and is stored as given after the 100-character check.
		if (v == null) 
		{
			throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.nameFirst to null: it's not nullable.");
		}
		else
		{
			if (v.length() > 100)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.nameFirst: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			if (!v.equals(_nameFirst))
			{
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.nameFirst' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEFIRST._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEFIRST._Mask);
				_nameFirst = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: nameMiddle
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("nameMiddle")
	String _nameMiddle = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for nameMiddle
	 *-----------------------------------------------------------------------------------------------*/

	
	/**
	* Middle name(s)
	*/
	
	public final String getNameMiddle() 
	{
		return _nameMiddle;
	}
	
	
	public final boolean isNullNameMiddle()
	{
		return __Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask);
	} 
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for nameMiddle 
	 *-----------------------------------------------------------------------------------------------*/
	

	/**
	* Middle name(s)
	*/
	
	void setNameMiddle(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		// A null argument goes to setNullNameMiddle. Non-null values are limited to 100
		// characters.
		if (v == null) 
		{
			setNullNameMiddle();
		}
		else
		{
			if (v.length() > 100)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.nameMiddle: the size " + v.length() + " is larger than the max allowed of 100: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			if (!v.equals(_nameMiddle))
			{
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.nameMiddle' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask);
				_nameMiddle = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Same pattern as the other setNull methods: the change bit is always set, and the null bit
	 * and field are updated only on the first nulling.
	 */
	void setNullNameMiddle() 
	{
		long T0 = System.nanoTime();
		__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask);
		if (__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask))
		{
			return;
		}
		else
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask);
			_nameMiddle = null;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	


/* ------------------------------------------------------------------------------------------------
 *	Column definition: telMobile
 *-----------------------------------------------------------------------------------------------*/

	@com.google.gson.annotations.SerializedName("telMobile")
	String _telMobile = null;
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Getter for telMobile
	 *-----------------------------------------------------------------------------------------------*/

	
	/**
	* Telephone-Mobile
	*/
	
	public final String getTelMobile() 
	{
		return _telMobile;
	}
	
	
	public final boolean isNullTelMobile()
	{
		return __Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask);
	} 
	
	/* ------------------------------------------------------------------------------------------------
	 *	 Setter for telMobile 
	 *-----------------------------------------------------------------------------------------------*/
	

	/**
	* Telephone-Mobile
	*/
	
	void setTelMobile(
		String v
		)
		throws Exception
	{
		long T0 = System.nanoTime();

		// A null argument goes to setNullTelMobile. Non-null values are limited to 20 characters.
		if (v == null) 
		{
			setNullTelMobile();
		}
		else
		{
			if (v.length() > 20)
			{
				throw new Exception("Cannot set wanda.data.WANDA.UserResetPasswordView.telMobile: the size " + v.length() + " is larger than the max allowed of 20: " + TextUtil.escapeDoubleQuoteWithSlash(TextUtil.toMaxLength(v, 250)));
			}

			if (!v.equals(_telMobile))
			{
				if ((__Init != InitMode.CREATE) && (__Init != InitMode.LOOKUP) && (__Init != null)) throw new Exception("Cannot set field 'wanda.data.WANDA.UserResetPasswordView.telMobile' that is invariant, or part of a read-only or pre-existing WORM object.");
				__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask);
				__Nulls.andNot(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask);
				_telMobile = v;
			
			}
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	/**
	 * Same pattern as the other setNull methods: the change bit is always set, and the null bit
	 * and field are updated only on the first nulling.
	 */
	void setNullTelMobile() 
	{
		long T0 = System.nanoTime();
		__Changes.or (TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask);
		if (__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask))
		{
			return;
		}
		else
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask);
			_telMobile = null;
		}
		PerfTracker.add(TransactionType.TILDA_SETTER, System.nanoTime()-T0);
	}
	





//##-----------------------------------------------------------------------##
//##-----------------------------------------------------------------------##
//##-----------------------------------------------------------------------##




/******************************************************************************
 * ENFORCEMENT CHECKS/READ LOGIC FOLLOWING
 ****************************************************************************/
 

		
	public void maskMode(boolean val)
	{
		// The flag is read by toString and by the factory's JSON exporters.
		__MaskMode = val;
	}
	public boolean maskMode()
	{
		return __MaskMode;
	}
	
	

/* ------------------------------------------------------------------------------------------------
 *	Method: read()
 *-----------------------------------------------------------------------------------------------*/

	/**
	 * refresh() refetches the object if this is an existing object, and if it has been
	 * previously read or created
	 * 
	 * @see #read(Connection)
	 */
	public final boolean refresh(Connection C)
		throws Exception
	{
		// Force=true skips the already-read shortcut, so the row is always fetched again.
		return readOne(C, true);
	}
	
	/**
	 * Loads this UserResetPasswordView object with its data using the database connection C.
	 * 
	 * @return true if the object was read.
	 *
	 * Note: if the object has previously been read, this method will return without
	 * fetching data. Use refresh() to force fetching data. Use hasChanged() if you want
	 * to verify the status of the object.
	 * 
	 * @see #refresh(Connection)
	 *
	 */
	public final boolean read(Connection C)
		throws Exception
	{
		// Force=false: an object already read and unchanged returns true without touching the
		// database.
		return readOne(C, false);
	}
	
	private final boolean readOne(Connection C, boolean Force)
		throws Exception
	{
		long T0 = System.nanoTime();
		
		// Checked before anything else, so an object in CREATE mode never builds a query.
		if (__Init == InitMode.CREATE)
		{
			// The init mode is already create (i.e. someone did UserResetPasswordView.create() and then did a read()
			// which is illogical.
			throw new Exception("This WANDA.UserResetPasswordView object is being read() after a create(), which doesn't make sense.");
		}
		
		// All three conditions are needed for the shortcut. Any setter or setNull call since the
		// last init sets a change bit and forces a real query.
		if ((__Init == InitMode.READ) && (!Force) && (!hasChanged()))
		{
			//already read.
			LOG.debug(QueryDetails._LOGGING_HEADER + "This WANDA.UserResetPasswordView object has already been read.");
			// The last query is recorded as empty so that query tracing shows no statement ran.
			QueryDetails.setLastQuery(TILDA__USERRESETPASSWORDVIEW_Factory.SCHEMA_TABLENAME_LABEL,"");
			return true;
		}
		
		StringBuilder S = new StringBuilder(1024);

		S.append ("select ");
		// The column order written here must match the positional reads in init, which fetch index
		// 1 to 9 in a fixed order.
		C.getFullColumnVarList(S, TILDA__USERRESETPASSWORDVIEW_Factory.COLUMNS);
		S.append (" from ");
		C.getFullTableVar(S, "WANDA", "UserResetPasswordView");

		switch(__LookupId)
		{
			case 0:
				S.append (" where (");
				S.append("");
	 			// Lookup 0 filters on pswdResetCode with a single placeholder, bound in the second
	 			// switch.
	 			C.getFullColumnVar(S, "WANDA", "UserResetPasswordView", "pswdResetCode");
				S.append (" = ?");
				S.append("");
				S.append (")");
				break;
			// The CREATE check at the top has already thrown, so these ids always end in the
			// exception here.
			case -666:
			case -77:
				if (__Init == InitMode.CREATE) break;
				throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
			// Lookup 1 adds no where clause, so every row of the view is selected and only the
			// first one returned is used.
			case 1:
				break;
			default:
				throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot create where clause.");
		}
		String Q = S.toString();
		S.setLength(0);S=null;
		// The query is logged together with toString(), so values hidden by mask mode stay hidden
		// in the log.
		QueryDetails.setLastQuery(TILDA__USERRESETPASSWORDVIEW_Factory.SCHEMA_TABLENAME_LABEL,Q);
		QueryDetails.logQuery("WANDA.UserResetPasswordView", Q, toString());
			
			
		PreparedStatement	PS	= null;
		ResultSet			RS	= null;
		
		int count=0;
		
		try
		{
			
			PS = C.prepareStatement(Q);
			int i=0;
			// Mirrors the where-clause switch. Each case must bind exactly the placeholders its
			// clause added, in the same order.
			switch(__LookupId)
			{
				case 0:
					// A null reset code is bound as SQL NULL. Under SQL rules "= NULL" matches no
					// row, so read() returns false.
					if (isNullPswdResetCode()) { i++;PS.setNull(i, java.sql.Types.VARCHAR);}
					else {i++;PS.setString(i, _pswdResetCode);
}					break;
				case -666:
					if (__Init == InitMode.CREATE) break;
					throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
				case 1:
					break;
				default:
					throw new Exception("Invalid LookupId " + __LookupId + " found. Cannot prepare statement.");
			}
			RS = PS.executeQuery();
			
			
			
			// Only the first row is consumed. count=1 is reported to handleFinally as the number
			// of rows read.
			if (RS.next())
			{
				count = 1;
				// The result of read() is whatever afterRead returns once init has filled the
				// fields.
				return init(C, RS);
			}
			else  
			{
				// No matching row leaves the fields and mode as they were and returns false.
				LOG.debug(QueryDetails._LOGGING_HEADER+"   No record was read.");
				return false;
			}
		}
		catch (SQLException E)
		{
			// SQL errors go to the connection's handler, and its boolean return becomes the result
			// of read().
			return C.handleCatch(E, "selected");
		}
		finally
		{
			// Runs on every exit path, including the early returns above, and passes the
			// statement, start time, view label, SELECT type and row count.
			TILDA__2_3.handleFinally
			(
				PS,
				T0,
				TILDA__USERRESETPASSWORDVIEW_Factory.SCHEMA_TABLENAME_LABEL,
				StatementType.SELECT,
				count, 
				null
			);
			PS = null;
		}
	}
 	
	/**
	 * Fills the fields straight from the current row, bypassing the setters and their mode guard.
	 * It is called from readOne and is package-visible so other row sources can reuse it.
	 */
	boolean init(Connection C, ResultSet RS)
		throws Exception
	{
		int i = 0;
		// LOOKUP is set during the fill, and READ is set only once every column has been read.
		__Init = InitMode.LOOKUP;
		__Nulls.clear(); // null bits of an earlier read must not outlive this one
		
// Init code for userRefnum
		i++;
		// getLong returns 0 for SQL NULL, so wasNull is the only reliable null test, and it
		// replaces the 0 with null.
		_userRefnum = RS.getLong(i);
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.USERREFNUM._Mask);
			_userRefnum = null;
		}

// Init code for pswdResetCode
		i++;
		// Strings are trimmed before they are stored. wasNull refers to the underlying column, so
		// a NULL column ends up as a null field with its null bit set.
		_pswdResetCode = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask);
			_pswdResetCode = null;
		}

// Init code for id
		i++;
		_id = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.ID._Mask);
			_id = null;
		}

// Init code for email
		i++;
		_email = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.EMAIL._Mask);
			_email = null;
		}

// Init code for nameTitle
		i++;
		_nameTitle = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask);
			_nameTitle = null;
		}

// Init code for nameLast
		i++;
		_nameLast = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMELAST._Mask);
			_nameLast = null;
		}

// Init code for nameFirst
		i++;
		_nameFirst = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEFIRST._Mask);
			_nameFirst = null;
		}

// Init code for nameMiddle
		i++;
		_nameMiddle = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask);
			_nameMiddle = null;
		}

// Init code for telMobile
		i++;
		_telMobile = TextUtil.trim(RS.getString(i));
		if (RS.wasNull())
		{
			__Nulls.or(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask);
			_telMobile = null;
		}

		// The lookup resets to the reset-code filter, so a later refresh() queries again by the
		// pswdResetCode just loaded.
		__LookupId=0;
		// READ mode plus an empty change set is what lets read() return early next time. It also
		// makes the setters' mode guard throw on any new value from now on.
		__Init = InitMode.READ;
		__Changes.clear();

		// The subclass hook decides the final outcome: returning false makes read() report failure
		// even though a row was found.
		return afterRead(C);
	}
	
   	
	protected abstract boolean afterRead(Connection C)
		throws Exception;
	
	
//##-----------------------------------------------------------------------##
//##-----------------------------------------------------------------------##
//##-----------------------------------------------------------------------##


/* ------------------------------------------------------------------------------------------------
 *	toString()
 *-----------------------------------------------------------------------------------------------*/

	public String toString()
	{
		long T0=System.nanoTime();
		// Each column is written as "name: value;" and a null column shows "NULL". With mask mode
		// on, id, email and the name and phone fields print as asterisks, while userRefnum and
		// pswdResetCode always print in clear. For example, a null nameTitle gives "; nameTitle:
		// NULL".
		String Str = new StringBuilder(256)
			.append("userRefnum: ").append(getUserRefnum())
	.append("; pswdResetCode").append(__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.PSWDRESETCODE._Mask) ? ": NULL" : new StringBuilder(256).append(": ").append(TextUtil.printVariableStr(getPswdResetCode())).toString())
			.append("; id: ").append(TextUtil.printVariableStr(__MaskMode? "******" : getId()))
			.append("; email: ").append(TextUtil.printVariableStr(__MaskMode? "******" : getEmail()))
	.append("; nameTitle").append(__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMETITLE._Mask) ? ": NULL" : new StringBuilder(256).append(": ").append(TextUtil.printVariableStr(__MaskMode? "******" : getNameTitle())).toString())
			.append("; nameLast: ").append(TextUtil.printVariableStr(__MaskMode? "******" : getNameLast()))
			.append("; nameFirst: ").append(TextUtil.printVariableStr(__MaskMode? "******" : getNameFirst()))
	.append("; nameMiddle").append(__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.NAMEMIDDLE._Mask) ? ": NULL" : new StringBuilder(256).append(": ").append(TextUtil.printVariableStr(__MaskMode? "******" : getNameMiddle())).toString())
	.append("; telMobile").append(__Nulls.intersects(TILDA__USERRESETPASSWORDVIEW_Factory.COLS.TELMOBILE._Mask) ? ": NULL" : new StringBuilder(256).append(": ").append(TextUtil.printVariableStr(__MaskMode? "******" : getTelMobile())).toString())
			.append(";")
			.toString();
		// Records the time spent building the string under the toString category.
		PerfTracker.add(TransactionType.TILDA_TOSTRING, System.nanoTime()-T0);
		return Str;
  	}
 

	/* JSON exporters */  
	public void toJSON(Writer out, String exportName, boolean fullObject) throws Exception { toJSON(out, exportName, "", fullObject, false); }
	 /**
	  * The shorter overloads default lead to "" and noNullArrays to false, and then use this
	  * dispatcher.
	  */
	 public void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception { toJSON(out, exportName, lead, fullObject, false); }
		@Override 
	 public void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception
	{
		// Dispatches by exporter name: "" gives the full export and "Mini" gives the reduced one.
		// Any other name throws, and a null name throws NullPointerException from the string
		// switch.
		switch (exportName)
		{
			// The cast requires the runtime object to be a UserResetPasswordView_Data.
			case "": wanda.data.UserResetPasswordView_Factory.toJSON		(out, (wanda.data.UserResetPasswordView_Data)this,	lead, fullObject, noNullArrays); return;
			case "Mini": wanda.data.UserResetPasswordView_Factory.toJSONMini		(out, (wanda.data.UserResetPasswordView_Data)this,	lead, fullObject, noNullArrays); return;
		}

		throw new Exception("Unknown JSON exporter '" + exportName + "' for wanda.data.UserResetPasswordView_Factory");
	}

		@Override
		public void toJSON(Writer out, String exportName, String lead, boolean fullObject, java.time.ZonedDateTime lastsync)
			throws Exception
		{
			// No sync exporter exists for this view, so every call throws whatever the name.
			throw new Exception("Unknown JSON sync exporter '" + exportName + "' for wanda.data.UserResetPasswordView_Factory");
		}


}
