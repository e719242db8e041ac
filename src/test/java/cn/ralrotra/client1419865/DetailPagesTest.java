/*
 * Opens the three detail pages that an action of type 2 leads to: the commodity, person and post
 * pages. It checks what they show, the actions they offer and how they report a refusal or a
 * failed load. Actions come from the shop group (3) as AppHelper loads it, or are built by hand
 * when the group lacks the id. The launcher must route each one to the expected class. StandIn's
 * server runs around each test, and stopping it makes the next load fail with the network error.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client1419865.component.MenuBar;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppHelper;
import unnamed.LinkClickableSpan;

@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Action actionId of the shop group (3) as the server gives it, with data set to source. */
    private ActionItem action(int actionId, String source) {
        // The group's own item is changed in place when source is given, so the data reaches the
        // launcher together with the rest of the server's fields.
        for (Object each : AppHelper.loadGroup(app, 3, true, false).actions) {
            ActionItem item = (ActionItem) each;
            if (item.actionId == actionId) {
                if (source != null)
                    item.data = source;
                return item;
            }
        }
        // If the group lacks the id, a type 2 item is built with the subType that routes it: 602
        // gives 301 (person), 603 gives 3 (post) and anything else gives 2 (commodity).
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.type = 2;
        item.subType = actionId == 602 ? 301 : actionId == 603 ? 3 : 2;
        item.data = source;
        return item;
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> type, ActionItem item) {
        Intent intent = ActionLauncher.buildIntent(app, item, "");
        // Fails early if the item routes to another page class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Returns the controller rather than the activity, so a test can drive pause and resume.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialogSaying(String message) throws Exception {
        // Matches the exact message, so an older latest dialog cannot satisfy the wait.
        // String.valueOf keeps a null message from throwing.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void commodityPageShowsTheCommodityItsRecommendationsActionsAndMenu() throws Exception {
        CommodityDetailPageActivity page = open(CommodityDetailPageActivity.class, action(601, null)).get();
        // The name field stays empty until the load ends, so its text marks the page as filled.
        StandIn.waitFor(() -> text(page, R.id.tv_name).length() > 0);
        assertEquals("Green tea, 250 g", text(page, R.id.tv_name));
        assertEquals("Price: 9.50", text(page, R.id.tv_cashprice));
        assertEquals("Market price: 12.00", text(page, R.id.tv_marketprice));
        assertEquals("Sold: 125", text(page, R.id.tv_salesnum));
        assertEquals("In store: 40", text(page, R.id.tv_storenum));
        assertEquals("3 pictures", text(page, R.id.tv_imgnum));
        assertEquals("TEA-GR-250", text(page, R.id.tv_sku));
        assertEquals("12 Market Street", text(page, R.id.tv_siteaddr));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_sitenode).getVisibility());
        assertEquals("Green tea, 250 g", page.titleText.getText().toString());
        assertEquals(3, page.menuBar.getEntries().size());

        GridView grid = (GridView) page.findViewById(R.id.gridView_commodity);
        // Two recommended commodities; tapping a cell opens that commodity, here "c2".
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Tea set", ((TextView) cell.findViewById(R.id.tv_commodity)).getText().toString());
        cell.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommodityDetailPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c2", ((ActionItem) opened.getSerializableExtra("ActionItem")).data);

        // Tapping the content opens a list dialog of 4 actions, and item 1 leads to a person page.
        page.findViewById(R.id.tv_content).performClick();
        AlertDialog actions = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, actions.getListView().getAdapter().getCount());
        shadowOf(actions).clickOnItem(1);
        assertEquals(PersonDetailPageActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        page.btn_menu.performClick();
        assertEquals(View.VISIBLE, page.menuBar.getVisibility());
        page.btn_left.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void commodityInAGroupUsesTheSharedMenuBarAndRefreshesItOnReturn() throws Exception {
        // In inner mode the page writes its title and menu into ContentActivityGroup's static
        // title and menu bar, so the test installs fresh ones before starting it.
        ContentActivityGroup.sharedMenuBar = new MenuBar(app, null);
        ContentActivityGroup.titleText = new TextView(app);
        ActionItem item = action(601, "c2");
        // InnerMode makes the page use those shared views instead of its own title bar.
        Intent intent = ActionLauncher.buildIntent(app, item, "").putExtra("InnerMode", true);
        ActivityController<CommodityDetailPageActivity> controller =
                Robolectric.buildActivity(CommodityDetailPageActivity.class, intent).setup();
        StandIn.waitFor(() -> ContentActivityGroup.titleText.getText().toString().equals("Tea set"));
        assertEquals(2, ContentActivityGroup.sharedMenuBar.getEntries().size());
        // The SKU row is hidden for commodity c2.
        assertEquals(View.GONE, controller.get().findViewById(R.id.rl_skunode).getVisibility());

        // Another tab is simulated by overwriting the shared title; resuming the page must write
        // its own title back.
        ContentActivityGroup.titleText.setText("Another tab");
        controller.pause().resume();
        StandIn.waitFor(() -> ContentActivityGroup.titleText.getText().toString().equals("Tea set"));
    }

    @Test
    public void commodityTheServerRefusesShowsItsMessage() throws Exception {
        // The server refuses c9, and the shown message names the item.
        open(CommodityDetailPageActivity.class, action(601, "c9"));
        dialogSaying("This page is no longer here: c9");
    }

    @Test
    public void commodityThatCannotBeLoadedOffersRetry() throws Exception {
        ActionItem item = action(601, null);
        StandIn.stop();
        // Opened with the server stopped, the page shows the network error; Positive retries once
        // the server is started again.
        CommodityDetailPageActivity page = open(CommodityDetailPageActivity.class, item).get();
        AlertDialog error = dialogSaying(app.getString(R.string.network_error));
        StandIn.start();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> text(page, R.id.tv_name).equals("Green tea, 250 g"));
    }

    @Test
    public void personPageShowsTheirFields() throws Exception {
        PersonDetailPageActivity page = open(PersonDetailPageActivity.class, action(602, null)).get();
        LinearLayout fields = (LinearLayout) page.findViewById(R.id.person_fields);
        // Four field rows and a cleared loading flag mark the end of the load; row 1 holds the
        // role.
        StandIn.waitFor(() -> fields.getChildCount() == 4 && !PersonDetailPageActivity.isLoading(page));
        assertEquals("Role: Tea maker", ((TextView) fields.getChildAt(1)).getText().toString());
        assertEquals("Li Wei", page.titleText.getText().toString());
        assertEquals(2, page.menuBar.getEntries().size());
    }

    @Test
    public void personFailAndErrorPathsShowWhy() throws Exception {
        // The server refuses p9 and its message is shown; then, with the server stopped, the page
        // shows the network error.
        open(PersonDetailPageActivity.class, action(602, "p9"));
        dialogSaying("This page is no longer here: p9");
        ActionItem item = action(602, null);
        StandIn.stop();
        open(PersonDetailPageActivity.class, item);
        dialogSaying(app.getString(R.string.network_error));
    }

    @Test
    public void postShowsItsTextWithLinksThatOpenTheirActions() throws Exception {
        WeiboDetailPageActivity page = open(WeiboDetailPageActivity.class, action(603, null)).get();
        TextView text = (TextView) page.findViewById(R.id.weibo_text);
        StandIn.waitFor(() -> text.getText().toString().startsWith("Tried"));
        assertEquals("Ming", text(page, R.id.weibo_author));
        // The post text carries two LinkClickableSpans; clicking the first opens a commodity page.
        LinkClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), LinkClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(CommodityDetailPageActivity.class.getName(), opened.getComponent().getClassName());
        page.btn_menu.performClick();
        assertEquals(View.VISIBLE, page.menuBar.getVisibility());
        page.btn_left.performClick();
        assertTrue(page.isFinishing());
    }
}
