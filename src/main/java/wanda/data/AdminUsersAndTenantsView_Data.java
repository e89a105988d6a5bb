/*
 * Row type of the AdminUsersAndTenantsView view, inheriting its columns from
 * TILDA__ADMINUSERSANDTENANTSVIEW; afterRead does no work and returns true.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ADMINUSERSANDTENANTSVIEW;

/**
 * One row of the view WANDA.AdminUsersAndTenantsView.
 */
public class AdminUsersAndTenantsView_Data extends TILDA__ADMINUSERSANDTENANTSVIEW
{
	public AdminUsersAndTenantsView_Data()
	{
	}

	@Override
	protected boolean afterRead(Connection C) throws Exception
	{
		return true;
	}
}
