/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.utils.json;

import java.io.IOException;
import java.io.Writer;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.Collection;

import tilda.utils.DateTimeUtil;

/** Prints one "name": value member of a JSON object, after a comma unless it is the first one. */
public class JSONUtil
{
    private static void printName(Writer out, String name, boolean firstElement) throws IOException
    {
        if (!firstElement)
            out.write(",");
        printString(out, name);
        out.write(":");
    }

    /** Writes str as a JSON string, escaped, or null. */
    public static void printString(Writer out, String str) throws IOException
    {
        if (str == null)
        {
            out.write("null");
            return;
        }
        out.write('"');
        for (int i = 0; i < str.length(); ++i)
        {
            char c = str.charAt(i);
            switch (c)
            {
                case '"':  out.write("\\\""); break;
                case '\\': out.write("\\\\"); break;
                case '\n': out.write("\\n"); break;
                case '\r': out.write("\\r"); break;
                case '\t': out.write("\\t"); break;
                default:
                    if (c < 0x20)
                        out.write(String.format("\\u%04x", (int) c));
                    else
                        out.write(c);
            }
        }
        out.write('"');
    }

    public static void print(Writer out, String name, boolean firstElement, long value) throws IOException
    {
        printName(out, name, firstElement);
        out.write(Long.toString(value));
    }

    public static void print(Writer out, String name, boolean firstElement, int value) throws IOException
    {
        printName(out, name, firstElement);
        out.write(Integer.toString(value));
    }

    public static void print(Writer out, String name, boolean firstElement, double value) throws IOException
    {
        printName(out, name, firstElement);
        out.write(Double.isFinite(value) ? Double.toString(value) : "null");
    }

    public static void print(Writer out, String name, boolean firstElement, boolean value) throws IOException
    {
        printName(out, name, firstElement);
        out.write(Boolean.toString(value));
    }

    public static void print(Writer out, String name, boolean firstElement, char value) throws IOException
    {
        printName(out, name, firstElement);
        printString(out, String.valueOf(value));
    }

    public static void print(Writer out, String name, boolean firstElement, String value) throws IOException
    {
        printName(out, name, firstElement);
        printString(out, value);
    }

    public static void print(Writer out, String name, boolean firstElement, ZonedDateTime value) throws IOException
    {
        printName(out, name, firstElement);
        printString(out, DateTimeUtil.printDateTimeForJSON(value));
    }

    public static void print(Writer out, String name, boolean firstElement, LocalDate value) throws IOException
    {
        printName(out, name, firstElement);
        printString(out, value == null ? null : value.toString());
    }

    public static void print(Writer out, String name, boolean firstElement, Collection<String> values) throws IOException
    {
        printName(out, name, firstElement);
        if (values == null)
        {
            out.write("null");
            return;
        }
        out.write("[");
        boolean first = true;
        for (String v : values)
        {
            if (!first)
                out.write(",");
            printString(out, v);
            first = false;
        }
        out.write("]");
    }
}
