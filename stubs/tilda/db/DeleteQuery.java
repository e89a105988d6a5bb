/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.sql.PreparedStatement;

/** A delete of the rows that its where clause selects. */
public class DeleteQuery extends QueryHelper
{
    public DeleteQuery(Connection C, String schemaName, String tableName)
    {
        super(C, schemaName, tableName);
    }

    /** @return the number of rows deleted. */
    public int execute() throws Exception
    {
        StringBuilder S = new StringBuilder("delete from ");
        _C.getFullTableVar(S, _SchemaName, _TableName);
        S.append(_Where);
        QueryDetails.setLastQuery(_SchemaName + "." + _TableName, S.toString());
        try (PreparedStatement ps = _C._C.prepareStatement(S.toString()))
        {
            bind(ps, 0, _Values);
            return ps.executeUpdate();
        }
    }
}
