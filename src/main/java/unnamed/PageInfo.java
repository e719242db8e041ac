/*
 * Reads a list answer's paging block. A null block or absent keys leave total 0, page 1 of 1 and
 * nextPage 0, so the list counts as complete.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The paging block of a list answer: how many items in all, this page, the pages and the next. */
public class PageInfo implements Serializable {
    public int total;
    public int pageIndex = 1;
    public int pageCount = 1;
    /** The page to ask for next; 0 when this was the last. */
    public int nextPage;

    public PageInfo(JSONObject json) {
        if (json == null)
            return;
        total = json.optInt("total");
        pageIndex = json.optInt("pageIndex", 1);
        pageCount = json.optInt("pageCount", 1);
        nextPage = json.optInt("nextPage");
    }
}
