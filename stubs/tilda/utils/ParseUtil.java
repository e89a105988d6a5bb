/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.utils;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.function.Function;

import tilda.utils.pairs.StringStringPair;

/** Parses request parameters; a missing mandatory value or one that doesn't parse is added to errors. */
public class ParseUtil
{
    private static <T> T parse(String name, boolean mandatory, String value, List<StringStringPair> errors, String what, Function<String, T> parser)
    {
        if (TextUtil.isNullOrEmpty(value))
        {
            if (mandatory)
                errors.add(new StringStringPair(name, "Mandatory parameter is missing."));
            return null;
        }
        T v = null;
        try
        {
            v = parser.apply(value.trim());
        }
        catch (RuntimeException E)
        {
        }
        if (v == null)
            errors.add(new StringStringPair(name, "Value '" + value + "' is not " + what + "."));
        return v;
    }

    public static Long parseLong(String name, boolean mandatory, String value, List<StringStringPair> errors)
    {
        return parse(name, mandatory, value, errors, "a long", Long::valueOf);
    }

    public static Integer parseInteger(String name, boolean mandatory, String value, List<StringStringPair> errors)
    {
        return parse(name, mandatory, value, errors, "an integer", Integer::valueOf);
    }

    public static Boolean parseBoolean(String name, boolean mandatory, String value, List<StringStringPair> errors)
    {
        return parse(name, mandatory, value, errors, "a boolean", v -> v.equalsIgnoreCase("true") || v.equals("1") ? Boolean.TRUE : v.equalsIgnoreCase("false") || v.equals("0") ? Boolean.FALSE : null);
    }

    public static String parseString(String name, boolean mandatory, String value, List<StringStringPair> errors)
    {
        return parse(name, mandatory, value, errors, "a string", v -> value);
    }

    public static Character parseCharacter(String name, boolean mandatory, String value, List<StringStringPair> errors)
    {
        return parse(name, mandatory, value, errors, "a single character", v -> v.length() == 1 ? v.charAt(0) : null);
    }

    public static ZonedDateTime parseZonedDateTime(String name, boolean mandatory, String value, List<StringStringPair> errors)
    {
        return parse(name, mandatory, value, errors, "an ISO date and time", DateTimeUtil::parsefromJSON);
    }

    /** @return the first character of value, or null for null or "". */
    public static Character parseCharacter(String value)
    {
        return TextUtil.isNullOrEmpty(value) ? null : value.charAt(0);
    }
}
