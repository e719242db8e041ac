/*
 * Parses a list answer into its status, title, row items, picture items, menu actions and paging,
 * all from one JSON object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The answer of /content/List: one page of a list action's items, as rows or as pictures. */
public class CListResult {
    public ItemList status;
    public String title;
    public ArrayList<ListItem> listItems;
    /**
     * Initialised here because the loop below only adds to it; an absent gridItems array leaves it
     * empty.
     */
    public ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
    public ArrayList<ActionItem> menuItems;
    public PageInfo paging;

    public CListResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        title = json.optString("title");
        listItems = ListItem.list(json.optJSONArray("listItems"));
        JSONArray grid = json.optJSONArray("gridItems");
        // The null check sits inside the loop condition, so a missing array gives zero iterations.
        for (int i = 0; grid != null && i < grid.length(); i++)
            gridItems.add(new GridItem(grid.getJSONObject(i)));
        menuItems = ActionItem.list(json.optJSONArray("menuItems"));
        paging = new PageInfo(json.optJSONObject("paging"));
    }
}
