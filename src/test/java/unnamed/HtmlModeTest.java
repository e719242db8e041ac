/*
 * Robolectric tests for the web-mode screens the start activity main hands over to.
 * HtmlModeActivity shows the site's start page in a WebView with back, forward and reload buttons,
 * a draggable handle and an exit prompt; PhoneGap loads a page bundled in the app's assets.
 * handover edits StandIn's start data so main picks a given web mode, then returns the intent main
 * started, and htmlMode builds the screen from it. Page history is simulated by pushing entries
 * into the shadow WebView, and each exit prompt is declined so the tests can check the screen
 * stays open.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.HtmlModeActivity;
import cn.ralrotra.client1419865.PhoneGap;
import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.StandIn;
import cn.ralrotra.client1419865.main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import stub.SiteApi;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {
    private String start;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // The address the screen loads first, used as the first history entry throughout.
        start = UrlHelper.server + "/m_site/index.html";
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * The screen that the start screen hands over to when the stand-in's top-level list takes the
     * web mode of group zid (130: mode 1, 131: mode 2).
     */
    private Intent handover(int zid) throws Exception {
        // The webMode of group zid in m_html.json is copied onto the top entry of a_start.json
        // before main is built, so main hands over to that mode.
        Map<String, Object> top = SiteApi.map(StandIn.server.<Map<String, Object>>data("site/a_start.json").get("top"));
        top.put("webMode", SiteApi.find(SiteApi.list(StandIn.server.<Map<String, Object>>data("site/m_html.json")
                .get("groups")), "id", zid).get("webMode"));
        main m = Robolectric.buildActivity(main.class).setup().get();
        // main loads its start data asynchronously, so the handover is polled for.
        StandIn.waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        return shadowOf(m).getNextStartedActivity();
    }

    private HtmlModeActivity htmlMode() throws Exception {
        Intent intent = handover(130);
        assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
        // Drops dialogs left from the handover, so a later getLatestAlertDialog sees only this
        // screen's, or null.
        ShadowAlertDialog.reset();
        return Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
    }

    /** Declines the exit prompt that showed last. */
    private static void declineExit(android.app.Activity a) throws Exception {
        // Checks the exit text and presses the negative button. The result must stay
        // RESULT_CANCELED and the screen open; the reset lets the next call see a new prompt and
        // not this one.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.confirm_exit_program), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> !ask.isShowing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertFalse(a.isFinishing());
        ShadowAlertDialog.reset();
    }

    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10; only y matters to the handle's drag.
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    @Test
    public void showsTheSitesStartPageWithItsTitle() throws Exception {
        HtmlModeActivity a = htmlMode();
        assertEquals(start, shadowOf(a.webView).getLastLoadedUrl());
        // Only after the visit and the finished page do the title bar and pageTitle take the
        // WebView's title, and history's top hold start.
        a.webView.getWebViewClient().doUpdateVisitedHistory(a.webView, start, false);
        a.webView.getWebViewClient().onPageFinished(a.webView, start);
        assertEquals(a.webView.getTitle(), a.titleText.getText().toString());
        assertEquals(a.webView.getTitle(), a.pageTitle);
        assertEquals(start, a.history.peek().url);
    }

    @Test
    public void backForwardAndReloadButtonsWalkThePages() throws Exception {
        HtmlModeActivity a = htmlMode();
        WebView web = a.webView;
        // Two shadow history entries: back goes to start, forward to news.
        shadowOf(web).pushEntryToHistory(start);
        shadowOf(web).pushEntryToHistory(UrlHelper.server + "/m_site/news.html");
        a.findViewById(R.id.html_back).performClick();
        assertEquals(start, web.getUrl());
        a.findViewById(R.id.html_forward).performClick();
        assertEquals(UrlHelper.server + "/m_site/news.html", web.getUrl());
        a.findViewById(R.id.html_forward).performClick();
        // A second forward at the last page adds no goForward call, so the count stays at 1.
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        a.findViewById(R.id.html_reload).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The left title button also steps back while history allows it.
        a.btn_left.performClick();
        assertEquals(start, web.getUrl());

        // at the first page both back buttons ask to exit
        a.btn_left.performClick();
        declineExit(a);
        a.findViewById(R.id.html_back).performClick();
        declineExit(a);
    }

    @Test
    public void theHandleDragsTheSideViewAndATapGoesBackOrAsksToExit() throws Exception {
        HtmlModeActivity a = htmlMode();
        View handle = a.findViewById(R.id.html_handle), side = HtmlModeActivity.getSideView(a);
        // The handle has a position only after layout.
        StandIn.waitFor(() -> handle.getBottom() > 0);
        int top = handle.getTop();
        View.OnTouchListener drag = shadowOf(handle).getOnTouchListener();
        // A 50 px drag up moves the handle and the side view together. Ending it does not count as
        // a tap, so no prompt shows.
        drag.onTouch(handle, event(MotionEvent.ACTION_DOWN, 300));
        drag.onTouch(handle, event(MotionEvent.ACTION_MOVE, 250));
        drag.onTouch(handle, event(MotionEvent.ACTION_UP, 250));
        assertEquals(top - 50, handle.getTop());
        assertEquals(top - 50, side.getTop());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(a.webView).pushEntryToHistory(start);
        shadowOf(a.webView).pushEntryToHistory(UrlHelper.server + "/m_site/news.html");
        // DOWN and UP only 2 px apart count as a tap: it is consumed and goes back one page.
        drag.onTouch(handle, event(MotionEvent.ACTION_DOWN, 200));
        assertTrue(drag.onTouch(handle, event(MotionEvent.ACTION_UP, 202)));
        assertEquals(start, a.webView.getUrl());
        // A tap at the first page asks to exit instead.
        drag.onTouch(handle, event(MotionEvent.ACTION_DOWN, 200));
        drag.onTouch(handle, event(MotionEvent.ACTION_UP, 200));
        declineExit(a);
    }

    @Test
    public void linksToActionGroupsRunThemAndOtherLinksLoadInPlace() throws Exception {
        HtmlModeActivity a = htmlMode();
        // An action group link is handled by starting ContentShowActivity; site pages are left for
        // the WebView.
        assertTrue(a.webView.getWebViewClient().shouldOverrideUrlLoading(a.webView, "actiongroup:2"));
        StandIn.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ContentShowActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.webView.getWebViewClient().shouldOverrideUrlLoading(a.webView, UrlHelper.server + "/m_site/news.html"));
    }

    @Test
    public void loadErrorsAreShown() throws Exception {
        HtmlModeActivity a = htmlMode();
        // The error's description becomes the alert message.
        a.webView.getWebViewClient().onReceivedError(a.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup failed", start);
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("host lookup failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theBackKeyGoesBackAndAtTheStartAsksToExit() throws Exception {
        HtmlModeActivity a = htmlMode();
        shadowOf(a.webView).pushEntryToHistory(start);
        shadowOf(a.webView).pushEntryToHistory(UrlHelper.server + "/m_site/news.html");
        // The back key is consumed when it can go back. At start it shows the exit prompt.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(start, a.webView.getUrl());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        declineExit(a);
    }

    @Test
    public void phoneGapModeShowsTheBundledStartPageAndAsksBeforeExit() throws Exception {
        // Group 131's web mode hands over to PhoneGap, which loads www/index.html from the assets.
        Intent intent = handover(131);
        assertEquals(PhoneGap.class.getName(), intent.getComponent().getClassName());
        PhoneGap a = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        assertEquals("file:///android_asset/www/index.html", shadowOf(a.webView).getLastLoadedUrl());
        assertTrue(new String(a.getAssets().open("www/index.html").readAllBytes(), "UTF-8").contains("Welcome"));
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        declineExit(a);
    }
}
