/*
 * Reads server answers: json turns the raw bytes into a JSON object, status picks out its status
 * block as an ItemList, and strings copies a JSON array into a list of strings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status block of every server answer: whether the request succeeded, the server's message,
 * and the actions that come with it (for example the choices offered after a failure).
 */
public class ItemList implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    public boolean loadedAll = true;

    public ItemList() {
    }

    public ItemList(JSONObject status) {
        success = status.optBoolean("success");
        message = status.optString("message");
        // loadedAll is true unless the block says otherwise; success and message fall back to
        // false and an empty string.
        loadedAll = status.optBoolean("loadedAll", true);
        actionItems = ActionItem.list(status.optJSONArray("actions"));
    }

    /** The JSON object of a server answer. */
    public static JSONObject json(byte[] bytes) throws Exception {
        return new JSONObject(new String(bytes, "UTF-8"));
    }

    /** The status block of a server answer. */
    public static ItemList status(JSONObject json) {
        JSONObject status = json.optJSONObject("status");
        // An answer without a status block yields the defaults, so it counts as a failure with an
        // empty message.
        return status == null ? new ItemList() : new ItemList(status);
    }

    static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(array.optString(i));
        return list;
    }
}
