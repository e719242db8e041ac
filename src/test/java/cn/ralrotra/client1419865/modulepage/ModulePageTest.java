/*
 * Checks ModulePageActivity, which either lays out a page's modules from the server's data into
 * modulePageLayout or loads an HTML page into its WebView. open builds the page the way a tapped
 * ActionItem with a dynaId would, then idles until modules, the web view or an error dialog
 * appear; pages 21 and 22 hold module layouts, 23 an HTML page, and 99 has no page. Every built
 * screen is kept so that tearDown can pause, stop and destroy it before the server stops, and
 * timersEndOnInterrupt checks the carousel timer threads directly.
 */
package cn.ralrotra.client1419865.modulepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.ImageViewDialogActivity;
import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.StandIn;
import cn.ralrotra.client1419865.component.MenuBar;
import cn.ralrotra.client1419865.main;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuItemInfo;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    /** The screens each test opened, closed after it so that their carousels stop. */
    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens)
            screen.pause().stop().destroy();
        StandIn.stop();
    }

    /** Opens the module page dynaId as a tapped item does; waits for its modules. */
    private ModulePageActivity open(int dynaId, boolean inner) throws Exception {
        ActionItem item = new ActionItem();
        item.dynaId = dynaId;
        item.actionParam = "&PageIndex=1";
        Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
        // In InnerMode the page fills ContentActivityGroup.sharedMenuBar and hides its own title
        // bar, as the last test checks.
        intent.putExtra("InnerMode", inner);
        ModulePageActivity activity = keep(Robolectric.buildActivity(ModulePageActivity.class, intent)).setup().get();
        // A ProgressDialog is also an AlertDialog, so the loading spinner does not end the wait;
        // only a real error dialog does.
        StandIn.waitFor(() -> activity.modulePageLayout.getChildCount() > 0 || activity.webView.getVisibility() == View.VISIBLE
                || ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return activity;
    }

    private <T extends org.robolectric.android.controller.ActivityController<?>> T keep(T screen) {
        screens.add(screen);
        return screen;
    }

    /** Interrupts the carousel timers that run steps and checks that each one ends. */
    private static void timersEndOnInterrupt(Class<?> steps) throws Exception {
        java.util.List<Thread> timers = new java.util.ArrayList<>();
        // Timer threads are found by a frame of the given class on their stack; finding none fails
        // the test, so the check also proves that a timer was running.
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            if (java.util.Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals(steps.getName())))
                timers.add(thread);
        });
        assertFalse(timers.isEmpty());
        for (Thread timer : timers) {
            // Each timer must leave its loop within five seconds of being interrupted, or the
            // assertion fails.
            timer.interrupt();
            timer.join(5000);
            assertFalse(timer.isAlive());
        }
    }

    /** The screen that the last tap opened. */
    private static Intent opened(ModulePageActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void tap(AdapterView<?> view, int position) {
        // The row's view is built first and passed in, as a real tap passes the view that was
        // tapped.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
    }

    @Test
    public void carouselsChannelsAndSearchOpenTheirActions() throws Exception {
        ModulePageActivity activity = open(21, false);
        // Waiting for a BitmapDrawable background means the page's background image has arrived
        // from the server.
        StandIn.waitFor(() -> activity.scrollView.getBackground() instanceof BitmapDrawable);
        // Children by index follow page 21's module order: 0 a carousel, 1 search, 2 horizontal
        // channels, 3 a title, 4 a row of labels, 6 an image link and 7 vertical channels.
        CarouselsAuto carousel = (CarouselsAuto) activity.modulePageLayout.getChildAt(0);
        View cell = carousel.gallery.getAdapter().getView(1, null, carousel.gallery);
        assertEquals("New members", ((TextView) cell.findViewById(R.id.gallery_item_text)).getText().toString());

        tap(carousel.gallery, 1);
        Intent group = opened(activity);
        assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
        // A carousel cell with two actions opens ContentActivityGroup with its MenuItemInfo as
        // mitem.
        assertEquals(2, ((MenuItemInfo) group.getSerializableExtra("mitem")).actions.size());

        Channelnavigate_H channels = (Channelnavigate_H) activity.modulePageLayout.getChildAt(2);
        assertEquals(3, channels.grid.getNumColumns());
        tap(channels.grid, 0);
        assertEquals("cn.ralrotra.client1419865.CListActivity", opened(activity).getComponent().getClassName());
        Channelnavigate_V list = (Channelnavigate_V) activity.modulePageLayout.getChildAt(7);
        tap(list.list, 1);
        Intent page = opened(activity);
        assertEquals(ModulePageActivity.class.getName(), page.getComponent().getClassName());
        // A vertical channel that points at another module page opens ModulePageActivity with that
        // page's DynaID, here 22.
        assertEquals(22, page.getIntExtra("DynaID", 0));

        Search search = (Search) activity.modulePageLayout.getChildAt(1);
        search.text.setText("red bag");
        search.button.performClick();
        // Search puts the query form-encoded into the search page URL, so "red bag" gives
        // q=red+bag, and passes that URL as SourceID.
        assertEquals("http://127.0.0.1:" + StandIn.server.port() + "/pages/search.html?q=red+bag",
                opened(activity).getStringExtra("SourceID"));
        timersEndOnInterrupt(CarouselsAutoTimer.class);
    }

    @Test
    public void textAndImageModulesShowTheirStyleAndOpenTheirActions() throws Exception {
        ModulePageActivity activity = open(21, false);
        TextTitle title = (TextTitle) activity.modulePageLayout.getChildAt(3);
        assertEquals("Today", title.text.getText().toString());
        // Colours are ARGB, so 0xFFFFFFFF is opaque white and 0xFFCC0000 an opaque red.
        assertEquals(0xFFFFFFFF, title.text.getCurrentTextColor());

        View row = activity.modulePageLayout.getChildAt(4);
        TextLabel local = (TextLabel) ((ViewGroup) row).getChildAt(0);
        TextLabel world = (TextLabel) ((ViewGroup) row).getChildAt(1);
        assertEquals(0xFFCC0000, local.text.getCurrentTextColor());
        assertEquals(0xFF333333, world.text.getCurrentTextColor());
        local.text.performClick();
        assertEquals("cn.ralrotra.client1419865.ContentShowActivity", opened(activity).getComponent().getClassName());

        ImageLink image = (ImageLink) activity.modulePageLayout.getChildAt(6);
        image.image.performClick();
        assertEquals("cn.ralrotra.client1419865.WebActivity", opened(activity).getComponent().getClassName());
    }

    @Test
    public void summaryAndWeiboWallShowEachRowKindAndOpenPictures() throws Exception {
        ModulePageActivity activity = open(22, false);
        // Page 22 sets a plain colour background, so the scroll view holds a ColorDrawable instead
        // of an image.
        assertEquals(0xFFEEF4FF, ((ColorDrawable) activity.scrollView.getBackground()).getColor());
        ImagetxtSummary summary = (ImagetxtSummary) activity.modulePageLayout.getChildAt(3);
        View first = summary.list.getAdapter().getView(0, null, summary.list);
        assertEquals("Monday to Saturday", ((TextView) first.findViewById(R.id.textimagecitem_summary)).getText().toString());
        View second = summary.list.getAdapter().getView(1, null, summary.list);
        assertEquals(View.GONE, second.findViewById(R.id.textimagecitem_summary).getVisibility());
        // the row without a summary, reused for the third item, looks like a new row for it
        View fresh = summary.list.getAdapter().getView(2, null, summary.list);
        // Passing the row without a summary as convertView checks that the adapter sets the
        // background and the title's minimum lines anew, instead of keeping what the reused row
        // had.
        View reused = summary.list.getAdapter().getView(2, second, summary.list);
        assertEquals(((ColorDrawable) fresh.getBackground()).getColor(), ((ColorDrawable) reused.getBackground()).getColor());
        assertEquals(((TextView) fresh.findViewById(R.id.textimagecitem_title)).getMinLines(),
                ((TextView) reused.findViewById(R.id.textimagecitem_title)).getMinLines());
        first.performClick();
        assertEquals("cn.ralrotra.client1419865.ContentShowActivity", opened(activity).getComponent().getClassName());

        WeiboWall wall = (WeiboWall) activity.modulePageLayout.getChildAt(4);
        View weibo = wall.list.getAdapter().getView(0, null, wall.list);
        assertEquals("Look at this", ((TextView) weibo.findViewById(R.id.wall_retweet_content)).getText().toString());
        weibo.findViewById(R.id.wall_retweet_picture).performClick();
        Intent picture = opened(activity);
        assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
        // Only the start of SourceID is compared, so more may follow the picture path; building
        // the viewer then checks that it starts from this intent.
        assertTrue(picture.getStringExtra("SourceID").startsWith("/icons/photos.png"));
        Robolectric.buildActivity(ImageViewDialogActivity.class, picture).setup();

        // Row 1 is a post that opens a group, row 2 shows a priced item, and row 3 has no text, so
        // its text view is GONE.
        View forum = wall.list.getAdapter().getView(1, null, wall.list);
        assertEquals("All members welcome", ((TextView) forum.findViewById(R.id.wall_text)).getText().toString());
        forum.performClick();
        assertEquals(ContentActivityGroup.class.getName(), opened(activity).getComponent().getClassName());
        forum.findViewById(R.id.wall_image).performClick();
        assertTrue(opened(activity).getStringExtra("SourceID").startsWith("/icons/news.png"));
        View taobao = wall.list.getAdapter().getView(2, null, wall.list);
        assertEquals("Only 9.90", ((TextView) taobao.findViewById(R.id.wall_text)).getText().toString());
        assertEquals(View.GONE, wall.list.getAdapter().getView(3, null, wall.list).findViewById(R.id.wall_text).getVisibility());
    }

    @Test
    public void carouselTimersStepTheGalleriesAndJigsawOpensItsPieces() throws Exception {
        ModulePageActivity activity = open(22, false);
        assertTrue(activity.modulePageLayout.getChildAt(0) instanceof ImageTitle);
        CarouselsManual manual = (CarouselsManual) activity.modulePageLayout.getChildAt(2);
        assertEquals(View.VISIBLE, manual.findViewById(R.id.module_arrows).getVisibility());
        // The manual carousel shows its arrows and holds two pictures.
        assertEquals(2, ((AdapterView<?>) manual.findViewById(R.id.module_gallery)).getAdapter().getCount());
        SingleCarousels_Dot dot = (SingleCarousels_Dot) activity.modulePageLayout.getChildAt(1);
        assertEquals(View.VISIBLE, dot.pageView.getVisibility());
        // The timer's first tick turns at position 0; the second steps to 1, and the dots follow.
        StandIn.waitFor(() -> dot.gallery.getSelectedItemPosition() == 1 && dot.pageView.getPageIndex() == 1);
        timersEndOnInterrupt(SingleCarouselsDotTimer.class);

        Jigsaw jigsaw = (Jigsaw) activity.modulePageLayout.getChildAt(5);
        ((ViewGroup) ((ViewGroup) jigsaw.getChildAt(0)).getChildAt(1)).getChildAt(1).performClick();
        assertEquals(ContentActivityGroup.class.getName(), opened(activity).getComponent().getClassName());
        TextLink link = (TextLink) activity.modulePageLayout.getChildAt(6);
        link.text.performClick();
        assertEquals("cn.ralrotra.client1419865.CListActivity", opened(activity).getComponent().getClassName());
    }

    @Test
    public void htmlPageShowsInTheWebViewWithItsLinksAndDialogs() throws Exception {
        ModulePageActivity activity = open(23, false);
        assertEquals(View.GONE, activity.scrollView.getVisibility());
        WebView web = activity.webView;
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Welcome"));

        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        // Finishing the page reports a page view that the server records in pageviews.json under
        // the URL; any exception while reading counts as not recorded yet.
        StandIn.waitFor(() -> {
            try {
                return ((Map<?, ?>) StandIn.server.data("pageviews.json")).containsKey("about:blank");
            } catch (Exception e) {
                return false;
            }
        });
        // actiongroup:20 opens a group with two actions only after a load, so the test waits for
        // the started activity before checking it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:20"));
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(2, ((unnamed.ListItem) opened(activity).getSerializableExtra("zidinfo")).actions.size());
        // a link that opens a screen is not loaded by the WebView as well
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "media:/media/sample.wav"));
        assertEquals(cn.ralrotra.client1419865.MediaPlayerActivity.class.getName(), opened(activity).getComponent().getClassName());

        // A JavaScript alert becomes a dialog with the alert's message; a download first asks, and
        // once confirmed it starts ACTION_VIEW after the looper runs.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Hello", null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("Hello"));
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/f.zip", "", "", "", 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, opened(activity).getAction());
    }

    @Test
    public void failedLoadOffersRetryAndCancelAndResultTwoReloads() throws Exception {
        // Page 99 fails with the server's message "No page 99"; reset clears the shown dialogs so
        // that the wait below sees only the dialogs of the retry.
        ModulePageActivity missing = open(99, false);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No page 99", shadowOf(error).getMessage().toString());
        ShadowAlertDialog.reset();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the retry shows the spinner first, then the error again
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "No page 99".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Cancel on the second error closes the page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> missing.isFinishing());

        ModulePageActivity activity = open(21, false);
        View before = activity.modulePageLayout.getChildAt(0);
        // Request 60234 with result 2 reloads the page, after which all eight modules are laid out
        // again and the first one is a new view.
        activity.onActivityResult(60234, 2, null);
        StandIn.waitFor(() -> activity.modulePageLayout.getChildCount() == 8 && activity.modulePageLayout.getChildAt(0) != before);
    }

    @Test
    public void insideAGroupTheSharedMenuBarIsUsed() throws Exception {
        // A new MenuBar is set here so that the check below sees the menu list that the inner page
        // fills.
        ContentActivityGroup.sharedMenuBar = new MenuBar(RuntimeEnvironment.getApplication(), null);
        ModulePageActivity activity = open(21, true);
        StandIn.waitFor(() -> ((android.widget.ListView) ContentActivityGroup.sharedMenuBar.getChildAt(0)).getAdapter() != null);
        assertEquals(View.GONE, activity.titlebar.getVisibility());
    }

    @Test
    public void startScreenShowsTheModulePageOfTheTopLevelList() throws Exception {
        // The top-level list of this run's site names module page 21 by its DynaID.
        Map<String, Object> site = StandIn.server.data("site/a_start.json");
        ((Map<String, Object>) site.get("top")).put("modulePage", 21L);
        // main is kept as well, so tearDown stops its carousels.
        main activity = keep(Robolectric.buildActivity(main.class)).setup().get();
        // The module container becomes visible once page 21's modules are laid out; its background
        // image loads after that, and by then the loading text is GONE.
        StandIn.waitFor(() -> main.getModuleContainer(activity).getVisibility() == View.VISIBLE);
        ModulePageLayout modules = main.getModuleManager(activity);
        assertEquals("Today", ((TextTitle) modules.getChildAt(3)).text.getText().toString());
        StandIn.waitFor(() -> main.getModuleContainer(activity).getBackground() instanceof BitmapDrawable);
        assertEquals(View.GONE, activity.findViewById(R.id.textViewLoadingPage).getVisibility());
    }
}
