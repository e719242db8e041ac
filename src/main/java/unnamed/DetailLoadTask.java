package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.ralrotra.client1419865.R;

/**
 * Opens the content whose id it is given (a message's SCID): loads the content page and, when the
 * server has it, opens it on the content screen; otherwise shows the server's message.
 */
public class DetailLoadTask extends AsyncTask<Long, Integer, Object> {
    private final Activity activity;
    private long scid;

    public DetailLoadTask(Activity activity) {
        this.activity = activity;
    }

    protected Object doInBackground(Long... params) {
        scid = params[0];
        try {
            return new ContentPage(HttpClient.request(activity, UrlHelper.getBaseUrl(activity, "/content/Show.")
                    + UrlHelper.pageExtension + "?SourceID=" + scid
                    + UrlHelper.getCommonParams(activity), 0, false, true));
        } catch (Exception e) {
            return e;
        }
    }

    protected void onPostExecute(Object result) {
        if (result instanceof ContentPage && ((ContentPage) result).status.success) {
            ActionItem item = new ActionItem();
            item.type = 2;
            item.data = String.valueOf(scid);
            item.title = ((ContentPage) result).title;
            ActionLauncher.launchAction(activity, item);
        } else {
            AppHelper.showAlert(activity, activity.getString(R.string.Error), result instanceof ContentPage
                    ? ((ContentPage) result).status.message : activity.getString(R.string.network_error),
                    R.drawable.alert);
        }
    }
}
