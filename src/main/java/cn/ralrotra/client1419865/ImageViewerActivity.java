/*
 * Sets up a title bar with the action's title and a menu dialog whose two rows come from fixed
 * entry types. It then loads the image page on a worker thread. That thread requests
 * /photo/ImageShow with the action and source IDs plus the common parameters, and parses the JSON.
 * It then posts to the main thread, which stores the image address and renders the returned HTML
 * in the WebView. currentImage and the WebView are touched only on the main thread. Outside
 * helpers read the address through getCurrentImage.
 */
package cn.ralrotra.client1419865;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.HttpClient;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.ItemList;
import unnamed.UrlHelper;

import java.util.ArrayList;

/**
 * Image viewer (action type 11): the image page of the action's picture (/photo/ImageShow) in a
 * WebView. The menu button pops up the image list: back to the start screen and saving the image.
 */
public class ImageViewerActivity extends BaseActivity {
    public Dialog popupMenu;
    WebView webView;
    /**
     * Stays "" until the page's JSON arrives, and remains "" if the answer has no image key, since
     * optString defaults to "".
     */
    private String currentImage = "";
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        showTitleBar();
        titleText.setText(item.title);
        btn_left.setImageResource(R.drawable.backbtn);
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        // Each menu entry is an ActionItem with only its type set. ImageListAdapter decides from
        // that type what the row shows and does.
        for (int type : new int[] { 100, 105 }) {
            ActionItem entry = new ActionItem();
            entry.type = type;
            items.add(entry);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ImageListAdapter(this, this, items));
        popupMenu = new Dialog(this);
        popupMenu.setContentView(list);
        btn_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupMenu.show();
            }
        });
        // Title bar touches go to ImageViewerTouchListener, and WebView touches go to
        // ImageViewerFocusTouchListener.
        titlebar.setOnTouchListener(new ImageViewerTouchListener(this));
        webView = new WebView(this);
        webView.setWebViewClient(new ImageViewerWebClient(this));
        webView.setWebChromeClient(new ImageViewerChromeClient(this));
        webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        mainview.addView(webView);
        new Thread() {
            public void run() {
                try {
                    // The address is the base URL plus "/photo/ImageShow." and the page extension,
                    // then the query. For example, actionId 7 and data "42" give
                    // "?ActionID=7&SourceID=42" followed by the common parameters. The request
                    // uses the item's own timeout.
                    final JSONObject json = ItemList.json(HttpClient.request(ImageViewerActivity.this,
                            UrlHelper.getBaseUrl(ImageViewerActivity.this, "/photo/ImageShow.") + UrlHelper.pageExtension
                                    + "?ActionID=" + item.actionId + "&SourceID=" + item.data
                                    + UrlHelper.getCommonParams(ImageViewerActivity.this), item.timeout, false, false));
                    // The JSON is parsed on the worker thread, but the field and the WebView are
                    // changed only inside this post to the main-thread handler.
                    handler.post(new Runnable() {
                        public void run() {
                            currentImage = json.optString("image");
                            // Relative links in the page resolve against the server root. When the
                            // answer has no html, the status message becomes the page's whole
                            // content.
                            webView.loadDataWithBaseURL(UrlHelper.getBaseUrl(ImageViewerActivity.this, "/"),
                                    json.optString("html", ItemList.status(json).message), "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any failure is only logged. The WebView then stays blank and currentImage
                    // stays "".
                    AppHelper.logDebug("ImageViewer", String.valueOf(e));
                }
            }
        }.start();
    }

    /** The address of the picture that the page shows. */
    public static String getCurrentImage(ImageViewerActivity a) {
        return a.currentImage;
    }
}
