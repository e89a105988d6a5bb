package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__TENANTJOBVIEW_Factory;

/**
 * The factory of the view WANDA.TenantJobView: its lookups, queries and exporters are those of TILDA__TENANTJOBVIEW_Factory.
 */
public class TenantJobView_Factory extends TILDA__TENANTJOBVIEW_Factory
{
	protected TenantJobView_Factory()
	{
	}

	public static void init(Connection C) throws Exception
	{
	}
}
