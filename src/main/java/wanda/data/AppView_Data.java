package wanda.data;

import tilda.db.Connection;

/**
 * One row of the WANDA.AppView view.
 */
public class AppView_Data extends wanda.data._Tilda.TILDA__APPVIEW
{
    public AppView_Data() {}

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
