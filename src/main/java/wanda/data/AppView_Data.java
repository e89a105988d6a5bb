package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__APPVIEW;

/**
 * The application-level data object of the WANDA.AppView view.
 */
public class AppView_Data extends TILDA__APPVIEW
{
    public AppView_Data()
    {
    }

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
