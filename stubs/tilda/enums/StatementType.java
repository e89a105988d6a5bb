/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.enums;

/** The kind of SQL statement, for timing and logging. */
public enum StatementType
{
    SELECT, INSERT, UPDATE, DELETE
}
