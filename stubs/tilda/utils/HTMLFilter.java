/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;

/** Cleans HTML out of incoming text, through jsoup. */
public class HTMLFilter
{
    /** @return the text with all markup removed. */
    public static String cleanAbsolute(String value)
    {
        return value == null ? null : Jsoup.parseBodyFragment(value).text();
    }

    /** @return the HTML with unsafe markup (scripts, event handlers, ...) removed and safe markup kept. */
    public static String cleanSmart(String fieldFullName, String value)
    {
        return value == null ? null : Jsoup.clean(value, "", Safelist.relaxed(), new Document.OutputSettings().prettyPrint(false));
    }
}
