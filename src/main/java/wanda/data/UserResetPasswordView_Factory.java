package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__USERRESETPASSWORDVIEW_Factory;

/**
 * The factory of the view WANDA.UserResetPasswordView: its lookups, queries and exporters are those of TILDA__USERRESETPASSWORDVIEW_Factory.
 */
public class UserResetPasswordView_Factory extends TILDA__USERRESETPASSWORDVIEW_Factory
{
	protected UserResetPasswordView_Factory()
	{
	}

	public static void init(Connection C) throws Exception
	{
	}
}
