/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db.processors;

import java.sql.ResultSet;

/** Receives the rows of a result set, one at a time. */
public interface RecordProcessor
{
    void start() throws Exception;

    void end(boolean hasMore, int maxCount) throws Exception;

    /** @return false if the row could not be taken. */
    boolean process(int count, ResultSet rs) throws Exception;
}
