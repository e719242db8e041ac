/*
 * Controls page loading in the web page activity's WebView. It routes each link through AppHelper
 * and records visited URLs. When a page finishes, it sets the title and reports a page view, and
 * it passes load errors to HtmlErrorRunnable.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1419865.HtmlModeActivity;

public final class HtmlWebViewClient extends WebViewClient
{

    public HtmlWebViewClient(HtmlModeActivity htmlmodeactivity)
    {
        super();
        activity = htmlmodeactivity;
    }

    public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror)
    {
        // Any certificate error cancels the request, so that page does not load.
        sslerrorhandler.cancel();
    }

    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        // Posting through the activity's handler runs HtmlErrorRunnable later on that handler's
        // thread rather than inside this callback.
        activity.handler.post(new HtmlErrorRunnable(this, description));
    }

    /**
     * A URL is skipped only when it both contains "Jump.aspx?" and starts with the base URL, so
     * the same page name on another host is still pushed.
     */
    public final void doUpdateVisitedHistory(WebView webview, String url, boolean isReload)
    {
        // internal jump pages are not recorded in the history
        if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlHelper.getBaseUrl(webview.getContext(), "")))
            activity.history.push(new HistoryEntry(url, false, true));
    }

    public final void onPageFinished(WebView webview, String url)
    {
        webview.getSettings().setBlockNetworkImage(false);
        if(!activity.config.fixedTitle)
        {
            if(webview.getTitle() != null)
                activity.setTitle(Html.fromHtml(webview.getTitle()));
            else
                activity.setTitle(R.string.html_title);
            activity.pageTitle = webview.getTitle();
        }
        CookieSyncManager.getInstance().sync();
        (new PageViewReportTask(activity, url, 0)).executeTask(new Object[0]);
        super.onPageFinished(webview, url);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        UrlAction urlaction = AppHelper.handleUrl(activity, url);
        if(urlaction.loadInWebView)
        {
            super.shouldOverrideUrlLoading(webview, url);
            // Returning false lets the WebView load the URL itself, while returning true means
            // AppHelper has handled the URL.
            return false;
        }
        if(urlaction.type == UrlActionType.ACTIONGROUP)
        {
            // The param must be a decimal integer, or parseInt throws; for example, "3" is
            // re-dispatched as "actionitems:3".
            int group = Integer.parseInt(urlaction.param);
            AppHelper.handleUrl(activity, (new StringBuilder("actionitems:")).append(group).toString());
        }
        return true;
    }

    final HtmlModeActivity activity;
}
