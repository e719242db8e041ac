/*
 * Shows a list action's items in an AdapterView that subclasses choose through createGridView, and
 * loads pages with PageLoadTask on new threads. onCreate reads the action and InnerMode from the
 * intent, inflates clist_grid, adds the view below the empty text and starts page 1 under a
 * spinner. The task works on gridItems, listItems, refresh, pageIndex, pageCount, isLoading and
 * result through the public fields and static accessors. itemsShown is the hook subclasses use
 * after the items change.
 */
package cn.ralrotra.client1419865;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.CListResult;
import unnamed.GridFooterItem;
import unnamed.GridItem;
import unnamed.ImageDownloader;
import unnamed.ListItem;
import unnamed.PageLoadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * A list action's items as a grid of pictures with their titles, page by page (a "more" cell while
 * pages remain); a tap opens the item's action. The other picture lists show the items their way.
 */
public class CListGridImgTxtActivity extends BaseActivity {
    /** The list action: its ZID, ActionID, SourceID and ActionParam choose the list. */
    public ActionItem listAction;
    public boolean forceRefresh;
    public AdapterView gridView;
    public Handler handler = new Handler();
    public boolean inGroup;
    public boolean isLoading;
    public int pageIndex = 1;
    public int pageCount = 1;
    public ProgressDialog progressDialog;
    public CListResult result;
    public ImageDownloader imageDownload = new ImageDownloader();
    public Bitmap graybmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    /**
     * true at the start so that the first page sets the items; loadMore clears it before asking
     * for later pages.
     */
    private boolean refresh = true;
    private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
    private final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        graybmp.eraseColor(Color.LTGRAY);
        listAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        inGroup = getIntent().getBooleanExtra("InnerMode", false);
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.clist_grid, null);
        mainview.addView(layout);
        emptyView = (TextView) layout.findViewById(R.id.clist_empty);
        gridView = createGridView(layout);
        // A height of 0 with weight 1 makes the view take the space left under the other children
        // of layout.
        layout.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getAdapter().getItem(position);
                // The footer cell loads the next page; any other cell must be a ListItem, which
                // AppHelper.openGroup opens.
                if (item instanceof GridFooterItem)
                    loadMore();
                else
                    AppHelper.openGroup(CListGridImgTxtActivity.this, (ListItem) item);
            }
        });
        // Any touch on the items hides the menu bar, the group's shared one when shown inside a
        // group; returning false lets the view still scroll and handle clicks.
        gridView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                (inGroup ? ContentActivityGroup.sharedMenuBar : menuBar).hide();
                return false;
            }
        });
        // Inside a group (InnerMode) the title bar stays hidden.
        if (!inGroup) {
            showTitleBar();
        }
        showProgress();
        new Thread(getLoadTask(this)).start();
    }

    /** The view that shows the items; layout is the screen above it. */
    protected AdapterView createGridView(LinearLayout layout) {
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        return grid;
    }

    /** Whether the cells show the items' titles under their pictures. */
    public boolean showsText() {
        return true;
    }

    /** Called when the shown items change. */
    public void itemsShown() {
    }

    /** Loads the next page unless a load runs or this was the last. */
    public void loadMore() {
        // For example, pageIndex 1 with pageCount 3 loads page 2 and then page 3, and after that
        // nothing more loads; isLoading is only read here.
        if (pageIndex < pageCount && !isLoading) {
            setRefresh(this, false);
            pageIndex += 1;
            showProgress();
            new Thread(getLoadTask(this)).start();
        }
    }

    private void showProgress() {
        // Each call makes a new dialog and replaces progressDialog. The user can cancel it with
        // back, and the load keeps running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.title_Load));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void showEmptyView(List<ActionItem> menuItems) {
        emptyView.setVisibility(View.VISIBLE);
    }

    public static void hideEmptyView(CListGridImgTxtActivity activity, List<ActionItem> menuItems) {
        activity.emptyView.setVisibility(View.GONE);
    }

    public static ArrayList<GridItem> getGridItems(CListGridImgTxtActivity activity) {
        return activity.gridItems;
    }

    public static ArrayList<ListItem> getListItems(CListGridImgTxtActivity activity) {
        return activity.listItems;
    }

    /** Whether the next answer replaces the items instead of adding to them. */
    public static boolean isRefresh(CListGridImgTxtActivity activity) {
        return activity.refresh;
    }

    public static void setRefresh(CListGridImgTxtActivity activity, boolean refresh) {
        activity.refresh = refresh;
    }

    /**
     * Returns a new PageLoadTask on every call, so each started thread has its own task for the
     * same activity.
     */
    public static Runnable getLoadTask(CListGridImgTxtActivity activity) {
        return new PageLoadTask(activity);
    }
}
