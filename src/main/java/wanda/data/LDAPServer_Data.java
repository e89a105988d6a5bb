package wanda.data;

import tilda.db.Connection;

/**
 * An LDAP server that users can be authenticated against (table WANDA.LDAPServer).
 */
public class LDAPServer_Data extends wanda.data._Tilda.TILDA__LDAPSERVER
{
  public LDAPServer_Data() { }

  @Override
  protected boolean beforeWrite(Connection C)
    throws Exception
  {
    return true;
  }

  @Override
  protected boolean afterRead(Connection C)
    throws Exception
  {
    return true;
  }
}
