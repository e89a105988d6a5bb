package wanda.data;

import tilda.db.Connection;

/**
 * One row of the WANDA.AccessLogDailyView view.
 */
public class AccessLogDailyView_Data extends wanda.data._Tilda.TILDA__ACCESSLOGDAILYVIEW
{
    public AccessLogDailyView_Data() {}

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
