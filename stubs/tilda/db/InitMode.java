/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

/** Where a data object stands in its life: created, set up for a lookup, read, or written. */
public enum InitMode
{
    CREATE, LOOKUP, READ, WRITTEN, READ_WRITTEN
}
