/*
 * Shows the page named by the intent's "url" extra in a WebView that fills BaseActivity's content
 * area. JavaScript and DOM storage are turned on so the local pages can run scripts and keep data.
 * In onCreate the activity adds itself to the application's shared activity manager. The back key
 * walks the WebView history first and only offers to leave once there is no page to go back to.
 */
package cn.ralrotra.client1419865;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.CancelClickListener;
import unnamed.ExitConfirmListener;

/**
 * PhoneGap mode (web mode 2): the site is the app's own pages, the "url" extra
 * (file:///android_asset/www/ and the start page), shown full screen in a WebView.
 */
public class PhoneGap extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Joins the same MyApplication.activityManager list that main adds itself to.
        MyApplication.activityManager.addActivity(this);
        webView = new WebView(this);
        mainview.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /** The back key goes back in the pages and, at the start page, asks to exit. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        if (webView.canGoBack())
            webView.goBack();
        else
            new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(R.string.alert)
                    .setMessage(R.string.confirm_exit_program)
                    .setPositiveButton(R.string.ok, new ExitConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
        // Both branches consume the key, so the superclass never handles back on this screen.
        return true;
    }
}
