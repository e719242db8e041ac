/*
 * Parses the answer bytes into the check's fields; bytes that are not JSON make the constructor
 * throw.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of /content/NewCheck: how many messages are newer than LastID, the newest one's id,
 * text and what it leads to (zhuiType 1 an action, 2 a group; zhuiId its id).
 */
public class NewCheckResult {
    public ItemList status;
    public String lastId;
    public int newCount;
    public String content;
    public int zhuiType;
    public int zhuiId;

    public NewCheckResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        // Without lastId the id becomes "0". Absent counts and ids read as 0, so a zhuiType of 0
        // names neither an action nor a group.
        lastId = json.optString("lastId", "0");
        newCount = json.optInt("newCount");
        content = json.optString("content");
        zhuiType = json.optInt("zhuiType");
        zhuiId = json.optInt("zhuiId");
    }
}
