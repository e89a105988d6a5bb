/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.utils;

import java.util.Collection;
import java.util.Objects;

public class CollectionUtil
{
    /** Null-safe equality: two lists match element by element, two sets by their members. */
    public static boolean equals(Collection<?> a, Collection<?> b)
    {
        return Objects.equals(a, b);
    }
}
