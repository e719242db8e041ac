/*
 * Reads the ActionItem extra, shows the title bar with the item's title and a close image on the
 * left button, and loads the item's data address in a full-size WebView with JavaScript on. The
 * menu receives no page actions, so it holds only the home entry.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ActionItem;

/**
 * The web page (type 10): the item's address (its data, "{0}" already replaced by the saved user
 * name) in a WebView under the item's title.
 */
public class WebActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starter must put an ActionItem under this key, because item.title and item.data are
        // read without a check.
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        showTitleBar();
        titleText.setText(item.title);
        btn_left.setImageResource(R.drawable.btn_close);
        menuBar.setlistAdapter(this, null);
        webView = new WebView(this);
        mainview.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client, followed links would leave for another app; this plain one keeps them
        // in the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(item.data);
    }

    /** The back key goes back in the pages first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first page, or for any other key, handling falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
