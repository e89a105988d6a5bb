/*
 * Application data object for AppUser rows on top of TILDA__APPUSER; both its hooks, beforeWrite
 * and afterRead, do no work and return true every time.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__APPUSER;

/**
 * The application-level data object of WANDA.AppUser.
 */
public class AppUser_Data extends TILDA__APPUSER
{
    public AppUser_Data()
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
