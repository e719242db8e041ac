/*
 * Drives ActionActivity, the page behind an action item, under Robolectric against StandIn's
 * server, which starts before each test and stops after it. Stopping it mid-test is how a test
 * makes the next request fail with the network error. Helpers open the page the way the launcher
 * routes an item, fill its fields by index, tap its action rows by index and read back what the
 * server stored in action_pages.json. Server answers come back as an AlertDialogActivity started
 * for result. The tests then feed that activity's result code to the page or to main to check what
 * each code triggers.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.ralrotra.client1419865.component.AlertDialogActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppHelper;

@RunWith(RobolectricTestRunner.class)
public class ActionPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The action page 701 of the member group, as a tap on it opens it. */
    private ActionActivity open() throws Exception {
        ActionActivity page = start((ActionItem) AppHelper.loadGroup(app, 5, true, false).actions.get(0));
        // Waiting for loadFinished makes sure the fields and action rows exist before a test fills
        // or taps them.
        StandIn.waitFor(() -> page.loadFinished);
        return page;
    }

    private ActionActivity start(ActionItem item) {
        Intent intent = ActionLauncher.buildIntent(app, item, "");
        // Fails early if the launcher routes the item elsewhere, so a test never runs against the
        // wrong screen class.
        assertEquals(ActionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
    }

    private static AlertDialog dialogSaying(String message) throws Exception {
        // Matches the exact message, not just any dialog, so an older dialog still recorded as the
        // latest cannot satisfy the wait. String.valueOf turns a null message into the text "null"
        // instead of throwing.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs what the click posted, such as the dismissal, a finish or a
        // started activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the child of action_items at the given index; the tests use 0 to send the form and 1
     * and 2 for the other two actions.
     */
    private static void run(ActionActivity page, int item) {
        ((LinearLayout) page.findViewById(R.id.action_items)).getChildAt(item).performClick();
    }

    private static void fill(ActionActivity page, int field, String text) {
        ((EditText) ((LinearLayout) page.findViewById(R.id.action_fields)).getChildAt(field)).setText(text);
    }

    /**
     * Reads the named list ("records" or "uploads") from the server's action_pages.json data. Any
     * failure becomes an AssertionError, so callers need not handle checked exceptions.
     */
    private static List<Object> stored(String list) {
        try {
            return stub.SiteApi.list(StandIn.server.<Map<String, Object>>data("action_pages.json").get(list));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void actionPageShowsItsTextFieldsAttachmentsItemsAndMenu() throws Exception {
        ActionActivity page = open();
        StandIn.waitFor(() -> page.finished); // the loading thread has ended
        assertEquals("Write to us", page.titleText.getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.action_text)).getText().toString().startsWith("Tell us"));
        LinearLayout fields = (LinearLayout) page.findViewById(R.id.action_fields);
        // Three input fields; index 1 is the message field that the send test fills and later
        // expects cleared.
        assertEquals(3, fields.getChildCount());
        assertEquals("Your message", ((EditText) fields.getChildAt(1)).getHint().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.photo_row).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.file_row).getVisibility());
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.action_items)).getChildCount());
        // Two entries in the menu bar, which becomes visible only once btn_menu is tapped.
        assertEquals(2, page.menuBar.getEntries().size());
        page.btn_menu.performClick();
        assertEquals(View.VISIBLE, page.menuBar.getVisibility());
        page.btn_left.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void sendRunsOnTheServerAndItsAnswerReloadsThePage() throws Exception {
        ActionActivity page = open();
        fill(page, 0, "Hello");
        fill(page, 1, "Lovely tea");
        run(page, 0);
        // The send runs off the main thread, so the test waits until the page has started its
        // answer screen for result.
        StandIn.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        IntentForResult answer = shadowOf(page).getNextStartedActivityForResult();
        // The answer is shown through AlertDialogActivity: ReturnCode carries the server's
        // message, and UIControl carries the code the dialog will return, 2 here.
        assertEquals(60234, answer.requestCode);
        assertEquals(AlertDialogActivity.class.getName(), answer.intent.getComponent().getClassName());
        assertEquals("Thank you, your note #1 was saved.", answer.intent.getStringExtra("ReturnCode"));
        assertEquals(2, answer.intent.getIntExtra("UIControl", 0));
        assertEquals("Lovely tea", ((Map<?, ?>) stored("records").get(0)).get("Content"));

        AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, answer.intent).setup().get();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        // Positive on the dialog returns UIControl as the result code, 2 here, which the page
        // treats as a reload.
        assertEquals(2, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
        // Cleared so that the wait below sees the reload that result 2 starts, not the first load.
        page.loadFinished = false;
        shadowOf(page).receiveResult(answer.intent, 2, null);
        StandIn.waitFor(() -> page.loadFinished);
        // After the reload the message field (index 1) is empty again, so a sent text does not
        // linger.
        assertEquals("", ((EditText) ((LinearLayout) page.findViewById(R.id.action_fields)).getChildAt(1)).getText().toString());
    }

    @Test
    public void anAnswerWithoutFollowUpShowsItsMessageThenDoesWhatTheActionSays() throws Exception {
        ActionActivity page = open();
        run(page, 1);
        // Item 1's answer is shown as a dialog on the page, and closing that dialog finishes the
        // page.
        click(dialogSaying("Checked in: 1 times."), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(page.isFinishing());

        ActionActivity again = open();
        run(again, 2);
        click(dialogSaying("Your notes were forgotten (0)."), AlertDialog.BUTTON_NEGATIVE);
        // Item 2's action instead goes to main with RELOAD set, once its dialog is closed.
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("RELOAD", false));
    }

    @Test
    public void aRefusedOrFailedRunShowsWhyAndStays() throws Exception {
        ActionActivity page = open();
        run(page, 0);
        // Sending with the required field empty is refused by the server. Its message is shown,
        // the page stays open and nothing is stored.
        click(dialogSaying("Please fill in: Content"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(page.isFinishing());
        assertEquals(0, stored("records").size());
        // With the server stopped, the next run fails; the page shows the network error but stays
        // open.
        StandIn.stop();
        run(page, 1);
        click(dialogSaying(app.getString(R.string.network_error)), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndSentWithTheAction() throws Exception {
        // External storage is reported mounted before the page opens; the camera output path below
        // is then written as a plain file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActionActivity page = open();
        page.findViewById(R.id.photo_take).performClick();
        IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        // Request code 1 marks the camera; the file chooser below uses 3.
        assertEquals(1, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes four bytes where the camera would, so the upload recorded below must
        // have size 4.
        Files.write(new File(output.getPath()).toPath(), new byte[] { 1, 2, 3, 4 });
        // RESULT_OK makes the page upload the file at EXTRA_OUTPUT; photoId is set once the upload
        // answer arrives.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> page.photoId != null);
        assertEquals(View.VISIBLE, page.photoView.getVisibility());
        assertEquals(4, ((Number) ((Map<?, ?>) stored("uploads").get(0)).get("size")).intValue());

        fill(page, 1, "With a photo");
        run(page, 0);
        StandIn.waitFor(() -> stored("records").size() == 1);
        // The send carries the upload's id as PhotoID, "1" for the first upload.
        assertEquals("1", ((Map<?, ?>) stored("records").get(0)).get("PhotoID"));

        // Removing the photo clears photoId and brings back the take-photo view, so a later send
        // carries no photo.
        page.findViewById(R.id.photo_remove).performClick();
        assertNull(page.photoId);
        assertEquals(View.VISIBLE, page.takePhotoView.getVisibility());
    }

    @Test
    public void aFileFromTheFileListIsUploadedAndCanBeDropped() throws Exception {
        ActionActivity page = open();
        page.findViewById(R.id.file_choose).performClick();
        IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(3, chooser.requestCode);
        assertEquals(FileListActivity.class.getName(), chooser.intent.getComponent().getClassName());
        File file = File.createTempFile("draft", ".txt");
        Files.write(file.toPath(), "my draft".getBytes());
        // The file list answers with the chosen file's URI as data; "my draft" is 8 bytes, hence
        // the recorded size 8.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        StandIn.waitFor(() -> page.fileId != null);
        assertEquals(file.getName(), ((TextView) page.fileNameView).getText().toString());
        assertEquals(8, ((Number) ((Map<?, ?>) stored("uploads").get(0)).get("size")).intValue());
        // Tapping the shown file name drops the file and brings back the choose-file view.
        page.fileNameView.performClick();
        assertNull(page.fileId);
        assertEquals(View.VISIBLE, page.chooseFileView.getVisibility());
    }

    @Test
    public void anActionTheServerDoesNotKnowIsRefusedWithRetry() throws Exception {
        // An item built by hand with an id the server does not know; type 3 still routes to
        // ActionActivity, as start checks.
        ActionItem item = new ActionItem();
        item.actionId = 799;
        item.type = 3;
        start(item);
        dialogSaying("There is no action 799");
    }

    @Test
    public void aPageThatCannotBeLoadedOffersRetry() throws Exception {
        // The item is loaded while the server still runs, so only the page load meets the stopped
        // server.
        ActionItem item = (ActionItem) AppHelper.loadGroup(app, 5, true, false).actions.get(0);
        StandIn.stop();
        ActionActivity page = start(item);
        AlertDialog prompt = dialogSaying(app.getString(R.string.network_error));
        StandIn.start();
        // Positive on the network-error prompt retries the load once the server is back.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> page.loadFinished);
    }

    @Test
    public void resultCodesOfTheAnswerAreActedOn() throws Exception {
        // On positive, AlertDialogActivity acts on each UIControl value. For 1, 2 and 6 it returns
        // the value as the result code and finishes. For 7 and 8 it starts main instead, with
        // RELOAD set only for 8.
        for (int type : new int[] { 1, 2, 6, 7, 8 }) {
            Intent intent = new Intent(app, AlertDialogActivity.class).putExtra("ReturnCode", "Done")
                    .putExtra("Status", true).putExtra("UIControl", type);
            AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
            click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
            if (type <= 6) {
                assertEquals(type, shadowOf(dialog).getResultCode());
                assertTrue(dialog.isFinishing());
            } else {
                Intent home = shadowOf(dialog).getNextStartedActivity();
                assertEquals(main.class.getName(), home.getComponent().getClassName());
                assertEquals(type == 8, home.getBooleanExtra("RELOAD", false));
            }
        }
        Intent answer = new Intent(app, AlertDialogActivity.class);
        ActionActivity page = open();
        // Result 6 for request 60234 makes the page finish with result 2, handing the reload to
        // whatever started it.
        page.startActivityForResult(answer, 60234);
        shadowOf(page).receiveResult(answer, 6, null);
        assertEquals(2, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        main home = Robolectric.buildActivity(main.class).setup().get();
        StandIn.waitFor(() -> main.isContentLoaded() && !main.isLoading(home));
        home.startActivityForResult(answer, 60234);
        // main starts loading again on result 2 for the same request, and also on a new intent
        // that carries RELOAD.
        shadowOf(home).receiveResult(answer, 2, null);
        assertTrue(main.isLoading(home));
        StandIn.waitFor(() -> !main.isLoading(home));
        home.onNewIntent(new Intent(app, main.class).putExtra("RELOAD", true));
        assertTrue(main.isLoading(home));
        StandIn.waitFor(() -> !main.isLoading(home));
    }
}
