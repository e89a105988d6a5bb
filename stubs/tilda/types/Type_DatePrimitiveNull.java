/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.types;

import tilda.enums.ColumnType;

public class Type_DatePrimitiveNull extends ColumnDefinition
{
    public Type_DatePrimitiveNull(String schemaName, String tableName, String name, int pos, String description, Object defaultCreate, Object defaultUpdate)
    {
        super(schemaName, tableName, name, pos, ColumnType.DATE, description);
    }
}
