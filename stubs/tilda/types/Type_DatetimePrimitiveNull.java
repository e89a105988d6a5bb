/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.types;

import tilda.enums.ColumnType;

public class Type_DatetimePrimitiveNull extends ColumnDefinition
{
    public Type_DatetimePrimitiveNull(String schemaName, String tableName, String name, int pos, String description, Object defaultCreate, Object defaultUpdate)
    {
        super(schemaName, tableName, name, pos, ColumnType.DATETIME, description);
    }

    /** @param tzColumn the column that holds this time's zone */
    public Type_DatetimePrimitiveNull(String schemaName, String tableName, String name, int pos, String description, Object defaultCreate, Object defaultUpdate, ColumnDefinition tzColumn)
    {
        this(schemaName, tableName, name, pos, description, defaultCreate, defaultUpdate);
    }
}
