/*
 * Checks the start screen main end to end against a fresh ContentServer for each test: the icon
 * grid and its icon cache, tapping groups, the list style, HTML start pages, web-mode hand-overs,
 * push extras, login prompts, the daily notice, error retries and reloads after a location fix.
 * setUp clears the static login and content-loaded flags of main and UrlHelper, because those
 * statics outlive each activity and would otherwise carry over between tests. Tests change the
 * start data through top(), which edits the server's site/a_start.json before main loads it. They
 * then drive the activity through startMain or handedOver, which idle the looper until loading
 * ends or another screen starts.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Map;

import stub.ContentServer;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * The shared Robolectric application, used to build intents and to open the login preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        main.loggedIn = false;
        main.setContentLoaded(false);
        UrlHelper.loginStr = "";
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * The preferences file named login holds the saved loginstr, NotifyLastID, NotifyLastCheckDate
     * and bgnotification values that the tests below write and read.
     */
    private SharedPreferences login() {
        return app.getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    private main startMain(Intent intent) throws Exception {
        main activity = Robolectric.buildActivity(main.class, intent).setup().get();
        // Returns only once main reports that loading is done, so the data-driven views are
        // filled; a start that hands over without finishing its load would time out here, which is
        // why handedOver waits on something else.
        StandIn.waitFor(() -> !main.isLoading(activity));
        return activity;
    }

    private main startMain() throws Exception {
        return startMain(new Intent(app, main.class));
    }

    /** Starts main and waits until it hands over to another screen. */
    private main handedOver() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Waits on a started activity instead of on loading, because a web mode hands over while
        // main may still count as loading.
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    private Map<String, Object> top() throws Exception {
        // The tests put into the returned top map before calling startMain and expect the next
        // load to see the change, so this is the server's own data and not a copy.
        Map<String, Object> start = StandIn.server.data("site/a_start.json");
        return stub.SiteApi.map(start.get("top"));
    }

    private static String message(AlertDialog dialog) {
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        // A dialog without a message view gives an empty string, so comparisons across all shown
        // dialogs never meet null.
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void showsTheTopLevelGroupsAsAnIconGridWithCachedIcons() throws Exception {
        main activity = startMain();
        GridView grid = activity.gridView;
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The start data has six top-level groups; the check is on the adapter count, which is
        // what the grid actually shows.
        assertEquals(6, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("News", ((TextView) first.findViewById(R.id.ItemText)).getText().toString());
        assertNotNull(activity.gridItems.get(0).get("ItemImage"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.SettingButtonClick).getVisibility());

        // the icons are now in the app's files: a second start shows them with none on the server
        for (File icon : new File(StandIn.data, "files/icons").listFiles())
            assertTrue(icon.delete());
        // The second start can only show icons from the app's own files, since the server's icon
        // files were just deleted.
        main again = startMain();
        assertEquals(6, again.gridItems.size());
        assertNotNull(again.gridItems.get(5).get("ItemImage"));

        // icons that are neither in the app's files nor on the server leave the groups without one
        for (File cached : again.getFilesDir().listFiles())
            if (cached.getName().startsWith("ZHUI_ICONCACHE_"))
                assertTrue(cached.delete());
        // With the server's icons and the app's cached copies both gone, the six groups still
        // load, but the last one has a null image.
        main third = startMain();
        assertEquals(6, third.gridView.getAdapter().getCount());
        assertNull(third.gridItems.get(5).get("ItemImage"));
    }

    @Test
    public void tappingAGroupOpensItsActionOrItsTabs() throws Exception {
        main activity = startMain();
        GridView grid = activity.gridView;
        // The two taps compare a group with two actions, which opens ContentActivityGroup carrying
        // the whole ListItem as zidinfo, with a group with one action, which opens that action's
        // screen directly with its ActionID.
        grid.performItemClick(null, 5, 5); // Contact: two actions
        Intent tabs = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivityGroup.class.getName(), tabs.getComponent().getClassName());
        assertEquals(2, ((unnamed.ListItem) tabs.getSerializableExtra("zidinfo")).actions.size());

        grid.performItemClick(null, 1, 1); // About us: one action
        Intent action = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentShowActivity.class.getName(), action.getComponent().getClassName());
        assertEquals(501, action.getIntExtra("ActionID", 0));
    }

    @Test
    public void withTheServerDownTheErrorDialogRetriesOnceItRuns() throws Exception {
        // Stopping the server before main is built makes the first load fail, so contentList stays
        // null while the network error dialog and the loading-error text show.
        StandIn.stop();
        main activity = startMain();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.network_error), message(error));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewLoadingError).getVisibility());
        assertNull(activity.contentList);

        // The server has to run again before the retry button is pressed, because the retry loads
        // again.
        StandIn.restart();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> activity.contentList != null && !main.isLoading(activity));
        assertEquals(6, activity.gridView.getAdapter().getCount());
    }

    @Test
    public void aFailedListAfterTheDaysNoticeRetriesThroughTheListPath() throws Exception {
        // Storing today's date as NotifyLastCheckDate marks the day's notice as already shown, so
        // the failed load and its retry go through the list path; the retry still has to end with
        // six groups.
        login().edit().putString("NotifyLastCheckDate",
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())).commit();
        StandIn.stop();
        main activity = startMain();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.network_error), message(error));
        StandIn.restart();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> activity.contentList != null && !main.isLoading(activity));
        assertEquals(6, activity.gridItems.size());
    }

    @Test
    public void aSavedLoginIsSentWithoutPromptAndStartsTheNotificationService() throws Exception {
        // A saved loginstr must be sent through UrlHelper's common parameters without the
        // need-login dialog ever showing.
        login().edit().putString("loginstr", "demo-login-1").commit();
        main activity = startMain();
        assertTrue(main.loggedIn);
        assertTrue(UrlHelper.getCommonParams(activity).contains("LoginStr=demo-login-1"));
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs())
            assertFalse(message((AlertDialog) dialog).equals(activity.getString(R.string.need_login)));
        // Logging in starts CheckNewService and stores bgnotification as true.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CheckNewService.class.getName(), service.getComponent().getClassName());
        assertTrue(login().getBoolean("bgnotification", false));
    }

    @Test
    public void withoutALoginThePromptOpensLoginOrRegistration() throws Exception {
        main activity = startMain();
        AlertDialog prompt = null;
        // The prompt is found by its title among all shown dialogs, because the day's notice also
        // shows on this start and may be the latest one.
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs())
            if (activity.getString(R.string.need_login).equals(shadowOf((AlertDialog) dialog).getTitle().toString()))
                prompt = (AlertDialog) dialog;
        assertNotNull(prompt);
        // The positive button opens LoginActivity and the neutral one opens RegActivity; no
        // service is started without a login.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RegActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void theDaysNoticeShowsOnceADay() throws Exception {
        main activity = startMain();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("We are open every day from 9 to 18.", message(notice));
        // The notice with ID 2 is stored as the last one seen, along with today's date; after the
        // second start its message appears only once among all shown dialogs.
        assertEquals("2", login().getString("NotifyLastID", ""));
        assertFalse(login().getString("NotifyLastCheckDate", "").isEmpty());

        startMain();
        int notices = 0;
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs())
            notices += message((AlertDialog) dialog).equals(message(notice)) ? 1 : 0;
        assertEquals(1, notices);
    }

    @Test
    public void aListStyleShowsTheListWithCommentsAndTheHeaderOpensItsActions() throws Exception {
        // listStyle 1 hides the grid and shows the list, whose rows carry each group's comment,
        // and the header grid gains an extra cell, making three.
        top().put("listStyle", 1);
        main activity = startMain();
        assertEquals(View.GONE, activity.gridView.getVisibility());
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("The latest news", ((TextView) row.findViewById(R.id.row_comment)).getText().toString());

        assertEquals(3, activity.gridHeader.getAdapter().getCount()); // with "More…"
        // The first header item dials its phone number through ACTION_DIAL instead of opening a
        // screen.
        activity.gridHeader.performItemClick(null, 0, 0); // Call us: the dialler
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void anHtmlStartPageShowsInTheWebViewAndItsLinksRunActionsAndGroups() throws Exception {
        // The HTML goes to loadDataWithBaseURL; an action: link starts an ACTION_VIEW intent and
        // an actiongroup: link opens ContentActivityGroup, and shouldOverrideUrlLoading returns
        // true for both so that the WebView loads neither of them.
        top().put("html", "<a href='action:1'>site</a> <a href='actiongroup:6'>contact</a>");
        main activity = startMain();
        assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("actiongroup:6"));
        unnamed.MainWebViewClient client = new unnamed.MainWebViewClient(activity);
        // The test calls onPageFinished itself, on a new MainWebViewClient bound to the activity,
        // before it checks that the web view is visible.
        client.onPageFinished(activity.webView, "about:blank");
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "action:1"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "actiongroup:6"));
        assertEquals(ContentActivityGroup.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushExtrasOpenTheirGroupOrActionAfterTheLoad() throws Exception {
        // ZhuiType 2 with ZhuiID 6 opens group 6 as tabs, and ZhuiType 1 with ZhuiID 701 opens
        // action 701 in ActionActivity; each opens only after the load, so the test waits for a
        // started activity after startMain returns.
        Intent push = new Intent(app, main.class).putExtra("ZhuiType", 2).putExtra("ZhuiID", 6);
        main activity = startMain(push);
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent tabs = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivityGroup.class.getName(), tabs.getComponent().getClassName());

        main action = startMain(new Intent(app, main.class).putExtra("ZhuiType", 1).putExtra("ZhuiID", 701));
        StandIn.waitFor(() -> shadowOf(action).peekNextStartedActivity() != null);
        assertEquals(ActionActivity.class.getName(),
                shadowOf(action).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webModesHandOverToTheirScreens() throws Exception {
        Map<String, Object> mode = new java.util.LinkedHashMap<>();
        mode.put("mode", 2);
        mode.put("startPage", "index.html");
        top().put("webMode", mode);
        main activity = handedOver();
        Intent phoneGap = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneGap.class.getName(), phoneGap.getComponent().getClassName());
        assertEquals("file:///android_asset/www/index.html", phoneGap.getStringExtra("url"));
        assertNull(activity.gridView.getAdapter());

        mode.put("mode", 1);
        main html = handedOver();
        assertEquals(HtmlModeActivity.class.getName(),
                shadowOf(html).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocationFixAfterAFailedLoadLoadsAgain() throws Exception {
        // After a failed load, a location fix sets UrlHelper.location to "latitude,longitude" and
        // loads again, so 39.9 and 116.4 give "39.9,116.4" and the six groups appear.
        StandIn.stop();
        main activity = startMain();
        assertNull(activity.contentList);
        StandIn.restart();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(main.getLocationManager(activity)).simulateLocation(fix);
        StandIn.waitFor(() -> activity.contentList != null && !main.isLoading(activity));
        assertEquals("39.9,116.4", UrlHelper.location);
        assertEquals(6, activity.gridItems.size());
    }

    @Test
    public void theRefreshAndSettingsButtonsReloadAndOpenTheOptions() throws Exception {
        main activity = startMain();
        // The start data changes only after the first load, so the list appearing proves that the
        // refresh button fetched the data again.
        top().put("listStyle", 1);
        activity.findViewById(R.id.refreshbuttonclick).performClick();
        StandIn.waitFor(() -> !main.isLoading(activity) && activity.listView.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.SettingButtonClick).performClick();
        assertEquals(OptionListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReloadLaysOutAndOpensTheGroupsOnScreenUntilTheNewOnesAreShown() throws Exception {
        main activity = startMain();
        ((java.util.List<?>) StandIn.server.<Map<String, Object>>data("site/a_start.json").get("groups")).remove(0); // News
        // With the first group removed, the reload brings five groups.
        activity.findViewById(R.id.refreshbuttonclick).performClick();
        // the loader's thread has built the new list; the screen, run by this thread, still shows the old
        long end = System.currentTimeMillis() + 10000;
        // Spins without idling the looper, so the loader's thread fills gridItems while the
        // adapter still shows the six old cells. The loop ends when there are five items and the
        // fifth has its ItemComment key, or after ten seconds.
        while (!(activity.gridItems.size() == 5 && activity.gridItems.get(4).containsKey("ItemComment"))
                && System.currentTimeMillis() < end)
            Thread.sleep(5);
        GridView grid = activity.gridView;
        // Asking for cell 5 and tapping cell 0 must still work on the old cells: the tap opens the
        // group with id 1, the first group of the old list.
        grid.getAdapter().getView(5, null, grid);
        grid.performItemClick(null, 0, 0);
        Intent tabs = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, ((unnamed.ListItem) tabs.getSerializableExtra("zidinfo")).id);
        // Once the looper runs, the grid shows the five new groups.
        StandIn.waitFor(() -> !main.isLoading(activity));
        assertEquals(5, grid.getAdapter().getCount());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        main activity = startMain();
        // The back key asks for confirmation; choosing the negative button keeps the activity open
        // with RESULT_CANCELED.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirm_exit_program), message(ask));
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }
}
