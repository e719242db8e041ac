/*
 * Shows JavaScript alerts from the content page as app dialogs titled with the
 * title_activity_content string. The pending JsResult is stored so AlertConfirmListener can answer
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.R;

public final class JsAlertChromeClient extends WebChromeClient
	
{
	
	private ContentShowActivity activity;
	/** The alert showing, confirmed by its OK button. */
	JsResult result;
			
	public JsAlertChromeClient(ContentShowActivity activity)
	{
		super();
		this.activity = activity;
	}
	 
	
	/**
	 * Each alert replaces the stored result. The dialog is not cancelable, so only OK closes it,
	 * and returning true keeps the WebView from showing its own alert.
	 */
	public final boolean onJsAlert(WebView webView, String url, String message, JsResult result)
	{
        this.result = result;
        AlertDialog.Builder b2 =new AlertDialog.Builder(activity)
       .setTitle(R.string.title_activity_content)
       .setMessage(message)  
       .setNegativeButton(R.string.button_ok, new AlertConfirmListener(this));  
        b2.setCancelable(false);  
        b2.create();  
        b2.show();

        return true;
	}
}
