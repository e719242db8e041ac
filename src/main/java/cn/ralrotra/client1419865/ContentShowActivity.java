/*
 * Pages load on a background thread through loadRunnable and are shown on the main thread through
 * the handler: showContent on success, showError otherwise. Both dismiss the progress dialog that
 * callers show before starting the thread. pageUrl and pageParams say what to load next, while
 * shownUrl and shownParams remember what is on screen, so a failed load can roll back. Back and
 * forward walk two stacks of HistoryEntry; content pages are fetched again and other pages are
 * loaded by the WebView.
 */
package cn.ralrotra.client1419865;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.CloseMenuItemListener;
import unnamed.ContentLayout;
import unnamed.ContentPage;
import unnamed.HistoryEntry;
import unnamed.HttpClient;
import unnamed.ToggleImageMenuItemListener;
import unnamed.ToggleNightModeMenuItemListener;
import unnamed.UpdateContentRunnable;
import unnamed.UrlAction;
import unnamed.UrlHelper;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The content page: an item's content from /content/Show (its title, HTML and menu items) shown
 * in a WebView (ContentLayout). Links to other content load in place and go on the history, which
 * the tool bar's back and forward buttons walk.
 */
public class ContentShowActivity extends BaseActivity {
    public WebView webView;
    public ProgressDialog progressDialog;
    /** Shown inside a ContentActivityGroup tab (the InnerMode extra): the group's bars are used. */
    public boolean innerMode;
    public Handler handler = new Handler();
    /** The pages shown, the one showing on top. */
    public Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
    /** After going back: the page showing on top, under it the pages to go forward to. */
    public Stack<HistoryEntry> forwardHistory = new Stack<HistoryEntry>();
    /** The next page the WebView reports is a new visit, recorded on the history. */
    public boolean loadInWebView = true;
    /** The content page's address and its query (without "?"). */
    public String pageUrl;
    public String pageParams;
    /** The address and query of the content page on screen. */
    private String shownUrl, shownParams;
    /** 0 loads a page, 1 loads the showing page again (reload, night mode, images). */
    public int loadType;
    public ContentPage content;
    /** The actions that the page's "action:N" links name. */
    public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    public ArrayList<ActionItem> menuItems;

    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView reloadButton;
    private ImageView backOrCloseButton;
    private ImageView expandButton;
    private LinearLayout toolBar;
    private int lastRawY;
    private boolean dragging;

    /** Loads the content page with the night mode and image settings, then shows it. */
    public Runnable loadRunnable = new Runnable() {
        public void run() {
            SharedPreferences show = getSharedPreferences("htmlshow", MODE_PRIVATE);
            // Example: with night mode on and ShowImg 0, "&NightMode=1&ShowImg=0" follows the page
            // query and the common parameters.
            String url = pageUrl + "?" + pageParams + UrlHelper.getCommonParams(ContentShowActivity.this)
                    + "&NightMode=" + (show.getBoolean("NightMode", false) ? 1 : 0)
                    + "&ShowImg=" + show.getInt("ShowImg", 1);
            try {
                // The last argument is true only for loadType 1, the reload case.
                final ContentPage page = new ContentPage(HttpClient.request(ContentShowActivity.this, url, 0,
                        false, loadType == 1));
                handler.post(new Runnable() {
                    public void run() {
                        showContent(page);
                    }
                });
            } catch (Exception e) {
                AppHelper.logDebug("ContentShow", e.toString());
                handler.post(new Runnable() {
                    public void run() {
                        showError(getString(R.string.network_error));
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        pageUrl = UrlHelper.getBaseUrl(this, "/content/Show.") + UrlHelper.pageExtension;
        // The ActionItem extra must be present. actionParam is appended as it is, so it has to
        // carry its own separator.
        pageParams = "SourceID=" + item.data + "&ActionID=" + item.actionId + "&ZID=" + item.zid + item.actionParam;
        mainview.addView(new ContentLayout(this, this), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each label reflects the current setting, read from the same htmlshow preferences that
        // loadRunnable sends to the server.
        SharedPreferences show = getSharedPreferences("htmlshow", MODE_PRIVATE);
        menu.add(show.getBoolean("NightMode", false) ? R.string.menu_nightmode_yes : R.string.menu_nightmode_no)
                .setOnMenuItemClickListener(new ToggleNightModeMenuItemListener(this));
        menu.add(show.getInt("ShowImg", 1) == 0 ? R.string.img_show : R.string.img_not_show)
                .setOnMenuItemClickListener(new ToggleImageMenuItemListener(this));
        menu.add(R.string.menu_close).setOnMenuItemClickListener(new CloseMenuItemListener(this));
        return true;
    }

    final void showContent(ContentPage page) {
        // Dismissed first, on failure as well as success.
        progressDialog.dismiss();
        if (!page.status.success) {
            showError(page.status.message);
            return;
        }
        content = page;
        // Recorded only after a successful load, so showError can return to the last page that
        // loaded.
        shownUrl = pageUrl;
        shownParams = pageParams;
        actionItems = page.actions;
        menuItems = page.menu;
        // a page loaded again is no new visit, unless its first load failed
        if (loadType == 1 && !historyStack.isEmpty())
            loadInWebView = false;
        loadType = 0;
        String address = pageUrl + "?" + pageParams;
        // The page address serves as both base URL and history URL, so relative links in the HTML
        // resolve against it.
        webView.loadDataWithBaseURL(address, page.html, "text/html", "utf-8", address);
        handler.post(new UpdateContentRunnable(this));
    }

    public final void showError(String message) {
        progressDialog.dismiss();
        // the page that failed is not shown: reload and the toggles load the one on screen, and
        // the next page loaded is a new visit
        loadType = 0;
        // With nothing shown yet, the failed address is kept, so a reload retries it.
        if (content != null) {
            pageUrl = shownUrl;
            pageParams = shownParams;
        }
        new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(R.string.Error).setMessage(message)
                .setPositiveButton(R.string.OK, null).show();
    }

    /** Shows the page before the showing one; the caller checks that there is one. */
    public void goBack() {
        // Needs at least two entries, or peek throws. Example: history A,B,C with forward empty
        // pops C, pushes C then B, and shows B, leaving forward C,B and history A,B. Going back
        // again leaves forward C,B,A and history A, showing A.
        HistoryEntry showing = historyStack.pop();
        // The top of forwardHistory mirrors the page showing, so the first step back also saves
        // the page left, which forward reaches last.
        if (forwardHistory.isEmpty())
            forwardHistory.push(showing);
        forwardHistory.push(historyStack.peek());
        show(historyStack.peek());
    }

    /** Shows the page gone back from last, or the WebView's own next page. */
    public void goForward() {
        // Continuing the example: forward C,B,A pops A, pushes B onto the history and shows B, and
        // the next step shows C. With one entry left, forward falls through to the WebView's own
        // history.
        if (forwardHistory.size() > 1) {
            forwardHistory.pop();
            historyStack.push(forwardHistory.peek());
            show(forwardHistory.peek());
        } else if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /** Loads the showing page again. */
    public void reload() {
        // The first page, before any history, and content pages (handleUrl reports a jump) are
        // fetched again; the WebView reloads any other page itself.
        if (historyStack.isEmpty() || AppHelper.handleUrl(this, historyStack.peek().url).jump) {
            loadType = 1;
            progressDialog.show();
            new Thread(loadRunnable).start();
        } else {
            webView.reload();
        }
    }

    /** Shows a page of the history: content is loaded again, other pages by the WebView. */
    private void show(HistoryEntry entry) {
        // A page from the history is not a new visit, so it must not be pushed again.
        loadInWebView = false;
        UrlAction action = AppHelper.handleUrl(this, entry.url);
        if (action.jump) {
            // The content target replaces pageUrl and pageParams; showError restores the shown
            // ones if this load fails.
            pageUrl = action.targetUrl;
            pageParams = action.targetParams;
            progressDialog.show();
            new Thread(loadRunnable).start();
        } else {
            webView.loadUrl(entry.url);
        }
    }

    /**
     * Accessors for other classes. getMaxBottom returns the main view's current height, and
     * getOverlayView looks the overlay up by id on every call.
     */
    public static ImageView getBackButton(ContentShowActivity a) {
        return a.backButton;
    }

    public static ImageView getForwardButton(ContentShowActivity a) {
        return a.forwardButton;
    }

    public static ImageView getReloadButton(ContentShowActivity a) {
        return a.reloadButton;
    }

    public static ImageView getBackOrCloseButton(ContentShowActivity a) {
        return a.backOrCloseButton;
    }

    public static ImageView getExpandButton(ContentShowActivity a) {
        return a.expandButton;
    }

    public static LinearLayout getToolBarView(ContentShowActivity a) {
        return a.toolBar;
    }

    public static View getTitleBarView(ContentShowActivity a) {
        return a.titlebar;
    }

    public static View getOverlayView(ContentShowActivity a) {
        return a.findViewById(R.id.content_overlay);
    }

    public static int getMaxBottom(ContentShowActivity a) {
        return a.mainview.getHeight();
    }

    public static int getLastRawY(ContentShowActivity a) {
        return a.lastRawY;
    }

    public static void setLastRawY(ContentShowActivity a, int y) {
        a.lastRawY = y;
    }

    public static boolean isDragging(ContentShowActivity a) {
        return a.dragging;
    }

    public static void setDragging(ContentShowActivity a, boolean dragging) {
        a.dragging = dragging;
    }

    /**
     * These setters store the tool bar's views: setShowBackView the back button,
     * setShowSwitchBranchView forward, setShowViewInWebView reload, setShowCommentView
     * back-or-close, setShowImageView expand, and setPartitionLayout the bar itself.
     */
    public static void setShowBackView(ContentShowActivity a, ImageView view) {
        a.backButton = view;
    }

    public static void setShowSwitchBranchView(ContentShowActivity a, ImageView view) {
        a.forwardButton = view;
    }

    public static void setShowViewInWebView(ContentShowActivity a, ImageView view) {
        a.reloadButton = view;
    }

    public static void setShowCommentView(ContentShowActivity a, ImageView view) {
        a.backOrCloseButton = view;
    }

    public static void setShowImageView(ContentShowActivity a, ImageView view) {
        a.expandButton = view;
    }

    public static void setPartitionLayout(ContentShowActivity a, LinearLayout layout) {
        a.toolBar = layout;
    }
}
