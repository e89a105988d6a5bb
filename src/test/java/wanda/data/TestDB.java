package wanda.data;

import java.io.StringReader;
import java.sql.DriverManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import tilda.db.Connection;

/** Opens a connection to the test database that the setting WANDA_DB_URL names; parses JSON strictly. */
public class TestDB
{
    public static Connection open() throws Exception
    {
        String url = System.getenv("WANDA_DB_URL");
        return new Connection(DriverManager.getConnection(url == null || url.isEmpty() ? "jdbc:postgresql://127.0.0.1:5432/test?user=postgres" : url));
    }

    /** @return the parsed document; throws if the text is not exactly one valid JSON value. */
    public static JsonElement json(String text) throws Exception
    {
        JsonReader R = new JsonReader(new StringReader(text));
        R.setStrictness(Strictness.STRICT);
        JsonElement E = new Gson().getAdapter(JsonElement.class).read(R);
        if (R.peek() != JsonToken.END_DOCUMENT)
            throw new IllegalStateException("Text after the JSON value: " + text);
        return E;
    }

    /** @return a short value that no other run uses. */
    public static String unique()
    {
        return Long.toString(System.nanoTime() % 2_000_000_000L, 36) + (char) ('a' + (int) (Math.random() * 26));
    }
}
