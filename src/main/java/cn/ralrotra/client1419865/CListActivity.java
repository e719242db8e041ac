/*
 * Reads the list action and its display flags from the intent, adds a CListView over the collected
 * items and starts the first load. Each load runs a CListLoadRunnable on a new thread. loading,
 * nextPage, total and items are shared with that runnable and the view, and handler lets the
 * runnable post back to the UI thread.
 */
package cn.ralrotra.client1419865;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ActionItem;
import unnamed.CListLoadRunnable;
import unnamed.CListResult;
import unnamed.CListView;
import unnamed.ImageDownloader;
import unnamed.ListItem;

import java.util.ArrayList;

/**
 * A list action's items as rows (with big icons for UIControl 5), 50 a page with a "more" row;
 * a tap opens the item's action.
 */
public class CListActivity extends BaseActivity {
    /** The list action: its ZID, ActionID, SourceID and ActionParam choose the list. */
    public ActionItem listAction;
    public boolean loading;
    public boolean refresh;
    public int nextPage = 1;
    public int total;
    public CListResult result;
    public boolean innerMode;
    public boolean bigIcon;
    public final ArrayList<ListItem> items = new ArrayList<ListItem>();
    public CListView view;
    public ImageDownloader imageDownload = new ImageDownloader();
    /**
     * A 1x1 bitmap that onCreate fills with light grey.
     */
    public Bitmap graybmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        graybmp.eraseColor(Color.LTGRAY);
        listAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        innerMode = getIntent().getBooleanExtra("InnerMode", false);
        bigIcon = getIntent().getBooleanExtra("BIGICON", false);
        view = new CListView(this, this);
        mainview.addView(view);
        load();
    }

    /** Loads the next page unless a load runs. */
    public void load() {
        // loading is checked on the calling thread and is not set here, so two calls before the
        // runnable sets it both start a thread.
        if (!loading)
            new Thread(new CListLoadRunnable(this)).start();
    }

    public static Handler getHandler(CListActivity activity) {
        return activity.handler;
    }
}
