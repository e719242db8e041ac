package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The answer of /content/Detail: the page's title and menu, and either its content (a commodity,
 * a post: page.content) or its list of labelled fields (a person: detail.fields).
 */
public class DetailResult {
    public ItemList status;
    public String title;
    public ArrayList<ActionItem> menuItems;
    public Page page = new Page();
    public Page detail = new Page();

    public static class Page {
        public JSONObject content = new JSONObject();
        public JSONArray fields = new JSONArray();
    }

    public DetailResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        title = json.optString("title");
        menuItems = ActionItem.list(json.optJSONArray("menuItems"));
        if (json.optJSONObject("page") != null)
            page.content = json.getJSONObject("page").getJSONObject("content");
        if (json.optJSONObject("detail") != null)
            detail.fields = json.getJSONObject("detail").getJSONArray("fields");
    }
}
