/*
 * Reads a module's look from its JSON style block. A null block is treated as empty, so every
 * number is 0, hideText is false, the colours are black and red, and searchUrl is empty.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * How a module of a module page looks: its kind variant (type), columns, text alignment (1 centre,
 * 2 left, 3 right), background style (0 none, 1-7 a colour of the scheme, 8 rows, 9 stripes), image
 * size (1-3: 32, 48, 64 dp), divider line (0 none, 1 solid, 2 plain), colours and search address.
 */
public class ModuleStyle {
    public int type;
    public int columns;
    public int alignment;
    public int backgroundStyle;
    public boolean hideText;
    public int imageSize;
    public int lineType;
    public int textColor = Color.BLACK;
    public int selectedTextColor = Color.RED;
    /** "{zhuiword}" stands for the typed words. */
    public String searchUrl = "";

    public ModuleStyle(JSONObject json) {
        if (json == null)
            json = new JSONObject();
        type = json.optInt("type");
        columns = json.optInt("columns");
        alignment = json.optInt("alignment");
        backgroundStyle = json.optInt("backgroundStyle");
        hideText = json.optBoolean("hideText");
        imageSize = json.optInt("imageSize");
        lineType = json.optInt("lineType");
        // Colours are read only when present and otherwise keep their defaults. A value such as
        // "#FF0000" becomes red; a string Color.parseColor cannot read makes the constructor
        // throw.
        if (json.has("textColor"))
            textColor = Color.parseColor(json.optString("textColor"));
        if (json.has("selectedTextColor"))
            selectedTextColor = Color.parseColor(json.optString("selectedTextColor"));
        searchUrl = json.optString("searchUrl");
    }
}
