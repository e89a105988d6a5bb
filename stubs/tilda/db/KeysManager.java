/* Stand-in for the tilda runtime (outside code that cannot be had here): only the members that wanda.data calls. */
package tilda.db;

import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Hands out primary keys, unique per name, also across runs against one database: each name has its
 * own sequence, in the database that the setting WANDA_DB_URL names, on a connection of its own so
 * that a key is never taken back by a caller's rollback.
 */
public class KeysManager
{
    private static java.sql.Connection _C;

    public static synchronized long getKey(String name) throws Exception
    {
        if (_C == null || _C.isClosed())
        {
            String url = System.getenv("WANDA_DB_URL");
            _C = DriverManager.getConnection(url == null || url.isEmpty() ? "jdbc:postgresql://127.0.0.1:5432/test?user=postgres" : url);
            _C.setAutoCommit(true);
        }
        String seq = "public.\"KEYS_" + name.replace("\"", "") + "\"";
        try (Statement st = _C.createStatement())
        {
            try
            {
                st.execute("create sequence if not exists " + seq);
            }
            catch (SQLException E) // another process created it at the same moment
            {
                if (!"23505".equals(E.getSQLState()) && !"42P07".equals(E.getSQLState()))
                    throw E;
            }
            try (ResultSet rs = st.executeQuery("select nextval('" + seq.replace("'", "''") + "')"))
            {
                rs.next();
                return rs.getLong(1);
            }
        }
    }
}
