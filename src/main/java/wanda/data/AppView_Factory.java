package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__APPVIEW_Factory;

/**
 * The application-level factory of the WANDA.AppView view.
 */
public class AppView_Factory extends TILDA__APPVIEW_Factory
{
    protected AppView_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
