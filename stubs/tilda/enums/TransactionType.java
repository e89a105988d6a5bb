/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.enums;

/** The kind of in-memory work whose time PerfTracker adds up. */
public enum TransactionType
{
    TILDA_SETTER, TILDA_TOSTRING, TILDA_TOJSON, TILDA_TOCSV
}
