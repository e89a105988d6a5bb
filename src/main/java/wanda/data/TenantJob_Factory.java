package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__TENANTJOB_Factory;

/**
 * The application-level factory of WANDA.TenantJob.
 */
public class TenantJob_Factory extends TILDA__TENANTJOB_Factory
{
    protected TenantJob_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
