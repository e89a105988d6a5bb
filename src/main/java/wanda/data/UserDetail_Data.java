package wanda.data;

import tilda.db.Connection;

/**
 * The personal details of a user (table WANDA.UserDetail).
 */
public class UserDetail_Data extends wanda.data._Tilda.TILDA__USERDETAIL
{
  public UserDetail_Data() { }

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

  /**
   * The display name: title, first, middle and last name, those that are set, separated by a space;
   * null when none is set.
   */
  @Override
  public String getNameStandard()
  {
    StringBuilder S = new StringBuilder();
    for (String part : new String[] { getNameTitle(), getNameFirst(), getNameMiddle(), getNameLast() })
      if (part != null && !part.isBlank())
        S.append(S.length() == 0 ? "" : " ").append(part.trim());
    return S.length() == 0 ? null : S.toString();
  }
}
