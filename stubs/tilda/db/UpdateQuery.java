/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import tilda.types.ColumnDefinition;

/** An update of the rows that its where clause selects. */
public class UpdateQuery extends QueryHelper
{
    public UpdateQuery(Connection C, String schemaName, String tableName)
    {
        super(C, schemaName, tableName);
    }

    protected final StringBuilder _Set       = new StringBuilder();
    protected final List<Object>  _SetValues = new ArrayList<>();

    public UpdateQuery set(ColumnDefinition col, Object value)
    {
        _Set.append(_Set.length() == 0 ? " set " : ", ").append('"').append(col.getName()).append("\"=?");
        _SetValues.add(value);
        return this;
    }

    /** @return the number of rows updated. */
    public int execute() throws Exception
    {
        StringBuilder S = new StringBuilder("update ");
        _C.getFullTableVar(S, _SchemaName, _TableName);
        S.append(_Set).append(_Where);
        QueryDetails.setLastQuery(_SchemaName + "." + _TableName, S.toString());
        try (PreparedStatement ps = _C._C.prepareStatement(S.toString()))
        {
            bind(ps, bind(ps, 0, _SetValues), _Values);
            return ps.executeUpdate();
        }
    }
}
