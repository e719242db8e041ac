/*
 * Builds a level's data from one JSON answer: status, groups, header actions, title, HTML, list
 * style, count and paging. An optional module page and web mode are added when the answer has
 * them.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The answer of /content/ZIDList: the groups of a level, its actions and how to show them. */
public class ContentListResult {
    public ItemList status;
    public ArrayList<ListItem> groups;
    /** The header actions. */
    public ArrayList<ActionItem> actions;
    public String title;
    public String html;
    /** Set when the start screen is a module page. */
    public DynaPageData modulePage;
    /** 0 shows the icon grid, anything else the list with comments. */
    public int listStyle;
    public WebModeInfo webMode;
    public int total;
    public PageInfo paging;

    public ContentListResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        groups = ListItem.list(json.optJSONArray("groups"));
        actions = ActionItem.list(json.optJSONArray("actions"));
        title = json.optString("title");
        html = json.optString("html");
        listStyle = json.optInt("listStyle");
        // total falls back to the number of groups when the answer has none, so groups must be
        // parsed first.
        total = json.optInt("total", groups.size());
        // A PageInfo is built even when the paging object is absent.
        paging = new PageInfo(json.optJSONObject("paging"));
        // modulePage and webMode stay null when absent, so callers must check them before use.
        if (json.optJSONObject("modulePage") != null)
            modulePage = new DynaPageData(json.getJSONObject("modulePage"));
        if (json.optJSONObject("webMode") != null)
            webMode = new WebModeInfo(json.getJSONObject("webMode"));
    }
}
