/*
 * Parses a content page answer into its status, title and HTML plus two action lists; missing
 * strings become empty.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The answer of /content/Show: a content page's title, HTML, link actions and menu items. */
public class ContentPage {
    public ItemList status;
    public String title;
    public String html;
    /** The actions that the page's "action:N" links name, by index. */
    public ArrayList<ActionItem> actions;
    /** The items of the page's menu. */
    public ArrayList<ActionItem> menu;

    public ContentPage(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        title = json.optString("title");
        html = json.optString("html");
        actions = ActionItem.list(json.optJSONArray("actions"));
        menu = ActionItem.list(json.optJSONArray("menu"));
    }
}
