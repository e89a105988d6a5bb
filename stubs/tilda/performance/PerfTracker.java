/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.performance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Adds up elapsed time per transaction or statement type. */
public class PerfTracker
{
    private static final Map<Enum<?>, AtomicLong> _NANOS = new ConcurrentHashMap<>();

    public static void add(Enum<?> type, long nanos)
    {
        _NANOS.computeIfAbsent(type, k -> new AtomicLong()).addAndGet(nanos);
    }
}
