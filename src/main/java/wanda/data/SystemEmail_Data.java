/*
 * Application data object for SystemEmail rows on top of TILDA__SYSTEMEMAIL; its beforeWrite and
 * afterRead hooks do no work and return true every time.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__SYSTEMEMAIL;

/**
 * The application-level data object of WANDA.SystemEmail.
 */
public class SystemEmail_Data extends TILDA__SYSTEMEMAIL
{
    public SystemEmail_Data()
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
