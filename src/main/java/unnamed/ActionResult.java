/*
 * Parses a response body into the parts of an action page. The status is read first through
 * ItemList, then each field, and absent keys leave the empty defaults in place.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The answer of /action/Show: an action and what its page shows (an action page: its title, text,
 * the fields to fill in, whether it takes a photo and a file, its items and its menu).
 */
public class ActionResult {
    public ItemList status;
    public ActionItem action;
    public String title = "";
    public String text = "";
    public JSONArray fields = new JSONArray();
    public boolean photo;
    public boolean file;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    public ArrayList<ActionItem> menuItems = new ArrayList<ActionItem>();

    public ActionResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        // action stays null when the response has no action object.
        if (json.optJSONObject("action") != null)
            action = new ActionItem(json.getJSONObject("action"));
        title = json.optString("title");
        text = json.optString("text");
        // Without a fields array the empty default is kept, so callers can loop over fields with
        // no null check.
        if (json.optJSONArray("fields") != null)
            fields = json.getJSONArray("fields");
        photo = json.optBoolean("photo");
        file = json.optBoolean("file");
        // ActionItem.list returns an empty list for a missing array, so items and menuItems are
        // never null.
        items = ActionItem.list(json.optJSONArray("items"));
        menuItems = ActionItem.list(json.optJSONArray("menuItems"));
    }
}
