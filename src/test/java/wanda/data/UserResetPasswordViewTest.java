/*
 * Checks the reset-password view, read by a user's reset code. The first test builds a user with
 * SourceRows and a detail row, then compares the getters and the JSON under the default and "Mini"
 * exporters. It then refreshes the view after a mobile number is set, and turns on mask mode. The
 * second test checks that an unknown code and a null code both read false. Each test rolls back
 * and closes its own connection in finally.
 */
package wanda.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringWriter;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tilda.db.Connection;
import tilda.db.KeysManager;

class UserResetPasswordViewTest
{
    /**
     * Writes D as JSON with the named exporter, then parses the text back so that the tests can
     * check keys and count them.
     */
    private static JsonObject json(UserResetPasswordView_Data D, String exporter) throws Exception
    {
        StringWriter W = new StringWriter();
        D.toJSON(W, exporter, true);
        return JsonParser.parseString(W.toString()).getAsJsonObject();
    }

    @Test
    void lookupByResetCodeThenReadAndJson() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            // The key comes from a sequence that outlasts runs, so this code never matches rows
            // that an earlier run committed.
            String code = "R" + KeysManager.getKey("WANDA.PSWDRESETCODE");
            long u = SourceRows.user(C, code, new String[0], 0, null, null, null, null);
            UserDetail_Data UD = UserDetail_Factory.create(u, "Jones", "Bob");
            UD.setNameMiddle("Lee");
            assertTrue(UD.write(C));
            // Once committed, these rows survive the rollback in finally.
            C.commit();

            UserResetPasswordView_Data D = UserResetPasswordView_Factory.lookupByPswdResetCode(code);
            assertTrue(D.read(C));
            assertEquals(u, D.getUserRefnum());
            assertEquals(code, D.getPswdResetCode());
            assertEquals("user" + u, D.getId());
            assertEquals("user" + u + "@example.org", D.getEmail());
            assertEquals("Jones", D.getNameLast());
            assertEquals("Bob", D.getNameFirst());
            assertEquals("Lee", D.getNameMiddle());
            assertTrue(D.isNullTelMobile());

            JsonObject J = json(D, "");
            assertEquals(u, J.get("userRefnum").getAsLong());
            assertEquals(code, J.get("pswdResetCode").getAsString());
            assertEquals("Jones", J.get("nameLast").getAsString());
            assertEquals("Lee", J.get("nameMiddle").getAsString());
            // A null column is left out of the JSON, not written as null.
            assertFalse(J.has("telMobile"));

            J = json(D, "Mini");
            // The "Mini" exporter gives exactly three keys.
            assertEquals(3, J.size());
            assertEquals(u, J.get("userRefnum").getAsLong());
            assertEquals("user" + u, J.get("id").getAsString());
            assertEquals("user" + u + "@example.org", J.get("email").getAsString());

            UD.setTelMobile("555-0100");
            assertTrue(UD.write(C));
            assertTrue(D.refresh(C));       // a column that was null now holds a value
            assertFalse(D.isNullTelMobile());
            assertEquals("555-0100", json(D, "").get("telMobile").getAsString());

            D.maskMode(true);
            assertEquals("******", json(D, "").get("nameLast").getAsString());
            assertEquals("******", json(D, "Mini").get("email").getAsString());
        }
        finally
        {
            // This undoes only the writes made after the commit, such as the mobile number.
            C.rollback();
            C.close();
        }
    }

    @Test
    void unknownOrNullCodeReadsFalse() throws Exception
    {
        Connection C = TestDB.open();
        try
        {
            // The "none" prefix keeps this code apart from the "R" codes made above.
            assertFalse(UserResetPasswordView_Factory.lookupByPswdResetCode("none" + KeysManager.getKey("WANDA.PSWDRESETCODE")).read(C));
            // A user without a code is not found by a null code either.
            long u = SourceRows.user(C, null, new String[0], 0, null, null, null, null);
            assertTrue(UserDetail_Factory.create(u, "No", "Code").write(C));
            // The uncommitted user is visible on C, so false here comes from the lookup itself.
            assertFalse(UserResetPasswordView_Factory.lookupByPswdResetCode(null).read(C));
        }
        finally
        {
            C.rollback();
            C.close();
        }
    }
}
