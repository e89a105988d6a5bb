/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.interfaces;

import java.io.Writer;
import java.time.ZonedDateTime;

/** An object that prints itself as a CSV row through a named exporter. */
public interface CSVable
{
    void toCSV(Writer out, String exportName) throws Exception;

    void toCSV(Writer out, String exportName, ZonedDateTime lastsync) throws Exception;
}
