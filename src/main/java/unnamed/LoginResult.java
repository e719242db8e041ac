/*
 * Parses the answer bytes. A missing loginStr leaves an empty string, and bytes that are not JSON
 * make the constructor throw.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of /passport/UserNameEdit: the login string that goes with the new name. */
public class LoginResult {
    public ItemList status;
    public String loginString;

    public LoginResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        loginString = json.optString("loginStr");
    }
}
