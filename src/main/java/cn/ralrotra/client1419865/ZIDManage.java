/*
 * Holds the state that ManageHandler and ZIDListLoader share: the list view, the latest
 * ContentListResult, the next page number, a loading flag, the collected items, an image
 * downloader and a one-pixel bitmap. onCreate builds the handler and the loader around this
 * activity and adds the list. It shows the title bar unless InnerMode is set, and then starts the
 * loader on a new thread.
 */
package cn.ralrotra.client1419865;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ContentListResult;
import unnamed.ImageDownloader;
import unnamed.ListItem;
import unnamed.ManageHandler;
import unnamed.ZIDListLoader;

import java.util.ArrayList;

/**
 * Every group of the site, page by page, each with a button that adds it to the start screen or
 * takes it off.
 */
public class ZIDManage extends BaseActivity {
    public ManageHandler handler;
    public ListView listView;
    public ContentListResult result;
    /** The page the loader asks for next. */
    public int page = 1;
    public boolean loading;
    public ImageDownloader imageDownload = new ImageDownloader();
    /**
     * A 1x1 bitmap, filled light grey in onCreate before the loader starts.
     */
    public Bitmap graybmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private final ArrayList<ListItem> items = new ArrayList<ListItem>();
    private ZIDListLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        graybmp.eraseColor(Color.LTGRAY);
        handler = new ManageHandler(this);
        loader = new ZIDListLoader(this);
        listView = new ListView(this);
        mainview.addView(listView);
        // The title bar appears only when the starting intent lacks a true InnerMode extra.
        if (!isInActivityGroup(this)) {
            showTitleBar();
        }
        // The loader is built after the handler and list, so both exist by the time its thread
        // runs.
        new Thread(loader).start();
    }

    /**
     * These static accessors hand the private items list and loader to code outside this class.
     */
    public static ArrayList<ListItem> getItems(ZIDManage manage) {
        return manage.items;
    }

    public static ZIDListLoader getLoader(ZIDManage manage) {
        return manage.loader;
    }

    public static boolean isInActivityGroup(ZIDManage manage) {
        return manage.getIntent().getBooleanExtra("InnerMode", false);
    }
}
