/*
 * Robolectric tests of ActionLauncher: which screen buildIntent picks for each type and subType,
 * which extras and flags it sets, how it fills a saved user name into a web address, the action
 * chooser dialog, and AutoRegisterTask saving a new login. Most checks go through item, which
 * fixes title and data so results can be compared.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import cn.ralrotra.client1419865.modulepage.ModulePageActivity;

import com.google.zxing.client.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AutoRegisterTask;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class ActionLauncherTest {
    /**
     * Application context, enough for buildIntent and the shared preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Title is "type/subType", for example "1/6", and data is "42", which reappears as SourceID
     * and in the dial address.
     */
    private static ActionItem item(int type, int subType) {
        ActionItem item = new ActionItem();
        item.type = type;
        item.subType = subType;
        item.title = type + "/" + subType;
        item.data = "42";
        return item;
    }

    /**
     * null when there is no intent or it names no component, as for an address-only intent.
     */
    private String screen(int type, int subType) {
        Intent intent = ActionLauncher.buildIntent(context, item(type, subType), "");
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Each pair maps to one screen; subtypes 5, 6 and 7 all land on CListActivity, type 16 gives
     * no intent, and a non-zero dynaId overrides 1/1 with ModulePageActivity plus a DynaID extra.
     */
    @Test
    public void buildIntentSendsEachTypeAndSubTypeToItsScreen() {
        assertEquals(CListGridActivity.class.getName(), screen(1, 1));
        assertEquals(CListGalleryActivity.class.getName(), screen(1, 2));
        assertEquals(CListGridImgTxtActivity.class.getName(), screen(1, 3));
        assertEquals(CListFullActivity.class.getName(), screen(1, 4));
        assertEquals(CListActivity.class.getName(), screen(1, 5));
        assertEquals(CListActivity.class.getName(), screen(1, 6));
        assertEquals(CListMapActivity.class.getName(), screen(1, 10));
        assertEquals(CShakeActivity.class.getName(), screen(1, 18));
        assertEquals(CListActivity.class.getName(), screen(1, 7));
        assertEquals(ContentShowActivity.class.getName(), screen(2, 0));
        assertEquals(CommodityDetailPageActivity.class.getName(), screen(2, 2));
        assertEquals(WeiboDetailPageActivity.class.getName(), screen(2, 3));
        assertEquals(PersonDetailPageActivity.class.getName(), screen(2, 301));
        assertEquals(ActionActivity.class.getName(), screen(3, 0));
        assertEquals(WebActivity.class.getName(), screen(10, 0));
        assertEquals(ImageViewerActivity.class.getName(), screen(11, 0));
        assertEquals(ContentShowActivity.class.getName(), screen(14, 0)); // no such app installed
        assertEquals(PaylistActivity.class.getName(), screen(15, 0));
        assertEquals(CaptureActivity.class.getName(), screen(103, 0));
        assertNull(ActionLauncher.buildIntent(context, item(16, 0), ""));

        ActionItem module = item(1, 1);
        module.dynaId = 7;
        Intent page = ActionLauncher.buildIntent(context, module, "");
        assertEquals(ModulePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(7, page.getIntExtra("DynaID", 0));
    }

    /**
     * The item's ids and data become extras, and actionParam is followed by the extra parameters:
     * "&A=1" plus "&B=2" gives "&A=1&B=2"; list intents carry only FLAG_ACTIVITY_NO_HISTORY.
     */
    @Test
    public void buildIntentCarriesTheItemsIdsAndItsParameters() {
        ActionItem item = item(1, 6);
        item.zid = 3;
        item.actionId = 9;
        item.actionParam = "&A=1";
        Intent intent = ActionLauncher.buildIntent(context, item, "&B=2");
        assertEquals(3, intent.getIntExtra("ZID", 0));
        assertEquals(9, intent.getIntExtra("ActionID", 0));
        assertEquals("42", intent.getStringExtra("SourceID"));
        assertEquals("&A=1&B=2", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionParam);
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, intent.getFlags());

        // Type 100 dials data as a tel: address.
        Intent dial = ActionLauncher.buildIntent(context, item(100, 0), "");
        assertEquals("tel:42", dial.getDataString());
        assertEquals(10239, dial.getFlags());
    }

    /**
     * {0} in a web address is replaced by the saved user name, written back into the item itself.
     */
    @Test
    public void theWebPageTakesTheSavedUserForItsPlaceholder() {
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", "ann").commit();
        ActionItem item = item(10, 0);
        item.data = "http://host/u/{0}";
        ActionLauncher.buildIntent(context, item, "");
        assertEquals("http://host/u/ann", item.data);
    }

    /**
     * The chooser lists each action plus Cancel, so two actions give 3 rows, and row 1 launches
     * the second action, a type 11 image viewer.
     */
    @Test
    public void theChooserListsTheActionsAndCancelAndLaunchesTheChosenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ActionItem> actions = new ArrayList<>();
        actions.add(item(3, 0));
        actions.add(item(11, 0));
        ActionLauncher.showActionChooser(activity, actions);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = chooser.getListView();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(context.getString(R.string.Cancel), list.getAdapter().getItem(2));
        shadowOf(chooser).clickOnItem(1);
        assertEquals(ImageViewerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Auto registration must set main.loggedIn, keep the saved and static login strings equal, and
     * leave that string in StandIn's users.json.
     */
    @Test
    public void autoRegistrationStoresTheNewUserAndSavesItsLogin() throws Exception {
        StandIn.start();
        try {
            // Reset first, since the wait below polls this static flag.
            main.loggedIn = false;
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            new AutoRegisterTask(activity).execute();
            StandIn.waitFor(() -> main.loggedIn);
            String saved = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
            assertEquals(saved, UrlHelper.loginStr);
            assertTrue(new String(java.nio.file.Files.readAllBytes(
                    new java.io.File(StandIn.data, "users.json").toPath())).contains(saved));
        } finally {
            // Always stopped, even when an assertion fails, so the server does not run on into
            // later tests.
            StandIn.stop();
        }
    }
}
