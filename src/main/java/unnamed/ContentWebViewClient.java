/*
 * WebViewClient for ContentShowActivity's page view. Link clicks go through AppHelper.handleUrl,
 * which decides whether to load in the WebView, reload the activity's page on a jump, or launch an
 * action. The chosen loadInWebView is recorded, and doUpdateVisitedHistory reads it to maintain
 * the activity's history stacks. Finished pages enable images, update the forward button and
 * report a page view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.R;

final class ContentWebViewClient extends WebViewClient {
  
	final ContentLayout owner;

	ContentWebViewClient(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		super();
		owner = contentlayout;
	}

	public final void onReceivedSslError(WebView webview,
			SslErrorHandler sslerrorhandler, SslError sslerror) {
		// Cancelling aborts the load that hit the certificate error instead of continuing it.
		sslerrorhandler.cancel();
	}

	public final void onReceivedError(final WebView webview, int errorCode,
			final String description, final String failingUrl) {
		// The description is handed to PageErrorRunnable, which runs through the activity's
		// handler rather than inside this callback.
		owner.activity.handler.post(new PageErrorRunnable(this, description));
	}

	public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		
		AppHelper.logDebug("ZhuiDebug", "onPageStarted:" + url);
		
	}

	@Override
	public final void doUpdateVisitedHistory(WebView webview, String url,
			boolean isReload) {
		// isReload is true for reloads, so only new entries clear forward history and may be recorded;
		// a page shown again from the history (loadInWebView false) is no new entry either.
		if (!isReload) {
			
			 if (owner.activity.loadInWebView ) {
				 owner.activity.forwardHistory.clear();
				 if ((url.indexOf("Jump.aspx?")<0) 
					|| !(url.startsWith(UrlHelper.getBaseUrl(webview.getContext(), ""))))
				 {
					 owner.activity.historyStack.push(new HistoryEntry(url, false, true));
				 }
			 }
			 
		}
	}

	public final void onPageFinished(WebView webview, String url) {
		AppHelper.logDebug("ZhuiDebug", "onPageFinished");
		webview.getSettings().setBlockNetworkImage(false);
      	webview.getSettings().setLoadsImagesAutomatically(true);
     	// Example: one forward entry and no WebView forward page selects btn_bottom_back_2; two
     	// entries select btn_bottom_back.
     	if (owner.activity.forwardHistory.size() > 1 || owner.activity.webView.canGoForward()) {
     		ContentShowActivity.getForwardButton(owner.activity).setImageResource(R.drawable.btn_bottom_back);
     	} else {
     		ContentShowActivity.getForwardButton(owner.activity).setImageResource(R.drawable.btn_bottom_back_2);
     	}

		(new PageViewReportTask(owner.activity, url, 0)).executeTask(new Object[0]);
		super.onPageFinished(webview, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		UrlAction urlaction = AppHelper.handleUrl(owner.activity, url);
		
		// Stored before branching so that doUpdateVisitedHistory, called for the resulting load,
		// sees the same value.
		owner.activity.loadInWebView = urlaction.loadInWebView;
		
		if (urlaction.jump) {
			// jump
			if (!urlaction.targetUrl.equals(""))
				owner.activity.pageUrl = urlaction.targetUrl;
			if (!urlaction.targetParams.equals(""))
				owner.activity.pageParams = urlaction.targetParams;			
			// the spinner is queued before the load can queue its answer, which closes it
			owner.activity.handler.post(new PageJumpRunnable(this));
			(new Thread(owner.activity.loadRunnable)).start();
		} else {
			// parseInt throws on a non-numeric param. Example: with 3 action items, "2" launches
			// the third item and "3" does nothing.
			if (urlaction.type == UrlActionType.ACTION) {
				if (owner.activity.actionItems.size() > Integer.parseInt(urlaction.param)) {
					ActionItem actionitem = owner.activity.actionItems  
              			.get(Integer.parseInt(urlaction.param));
					
					ActionLauncher.launchAction(owner.activity, actionitem);
				}
			}		
			else if (urlaction.loadInWebView) {
				// Returning false lets the WebView load the URL itself.
				super.shouldOverrideUrlLoading(webview, url);
				return false;
			}
			else if (urlaction.type == UrlActionType.ACTIONGROUP) {
             	// Example: param "4" is passed back to handleUrl as "actionitems:4".
             	int actionitems = Integer.parseInt(urlaction.param);

             	AppHelper.handleUrl(owner.activity, "actionitems:" + actionitems);
			}
		}
		// True tells the WebView not to load the URL itself.
		return true;
	}
	
	
}
