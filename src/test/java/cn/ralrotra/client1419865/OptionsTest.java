/*
 * Drives the options list, the local settings screen, the update check, the background new-message
 * check and the push service, each against StandIn started before and stopped after every test.
 * The options list is built by options(), and its rows are tapped by position. Results are read
 * from toasts, alert dialogs, started activities and services, notifications and the app's default
 * SharedPreferences. Dialog messages are awaited with alertMessage. Work that a dialog button
 * posts to the main looper is run with idle before anything is checked. UrlHelper.loginStr is
 * emptied in setUp, so no login string carries over between tests.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import cn.ralrotra.push.TuisongService;
import stub.NoticeApi;
import unnamed.CheckNewBinder;
import unnamed.CheckNewTask;
import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * The Robolectric application. It provides the preferences and the notification and alarm
     * managers, and it records the services that are started and stopped.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        UrlHelper.loginStr = "";
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static void idle() {
        // Runs what is queued on the main looper, such as the work a dialog button posts, so
        // finishing and started activities can be checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OptionListActivity options() {
        OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        // populateItems makes the ListView create its rows, so getChildAt can reach them by
        // position.
        shadowOf(a.listView).populateItems();
        return a;
    }

    private static String alertMessage() throws Exception {
        // A ProgressDialog is also an AlertDialog, so the wait skips it and ends only when a
        // message dialog is the latest one.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private SharedPreferences prefs() {
        // The file name is the package name plus _preferences, which is where the default
        // preferences live, so this reads what the settings screen writes.
        return app.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void startScreenOpensTheOptionsAndEachEntryDoesItsJob() throws Exception {
        main start = Robolectric.buildActivity(main.class).setup().get();
        // main loads its content in the background, so the settings button is tapped only after
        // loading has ended.
        StandIn.waitFor(() -> main.isContentLoaded() && !main.isLoading(start));
        start.findViewById(R.id.SettingButtonClick).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
        shadowOf(a.listView).populateItems();
        // The rows come in a fixed order, and the indices tapped in the tests below depend on it:
        // 0 clear cache, 1 settings, 2 update check, 3 about, 5 exit.
        assertEquals(6, a.listView.getChildCount());
        String[] labels = { "Clear cache", "Settings", "Check for updates", "About", "Manage account", "Exit" };
        for (int i = 0; i < 6; i++) {
            assertEquals(labels[i], ((TextView) a.listView.getChildAt(i).findViewById(R.id.menu_item_text)).getText());
            assertNotNull(((ImageView) a.listView.getChildAt(i).findViewById(R.id.menu_item_icon)).getDrawable());
        }
        // A file is created in the cache folder first, so the clearing shows as the folder
        // becoming empty.
        a.getCacheDir().toPath().resolve("img_1").toFile().createNewFile();
        a.listView.getChildAt(0).performClick();
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.getCacheDir().list().length);
        a.listView.getChildAt(1).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.listView.getChildAt(3).performClick();
        // About shows a message that ends with the installed version 1.0.
        assertTrue(alertMessage().endsWith("1.0"));
        a.listView.getChildAt(5).performClick();
        // Confirming Exit finishes both the options screen and main.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing() && start.isFinishing());

        // A fresh options screen checks that the left title button closes it.
        OptionListActivity back = options();
        back.btn_left.performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        OptionListActivity a = options();
        a.listView.getChildAt(2).performClick();
        String message = alertMessage();
        // The message is passed as the assertion text, so a failed run shows what the dialog said.
        // It must name both the installed version and the offered version.
        assertTrue(message, message.contains("1.0") && message.contains("1.1") && message.contains("2026-12-01"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming hands the offered APK address to another app through ACTION_VIEW.
        assertTrue(download.getDataString().endsWith("/files/client-1.1.apk"));
    }

    @Test
    public void updateCheckSaysUpToDateOrShowsTheError() throws Exception {
        // With the served version set to 1.0, equal to the installed one, the check answers that
        // the app is up to date.
        StandIn.server.<Map<String, Object>>data("update.json").put("version", "1.0");
        options().listView.getChildAt(2).performClick();
        assertEquals("You have the latest version", alertMessage());
        StandIn.stop();
        // StandIn is stopped so the second check cannot reach the server. The reset removes the
        // first dialog, so alertMessage waits for the new one.
        ShadowAlertDialog.reset();
        options().listView.getChildAt(2).performClick();
        assertEquals(app.getString(R.string.network_error), alertMessage());
    }

    /** What a tap on the preference does: its listener, then the new value kept. */
    private static void change(Preference p, Object value) {
        // The listener must accept the value. Calling it directly stores nothing, so the value is
        // then set on the preference as a real tap would.
        assertTrue(p.getOnPreferenceChangeListener().onPreferenceChange(p, value));
        if (p instanceof ListPreference)
            ((ListPreference) p).setValue((String) value);
        else
            ((CheckBoxPreference) p).setChecked((Boolean) value);
    }

    @Test
    public void localSettingsSaveAndShowEachValue() throws Exception {
        LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        CheckBoxPreference notify = (CheckBoxPreference) a.findPreference("bgnotification");
        change(notify, false);
        // Turning notifications off stops CheckNewService and turning them on starts it again, and
        // the summary switches between the two strings each time.
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.notify_off), notify.getSummary());
        change(notify, true);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.notify_on), notify.getSummary());
        assertTrue(prefs().getBoolean("bgnotification", false));

        ListPreference interval = (ListPreference) a.findPreference("interval");
        // A new interval is saved, shown in the summary and starts CheckNewService again.
        change(interval, "30");
        assertEquals("Every 30 minutes", interval.getSummary());
        assertEquals("30", prefs().getString("interval", ""));
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        String[] keys = { "starttime", "endtime" };
        for (String key : keys) {
            ListPreference time = (ListPreference) a.findPreference(key);
            // The start hour and the end hour use the same "N o'clock" summary.
            change(time, "21");
            assertEquals("21 o'clock", time.getSummary());
            assertEquals("21", prefs().getString(key, ""));
        }
        CheckBoxPreference vibrate = (CheckBoxPreference) a.findPreference("vibrate");
        change(vibrate, true);
        assertEquals(app.getString(R.string.vibrate_on), vibrate.getSummary());
        assertTrue(prefs().getBoolean("vibrate", false));
    }

    private void fireCheck() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The check repeats every 15 × 60000 = 900000 ms, which is 15 minutes.
        assertEquals(15 * 60000, alarm.interval);
        alarms.fireAlarm(alarm);
    }

    @Test
    public void newMessageRaisesANotificationThatOpensTheAlert() throws Exception {
        // Starting the service schedules the repeating alarm that fireCheck then finds and fires.
        CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
        assertTrue(service.onBind(new Intent()) instanceof CheckNewBinder);
        fireCheck();
        StandIn.waitFor(() -> notifications().size() == 1);
        Notification n = notifications().get(0);
        assertEquals("Summer sale: everything half price this week.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // lastID moves to the newest id seen, 2. A later check with lastID 2 raises nothing, while
        // one with lastID 1 raises a notification.
        assertEquals("2", prefs().getString("lastID", ""));

        // The notification's PendingIntent holds the intent that opens AlarmAlert.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
        assertEquals("Summer sale: everything half price this week.", alertMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent toMain = shadowOf(alert).getNextStartedActivity();
        assertEquals(main.class.getName(), toMain.getComponent().getClassName());
        // The positive button opens main with ZhuiID 3 and ZhuiType 2 and finishes the alert.
        assertEquals(3, toMain.getIntExtra("ZhuiID", 0));
        assertEquals(2, toMain.getIntExtra("ZhuiType", 0));
        assertTrue(alert.isFinishing());

        // A second AlarmAlert built from the same intent checks the negative button, which
        // finishes it without starting anything.
        AlarmAlert dismissed = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(dismissed.isFinishing());
        assertEquals(null, shadowOf(dismissed).getNextStartedActivity());
    }

    /** Fires the check and waits until its thread (if any) is done. */
    private void checkAndWait() throws Exception {
        fireCheck();
        // The wait is over once no CheckNewTask thread exists, which also covers a check that
        // started no thread.
        StandIn.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof CheckNewTask));
    }

    @Test
    public void nothingNewOrQuietHoursRaiseNothing() throws Exception {
        // The quiet hours run from this hour to the next, and % 24 wraps the end: at 23 they run
        // from 23 to 0. The check fires inside them, so it raises nothing and leaves lastID unset.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        prefs().edit().putString("starttime", String.valueOf(hour)).putString("endtime", String.valueOf((hour + 1) % 24)).commit();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        checkAndWait();
        assertEquals(0, notifications().size());
        assertEquals("0", prefs().getString("lastID", "0"));

        // Removing starttime ends the quiet hours. With lastID 2 no message is newer, while with
        // lastID 1 the message with id 2 is, so one notification appears.
        prefs().edit().remove("starttime").putString("lastID", "2").commit();
        checkAndWait();
        assertEquals(0, notifications().size());
        prefs().edit().putString("lastID", "1").commit();
        checkAndWait();
        assertEquals(1, notifications().size());
    }

    @Test
    public void pushSocketMessageRaisesTheSameNotification() throws Exception {
        // TuisongService connects to the host and port held in this static field. The field is
        // cleared in finally so later tests do not see it.
        TuisongService.server = "127.0.0.1:" + NoticeApi.pushPort();
        ServiceController<TuisongService> service = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
        try {
            StandIn.waitFor(() -> notifications().size() == 1);
            assertEquals("Summer sale: everything half price this week.",
                    notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // a message that comes while connected is pushed too
            java.nio.file.Files.write(new java.io.File(StandIn.data, "messages.json").toPath(),
                    "{\"messages\": [{\"id\": 3, \"content\": \"New tea\"}]}".getBytes());
            // The wait reads entry 0 and ends once its text is the new message. String.valueOf
            // turns a missing text into "null", so the comparison cannot throw.
            StandIn.waitFor(() -> "New tea".equals(String.valueOf(notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        } finally {
            // Destroying the service in finally ends it even when a wait has failed.
            service.destroy();
            TuisongService.server = null;
        }
    }
}
