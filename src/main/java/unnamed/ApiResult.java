/*
 * Parses a JSON answer into its status and the "data" string, which is empty when the key is
 * absent.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of /passport/UserLogin and /passport/UserReg: data is the new login string. */
public class ApiResult {
    public ItemList status;
    public String data;

    public ApiResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        data = json.optString("data");
    }
}
