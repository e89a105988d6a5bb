/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.utils;

import java.util.Iterator;

public class TextUtil
{
    /** @return str, or defaultStr if str is null. */
    public static String print(String str, String defaultStr)
    {
        return str == null ? defaultStr : str;
    }

    /** @return the values as [a, b, c], or null for a null iterator. */
    public static String print(Iterator<String> values)
    {
        if (values == null)
            return "null";
        StringBuilder S = new StringBuilder("[");
        while (values.hasNext())
        {
            S.append(printVariableStr(values.next()));
            if (values.hasNext())
                S.append(", ");
        }
        return S.append(']').toString();
    }

    public static boolean isNullOrEmpty(String str)
    {
        return str == null || str.isEmpty();
    }

    public static String escapeDoubleQuoteWithSlash(String str)
    {
        return str == null ? null : str.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** @return str cut to at most maxLength characters. */
    public static String toMaxLength(String str, int maxLength)
    {
        return str == null || str.length() <= maxLength ? str : str.substring(0, maxLength);
    }

    public static String trim(String str)
    {
        return str == null ? null : str.trim();
    }

    /** @return the value in double quotes, or NULL. */
    public static String printVariableStr(String str)
    {
        return str == null ? "NULL" : "\"" + escapeDoubleQuoteWithSlash(str) + "\"";
    }

    /** @return the value as one CSV cell: in double quotes, inner quotes doubled; "" for null. */
    public static String escapeDoubleQuoteForCSV(String str)
    {
        return str == null ? "" : "\"" + str.replace("\"", "\"\"") + "\"";
    }
}
