/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import tilda.types.ColumnDefinition;
import tilda.utils.DateTimeUtil;

/** The part that the query builders share: a where clause of conditions whose values are bound as parameters. */
public abstract class QueryHelper
{
    protected QueryHelper(Connection C, String schemaName, String tableName)
    {
        _C = C;
        _SchemaName = schemaName;
        _TableName = tableName;
    }

    protected final Connection    _C;
    protected final String        _SchemaName;
    protected final String        _TableName;
    protected final StringBuilder _Where  = new StringBuilder();
    protected final List<Object>  _Values = new ArrayList<>();

    public QueryHelper where()
    {
        _Where.append(" where ");
        return this;
    }

    public QueryHelper and()
    {
        _Where.append(" and ");
        return this;
    }

    /** col = value, or col is null when value is null. */
    public QueryHelper equals(ColumnDefinition col, Object value)
    {
        _C.getFullColumnVar(_Where, _SchemaName, _TableName, col.getName());
        if (value == null)
            _Where.append(" is null");
        else
        {
            _Where.append("=?");
            _Values.add(value);
        }
        return this;
    }

    /** col between low and high (both included). */
    public QueryHelper between(ColumnDefinition col, Object low, Object high)
    {
        _C.getFullColumnVar(_Where, _SchemaName, _TableName, col.getName());
        _Where.append(" between ? and ?");
        _Values.add(low);
        _Values.add(high);
        return this;
    }

    static int bind(PreparedStatement ps, int i, List<Object> values) throws SQLException
    {
        for (Object v : values)
            if (v instanceof ZonedDateTime)
                ps.setTimestamp(++i, Timestamp.from(((ZonedDateTime) v).toInstant()), DateTimeUtil._UTC_CALENDAR);
            else if (v instanceof Character)
                ps.setString(++i, v.toString());
            else
                ps.setObject(++i, v);
        return i;
    }
}
