/*
 * Builds the request URL from the item and parameters, performs the call on this thread, and turns
 * any failure into a status carrying network_error. It then dismisses the progress dialog and
 * posts the status to ResultDialogRunnable on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;


/**
 * Runs a type-4 action on the server (/action/Run) with its parameters, then shows the answer
 * (ResultDialogRunnable) on the UI thread.
 */
public class ActionRunnerThread extends Thread {
    final Activity activity;
    final ActionItem item;
    private final ActionParam[] params;
    private final String paramStr;
    private final ProgressDialog progressDialog;

    public ActionRunnerThread(ActionParam[] params, Activity activity, ActionItem item, String paramStr,
            ProgressDialog progressDialog) {
        this.params = params;
        this.activity = activity;
        this.item = item;
        this.paramStr = paramStr;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        ResultHolder result = new ResultHolder();
        try {
            StringBuilder url = new StringBuilder(UrlHelper.getBaseUrl(activity, item.serverHost));
            // With pageExtension "ext" and actionId 12 the path reads
            // "/action/Run.ext?ActionID=12".
            url.append("/action/Run.").append(UrlHelper.pageExtension).append("?ActionID=").append(item.actionId);
            url.append("&ZID=").append(item.zid).append("&SourceID=").append(UrlHelper.encode(item.data));
            // actionParam and paramStr are appended as they stand, so they must already start with
            // & and be encoded; only data and the params array are encoded here.
            url.append(item.actionParam).append(paramStr);
            for (int i = 0; params != null && i < params.length; i++)
                url.append("&").append(UrlHelper.encode(params[i].name)).append("=")
                        .append(UrlHelper.encode(params[i].value));
            url.append(UrlHelper.getCommonParams(activity));
            // The item's timeout goes to HttpClient.request, and of the parsed reply only its
            // status is kept.
            result.actionResult = ItemList.status(ItemList.json(HttpClient.request(activity, url.toString(),
                    item.timeout, true, true)));
        } catch (Exception e) {
            AppHelper.logDebug("ActionRunner", String.valueOf(e));
            // On any failure the dialog still appears, with network_error as its message.
            result.actionResult = new ItemList();
            result.actionResult.message = activity.getString(R.string.network_error);
        }
        // The dialog is dismissed from this worker thread in both outcomes, before the result is
        // posted.
        progressDialog.dismiss();
        activity.runOnUiThread(new ResultDialogRunnable(this, result));
    }
}
