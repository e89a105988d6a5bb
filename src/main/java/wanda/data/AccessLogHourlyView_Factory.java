package wanda.data;

import tilda.db.Connection;

/**
 * Reads rows of the WANDA.AccessLogHourlyView view.
 */
public class AccessLogHourlyView_Factory extends wanda.data._Tilda.TILDA__ACCESSLOGHOURLYVIEW_Factory
{
    protected AccessLogHourlyView_Factory() {}

    public static void init(Connection C) throws Exception
    {
    }
}
