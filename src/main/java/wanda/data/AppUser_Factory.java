package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__APPUSER_Factory;

/**
 * The application-level factory of WANDA.AppUser.
 */
public class AppUser_Factory extends TILDA__APPUSER_Factory
{
    protected AppUser_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
