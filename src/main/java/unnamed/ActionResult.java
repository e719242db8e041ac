package unnamed;

import org.json.JSONObject;

/** The answer of /action/Show: an action and what its page shows. */
public class ActionResult {
    public ItemList status;
    public ActionItem action;

    public ActionResult(byte[] bytes) throws Exception {
        JSONObject json = ItemList.json(bytes);
        status = ItemList.status(json);
        if (json.optJSONObject("action") != null)
            action = new ActionItem(json.getJSONObject("action"));
    }
}
