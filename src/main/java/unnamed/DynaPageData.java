package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A module page (/content/DynaPage): HTML, or native modules on a background. */
public class DynaPageData {
    public ItemList status;
    public String html;
    /** 0 when no colour is set. */
    public int backgroundColor;
    public String backgroundImage;
    public JSONObject json;
    /** The native modules, in page order (empty for an HTML page). */
    public ArrayList<Module> modules = new ArrayList<Module>();

    /** One module: its kind (a ModulePageLayout module name), style, items, and a jigsaw's layout. */
    public static class Module {
        public String kind;
        public String layout;
        public ModuleStyle style;
        public ArrayList<MenuItemInfo> items;
    }

    public DynaPageData(byte[] bytes) throws Exception {
        this(ItemList.json(bytes));
        if (!status.success)
            throw new Exception(status.message);
    }

    public DynaPageData(JSONObject json) {
        this.json = json;
        status = ItemList.status(json);
        html = json.optString("html");
        String color = json.optString("bgColor");
        backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
        backgroundImage = json.optString("bgImage");
        JSONArray array = json.optJSONArray("modules");
        for (int i = 0; array != null && i < array.length(); i++) {
            Module module = new Module();
            module.kind = array.optJSONObject(i).optString("kind");
            module.layout = array.optJSONObject(i).optString("layout");
            module.style = new ModuleStyle(array.optJSONObject(i).optJSONObject("style"));
            module.items = MenuItemInfo.list(array.optJSONObject(i).optJSONArray("items"));
            modules.add(module);
        }
    }
}
