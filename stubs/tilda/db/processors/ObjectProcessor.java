/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db.processors;

/** Receives the objects read by a factory, one at a time. */
public interface ObjectProcessor<T>
{
    default void start() throws Exception
    {
    }

    default void end(boolean hasMore, int maxCount) throws Exception
    {
    }

    boolean process(int count, T obj) throws Exception;
}
