/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.sql.ResultSet;
import java.sql.SQLException;

/** A where clause for a factory's runSelect; its values are bound when the select is prepared. */
public class SelectQuery extends QueryHelper
{
    /** @param fullSelect true to leave out the rows marked deleted, where the table has a "deleted" column. */
    public SelectQuery(Connection C, String schemaName, String tableName, boolean fullSelect)
    {
        super(C, schemaName, tableName);
        _RemoveDeleted = fullSelect;
    }

    protected final boolean _RemoveDeleted;

    /** @return the clause with its leading space and keyword, or "" when no condition was given. */
    public String getWhereClause() throws SQLException
    {
        _C._NextParams = _Values.isEmpty() ? null : _Values;
        if (_RemoveDeleted)
            try (ResultSet RS = _C._C.getMetaData().getColumns(null, _SchemaName, _TableName, "deleted"))
            {
                if (RS.next())
                {
                    StringBuilder S = new StringBuilder(" where ");
                    _C.getFullColumnVar(S, _SchemaName, _TableName, "deleted");
                    S.append(" is null");
                    return _Where.length() == 0 ? S.toString() : S.append(" and (").append(_Where.substring(" where ".length())).append(')').toString();
                }
            }
        return _Where.toString();
    }
}
