package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ACCESSLOGDAILYVIEW;

/**
 * The application-level data object of the WANDA.AccessLogDailyView view.
 */
public class AccessLogDailyView_Data extends TILDA__ACCESSLOGDAILYVIEW
{
    public AccessLogDailyView_Data()
    {
    }

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
