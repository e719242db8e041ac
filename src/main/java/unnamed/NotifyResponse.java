/*
 * Parses the answer's notices in their array order, each with its id, title and content.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/** The answer of /utility/Notify: the notices newer than LastID. */
public class NotifyResponse {
    public ItemList status;
    public ArrayList<Notice> items = new ArrayList<Notice>();

    public static class Notice {
        public long id;
        public String title;
        public String content;
    }

    public NotifyResponse(byte[] bytes) throws Exception {
        org.json.JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        JSONArray array = json.optJSONArray("items");
        // A missing items array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            Notice notice = new Notice();
            // getJSONObject throws when an element is not an object, so one bad element fails the
            // whole answer; absent fields give id 0 and empty strings.
            notice.id = array.getJSONObject(i).optLong("id");
            notice.title = array.getJSONObject(i).optString("title");
            notice.content = array.getJSONObject(i).optString("content");
            items.add(notice);
        }
    }
}
