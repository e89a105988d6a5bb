package wanda.data;

import tilda.db.Connection;

/**
 * Reads rows of the WANDA.AccessLogDailyView view.
 */
public class AccessLogDailyView_Factory extends wanda.data._Tilda.TILDA__ACCESSLOGDAILYVIEW_Factory
{
    protected AccessLogDailyView_Factory() {}

    public static void init(Connection C) throws Exception
    {
    }
}
