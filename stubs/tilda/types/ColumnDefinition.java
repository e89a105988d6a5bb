/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.types;

import java.util.BitSet;

import tilda.db.Connection;
import tilda.enums.ColumnType;

/** A column of a table or view: its name, its type, and its bit in the change and null masks. */
public class ColumnDefinition
{
    protected ColumnDefinition(String schemaName, String tableName, String name, int pos, ColumnType type, String description)
    {
        _SchemaName = schemaName;
        _TableName = tableName;
        _Name = name;
        _Type = type;
        _Mask = new BitSet(64);
        _Mask.set(pos);
    }

    public final String     _SchemaName;
    public final String     _TableName;
    protected final String  _Name;
    protected final ColumnType _Type;
    /** The bit of this column, at its position in COLUMNS. */
    public final BitSet     _Mask;

    public String getName()
    {
        return _Name;
    }

    public ColumnType getType()
    {
        return _Type;
    }

    /** Appends ,"name" for an insert's column list. */
    public void getFullColumnVarForInsert(Connection C, StringBuilder S)
    {
        S.append(",\"").append(_Name).append('"');
    }

    /** Appends ,"name"=? for an update's set list. */
    public void getFullColumnVarForUpdate(Connection C, StringBuilder S)
    {
        getFullColumnVarForInsert(C, S);
        S.append("=?");
    }
}
