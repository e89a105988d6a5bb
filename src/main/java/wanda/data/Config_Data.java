/*
 * Application data object for Config rows on top of TILDA__CONFIG; both its hooks, beforeWrite and
 * afterRead, do no work and return true every time.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__CONFIG;

/**
 * The application-level data object of WANDA.Config.
 */
public class Config_Data extends TILDA__CONFIG
{
    public Config_Data()
    {
    }

    @Override
    protected boolean beforeWrite(Connection C) throws Exception
    {
        return true;
    }

    @Override
    protected boolean afterRead(Connection C) throws Exception
    {
        return true;
    }
}
