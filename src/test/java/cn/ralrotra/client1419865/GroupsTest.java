/*
 * Covers ContentActivityGroup, which shows one tab per action of a group and hosts the selected
 * tab's screen inside itself. Also covers ZIDManage, which pages through all groups and adds
 * groups to or removes them from the start screen. Before each test StandIn's server is started,
 * and embedScreens patches Robolectric's ActivityThread and package manager so the group's
 * LocalActivityManager can start embedded screens. After each test the server is stopped. Screens
 * in a group share ContentActivityGroup's static title and menu bar, which is why the tests read
 * titles there.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.json.JSONObject;

import stub.ContentServer;
import unnamed.AppHelper;
import unnamed.ListItem;
import unnamed.MenuItemInfo;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        embedScreens();
    }

    /**
     * Robolectric's ActivityThread lacks the system context that ActivityGroup's LocalActivityManager
     * needs to start the tabs' screens; the application's own context stands in for it.
     */
    static void embedScreens() throws Exception {
        // ActivityThread is a hidden class, so both the thread and its field are reached by
        // reflection.
        Object thread = ReflectionHelpers.callStaticMethod(Class.forName("android.app.ActivityThread"),
                "currentActivityThread");
        android.content.Context context = RuntimeEnvironment.getApplication().getBaseContext();
        ReflectionHelpers.setField(thread, "mSystemContext", context);
        Object manager = context.getPackageManager();
        // The package manager's mPM field holds an IPackageManager. A dynamic proxy replaces it,
        // answering getSdkSandboxPackageName with "none" and forwarding every other call unchanged
        // to the manager it held.
        Object real = ReflectionHelpers.getField(manager, "mPM");
        Class<?> type = Class.forName("android.content.pm.IPackageManager");
        ReflectionHelpers.setField(manager, "mPM", java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[] { type }, (proxy, method, args) -> method.getName().equals("getSdkSandboxPackageName")
                        ? "none" : method.invoke(real, args)));
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The group the start screen opens for News (three list actions), as the app opens it. */
    private ContentActivityGroup openNews() {
        // A plain activity acts as the caller: loading group 1 and opening it starts the group
        // screen, and that started intent is then used to build it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ListItem news = AppHelper.loadGroup(from, 1, true, false);
        AppHelper.openGroup(from, news);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ContentActivityGroup.class, intent).setup().get();
    }

    @Test
    public void showsATabPerActionAndTheSelectedTabsScreenInside() throws Exception {
        ContentActivityGroup group = openNews();
        assertEquals(3, group.tabContainer.getChildCount());
        assertEquals("Pictures", group.tabViews[1].label.getText().toString());
        // The selected tab's label is orange and the others are not.
        int orange = group.getResources().getColor(R.color.orange);
        assertEquals(orange, group.tabViews[0].label.getCurrentTextColor());
        CListActivity list = (CListActivity) group.getLocalActivityManager().getCurrentActivity();
        // The hosted list runs in inner mode: its own title bar is gone, and its title, loaded
        // from the server, appears in the group's shared titleText.
        assertTrue(list.innerMode);
        StandIn.waitFor(() -> ContentActivityGroup.titleText.getText().toString().equals("Latest news"));
        assertEquals(View.GONE, list.titlebar.getVisibility());

        // Switching tabs replaces the hosted screen; showLayout then holds only the new one, so
        // old views do not pile up.
        group.tabViews[1].performClick();
        assertTrue(group.getLocalActivityManager().getCurrentActivity() instanceof CListGridActivity);
        assertEquals(orange, group.tabViews[1].label.getCurrentTextColor());
        assertTrue(orange != group.tabViews[0].label.getCurrentTextColor());
        assertEquals(1, group.showLayout.getChildCount());

        // The menu button shows the shared menu bar, and a touch on the title bar hides it again.
        group.menuButton.performClick();
        assertEquals(View.VISIBLE, ContentActivityGroup.sharedMenuBar.getVisibility());
        group.titleBarView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, ContentActivityGroup.sharedMenuBar.getVisibility());
        group.backButton.performClick();
        assertTrue(group.isFinishing());
    }

    @Test
    public void showsTheTabsOfAModuleItem() throws Exception {
        // A module item gives the tabs directly; the second action's empty title falls back to
        // defaultpagename.
        MenuItemInfo item = new MenuItemInfo(new JSONObject("{\"title\":\"Lists\",\"actions\":["
                + "{\"actionId\":403,\"type\":1,\"subType\":3,\"title\":\"Features\"},"
                + "{\"actionId\":402,\"type\":1,\"subType\":1,\"title\":\"\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivityGroup.class).putExtra("mitem", item);
        ContentActivityGroup group = Robolectric.buildActivity(ContentActivityGroup.class, intent).setup().get();
        assertEquals(2, group.tabContainer.getChildCount());
        assertEquals(group.getString(R.string.defaultpagename), group.tabViews[1].label.getText().toString());
        // The first tab opens at start: subType 3 gives the image-and-text grid, and subType 1 the
        // plain grid.
        assertTrue(group.getLocalActivityManager().getCurrentActivity() instanceof CListGridImgTxtActivity);
        group.tabViews[1].performClick();
        assertTrue(group.getLocalActivityManager().getCurrentActivity() instanceof CListGridActivity);
    }

    private ZIDManage startManage() {
        return Robolectric.buildActivity(ZIDManage.class).setup().get();
    }

    private View row(ZIDManage manage, int position) {
        // Builds the row from the adapter without a convertView, so each call makes a fresh row.
        return manage.listView.getAdapter().getView(position, null, manage.listView);
    }

    private String title(View row) {
        return ((TextView) row.findViewById(R.id.row_title)).getText().toString();
    }

    @Test
    public void listsEveryGroupPageByPage() throws Exception {
        ZIDManage manage = startManage();
        StandIn.waitFor(() -> manage.listView.getAdapter() != null);
        // The first page holds 10 groups plus the 'more' row at index 10, hence 11.
        assertEquals(11, manage.listView.getAdapter().getCount());
        assertEquals("News", title(row(manage, 0)));
        View more = row(manage, 10);
        assertEquals(manage.getString(R.string.list_more), title(more));

        more.performClick();
        // Tapping 'more' loads the next page: the count grows to 16, and row 15 is titled "More
        // lists".
        StandIn.waitFor(() -> manage.listView.getAdapter().getCount() == 16);
        assertEquals("More lists", title(row(manage, 15)));
        // the 'more' row, reused for the group now in its place, shows that group's icon
        View reused = manage.listView.getAdapter().getView(10, more, manage.listView);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.row_icon).getVisibility());
    }

    @Test
    public void theStartScreensMoreColumnAddsAGroupToIt() throws Exception {
        main start = Robolectric.buildActivity(main.class).setup().get();
        StandIn.waitFor(() -> main.isContentLoaded() && !main.isLoading(start));
        // The start screen's header holds 3 entries, and entry 2 opens ZIDManage for result.
        assertEquals(3, start.gridHeader.getAdapter().getCount());
        start.gridHeader.performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult opened = shadowOf(start).getNextStartedActivityForResult();
        ZIDManage manage = Robolectric.buildActivity(ZIDManage.class, opened.intent).setup().get();
        StandIn.waitFor(() -> manage.listView.getAdapter() != null);
        // Row 6 is Sports, not yet added, so its button reads Add; once the server takes the
        // choice it reads Remove.
        View sports = row(manage, 6);
        assertEquals("Sports", title(sports));
        Button button = (Button) sports.findViewById(R.id.row_button);
        assertEquals("Add", button.getText().toString());
        button.performClick();
        StandIn.waitFor(() -> button.getText().toString().equals("Remove"));
        manage.finish();

        // ZIDManage's result code is handed back to the start screen, which reloads and then shows
        // seven groups in its grid.
        shadowOf(start).receiveResult(opened.intent, shadowOf(manage).getResultCode(), null);
        StandIn.waitFor(() -> main.isContentLoaded() && !main.isLoading(start));
        assertEquals(7, start.gridView.getAdapter().getCount());
    }

    @Test
    public void aChoiceTheServerDidNotTakeStaysAndShowsTheNetworkError() throws Exception {
        ZIDManage manage = startManage();
        StandIn.waitFor(() -> manage.listView.getAdapter() != null);
        Button button = (Button) row(manage, 6).findViewById(R.id.row_button);
        // With the server stopped the add fails: a toast shows the network error, the button keeps
        // Add and the result stays RESULT_CANCELED.
        StandIn.stop();
        button.performClick();
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(manage.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals("Add", button.getText().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(manage).getResultCode());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // The ZIDList route is replaced so that it answers with a refusal. The screen shows that
        // message as its only cell and stops loading.
        StandIn.server.on("/content/ZIDList", request -> ContentServer.fail("Closed for repairs"));
        ZIDManage manage = startManage();
        StandIn.waitFor(() -> manage.listView.getAdapter() != null);
        ListView list = manage.listView;
        assertEquals(1, list.getAdapter().getCount());
        View only = list.getAdapter().getView(0, null, list);
        assertEquals("Closed for repairs", ((TextView) only.findViewById(R.id.grid_text)).getText().toString());
        assertFalse(manage.loading);
    }

    @Test
    public void aFailedLoadOffersToRetry() throws Exception {
        StandIn.stop();
        ZIDManage manage = startManage();
        // The progress dialog is a ProgressDialog, itself an AlertDialog, so it is skipped to
        // reach the retry prompt.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        StandIn.start();
        // Positive retries once the server is back, and the first page's 11 rows arrive.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> manage.listView.getAdapter() != null);
        assertEquals(11, manage.listView.getAdapter().getCount());
    }
}
