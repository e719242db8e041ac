/*
 * Parses a registration answer: ItemList turns the bytes into JSON and the status, and the three
 * strings come from that object.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of /passport/UserRegAuto: the new user and its login string. */
public class RegisterResult {
    public ItemList status;
    public String loginStr;
    public String userName;
    public String password;

    public RegisterResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        // A missing key gives "" rather than null.
        loginStr = json.optString("loginStr");
        userName = json.optString("userName");
        password = json.optString("password");
    }
}
