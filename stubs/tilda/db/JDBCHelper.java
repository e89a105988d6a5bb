/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.sql.ResultSet;
import java.sql.Statement;

import tilda.db.processors.RecordProcessor;

/** Row loop and batch-result helpers. */
public class JDBCHelper
{
    /**
     * Walks rs from its first row for at most size rows (all of them when size <= 0), handing each to
     * rp, and tells rp at the end whether more rows remain. The query has already applied start as its
     * offset. Closes rs.
     * @return the number of rows processed.
     */
    public static int process(ResultSet rs, RecordProcessor rp, int start, boolean offsetApplied, int size, boolean limitApplied) throws Exception
    {
        int count = 0;
        boolean hasMore = false;
        try
        {
            rp.start();
            while (rs.next())
            {
                if (size > 0 && count >= size)
                {
                    hasMore = true;
                    break;
                }
                rp.process(count, rs);
                ++count;
            }
            rp.end(hasMore, count);
        }
        finally
        {
            rs.close();
        }
        return count;
    }

    /** @return -1 if every statement of the batch succeeded, else the offset of the first that did not. */
    public static int batchWriteDone(int[] results, int expected)
    {
        for (int i = 0; i < results.length; ++i)
            if (results[i] == Statement.EXECUTE_FAILED)
                return i;
        return -1;
    }
}
