/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.util.ArrayList;

/** A page of results in an ArrayList. */
public class ArrayListResults<T> extends ArrayList<T> implements ListResults<T>
{
    private static final long serialVersionUID = 1L;

    protected final int _Start;
    protected boolean   _HasMore;

    public ArrayListResults(int start)
    {
        _Start = start;
    }

    public void wrapup(boolean hasMore, int maxCount)
    {
        _HasMore = hasMore;
    }

    @Override
    public boolean hasMore()
    {
        return _HasMore;
    }

    @Override
    public int getStart()
    {
        return _Start;
    }
}
