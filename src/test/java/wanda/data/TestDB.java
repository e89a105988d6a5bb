package wanda.data;

import java.sql.DriverManager;

import tilda.db.Connection;

/** Opens a connection to the test database that the setting WANDA_DB_URL names. */
public class TestDB
{
    public static Connection open() throws Exception
    {
        String url = System.getenv("WANDA_DB_URL");
        return new Connection(DriverManager.getConnection(url == null || url.isEmpty() ? "jdbc:postgresql://127.0.0.1:5432/test?user=postgres" : url));
    }
}
