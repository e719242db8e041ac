/*
 * Robolectric tests that drive ContentShowActivity, the screen that shows one content page in a
 * WebView with its title, menu bar and back, forward and reload buttons. Each test starts StandIn
 * before a plain host Activity is built and stops it afterwards, so content requests in between
 * are answered from StandIn's data. The helpers open the screen the way the start screen does.
 * They then act as the WebView by calling its WebViewClient callbacks by hand, since Robolectric's
 * WebView only records what it is told to load. Loading runs off the test thread, so every check
 * on a loaded result polls through StandIn.waitFor instead of asserting at once.
 */
package unnamed;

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
import android.webkit.JsResult;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.StandIn;
import cn.ralrotra.client1419865.WebActivity;
import cn.ralrotra.client1419865.component.LayoutRelative;
import cn.ralrotra.client1419865.component.MenuBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {
    /**
     * Plays the caller: the intents it starts are read back through its shadow by next(host).
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The next screen host opened, once it has. */
    private Intent next(Activity from) throws Exception {
        // Peeking first leaves the intent queued while polling. getNextStartedActivity then
        // removes it, so a later call to next sees the following start and not this one again.
        StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void alertSays(String message) throws Exception {
        // getMessage gives a CharSequence, so String.valueOf turns it into text for the equals
        // check. The alert comes from a background load, hence the wait rather than an assertion.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    private String html(ContentShowActivity a) {
        // Pages are put on screen with loadDataWithBaseURL, so the data of the last such call is
        // the HTML now showing.
        return shadowOf(a.webView).getLastLoadDataWithBaseURL().data;
    }

    /** The "About us" group's one action (501), opened as the start screen opens it. */
    private ContentShowActivity open(boolean inner) throws Exception {
        // Group 2 is loaded from StandIn and opened through AppHelper.openGroup. The intent that
        // opening starts is then taken from the host and used to build the screen.
        ListItem group = AppHelper.loadGroup(host, 2, true, false);
        AppHelper.openGroup(host, group);
        // InnerMode picks between the screen's own title bar (false) and ContentActivityGroup's
        // shared bars (true), as the group test shows by hiding titlebar.
        Intent intent = next(host).putExtra("InnerMode", inner);
        ContentShowActivity a = Robolectric.buildActivity(ContentShowActivity.class, intent).setup().get();
        // content is filled in asynchronously, so the screen is not ready until it is non-null.
        StandIn.waitFor(() -> a.content != null);
        // Reports the first page's visit as the WebView would, so it enters historyStack; the
        // history tests count from a stack of 1.
        a.webView.getWebViewClient().doUpdateVisitedHistory(a.webView, shadowOf(a.webView).getLastLoadDataWithBaseURL().historyUrl, false);
        return a;
    }

    /** As the WebView does: a link taken, then the visit of the page that loaded. */
    private boolean follow(ContentShowActivity a, String url) {
        // True means the activity handled the link itself (actions, groups, content addresses).
        // False leaves it to the WebView, as for plain web pages.
        return a.webView.getWebViewClient().shouldOverrideUrlLoading(a.webView, url);
    }

    private void visited(ContentShowActivity a) {
        // Must follow each content load: only a reported visit adds the page to historyStack.
        a.webView.getWebViewClient().doUpdateVisitedHistory(a.webView, shadowOf(a.webView).getLastLoadDataWithBaseURL().historyUrl, false);
    }

    /** The forward button's icon once the page has finished: active or not. */
    private int forwardIcon(ContentShowActivity a) {
        // The activity sets the forward icon in onPageFinished, so that runs first.
        // getCreatedFromResId then gives the drawable resource the icon was made from, for
        // comparison with R.drawable ids.
        a.webView.getWebViewClient().onPageFinished(a.webView, shadowOf(a.webView).getLastLoadDataWithBaseURL().historyUrl);
        return shadowOf(ContentShowActivity.getForwardButton(a).getDrawable()).getCreatedFromResId();
    }

    private void showsTitle(ContentShowActivity a, String title) throws Exception {
        // A title match alone can be the previous page, as when a reload shows the same title
        // again. So this also waits for the progress dialog to be gone.
        StandIn.waitFor(() -> a.content != null && a.content.title.equals(title) && !a.progressDialog.isShowing());
    }

    @Test
    public void showsTheItemsContentWithTitleAndMenu() throws Exception {
        ContentShowActivity a = open(false);
        assertEquals("About us", a.titleText.getText().toString());
        assertTrue(html(a).contains("We are a small sample company"));
        // The menu bar holds the item's actions; the first is an ActionItem that opens a web page.
        assertEquals("Our web page", ((ActionItem) a.menuBar.getEntries().get(0)).title);
        assertEquals(3, a.menuBar.getEntries().size());
    }

    @Test
    public void linksRunActionsAndGroupsAndLoadContentInPlace() throws Exception {
        ContentShowActivity a = open(false);
        // This action starts an intent whose data is a tel: address; true shows the activity
        // consumed the link.
        assertTrue(follow(a, "action:0"));
        assertEquals("tel:01012345678", next(a).getData().toString());
        // An action group link opens the group in a new ContentShowActivity instead of replacing
        // this page.
        assertTrue(follow(a, "actiongroup:2"));
        assertEquals(ContentShowActivity.class.getName(), next(a).getComponent().getClassName());
        // A plain web address is left for the WebView to load itself.
        assertFalse(follow(a, "http://127.0.0.1:8765/pages/about.html"));
        // A Show.ashx address on the base URL is fetched by the activity, and the page for
        // SourceID 2 replaces the current one in the same screen.
        assertTrue(follow(a, UrlHelper.getBaseUrl(a, "/content/Show.ashx?SourceID=2")));
        showsTitle(a, "Our history");
        assertTrue(html(a).contains("Founded in 2001"));
    }

    @Test
    public void historyGoesBackAndForwardAndANewVisitDropsTheForwardPages() throws Exception {
        ContentShowActivity a = open(false);
        View back = ContentShowActivity.getBackButton(a), forward = ContentShowActivity.getForwardButton(a);
        follow(a, UrlHelper.getBaseUrl(a, "/content/Show.ashx?SourceID=2"));
        showsTitle(a, "Our history");
        visited(a);
        follow(a, UrlHelper.getBaseUrl(a, "/content/Show.ashx?SourceID=3"));
        showsTitle(a, "Our team");
        visited(a);
        // The first page plus two followed links: About us, Our history, Our team.
        assertEquals(3, a.historyStack.size());

        // Each back press pops one page; after two presses only About us is left.
        back.performClick();
        showsTitle(a, "Our history");
        visited(a);
        back.performClick();
        showsTitle(a, "About us");
        visited(a);
        assertEquals(1, a.historyStack.size());
        // With a page ahead the forward icon is btn_bottom_back; once forwardHistory is empty,
        // below, it becomes btn_bottom_back_2.
        assertEquals(R.drawable.btn_bottom_back, forwardIcon(a));
        forward.performClick();
        showsTitle(a, "Our history");
        visited(a);
        assertEquals(2, a.historyStack.size());

        // reload is no new visit: the page to go forward to stays
        ContentShowActivity.getReloadButton(a).performClick();
        showsTitle(a, "Our history");
        visited(a);
        assertEquals(2, a.historyStack.size());
        assertEquals(2, a.forwardHistory.size());

        // Following a link, even to a page already seen, is a new visit. forwardHistory empties
        // and the stack grows to 3.
        follow(a, UrlHelper.getBaseUrl(a, "/content/Show.ashx?SourceID=1"));
        showsTitle(a, "About us");
        visited(a);
        assertEquals(0, a.forwardHistory.size());
        assertEquals(3, a.historyStack.size());
        assertEquals(R.drawable.btn_bottom_back_2, forwardIcon(a));
        // With nothing ahead, forward changes nothing: the stack stays at 3.
        forward.performClick();
        assertEquals(3, a.historyStack.size());

        // While there is history, this button steps back like the back button.
        ContentShowActivity.getBackOrCloseButton(a).performClick();
        showsTitle(a, "Our history");
        visited(a);
        back.performClick();
        showsTitle(a, "About us");
        // Back on the only remaining page closes the screen.
        back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageErrorsAndMissingContentShowAnAlert() throws Exception {
        ContentShowActivity a = open(false);
        // The error's description text is what the alert shows.
        a.webView.getWebViewClient().onReceivedError(a.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup failed", "http://nowhere/");
        alertSays("host lookup failed");
        // SourceID 99 is not in StandIn's data. The load is refused with an alert, the dialog
        // closes and About us stays as content.
        follow(a, UrlHelper.getBaseUrl(a, "/content/Show.ashx?SourceID=99"));
        alertSays("No such content: 99");
        assertFalse(a.progressDialog.isShowing());
        assertEquals("About us", a.content.title);
        // reload shows the page on screen, not the refused one
        ContentPage shown = a.content;
        ContentShowActivity.getReloadButton(a).performClick();
        // Reload always fetches anew and replaces content, so an identity change shows a fresh
        // load arrived.
        StandIn.waitFor(() -> a.content != shown);
        assertEquals("About us", a.content.title);
    }

    @Test
    public void aLinkFollowedAfterAFailedReloadIsOnTheHistory() throws Exception {
        ContentShowActivity a = open(false);
        // With StandIn stopped the reload fails with the network_error text. After the restart, a
        // followed link must still land on top of the first page, so back does not finish.
        StandIn.stop();
        ContentShowActivity.getReloadButton(a).performClick();
        alertSays(a.getString(R.string.network_error));
        StandIn.restart();
        follow(a, UrlHelper.getBaseUrl(a, "/content/Show.ashx?SourceID=2"));
        showsTitle(a, "Our history");
        visited(a);
        assertEquals(2, a.historyStack.size());
        ContentShowActivity.getBackButton(a).performClick();
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPageThatReloadShowsAfterAFailedFirstLoadIsOnTheHistory() throws Exception {
        // Data "4" names a page not yet in content.json, so the first load fails with an alert and
        // nothing is on history yet.
        ActionItem item = new ActionItem();
        item.data = "4";
        ContentShowActivity a = Robolectric.buildActivity(ContentShowActivity.class,
                new Intent(host, ContentShowActivity.class).putExtra("ActionItem", item)).setup().get();
        alertSays("No such content: 4");
        ((java.util.List<Object>) StandIn.server.<java.util.Map<String, Object>>data("content.json").get("pages"))
                .add(stub.Json.parse("{\"id\": 4, \"title\": \"Our shop\", \"body\": \"Open daily\"}"));
        // After page 4 is added to the data StandIn.server serves, reload fetches it; the page it
        // shows has to be recorded as a visit.
        ContentShowActivity.getReloadButton(a).performClick();
        showsTitle(a, "Our shop");
        visited(a);
        // A web page the WebView loads itself (follow gives false) is visited on top of Our shop.
        // Back from it must return to Our shop, not close the screen.
        String web = "http://127.0.0.1:8765/pages/about.html";
        assertFalse(follow(a, web));
        a.webView.getWebViewClient().doUpdateVisitedHistory(a.webView, web, false);
        ContentShowActivity.getBackButton(a).performClick();
        assertFalse(a.isFinishing());
        showsTitle(a, "Our shop");
    }

    @Test
    public void nightModeAndImageTogglesReloadWithTheNewSetting() throws Exception {
        ContentShowActivity a = open(false);
        // Images are shown by default.
        assertTrue(html(a).contains("<img"));
        // RoboMenu lets the options menu be built and clicked without an action bar: item 0
        // toggles night mode, item 1 images.
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        assertEquals("Day mode", menu.getItem(0).getTitle().toString());
        ((RoboMenuItem) menu.getItem(0)).click();
        // Each toggle reloads the current page with the new setting and flips the item's title.
        StandIn.waitFor(() -> html(a).contains("background:#111"));
        assertEquals("Night mode", menu.getItem(0).getTitle().toString());
        ((RoboMenuItem) menu.getItem(1)).click();
        StandIn.waitFor(() -> !html(a).contains("<img"));
        assertEquals("Show images", menu.getItem(1).getTitle().toString());
        // A toggle's reload is no new visit, so history still holds only the first page.
        assertEquals(1, a.historyStack.size());
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void touchesHideTheMenuAndLetRightSwipesAtTheLeftEdgeThrough() throws Exception {
        ContentShowActivity a = open(false);
        a.btn_menu.performClick();
        assertEquals(View.VISIBLE, a.menuBar.getVisibility());
        // Any touch on the title bar hides an open menu bar.
        shadowOf(a.titlebar).getOnTouchListener().onTouch(a.titlebar, event(MotionEvent.ACTION_DOWN, 5, 5));
        assertEquals(View.GONE, a.menuBar.getVisibility());

        View.OnTouchListener page = shadowOf(a.webView).getOnTouchListener();
        // A move right from x 100 to 140 keeps mainview touchEnabled. A move left to 60 turns it
        // off, after which mainview does not intercept.
        page.onTouch(a.webView, event(MotionEvent.ACTION_DOWN, 100, 100));
        page.onTouch(a.webView, event(MotionEvent.ACTION_MOVE, 140, 100));
        assertTrue(a.mainview.touchEnabled);
        page.onTouch(a.webView, event(MotionEvent.ACTION_MOVE, 60, 100));
        assertFalse(a.mainview.touchEnabled);
        assertFalse(a.mainview.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 60, 100)));

        // a rightward, almost level swipe goes to the swipe target
        a.mainview.setTouchable(true);
        a.mainview.setSwipeTarget(new View(a));
        long t = SystemClock.uptimeMillis();
        // A DOWN at x 10, near the left edge, is not intercepted but is recorded. The MOVE 50 px
        // right and 2 px down within 50 ms is then intercepted for the swipe target.
        assertFalse(a.mainview.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0)));
        assertTrue(LayoutRelative.isDownReceived(a.mainview));
        assertTrue(a.mainview.onInterceptTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 102, 0)));
    }

    private static MotionEvent withRawY(int action, float rawY) {
        // MotionEvent.obtain sets the raw coordinates equal to x and y, so drag handlers reading
        // getRawY see rawY.
        return event(action, 5, rawY);
    }

    @Test
    public void downloadsAskFirstAndJavaScriptAlertsWaitForOk() throws Exception {
        ContentShowActivity a = open(false);
        // A download first asks; its positive button starts an intent whose data is the download
        // address.
        shadowOf(a.webView).getDownloadListener().onDownloadStart("http://127.0.0.1/a.pdf", "", "", "application/pdf", 10);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.acc_download_alert), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("http://127.0.0.1/a.pdf", next(a).getDataString());

        final boolean[] confirmed = new boolean[1];
        // The receiver runs when the result completes. The alert's negative button completes it
        // too, which the page's script waits for.
        JsResult result = new JsResult(r -> confirmed[0] = true);
        // True tells the WebView the activity shows the alert itself.
        assertTrue(shadowOf(a.webView).getWebChromeClient().onJsAlert(a.webView, "", "Welcome", result));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> confirmed[0]);

        // The left title button closes the screen.
        a.btn_left.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void insideAGroupUsesTheSharedBarsAndTheFloatingButtonsDrag() throws Exception {
        // These static fields are set by hand because no group activity hosts the screen here. In
        // InnerMode the screen writes its title and menu into them and hides its own title bar.
        ContentActivityGroup.sharedMenuBar = new MenuBar(host, null);
        ContentActivityGroup.titleText = new TextView(host);
        ContentActivityGroup.mainView = new LayoutRelative(host, null);
        ContentShowActivity a = open(true);
        StandIn.waitFor(() -> ContentActivityGroup.titleText.getText().toString().equals("About us"));
        assertEquals(3, ContentActivityGroup.sharedMenuBar.getEntries().size());
        assertEquals(View.GONE, a.titlebar.getVisibility());

        // A touch on the page hides the toolbar and shows the floating expand button.
        shadowOf(a.webView).getOnTouchListener().onTouch(a.webView, event(MotionEvent.ACTION_DOWN, 100, 100));
        assertEquals(View.GONE, ContentShowActivity.getToolBarView(a).getVisibility());
        assertEquals(View.VISIBLE, ContentShowActivity.getExpandButton(a).getVisibility());
        View expand = ContentShowActivity.getExpandButton(a), close = ContentShowActivity.getBackOrCloseButton(a);
        // Positions exist only after layout, so the drag waits until the button has a bottom.
        StandIn.waitFor(() -> expand.getBottom() > 0);
        int top = expand.getTop();
        // Dragging from raw Y 300 to 200 moves the expand and close buttons up together by 100 px.
        shadowOf(expand).getOnTouchListener().onTouch(expand, withRawY(MotionEvent.ACTION_DOWN, 300));
        shadowOf(expand).getOnTouchListener().onTouch(expand, withRawY(MotionEvent.ACTION_MOVE, 200));
        assertEquals(top - 100, expand.getTop());
        assertEquals(top - 100, close.getTop());
        shadowOf(close).getOnTouchListener().onTouch(close, withRawY(MotionEvent.ACTION_DOWN, 200));
        // A 700 px drag down is held at the bottom: both buttons end with their bottom at
        // mainview's height.
        shadowOf(close).getOnTouchListener().onTouch(close, withRawY(MotionEvent.ACTION_MOVE, 900));
        assertEquals(a.mainview.getHeight(), close.getBottom());
        assertEquals(a.mainview.getHeight(), expand.getBottom());
        // Tapping expand brings the toolbar back and hides the floating buttons.
        ContentShowActivity.getExpandButton(a).performClick();
        assertEquals(View.VISIBLE, ContentShowActivity.getToolBarView(a).getVisibility());
        assertEquals(View.GONE, ContentShowActivity.getBackOrCloseButton(a).getVisibility());
    }

    @Test
    public void loadDetailAndLoadUrlOpenWhatTheyName() throws Exception {
        // Page 3 opens in ContentShowActivity and shows "Our team".
        ActionLauncher.loadDetail(host, 3);
        Intent intent = next(host);
        assertEquals(ContentShowActivity.class.getName(), intent.getComponent().getClassName());
        ContentShowActivity a = Robolectric.buildActivity(ContentShowActivity.class, intent).setup().get();
        StandIn.waitFor(() -> a.content != null);
        assertEquals("Our team", a.titleText.getText().toString());

        // An unknown id shows an alert on the caller instead of opening a screen.
        ActionLauncher.loadDetail(host, 99);
        alertSays("No such content: 99");

        host.getSharedPreferences("login", Activity.MODE_PRIVATE).edit().putString("username", "alice").commit();
        // {0} is replaced by the user name saved under "login". For alice the WebActivity gets
        // find?u=alice as its ActionItem data.
        ActionLauncher.loadUrl(host, "Search", "http://127.0.0.1/find?u={0}");
        intent = next(host);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/find?u=alice", ((ActionItem) intent.getSerializableExtra("ActionItem")).data);
    }

    @Test
    public void webPageOpensTheItemsAddressWithTheSavedUserName() throws Exception {
        host.getSharedPreferences("login", Activity.MODE_PRIVATE).edit().putString("username", "bob").commit();
        ContentShowActivity a = open(false);
        // The first menu item opens its page in WebActivity, with the saved name bob added as the
        // user parameter.
        ActionLauncher.launchAction(a, a.menuItems.get(0));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next(a)).setup().get();
        assertEquals("Our web page", web.titleText.getText().toString());
        assertEquals("http://127.0.0.1:8765/pages/about.html?user=bob", shadowOf(web.webView).getLastLoadedUrl());
    }
}
