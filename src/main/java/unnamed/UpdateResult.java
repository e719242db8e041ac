/*
 * Parses an update answer: ItemList turns the bytes into JSON and a status, and version, date and
 * download address are read from it.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of /utility/Update: success when the server's version is newer than the app's. */
public class UpdateResult {
    public ItemList status;
    public String version;
    public String date;
    public String downloadUrl;

    public UpdateResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        version = json.optString("version");
        date = json.optString("date");
        // Missing keys give "".
        downloadUrl = json.optString("downloadUrl");
    }
}
