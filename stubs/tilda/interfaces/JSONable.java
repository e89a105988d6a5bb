/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.interfaces;

import java.io.Writer;
import java.time.ZonedDateTime;

/** An object that prints itself as JSON through a named exporter ("" being the default one). */
public interface JSONable
{
    void toJSON(Writer out, String exportName, boolean fullObject) throws Exception;

    void toJSON(Writer out, String exportName, String lead, boolean fullObject) throws Exception;

    void toJSON(Writer out, String exportName, String lead, boolean fullObject, boolean noNullArrays) throws Exception;

    void toJSON(Writer out, String exportName, String lead, boolean fullObject, ZonedDateTime lastsync) throws Exception;
}
