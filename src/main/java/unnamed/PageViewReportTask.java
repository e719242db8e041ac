/*
 * Sends one PageView request in the background with the page address and type; the answer is
 * ignored and failures are only logged.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

/** Runs after a page has loaded: reports the page view to the content server. */
public class PageViewReportTask extends AsyncTask<Object, Integer, Object> {
    private final Context context;
    private final String url;
    private final int type;

    public PageViewReportTask(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public void executeTask(Object... params) {
        // As with any AsyncTask, this must be called on the UI thread and only once per instance;
        // a second call throws.
        execute(params);
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // The page address is encoded so its own ? and & cannot split the query.
            HttpClient.request(context, UrlHelper.getBaseUrl(context, "/utility/PageView.")
                    + UrlHelper.pageExtension + "?Url=" + UrlHelper.encode(url) + "&Type=" + type
                    + UrlHelper.getCommonParams(context), 0, false, true);
        } catch (Exception e) {
            AppHelper.logDebug("PageViewReportTask", e.toString());
        }
        return null;
    }
}
