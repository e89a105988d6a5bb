package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ACCESSLOGHOURLYVIEW_Factory;

/**
 * The application-level factory of the WANDA.AccessLogHourlyView view.
 */
public class AccessLogHourlyView_Factory extends TILDA__ACCESSLOGHOURLYVIEW_Factory
{
    protected AccessLogHourlyView_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
