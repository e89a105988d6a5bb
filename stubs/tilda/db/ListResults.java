/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.util.List;

/** One page of results: the rows, where the page starts, and whether more rows remain after it. */
public interface ListResults<T> extends List<T>
{
    boolean hasMore();

    int getStart();
}
