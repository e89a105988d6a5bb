package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ACCESSLOGDAILYVIEW_Factory;

/**
 * The application-level factory of the WANDA.AccessLogDailyView view.
 */
public class AccessLogDailyView_Factory extends TILDA__ACCESSLOGDAILYVIEW_Factory
{
    protected AccessLogDailyView_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
