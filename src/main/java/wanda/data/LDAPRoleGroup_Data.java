/*
 * Application data object for LDAPRoleGroup rows, built on TILDA__LDAPROLEGROUP; its beforeWrite
 * and afterRead hooks make no checks or changes and return true every time.
 */
package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__LDAPROLEGROUP;

/**
 * The application-level data object of WANDA.LDAPRoleGroup.
 */
public class LDAPRoleGroup_Data extends TILDA__LDAPROLEGROUP
{
    public LDAPRoleGroup_Data()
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
