package wanda.data;

import tilda.db.Connection;

/**
 * Factory for UserDetail_Data: lookups, create, batch writes and JSON export come from the base class.
 */
public class UserDetail_Factory extends wanda.data._Tilda.TILDA__USERDETAIL_Factory
{
  protected UserDetail_Factory() { }

  public static void init(Connection C)
    throws Exception
  {
  }
}
