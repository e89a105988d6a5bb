/*
 * Application data object for TenantJob rows on top of TILDA__TENANTJOB; its beforeWrite and
 * afterRead hooks do no work and return true every time.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__TENANTJOB;

/**
 * The application-level data object of WANDA.TenantJob.
 */
public class TenantJob_Data extends TILDA__TENANTJOB
{
    public TenantJob_Data()
    {
    }

    @Override
    protected boolean beforeWrite(Connection C) throws Exception
    {
        return true;
    }

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
