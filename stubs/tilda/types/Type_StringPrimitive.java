/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.types;

import tilda.enums.ColumnType;

public class Type_StringPrimitive extends ColumnDefinition
{
    /** @param size the maximum length */
    public Type_StringPrimitive(String schemaName, String tableName, String name, int pos, int size, String description, Object defaultCreate, Object defaultUpdate, String[][] values)
    {
        super(schemaName, tableName, name, pos, ColumnType.STRING, description);
    }
}
