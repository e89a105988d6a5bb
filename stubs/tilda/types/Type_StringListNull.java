/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.types;

import tilda.enums.ColumnType;

/** A nullable column holding a list of strings (an SQL text array); getType() gives the element type. */
public class Type_StringListNull extends ColumnDefinition
{
    public Type_StringListNull(String schemaName, String tableName, String name, int pos, String description, Object defaultCreate, Object defaultUpdate, String[][] values)
    {
        super(schemaName, tableName, name, pos, ColumnType.STRING, description);
    }
}
