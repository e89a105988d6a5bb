package wanda.data;

import tilda.db.Connection;

/**
 * Reads rows of the WANDA.AppView view.
 */
public class AppView_Factory extends wanda.data._Tilda.TILDA__APPVIEW_Factory
{
    protected AppView_Factory() {}

    public static void init(Connection C) throws Exception
    {
    }
}
