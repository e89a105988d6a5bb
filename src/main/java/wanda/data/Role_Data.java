/*
 * Application data object for Role rows on top of TILDA__ROLE; both its hooks, beforeWrite and
 * afterRead, do no work and return true every time.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__ROLE;

/**
 * The application-level data object of WANDA.Role.
 */
public class Role_Data extends TILDA__ROLE
{
    public Role_Data()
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
