/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Keeps the last query of each thread, logs queries, and holds the thread's mask mode. */
public class QueryDetails
{
    protected static final Logger LOG = LogManager.getLogger(QueryDetails.class.getName());

    public static final String _LOGGING_HEADER = "~~ ";

    private static final ThreadLocal<String>  _LAST_QUERY = new ThreadLocal<>();
    private static final ThreadLocal<Boolean> _MASK_MODE  = ThreadLocal.withInitial(() -> Boolean.FALSE);

    public static void setLastQuery(String label, String query)
    {
        _LAST_QUERY.set(query == null || query.isEmpty() ? null : label + ": " + query);
    }

    public static void logQuery(String label, String query, String obj)
    {
        if (LOG.isDebugEnabled())
            LOG.debug(_LOGGING_HEADER + label + ": " + query + (obj == null ? "" : "\n   " + obj));
    }

    /** When true, the data objects print "******" in place of their sensitive fields. */
    public static boolean getThreadMaskMode()
    {
        return _MASK_MODE.get();
    }

    public static void setThreadMaskMode(boolean mask)
    {
        _MASK_MODE.set(mask);
    }
}
