package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__SYSTEMEMAIL_Factory;

/**
 * The application-level factory of WANDA.SystemEmail.
 */
public class SystemEmail_Factory extends TILDA__SYSTEMEMAIL_Factory
{
    protected SystemEmail_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
