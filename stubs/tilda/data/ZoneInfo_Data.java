/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.data;

/** A time zone: its short id (5 characters at most), as stored in a TZ column, and its Java zone id. */
public class ZoneInfo_Data
{
    protected final String _Id;
    protected final String _Value;

    ZoneInfo_Data(String id, String value)
    {
        _Id = id;
        _Value = value;
    }

    public String getId()
    {
        return _Id;
    }

    public String getValue()
    {
        return _Value;
    }
}
