package wanda.data;

import tilda.db.Connection;

/**
 * One row of the WANDA.AccessLogHourlyView view.
 */
public class AccessLogHourlyView_Data extends wanda.data._Tilda.TILDA__ACCESSLOGHOURLYVIEW
{
    public AccessLogHourlyView_Data() {}

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
