/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

/** A where clause for a factory's runSelect; its values are bound when the select is prepared. */
public class SelectQuery extends QueryHelper
{
    public SelectQuery(Connection C, String schemaName, String tableName, boolean fullSelect)
    {
        super(C, schemaName, tableName);
    }

    /** @return the clause with its leading space and keyword, or "" when no condition was given. */
    public String getWhereClause()
    {
        _C._NextParams = _Values.isEmpty() ? null : _Values;
        return _Where.toString();
    }
}
