/*
 * Static state and address building for requests: getBaseUrl picks the server and adds the path,
 * getCommonParams appends the soft id, saved login and location, and encode makes each value
 * URL-safe. A change to loginStr shows in the next request built.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client1419865.R;

import java.net.URLEncoder;
import java.util.ArrayList;

/** Builds the content server's addresses and the parameters that every request carries. */
public final class UrlHelper {
    /** The page extension of every endpoint, for example "/content/ZIDList.ashx". */
    public static String pageExtension = "ashx";
    /** The saved login string, sent with every request; empty when not logged in. */
    public static String loginStr = "";
    /** The last location fix as "latitude,longitude". */
    public static String location = "";
    /** The top-level groups of the last start. */
    public static ArrayList<ListItem> groups = new ArrayList<ListItem>();

    /** The server's address when it is not the server_url setting's. */
    public static String server;

    /** The server address (server_url) followed by path. */
    public static String getBaseUrl(Context context, String path) {
        // Side effect: every call also refreshes pageExtension from resources.
        pageExtension = context.getString(R.string.page_extension);
        return (server != null ? server : context.getString(R.string.server_url)) + path;
    }

    /** The parameters that every request carries, each behind an "&". */
    public static String getCommonParams(Context context) {
        // URLEncoder turns spaces into "+" and commas into "%2C", so location "31.2,121.5" is sent
        // as "31.2%2C121.5".
        return "&SoftID=" + context.getString(R.string.soft_id) + "&LoginStr=" + encode(loginStr)
                + "&Location=" + encode(location);
    }

    /**
     * null becomes "", and a failing encode also gives "", so the result is never null.
     */
    static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
