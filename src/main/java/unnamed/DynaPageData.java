package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/** A module page (/content/DynaPage): HTML, or native modules on a background. */
public class DynaPageData {
    public ItemList status;
    public String html;
    /** 0 when no colour is set. */
    public int backgroundColor;
    public String backgroundImage;
    public JSONObject json;

    public DynaPageData(byte[] bytes) throws Exception {
        this(ItemList.json(bytes));
    }

    public DynaPageData(JSONObject json) {
        this.json = json;
        status = ItemList.status(json);
        html = json.optString("html");
        String color = json.optString("bgColor");
        backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
        backgroundImage = json.optString("bgImage");
    }
}
