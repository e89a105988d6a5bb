/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.utils;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.TimeZone;

public class DateTimeUtil
{
    /** Stands for "the database's current timestamp": it is written as current_timestamp, never bound. */
    public static final ZonedDateTime NOW_PLACEHOLDER_ZDT       = ZonedDateTime.of(1111, 11, 11, 11, 11, 11, 111_000_000, ZoneId.of("UTC"));
    /** The smallest date and time, for a value that is set but not known. */
    public static final ZonedDateTime UNDEFINED_PLACEHOLDER_ZDT = ZonedDateTime.of(1, 1, 1, 0, 0, 0, 0, ZoneId.of("UTC"));

    public static final Calendar      _UTC_CALENDAR             = Calendar.getInstance(TimeZone.getTimeZone(ZoneOffset.UTC));

    public static boolean isNowPlaceholder(ZonedDateTime zdt)
    {
        return zdt != null && zdt.isEqual(NOW_PLACEHOLDER_ZDT);
    }

    /** @param month 1 to 12 */
    public static ZonedDateTime newTZ(int year, int month, int date, int hourOfDay, int minute, int second, int millis, ZoneId z)
    {
        return ZonedDateTime.of(year, month, date, hourOfDay, minute, second, millis * 1_000_000, z);
    }

    /** @param zoneId a Java zone id; null or "null" give UTC. */
    public static ZonedDateTime toZonedDateTime(Timestamp ts, String zoneId)
    {
        if (ts == null)
            return null;
        return ZonedDateTime.ofInstant(ts.toInstant(), zoneId == null || zoneId.equals("null") ? ZoneId.of("UTC") : ZoneId.of(zoneId));
    }

    public static String printDateTimeForJSON(ZonedDateTime zdt)
    {
        return zdt == null ? null : zdt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** @return the ISO date and time, or null if the text isn't one. */
    public static ZonedDateTime parsefromJSON(String str)
    {
        try
        {
            return str == null ? null : ZonedDateTime.parse(str);
        }
        catch (DateTimeParseException E)
        {
            return null;
        }
    }

    public static LocalDate toLocalDate(java.sql.Date d)
    {
        return d == null ? null : d.toLocalDate();
    }
}
