/*
 * Exercises four tools against a fresh ContentServer for each test: FileListActivity's folder
 * browsing and file choice, the map card reached through a mapcard: link, the shake screen driven
 * by simulated accelerometer events, and the scanner that a QR action opens. setUp builds a bare
 * Activity as page, which is the context for links, group loads and intents. tearDown clears
 * UrlHelper.loginStr, because the shake test sets it statically and it would otherwise reach later
 * tests.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import com.google.zxing.client.android.CaptureActivity;

import stub.SiteApi;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppHelper;
import unnamed.UrlHelper;

/** The file list, the map card, the shake and the QR scan against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private Activity page;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        UrlHelper.loginStr = "";
        StandIn.stop();
    }

    /**
     * Looks up the row index of path in getFilePaths and clicks that row's own view; indexOf gives
     * -1 for a path that is not listed.
     */
    private static void click(FileListActivity files, String path) {
        int row = FileListActivity.getFilePaths(files).indexOf(path);
        files.listView.getAdapter().getView(row, null, files.listView).performClick();
    }

    @Test
    public void fileListBrowsesFoldersAndAnswersTheConfirmedFile() throws Exception {
        File folder = Files.createTempDirectory("files").toFile();
        new File(folder, "b-folder").mkdir();
        Files.write(new File(folder, "a.txt").toPath(), new byte[] { 1 });
        // With storage mounted, the first listed path is "/", and the test walks from there to
        // /tmp and then into its temp folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileListActivity files = Robolectric.buildActivity(FileListActivity.class,
                new Intent(page, FileListActivity.class)).setup().get();
        assertEquals("/", FileListActivity.getFilePaths(files).get(0));
        click(files, "/tmp");
        click(files, folder.getPath());
        // b-folder sits at index 1, ahead of a.txt at row 2 although a sorts first by name, and
        // the file row shows its comment line.
        assertEquals(folder.getPath() + "/b-folder", FileListActivity.getFilePaths(files).get(1));
        View row = files.listView.getAdapter().getView(2, null, files.listView);
        assertEquals("a.txt", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.row_comment).getVisibility());

        // Clicking a file asks for confirmation: the negative button closes the dialog and stays
        // on the list, while the positive one finishes with RESULT_OK and the file's Uri as the
        // result data.
        row.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> !ask.isShowing());
        // Clicking row 0 leaves the folder, after which the first listed path is /tmp.
        files.listView.getAdapter().getView(0, null, files.listView).performClick();
        assertEquals("/tmp", FileListActivity.getFilePaths(files).get(0));
        click(files, folder.getPath());
        files.listView.getAdapter().getView(2, null, files.listView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(files::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(files).getResultCode());
        assertEquals(Uri.fromFile(new File(folder, "a.txt")), shadowOf(files).getResultIntent().getData());
    }

    @Test
    public void fileListWithoutStorageShowsTheMessage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Robolectric.buildActivity(FileListActivity.class).setup();
        // The message carries the storage state, so MEDIA_REMOVED gives "No storage card:
        // removed".
        assertEquals("No storage card: removed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void mapCardLinkShowsThePlaceAndDialsItsPhone() throws Exception {
        // handleUrl only starts MapCardActivity; the test builds that screen from the started
        // intent and waits until its card has arrived from the server.
        AppHelper.handleUrl(page, "mapcard:1");
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> MapCardActivity.getCard(card) != null);
        assertEquals("Harbour shop", MapCardActivity.getNameView(card).getText().toString());
        assertEquals("Harbour shop", card.titleText.getText().toString());
        assertEquals("1 Harbour Road", MapCardActivity.getAddressView(card).getText().toString());
        assertEquals("Our shop by the sea, open every day.", MapCardActivity.getDescriptionView(card).getText().toString());
        // Tapping the phone row dials the card's number.
        MapCardActivity.getPhoneLayout(card).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    private ShadowSensorManager sensors() {
        ShadowSensorManager sensors = shadowOf((SensorManager) page.getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is added before the shake screen is built, so it is already present
        // when the screen registers for events.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return sensors;
    }

    private CShakeActivity openShake() throws Exception {
        // Group 4's second action is the shake action, and buildIntent turns it into the intent
        // that CShakeActivity is built with.
        ActionItem shake = (ActionItem) AppHelper.loadGroup(page, 4, true, true).actions.get(1);
        return Robolectric.buildActivity(CShakeActivity.class, ActionLauncher.buildIntent(page, shake, "")).setup().get();
    }

    /**
     * Sends a reading of 30 on the x axis, time-stamped at the given second in nanoseconds, so 2
     * gives 2000000000; the tests space their shakes two seconds apart.
     */
    private static void shake(ShadowSensorManager sensors, long second) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] { 30, 0, 0 }).setTimestamp(second * 1000000000L).build());
    }

    @Test
    public void shakeShowsTheResultForItsTypeAndTheNextShakeHidesIt() throws Exception {
        // SiteApi.addUser registers shaker on the server, and its loginStr becomes the app's
        // login, so the server counts the shakes against shaker.
        UrlHelper.loginStr = (String) SiteApi.addUser(StandIn.server, "shaker", "pw").get("loginStr");
        ShadowSensorManager sensors = sensors();
        CShakeActivity activity = openShake();
        View result = CShakeActivity.getResultContainer(activity);
        shake(sensors, 2);
        shake(sensors, 4); // still waiting for the first answer: locked, does nothing
        // The first answer shows the type 11 view and hides the type 12 view and the indicator,
        // and the server has counted exactly one shake, which shows that the second shake sent
        // nothing.
        StandIn.waitFor(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("10% off", ((TextView) activity.findViewById(R.id.ad_text)).getText().toString());
        assertEquals(View.VISIBLE, CShakeActivity.getViewForType11(activity).getVisibility());
        assertEquals(View.GONE, CShakeActivity.getViewForType12(activity).getVisibility());
        assertEquals(View.INVISIBLE, CShakeActivity.getIndicatorView(activity).getVisibility());
        Map<String, Object> shakes = SiteApi.map(StandIn.server.<Map<String, Object>>data("shake.json").get("shakes"));
        assertEquals(1L, shakes.get("shaker"));
        // A shake while a result is showing hides that result.
        shake(sensors, 6);
        assertEquals(View.GONE, result.getVisibility());

        // The account button opens a popup that esc closes again, and the popup's account entry
        // opens LoginActivity.
        activity.findViewById(R.id.acc_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.acc_popup_layout).getVisibility());
        activity.findViewById(R.id.esc).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.acc_popup_layout).getVisibility());
        activity.findViewById(R.id.acc_btn_account).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shakeWithoutLoginShowsTheWarning() throws Exception {
        ShadowSensorManager sensors = sensors();
        CShakeActivity activity = openShake();
        shake(sensors, 2);
        // A ProgressDialog is also an AlertDialog, so the wait passes over any progress spinner
        // and stops only at the warning.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Log in to shake", shadowOf(warning).getMessage().toString());
        warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> !warning.isShowing());
        // Dismissing the warning leaves no result shown.
        assertEquals(View.GONE, CShakeActivity.getResultContainer(activity).getVisibility());
    }

    @Test
    public void qrScanActionOpensTheScanner() throws Exception {
        // Group 110's first action is the QR scan; its intent targets the zxing CaptureActivity,
        // which must build with a content view.
        ActionItem scan = (ActionItem) AppHelper.loadGroup(page, 110, true, true).actions.get(0);
        Intent intent = ActionLauncher.buildIntent(page, scan, "");
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        assertTrue(scanner.getWindow().getDecorView().findViewById(android.R.id.content) != null);
    }
}
