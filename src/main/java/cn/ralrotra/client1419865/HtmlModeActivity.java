/*
 * Builds the HTML mode screen. It registers with the application's activity list, reads the
 * WebModeInfo extra, inflates the layout, wires the title bar and page buttons to listener
 * classes, and loads the start page into a JavaScript-enabled WebView. Those listeners, the
 * WebView client and the script helper reach back through the public fields and the static
 * accessors. The drag fields hold touch state between events for the handle's touch listener. The
 * back key walks the WebView history first and asks before exiting.
 */
package cn.ralrotra.client1419865;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import unnamed.HistoryEntry;
import unnamed.HtmlBackButtonListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlExitCancelListener;
import unnamed.HtmlExitConfirmListener;
import unnamed.HtmlForwardClickListener;
import unnamed.HtmlModeHelper;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlReloadClickListener;
import unnamed.HtmlWebViewClient;
import unnamed.UrlHelper;
import unnamed.WebModeInfo;

import java.util.Stack;

/**
 * HTML mode (web mode 1): the whole site is its start page, on the content server, shown in a
 * WebView with the page's title, back, forward and reload, and a handle that drags up and down
 * with the side view.
 */
public class HtmlModeActivity extends BaseActivity {
    public WebView webView;
    public WebModeInfo config;
    /**
     * Created while the activity is built on the main thread, so Runnables posted to it run on the
     * main thread.
     */
    public Handler handler = new Handler();
    /** The pages the WebView visited. */
    public Stack<HistoryEntry> history = new Stack<HistoryEntry>();
    /** The showing page's title; null when it has none. */
    public String pageTitle;

    private View sideView;
    /**
     * downY, lastY and dragging keep one drag gesture's state across separate touch events; they
     * are only changed through the static setters.
     */
    private int downY;
    private int lastY;
    private boolean dragging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that MyApplication.activityManager.finishAllActivities can close this
        // screen on exit.
        MyApplication.activityManager.addActivity(this);
        // The loadUrl call at the end of onCreate reads config.startPage, so the intent must carry
        // this extra.
        config = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
        getLayoutInflater().inflate(R.layout.html_mode, mainview);
        titlebar.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        btn_left.setImageResource(R.drawable.btn_back);
        btn_left.setOnClickListener(new HtmlBackButtonListener(this));
        btn_menu.setVisibility(View.GONE);
        sideView = findViewById(R.id.html_side);
        findViewById(R.id.html_back).setOnClickListener(new HtmlBackClickListener(this));
        findViewById(R.id.html_forward).setOnClickListener(new HtmlForwardClickListener(this));
        findViewById(R.id.html_reload).setOnClickListener(new HtmlReloadClickListener(this));
        findViewById(R.id.html_handle).setOnTouchListener(new HtmlModeTouchListener(this));
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.html_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(true);
        // Page scripts see HtmlModeHelper as the global object zhuihelper and call its exposed
        // methods through it.
        webView.addJavascriptInterface(new HtmlModeHelper(this), "zhuihelper");
        webView.setWebViewClient(new HtmlWebViewClient(this));
        // A start page beginning with "/" is a path on the content server and is prefixed by
        // UrlHelper.getBaseUrl. Anything else, such as a full http address, is loaded as given.
        webView.loadUrl(config.startPage.startsWith("/") ? UrlHelper.getBaseUrl(this, config.startPage)
                : config.startPage);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Copies every activity title change into the title bar text, and is skipped while
        // titleText is null.
        if (titleText != null)
            titleText.setText(title);
    }

    /** The back key goes back in the page's history and, at its start, asks to exit. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        // Goes back only while the WebView has an earlier page. At the first page it shows the
        // exit confirmation instead.
        if (webView.canGoBack())
            webView.goBack();
        else
            new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(R.string.alert)
                    .setMessage(R.string.confirm_exit_program)
                    .setPositiveButton(R.string.ok, new HtmlExitConfirmListener(this))
                    .setNegativeButton(R.string.cancel, new HtmlExitCancelListener(this)).show();
        // The back key is consumed in both branches, so the default finish never runs. Leaving
        // happens only through the dialog's listeners.
        return true;
    }

    public static View getSideView(HtmlModeActivity a) {
        return a.sideView;
    }

    /**
     * The content area's height in pixels, used as the drag range's maximum Y. It is 0 until the
     * view is laid out.
     */
    public static int getMaxY(HtmlModeActivity a) {
        return a.mainview.getHeight();
    }

    public static int getDownY(HtmlModeActivity a) {
        return a.downY;
    }

    public static void setDownY(HtmlModeActivity a, int y) {
        a.downY = y;
    }

    public static int getLastY(HtmlModeActivity a) {
        return a.lastY;
    }

    public static void setLastY(HtmlModeActivity a, int y) {
        a.lastY = y;
    }

    public static boolean isDragging(HtmlModeActivity a) {
        return a.dragging;
    }

    public static void setDragging(HtmlModeActivity a, boolean dragging) {
        a.dragging = dragging;
    }
}
