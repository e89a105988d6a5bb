package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ADMINUSERSANDTENANTSVIEW_Factory;

/**
 * The factory of the view WANDA.AdminUsersAndTenantsView: its lookups, queries and exporters are those of TILDA__ADMINUSERSANDTENANTSVIEW_Factory.
 */
public class AdminUsersAndTenantsView_Factory extends TILDA__ADMINUSERSANDTENANTSVIEW_Factory
{
	protected AdminUsersAndTenantsView_Factory()
	{
	}

	public static void init(Connection C) throws Exception
	{
	}
}
