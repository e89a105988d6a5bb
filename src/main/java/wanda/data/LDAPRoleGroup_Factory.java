package wanda.data;

import tilda.db.Connection;

import wanda.data._Tilda.TILDA__LDAPROLEGROUP_Factory;

/**
 * The application-level factory of WANDA.LDAPRoleGroup.
 */
public class LDAPRoleGroup_Factory extends TILDA__LDAPROLEGROUP_Factory
{
    protected LDAPRoleGroup_Factory()
    {
    }

    /** Runs once, on the factory's first use. */
    public static void init(Connection C) throws Exception
    {
    }
}
