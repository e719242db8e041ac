/*
 * Builds a group from one JSON object of the group list. list turns a whole array into groups, in
 * order, and a null array into an empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of the content server (a ZID): its title, icon and actions. */
public class ListItem implements Serializable {
    public int id;
    public String title = "";
    public String comment = "";
    /** The icon address; "{0}" stands for the size, such as 64x64. */
    public String iconUrl = "";
    public String iconKey = "";
    public boolean selected;
    public ArrayList actions = new ArrayList<ActionItem>();

    public ListItem() {
    }

    public ListItem(JSONObject json) {
        // Absent fields leave id 0, empty strings and selected false.
        id = json.optInt("id");
        title = json.optString("title");
        comment = json.optString("comment");
        iconUrl = json.optString("iconUrl");
        // Without iconKey the id serves as the key: id 42 gives "42".
        iconKey = json.optString("iconKey", String.valueOf(id));
        selected = json.optBoolean("selected");
        actions = ActionItem.list(json.optJSONArray("actions"));
    }

    public static ArrayList<ListItem> list(JSONArray array) {
        ArrayList<ListItem> list = new ArrayList<ListItem>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(new ListItem(array.optJSONObject(i)));
        return list;
    }
}
