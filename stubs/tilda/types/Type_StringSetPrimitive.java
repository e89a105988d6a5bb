/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.types;

import tilda.enums.ColumnType;

/** A not-null column holding a set of strings (an SQL text array). */
public class Type_StringSetPrimitive extends ColumnDefinition
{
    public Type_StringSetPrimitive(String schemaName, String tableName, String name, int pos, String description, Object defaultCreate, Object defaultUpdate, String[][] values)
    {
        super(schemaName, tableName, name, pos, ColumnType.STRING, description);
    }
}
