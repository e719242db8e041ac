/*
 * Static helpers that the screens call for logging, for building request addresses to the content
 * server, for turning page links into actions, and for opening groups and dialogs. They also keep
 * usage counters in a private preferences file. The load methods build a GET address from
 * UrlHelper's base URL, the page extension and the common parameters, then fetch it through
 * HttpClient and parse the bytes into a result object. loadGroup swallows errors and returns null,
 * while the others throw. handleUrl either fills a UrlAction for the caller or starts another
 * activity itself and returns an unset UrlAction.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.ralrotra.client1419865.AlbumActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.MapCardActivity;
import cn.ralrotra.client1419865.MediaPlayerActivity;
import cn.ralrotra.client1419865.R;

/** Shared helpers: logging, image addresses, links in pages, dialogs and statistics. */
public final class AppHelper {
    private static final String TAG = "Client";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(message));
    }

    /**
     * The address of an image at the given size: "{0}" in url stands for the size as WxH, and a
     * path without a host is on the content server.
     */
    public static String imageUrl(Context context, String url, int width, int height) {
        if (url == null)
            return "";
        // Example: "/img/a_{0}.jpg" with width 100 and height 80 is first resolved by
        // UrlHelper.getBaseUrl, then ends in "a_100x80.jpg".
        if (url.startsWith("/"))
            url = UrlHelper.getBaseUrl(context, url);
        // Without "{0}" the URL comes back unchanged apart from the host; width and height 0 give
        // "0x0".
        return url.replace("{0}", width + "x" + height);
    }

    public static String imageUrl(Context context, String url, int width) {
        // Square size: width is used for both dimensions.
        return imageUrl(context, url, width, width);
    }

    /**
     * Reads a link of a page. "action:N" is the page's action N, "actiongroup:ZID" the group ZID,
     * "actionitems:ZID" loads the group ZID and opens it here, "album:", "media:" and "mapcard:"
     * open the album, the media player and the map card, a link to the server's
     * /content/Show page is other content to show in place, and any other http link loads in the
     * WebView. Other links (tel:, mailto:, market:) open in the app that takes them.
     */
    public static UrlAction handleUrl(final Activity activity, String url) {
        UrlAction action = new UrlAction();
        // Prefixes are matched on the lowered copy so case doesn't matter, but parameters are cut
        // from the original url so their case is kept.
        String lower = url.toLowerCase();
        if (lower.startsWith("action:")) {
            action.type = UrlActionType.ACTION;
            // param keeps everything after the colon as text; the caller interprets it.
            action.param = url.substring("action:".length());
        } else if (lower.startsWith("actiongroup:")) {
            action.type = UrlActionType.ACTIONGROUP;
            action.param = url.substring("actiongroup:".length());
        } else if (lower.startsWith("actionitems:")) {
            // parseInt throws NumberFormatException on a non-numeric ZID, and nothing here catches
            // it. The returned action stays unset, so the caller has nothing to do while the group
            // loads.
            final int zid = Integer.parseInt(url.substring("actionitems:".length()));
            // loadGroup does network I/O, so it runs on a new thread; the Handler on the main
            // looper brings openGroup back to the main thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            new Thread() {
                public void run() {
                    final ListItem group = loadGroup(activity, zid, true, false);
                    // A failed load is dropped silently: nothing is shown to the user.
                    if (group != null)
                        handler.post(new Runnable() {
                            public void run() {
                                openGroup(activity, group);
                            }
                        });
                }
            }.start();
        } else if (lower.startsWith("album:") || lower.startsWith("media:") || lower.startsWith("mapcard:")) {
            // "album:URL,URL" shows the pictures, "media:URL" plays the sound or film and
            // "mapcard:ID" shows the place's card.
            String param = url.substring(url.indexOf(':') + 1);
            // Example: "album:a.jpg,b.jpg" passes the array {a.jpg, b.jpg} as piclist; media and
            // mapcard pass the whole remainder as SourceID.
            if (lower.startsWith("album:"))
                activity.startActivity(new Intent(activity, AlbumActivity.class).putExtra("piclist", param.split(",")));
            else
                activity.startActivity(new Intent(activity, lower.startsWith("media:") ? MediaPlayerActivity.class
                        : MapCardActivity.class).putExtra("SourceID", param));
        } else if (lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("file:")
                || lower.startsWith("about:")) {
            // The Show prefix comes from this server's base URL, and the comparison is
            // case-sensitive, unlike the scheme test above.
            String show = UrlHelper.getBaseUrl(activity, "/content/Show.");
            if (url.startsWith(show)) {
                action.jump = true;
                int query = url.indexOf('?');
                // Example: "…/content/Show.ext?ID=5" gives targetUrl "…/content/Show.ext" and
                // targetParams "ID=5"; with no '?' the params are empty.
                action.targetUrl = query < 0 ? url : url.substring(0, query);
                action.targetParams = query < 0 ? "" : url.substring(query + 1);
            }
            // Set for every web link, jump links included, so the caller decides between jumping
            // and loading.
            action.loadInWebView = true;
            action.consumed = true;
        } else {
            try {
                // Any other scheme goes to the system; when no app takes it, the exception is only
                // logged and an unset action is returned.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                logDebug(TAG, "no app for " + url);
            }
        }
        return action;
    }

    /** Opens a group: several actions as tabs, a single action directly. */
    public static void openGroup(Activity activity, ListItem group) {
        // A group with no actions does nothing.
        if (group.actions.size() > 1) {
            Intent intent = new Intent(activity, ContentActivityGroup.class);
            // The whole group travels as an extra, so ListItem must be Serializable or Parcelable
            // for putExtra to accept it.
            intent.putExtra("zidinfo", group);
            activity.startActivity(intent);
        } else if (group.actions.size() == 1) {
            // The cast needs the group's action list to hold ActionItem objects.
            ActionLauncher.launchAction(activity, (ActionItem) group.actions.get(0));
        }
    }

    /** The group zid with its actions, from /content/ZIDList; null when it cannot be loaded. */
    public static ListItem loadGroup(Context context, int zid, boolean reload, boolean all) {
        try {
            // Example: zid 12 with all set requests "…/content/ZIDList.<ext>?ZID=12&GetAll=1"
            // followed by the common parameters.
            ContentListResult result = new ContentListResult(HttpClient.request(context,
                    UrlHelper.getBaseUrl(context, "/content/ZIDList.") + UrlHelper.pageExtension + "?ZID="
                            + zid + (all ? "&GetAll=1" : "") + UrlHelper.getCommonParams(context),
                    0, false, reload));
            // A refused status gives null, the same as a network or parse error, so callers cannot
            // tell them apart.
            if (!result.status.success)
                return null;
            ListItem group = new ListItem();
            // Only id, title and actions are filled; the group's other fields keep their defaults.
            group.id = zid;
            group.title = result.title;
            group.actions = result.actions;
            return group;
        } catch (Exception e) {
            logDebug(TAG, "loadGroup " + zid + ": " + e);
            return null;
        }
    }

    /** The action actionId from /action/Show. */
    public static ActionResult loadAction(Context context, boolean reload, int actionId) throws Exception {
        // Unlike loadGroup, this throws and leaves error handling to the caller.
        return new ActionResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/action/Show.")
                + UrlHelper.pageExtension + "?ActionID=" + actionId + UrlHelper.getCommonParams(context),
                0, false, reload));
    }

    public static ProgressDialog createDialog(Activity activity, String title, String message,
            boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(activity);
        // Spinner style shows no progress numbers; a null title leaves the dialog untitled.
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (title != null)
            dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static void showAlert(Activity activity, String title, String message, int icon) {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.OK, null).show();
    }

    /** StatisticsType 2: the app keeps its own count of sessions and of time in use. */
    public static void initStatistics(Activity activity) {
        // Reads firstUse with the current time as default and writes it back. The first call
        // stores the time, and later calls rewrite the same value.
        statistics(activity).edit().putLong("firstUse", statistics(activity).getLong("firstUse",
                System.currentTimeMillis())).commit();
    }

    public static void resumeStatistics(Activity activity) {
        SharedPreferences prefs = statistics(activity);
        // Each resume counts one session and stamps the start time that pauseStatistics reads.
        prefs.edit().putInt("sessions", prefs.getInt("sessions", 0) + 1)
                .putLong("resumedAt", System.currentTimeMillis()).commit();
    }

    public static void pauseStatistics(Activity activity) {
        SharedPreferences prefs = statistics(activity);
        long resumed = prefs.getLong("resumedAt", 0);
        // resumedAt 0 means no open session, so a pause with no resume, or a second pause, adds
        // nothing. Example: resumed at 1000 ms and paused at 4000 ms adds 3000 to timeInUse, then
        // resets resumedAt to 0.
        if (resumed > 0)
            prefs.edit().putLong("timeInUse", prefs.getLong("timeInUse", 0)
                    + System.currentTimeMillis() - resumed).putLong("resumedAt", 0).commit();
    }

    private static SharedPreferences statistics(Context context) {
        // One private file shared by the three statistics methods.
        return context.getSharedPreferences("statistics", Context.MODE_PRIVATE);
    }

    /**
     * Page page of the list action list (its ZID, ActionID, SourceID and ActionParam) from
     * /content/List; size 0 leaves the page size to the server.
     */
    public static CListResult loadList(Context context, ActionItem list, int page, int size, boolean reload)
            throws Exception {
        // sourceId is encoded here but actionParam is appended raw after the PicWidth value, so it
        // must already begin with '&' and be encoded. Size 0 omits PageSize altogether.
        return new CListResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/content/List.")
                + UrlHelper.pageExtension + "?ZID=" + list.zid + "&ActionID=" + list.actionId + "&SourceID="
                + UrlHelper.encode(list.sourceId) + "&PageIndex=" + page + (size > 0 ? "&PageSize=" + size : "")
                + "&PicWidth=" + DensityUtil.getPicWidth(context) + list.actionParam
                + UrlHelper.getCommonParams(context), 0, false, reload));
    }

    /**
     * The page of a detail action from /content/Detail: actionId and sourceId name the commodity,
     * person or post; its actions come pageIndex by pageSize.
     */
    public static DetailResult loadDetail(Context context, int actionId, String sourceId, String keyword,
            String actionParam, int pageIndex, int lastId, String sort, String filter, int pageSize,
            DetailRequest request, boolean reload) throws Exception {
        // A null actionParam adds nothing here; keyword, sort and filter are encoded, and ZID is
        // taken from request instead of a parameter.
        return new DetailResult(HttpClient.request(context, UrlHelper.getBaseUrl(context, "/content/Detail.")
                + UrlHelper.pageExtension + "?ActionID=" + actionId + "&ZID=" + request.zid + "&SourceID="
                + UrlHelper.encode(sourceId) + "&Keyword=" + UrlHelper.encode(keyword) + "&PageIndex=" + pageIndex
                + "&LastID=" + lastId + "&Sort=" + UrlHelper.encode(sort) + "&Filter=" + UrlHelper.encode(filter)
                + "&PageSize=" + pageSize + (actionParam == null ? "" : actionParam)
                + UrlHelper.getCommonParams(context), 0, false, reload));
    }
}
