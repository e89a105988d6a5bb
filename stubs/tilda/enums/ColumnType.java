/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.enums;

/** The value type of a column; for array columns, the element type. */
public enum ColumnType
{
    STRING("text"), CHAR("char"), INTEGER("int4"), LONG("int8"), FLOAT("float4"), DOUBLE("float8"), BOOLEAN("bool"), DATE("date"), DATETIME("timestamptz");

    /** The PostgreSQL type name, used to build SQL arrays. */
    public final String _SQLType;

    ColumnType(String sqlType)
    {
        _SQLType = sqlType;
    }
}
