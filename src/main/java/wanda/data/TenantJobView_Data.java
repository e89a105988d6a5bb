/*
 * Row type of the TenantJobView view over TILDA__TENANTJOBVIEW; afterRead does nothing and returns
 * true.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__TENANTJOBVIEW;

/**
 * One row of the view WANDA.TenantJobView.
 */
public class TenantJobView_Data extends TILDA__TENANTJOBVIEW
{
	public TenantJobView_Data()
	{
	}

	@Override
	protected boolean afterRead(Connection C) throws Exception
	{
		return true;
	}
}
