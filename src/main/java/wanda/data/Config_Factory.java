package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__CONFIG_Factory;

/**
 * The application-level factory of WANDA.Config.
 */
public class Config_Factory extends TILDA__CONFIG_Factory
{
    protected Config_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
