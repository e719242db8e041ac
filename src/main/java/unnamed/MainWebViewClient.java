/*
 * Drives the main activity's WebView. When a page finishes, it reveals the WebView and buttons,
 * clears the loading state, syncs cookies and starts a page-view report. Clicked URLs are
 * classified by AppHelper.handleUrl: action URLs index into contentList.actions, and action-group
 * URLs look up a group by id in contentList.groups. Other URLs load in the WebView only when the
 * UrlAction allows it. Both paths read activity.contentList without a null check, so it must have
 * been set by the startup loader.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.main;


/**
 * WebViewClient of the main activity: shows the page once it is loaded and
 * dispatches action and action-group URLs.
 */
public final class MainWebViewClient extends WebViewClient {

    private main activity;

    public MainWebViewClient(main activity) {
        this.activity = activity;
    }

    /**
     * This method is triggered as the WebView begins loading a page.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load, so no page with a certificate error is shown.
        handler.cancel();
    }

    /**
     * This method triggers whenever the WebView is finished
     * loading a page.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        AppHelper.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Turns network image loading on once the page is done.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.textViewLoadingPage).setVisibility(View.GONE);
        activity.findViewById(R.id.textViewLoadingError).setVisibility(View.GONE);
        activity.findViewById(R.id.SettingButtonClick).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.refreshbuttonclick).setVisibility(View.VISIBLE);
        main.setContentLoaded(true);
        main.setLoading(activity, false);
        // Flushes the WebView's cookies to persistent storage.
        CookieSyncManager.getInstance().sync();

        PageViewReportTask task = new PageViewReportTask(activity, url, 0);
        task.executeTask(new Object[] {});
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppHelper.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
        UrlAction urlAction = AppHelper.handleUrl(activity, url);
        if (urlAction.type == UrlActionType.ACTION) {
            // The parameter is an index, so "2" launches the third action only when there are at
            // least three. An index out of range does nothing, but the URL is still consumed.
            if (activity.contentList.actions.size() > Integer.parseInt(urlAction.param)) {
                ActionItem action = activity.contentList.actions.get(Integer.parseInt(urlAction.param));
                ActionLauncher.launchAction(activity, action);
            }
        } else if (urlAction.type == UrlActionType.ACTIONGROUP) {
            int zid = Integer.parseInt(urlAction.param);
            boolean found = false;
            // The loop does not stop at a match, so every group sharing the id is acted on.
            for (int i = 0; i < activity.contentList.groups.size(); i++) {
                if (activity.contentList.groups.get(i).id == zid) {
                    found = true;
                    // With more than one action, the whole group opens in ContentActivityGroup;
                    // with exactly one, that action launches directly; with none, nothing happens.
                    if (activity.contentList.groups.get(i).actions.size() > 1) {// 打开一个二级列表
                        Intent intent = new Intent(activity, ContentActivityGroup.class);
                        intent.putExtra("zidinfo", activity.contentList.groups.get(i));
                        activity.startActivity(intent);
                    } else if (activity.contentList.groups.get(i).actions.size() == 1) {// 只有一个功能，直接打开
                        ActionLauncher.launchAction(activity, (ActionItem) activity.contentList.groups.get(i).actions.get(0));
                    }
                }
            }
            if (!found) {
                // An id not found in the loaded groups is handled again as an "actionitems:" URL.
                AppHelper.handleUrl(activity, "actionitems:" + zid);
            }
        } else if (urlAction.loadInWebView) {
            // Returning false lets the WebView load the URL itself; every other path returns true
            // and consumes it.
            super.shouldOverrideUrlLoading(view, url);
            return false;
        }
        return true;
    }
}
