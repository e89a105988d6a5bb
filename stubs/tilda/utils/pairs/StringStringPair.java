/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.utils.pairs;

/** A pair of strings, such as a parameter name and the error found in it. */
public class StringStringPair
{
    public final String _N;
    public final String _V;

    public StringStringPair(String n, String v)
    {
        _N = n;
        _V = v;
    }

    @Override
    public String toString()
    {
        return _N + ": " + _V;
    }
}
