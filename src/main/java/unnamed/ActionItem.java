package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One action of the content server: what a tap opens (ActionLauncher.buildIntent). */
public class ActionItem implements Serializable, Cloneable {
    public int actionId;
    public int zid;
    public int type;
    public int subType;
    public int dynaId;
    public int uiControl;
    public int timeout;
    public String title = "";
    public String data = "";
    public String sourceId = "";
    public String actionParam = "";
    public String iconUrl = "";
    public String serverHost = "";
    public String baseUrl = "";
    public String extra = "";
    public boolean newTask;
    public boolean reuse;
    public boolean isDefault;
    public boolean selected;

    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        actionId = json.optInt("actionId");
        zid = json.optInt("zid");
        type = json.optInt("type");
        subType = json.optInt("subType");
        dynaId = json.optInt("dynaId");
        uiControl = json.optInt("uiControl");
        timeout = json.optInt("timeout");
        title = json.optString("title");
        data = json.optString("data");
        sourceId = json.optString("sourceId", data);
        actionParam = json.optString("actionParam");
        iconUrl = json.optString("iconUrl");
        serverHost = json.optString("serverHost");
        baseUrl = json.optString("baseUrl");
        extra = json.optString("extra");
        newTask = json.optBoolean("newTask");
        reuse = json.optBoolean("reuse");
        isDefault = json.optBoolean("isDefault");
        selected = json.optBoolean("selected");
    }

    public ActionItem copy() {
        try {
            return (ActionItem) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return title;
    }

    public static ArrayList<ActionItem> list(JSONArray array) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        for (int i = 0; array != null && i < array.length(); i++)
            list.add(new ActionItem(array.optJSONObject(i)));
        return list;
    }
}
