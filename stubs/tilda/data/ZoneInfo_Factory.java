/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.data;

import java.time.ZoneId;

/** The time zones that the data classes know. */
public class ZoneInfo_Factory
{
    private static final ZoneInfo_Data[] _ZONES = {
        new ZoneInfo_Data("UTC", "UTC"),
        new ZoneInfo_Data("EST", "America/New_York"),
        new ZoneInfo_Data("CST", "America/Chicago"),
        new ZoneInfo_Data("MST", "America/Denver"),
        new ZoneInfo_Data("PST", "America/Los_Angeles"),
        new ZoneInfo_Data("GMT", "Europe/London"),
        new ZoneInfo_Data("CET", "Europe/Paris"),
        new ZoneInfo_Data("IST", "Asia/Kolkata"),
        new ZoneInfo_Data("JST", "Asia/Tokyo"),
        new ZoneInfo_Data("AEST", "Australia/Sydney")
    };

    /** @param id a short id, possibly null */
    public static ZoneInfo_Data getEnumerationById(String id)
    {
        for (ZoneInfo_Data z : _ZONES)
            if (z._Id.equals(id == null ? null : id.trim()))
                return z;
        return null;
    }

    /** @param value a Java zone id; "UTC", "Z" and "Etc/UTC" all give UTC. */
    public static ZoneInfo_Data getEnumerationByValue(String value)
    {
        for (ZoneInfo_Data z : _ZONES)
            if (z._Value.equals(value) || ZoneId.of(z._Value).normalized().getId().equals(value))
                return z;
        if ("Etc/UTC".equals(value))
            return _ZONES[0];
        return null;
    }
}
