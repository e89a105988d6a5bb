/*
 * Row type of the UserResetPasswordView view over TILDA__USERRESETPASSWORDVIEW; its afterRead hook
 * does no work and returns true.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__USERRESETPASSWORDVIEW;

/**
 * One row of the view WANDA.UserResetPasswordView.
 */
public class UserResetPasswordView_Data extends TILDA__USERRESETPASSWORDVIEW
{
	public UserResetPasswordView_Data()
	{
	}

	@Override
	protected boolean afterRead(Connection C) throws Exception
	{
		return true;
	}
}
