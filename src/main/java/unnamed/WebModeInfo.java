/*
 * Parsed from a JSON object with optInt, optString and optBoolean, so missing keys give 0, "" and
 * false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** How the site is shown when it is not native: 1 a web page, 2 the bundled PhoneGap pages. */
public class WebModeInfo implements Serializable {
    /**
     * 0 when the key is missing, which matches neither listed mode.
     */
    public int mode;
    public String startPage = "";
    /** HTML mode keeps the app's title instead of showing each page's. */
    public boolean fixedTitle;

    public WebModeInfo(JSONObject json) {
        mode = json.optInt("mode");
        startPage = json.optString("startPage");
        fixedTitle = json.optBoolean("fixedTitle");
    }
}
