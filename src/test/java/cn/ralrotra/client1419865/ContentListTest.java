/*
 * Opens the list screens that an action item of type 1 leads to. It checks that the launcher picks
 * the screen by subType: 5 and 6 a list, 4 a full-screen list, 1 a grid, 3 an image-and-text grid,
 * 2 a gallery and 10 a map. It also checks that each screen loads its pages and opens tapped
 * entries. StandIn's server is started before each test and stopped after; stopping it mid-test
 * makes the next load fail with the network error, which the retry tests then recover from.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GridFooterItem;
import unnamed.ListFooterItem;
import unnamed.ListItem;

@RunWith(RobolectricTestRunner.class)
public class ContentListTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static ActionItem list(int actionId, int zid, int subType) {
        // Builds the item by hand: actionId picks the server's list, zid is passed on as given,
        // type 1 marks a list action and subType picks the screen.
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.zid = zid;
        item.type = 1;
        item.subType = subType;
        return item;
    }

    /** Starts the screen that the app opens for the list action item. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(ActionItem item) throws Exception {
        // A plain started activity acts as the launcher's caller.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = ActionLauncher.buildIntent(from, item, "");
        // The class is taken from the intent, so the test runs whatever screen the launcher chose.
        // The unchecked cast to T is checked only where the caller assigns the result, which
        // throws ClassCastException if the launcher chose another screen.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that a tap on an item started: the screen of the item's action, showing data. */
    private static Intent opens(Activity activity, Class<?> screen, String data) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The started screen gets the tapped entry as an ActionItem extra; its data names the
        // entry, for example "3" for the third news row.
        assertEquals(data, ((ActionItem) next.getSerializableExtra("ActionItem")).data);
        return next;
    }

    private static void tap(AdapterView<?> view, int position) {
        // Passes no view and uses the position as the row id too.
        view.performItemClick(null, position, position);
    }

    @Test
    public void listShowsFiftyRowsThenTheRestAndOpensARow() throws Exception {
        CListActivity activity = open(list(401, 1, 5));
        assertTrue(activity.bigIcon);
        // The first page is 50 rows plus a footer row at index 50, hence 51.
        StandIn.waitFor(() -> activity.items.size() == 51);
        assertEquals("Latest news", activity.titleText.getText().toString());
        assertEquals(3, activity.menuBar.getEntries().size());
        assertTrue(activity.items.get(50) instanceof ListFooterItem);
        // Tapping the footer loads the rest: the footer goes and ten more rows arrive, 60 in all,
        // the last titled "News 60".
        tap(activity.view.listView, 50);
        StandIn.waitFor(() -> activity.items.size() == 60);
        assertEquals("News 60", activity.items.get(59).title);
        // Row 2 is the third news entry, whose data is "3".
        tap(activity.view.listView, 2);
        ContentShowActivity page = Robolectric.buildActivity(ContentShowActivity.class,
                opens(activity, ContentShowActivity.class, "3")).setup().get();
        StandIn.waitFor(() -> page.content != null);
        assertEquals("Our team", page.content.title);
    }

    @Test
    public void fullScreenListHidesTheStatusBar() throws Exception {
        CListFullActivity activity = open(list(405, 40, 4));
        StandIn.waitFor(() -> activity.items.size() == 15);
        // FLAG_FULLSCREEN on the window is what hides the status bar.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void gridLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        CListGridActivity activity = open(list(402, 1, 1));
        GridView grid = (GridView) activity.gridView;
        StandIn.waitFor(() -> grid.getAdapter() != null);
        assertEquals(13, grid.getAdapter().getCount());
        // Reports first visible cell 9, with 4 visible out of 13. Since 9 + 4 reaches the end, the
        // grid must ask for page 2, which brings the count to 25.
        shadowOf((AbsListView) grid).getOnScrollListener().onScroll(grid, 9, 4, 13);
        StandIn.waitFor(() -> grid.getAdapter().getCount() == 25);
        assertEquals(2, activity.pageIndex);
        tap(grid, 0);
        opens(activity, ImageViewerActivity.class, "1");
    }

    @Test
    public void imageAndTextGridLoadsMoreFromItsLastCell() throws Exception {
        CListGridImgTxtActivity activity = open(list(403, 1, 3));
        AdapterView<?> grid = activity.gridView;
        StandIn.waitFor(() -> grid.getAdapter() != null);
        Adapter cells = grid.getAdapter();
        assertEquals(13, cells.getCount());
        // The last of the 13 cells, index 12, is the footer that loads more when tapped; the next
        // page leaves 20 cells with no footer.
        assertTrue(cells.getItem(12) instanceof GridFooterItem);
        tap(grid, 12);
        // Also waits for isLoading to clear, so the load has fully ended before the assert.
        StandIn.waitFor(() -> cells.getCount() == 20 && !activity.isLoading);
        assertEquals("Feature 20", ((ListItem) cells.getItem(19)).title);
    }

    @Test
    public void imageAndTextGridShowsAndOpensTheRowsOfAListWithoutPictures() throws Exception {
        // List 401 has no pictures, yet the image-and-text grid must still show and open its rows.
        CListGridImgTxtActivity activity = open(list(401, 1, 3));
        StandIn.waitFor(() -> activity.gridView.getAdapter() != null);
        View row = activity.gridView.getAdapter().getView(2, null, activity.gridView);
        // A touch-down is sent to the row built for position 2 before it is clicked, as a finger
        // would.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("News 3", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        row.performClick();
        opens(activity, ContentShowActivity.class, "3");
    }

    @Test
    public void plainListShowsTheItemsOfAListWithPictures() throws Exception {
        CListActivity activity = open(list(402, 1, 6));
        StandIn.waitFor(() -> activity.items.size() == 30);
    }

    @Test
    public void galleryShowsThePicturesAndOpensOne() throws Exception {
        CListGalleryActivity activity = open(list(404, 3, 2));
        // The gallery screen keeps its Gallery in gridView.
        assertTrue(activity.gridView instanceof Gallery);
        StandIn.waitFor(() -> activity.gridView.getAdapter() != null);
        assertEquals(8, activity.gridView.getAdapter().getCount());
        tap(activity.gridView, 7);
        // Cell 7, the last of 8, opens a commodity page for "c2".
        opens(activity, CommodityDetailPageActivity.class, "c2");
    }

    @Test
    public void mapShowsAMarkerPerPlaceAndOpensATappedOne() throws Exception {
        CListMapActivity activity = open(list(406, 40, 10));
        // Waits until the map holds five child views; the center latitude is read in the E6 form.
        StandIn.waitFor(() -> activity.mapView.getChildCount() == 5);
        assertEquals(39910000, activity.mapView.getController().getCenter().getLatitudeE6());
        // Tapping child 1 opens the commodity "c1".
        activity.mapView.getChildAt(1).performClick();
        opens(activity, CommodityDetailPageActivity.class, "c1");
    }

    private static AlertDialog dialog() throws Exception {
        // ProgressDialog extends AlertDialog, so the loading spinner is skipped and only a message
        // dialog counts.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listShowsARefusalAndAFailedLoadWithRetry() throws Exception {
        CListActivity refused = open(list(407, 40, 6));
        // The server refuses list 407 with a message, and nothing is listed.
        assertEquals("Please log in to see Members' news", shadowOf(dialog()).getMessage().toString());
        assertTrue(refused.items.isEmpty());

        // Reset so the next wait does not pick up the refusal dialog again.
        ShadowAlertDialog.reset();
        StandIn.stop();
        CListActivity failed = open(list(401, 1, 5));
        AlertDialog retry = dialog();
        assertEquals(failed.getString(R.string.network_error), shadowOf(retry).getMessage().toString());
        StandIn.start();
        // Positive retries once the server is back, and the full first page of 51 rows then
        // arrives.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> failed.items.size() == 51);
    }

    @Test
    public void pictureListShowsARefusalAndAFailedLoadWithRetry() throws Exception {
        CListGridImgTxtActivity refused = open(list(499, 40, 3));
        assertEquals("No list for action 499", shadowOf(dialog()).getMessage().toString());
        // After a refusal the screen must be left neither loading nor with its progress dialog up.
        assertTrue(!refused.isLoading && !refused.progressDialog.isShowing());

        ShadowAlertDialog.reset();
        StandIn.stop();
        CListGridImgTxtActivity failed = open(list(403, 1, 3));
        AlertDialog retry = dialog();
        assertEquals(failed.getString(R.string.network_error), shadowOf(retry).getMessage().toString());
        StandIn.start();
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> failed.gridView.getAdapter() != null && failed.gridView.getAdapter().getCount() == 13);
    }

    @Test
    public void moreLoadsTheNextPageAfterAFailedLoadWasClosedWithBackOrCancel() throws Exception {
        // The first page loads while the server runs; only the footer's next page meets the
        // failures.
        CListGridImgTxtActivity activity = open(list(403, 1, 3));
        AdapterView<?> grid = activity.gridView;
        StandIn.waitFor(() -> grid.getAdapter() != null);
        StandIn.stop();
        tap(grid, 12);
        AlertDialog failed = dialog();
        // Back closes the first failure and Cancel the second. After either, a tap on the footer
        // must try again rather than be ignored as a load still running.
        failed.onBackPressed();
        StandIn.waitFor(() -> !failed.isShowing());
        ShadowAlertDialog.reset();
        tap(grid, 12);
        AlertDialog failedAgain = dialog();
        failedAgain.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> !failedAgain.isShowing());
        // The server is brought back before the last tap, which must load all 20 cells.
        StandIn.restart();
        tap(grid, 12);
        StandIn.waitFor(() -> grid.getAdapter().getCount() == 20 && !activity.isLoading);
    }
}
