package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ROLE_Factory;

/**
 * The application-level factory of WANDA.Role.
 */
public class Role_Factory extends TILDA__ROLE_Factory
{
    protected Role_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
