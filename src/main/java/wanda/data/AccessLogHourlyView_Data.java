package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ACCESSLOGHOURLYVIEW;

/**
 * The application-level data object of the WANDA.AccessLogHourlyView view.
 */
public class AccessLogHourlyView_Data extends TILDA__ACCESSLOGHOURLYVIEW
{
    public AccessLogHourlyView_Data()
    {
    }

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
