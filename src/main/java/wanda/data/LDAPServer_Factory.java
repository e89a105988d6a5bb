package wanda.data;

import tilda.db.Connection;

/**
 * Factory for LDAPServer_Data: lookups, create, batch writes and JSON export come from the base class.
 */
public class LDAPServer_Factory extends wanda.data._Tilda.TILDA__LDAPSERVER_Factory
{
  protected LDAPServer_Factory() { }

  public static void init(Connection C)
    throws Exception
  {
  }
}
