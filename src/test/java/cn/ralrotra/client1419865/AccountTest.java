/*
 * Robolectric tests that drive the account screens end to end against StandIn's server: login,
 * registration, user info and logout, name and password changes, the options entry, and the title
 * bar. Each test fills EditTexts and clicks through fill, then waits for the resulting alert or
 * toast with alertAfter or toastAfter, since requests answer on other threads. State is shared
 * through the static UrlHelper.loginStr and the "login" preferences, which the checks read.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UrlHelper;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * loginStr is static and outlives a test, so it is cleared before each one.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.start();
        UrlHelper.loginStr = "";
    }

    /**
     * Some tests stop StandIn earlier to make requests fail.
     */
    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * The same preferences file the screens write the login string and user name to.
     */
    private static SharedPreferences saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /**
     * Sets both places a login lives, the static field and the saved preferences, as a login
     * screen does after success.
     */
    private static void loggedInAsDemo() {
        UrlHelper.loginStr = "demo-login-1";
        saved().edit().putString("loginstr", "demo-login-1").putString("username", "demo").commit();
    }

    /**
     * idsAndTexts alternate view id and text, so (edit_username, "demo", edit_password, "demo123")
     * fills two fields. Dialogs and toasts are reset right before the click, so later lookups see
     * only what this click produced.
     */
    private static <T extends Activity> T fill(Class<T> screen, int button, Object... idsAndTexts) {
        T a = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        a.findViewById(button).performClick();
        return a;
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idles the main looper so work posted by the button runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the screen finishes (success, returns null) or a real alert shows;
     * ProgressDialog is excluded because it is an AlertDialog and appears while the request runs.
     */
    private static String alertAfter(Activity a) throws Exception {
        StandIn.waitFor(() -> a.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        return a.isFinishing() ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String toastAfter(Activity a) throws Exception {
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The server's answer to a login, null when it was accepted. */
    private static String logIn(String user, String password) throws Exception {
        return alertAfter(fill(LoginActivity.class, R.id.button_login, R.id.edit_username, user, R.id.edit_password, password));
    }

    /**
     * A good login leaves no alert, returns RESULT_OK and stores the login string both statically
     * and in preferences.
     */
    @Test
    public void loginSavesTheLoginAndReturnsOk() throws Exception {
        LoginActivity a = fill(LoginActivity.class, R.id.button_login, R.id.edit_username, "demo", R.id.edit_password, "demo123");
        assertNull(alertAfter(a));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("demo-login-1", UrlHelper.loginStr);
        assertEquals("demo-login-1", saved().getString("loginstr", ""));
        assertEquals("demo", saved().getString("username", ""));
    }

    @Test
    public void loginRefusalsShowWhy() throws Exception {
        LoginActivity empty = fill(LoginActivity.class, R.id.button_login, R.id.edit_username, "demo");
        // With no password the screen must send nothing: after 300 ms and an idle looper there is
        // still no dialog and the screen stays open.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(empty.isFinishing());

        assertEquals("Wrong user name or password", logIn("demo", "wrong"));
        String[] address = new String[1];
        // Replaces the login answer with a failure and records the query string of the request.
        StandIn.server.on("/passport/UserLogin", request -> {
            address[0] = String.valueOf(request.query);
            return stub.ContentServer.fail("Closed");
        });
        assertEquals("Closed", logIn("demo", "demo123"));
        // The password must not travel in the query string; the captured address is the failure
        // message.
        assertFalse(address[0], address[0].contains("demo123"));
        StandIn.stop();
        // With StandIn stopped no server answers, so the network error string shows, and nothing
        // was ever saved.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), logIn("demo", "demo123"));
        assertEquals("", saved().getString("loginstr", ""));
    }

    /**
     * Registration logs the new user in with a fresh non-empty login string, the new credentials
     * work at once, and a taken name is refused with the server's message.
     */
    @Test
    public void registrationLogsTheNewUserInAndRefusesATakenName() throws Exception {
        RegActivity a = fill(RegActivity.class, R.id.reg, R.id.username, "alice", R.id.password, "pw1",
                R.id.email, "alice@example.com");
        assertNull(alertAfter(a));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("alice", saved().getString("username", ""));
        assertEquals(UrlHelper.loginStr, saved().getString("loginstr", ""));
        assertFalse(UrlHelper.loginStr.isEmpty());
        assertNull(logIn("alice", "pw1"));

        assertEquals("The user name demo is taken",
                alertAfter(fill(RegActivity.class, R.id.reg, R.id.username, "demo", R.id.password, "x")));
    }

    /**
     * The negative answer keeps the login; the positive one clears it everywhere and finishes with
     * result code 1.
     */
    @Test
    public void userInfoShowsTheUserAndLogsOutAfterAsking() throws Exception {
        loggedInAsDemo();
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.usernameValue)).getText().toString().endsWith("demo"));
        a.findViewById(R.id.logoutLink).performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("demo-login-1", saved().getString("loginstr", ""));

        a.findViewById(R.id.logoutLink).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("", saved().getString("loginstr", "x"));
        assertEquals("", UrlHelper.loginStr);
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
    }

    /**
     * Logged out, the link reads as login; the three buttons open LoginActivity, RegActivity or
     * nothing, and the screen finishes only when something opened, so i = 2 expects no intent and
     * an open screen.
     */
    @Test
    public void userInfoLoggedOutOffersLoginOrRegistration() throws Exception {
        int[] buttons = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE };
        Class<?>[] opens = { LoginActivity.class, RegActivity.class, null };
        for (int i = 0; i < 3; i++) {
            UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
            TextView link = (TextView) a.findViewById(R.id.logoutLink);
            assertEquals(a.getString(R.string.login), link.getText().toString());
            link.performClick();
            press(buttons[i]);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(opens[i] == null ? null : opens[i].getName(), next == null ? null : next.getComponent().getClassName());
            assertEquals(opens[i] != null, a.isFinishing());
        }
    }

    /**
     * A wrong password only toasts; the right one toasts, finishes, saves the new name with the
     * current login, and afterwards only the new name logs in.
     */
    @Test
    public void changedNameIsTheOnlyOneAccepted() throws Exception {
        loggedInAsDemo();
        ChangeUsernameActivity a = fill(ChangeUsernameActivity.class, R.id.txtSubmitButton, R.id.txtCurrentPwd, "nope",
                R.id.txtUserNewName, "bob");
        assertEquals("Wrong password", toastAfter(a));
        assertFalse(a.isFinishing());

        a = fill(ChangeUsernameActivity.class, R.id.txtSubmitButton, R.id.txtCurrentPwd, "demo123", R.id.txtUserNewName, "bob");
        assertEquals("User name changed", toastAfter(a));
        StandIn.waitFor(a::isFinishing);
        assertEquals("bob", saved().getString("username", ""));
        assertEquals(UrlHelper.loginStr, saved().getString("loginstr", ""));
        assertEquals("Wrong user name or password", logIn("demo", "demo123"));
        assertNull(logIn("bob", "demo123"));
    }

    /**
     * Same pattern for the password: after the change the old password is refused and the new one
     * accepted.
     */
    @Test
    public void changedPasswordIsTheOnlyOneAccepted() throws Exception {
        loggedInAsDemo();
        ChangePasswordActivity a = fill(ChangePasswordActivity.class, R.id.submit, R.id.old_password, "nope",
                R.id.new_password, "new456");
        assertEquals("Wrong password", toastAfter(a));
        assertFalse(a.isFinishing());

        a = fill(ChangePasswordActivity.class, R.id.submit, R.id.old_password, "demo123", R.id.new_password, "new456");
        assertEquals("Password changed", toastAfter(a));
        StandIn.waitFor(a::isFinishing);
        assertEquals("Wrong user name or password", logIn("demo", "demo123"));
        assertNull(logIn("demo", "new456"));
    }

    @Test
    public void changesWithoutServerShowTheNetworkError() throws Exception {
        loggedInAsDemo();
        // Stopped before either request, so both screens must toast the network error.
        StandIn.stop();
        String error = RuntimeEnvironment.getApplication().getString(R.string.network_error);
        assertEquals(error, toastAfter(fill(ChangeUsernameActivity.class, R.id.txtSubmitButton, R.id.txtCurrentPwd, "demo123",
                R.id.txtUserNewName, "bob")));
        assertEquals(error, toastAfter(fill(ChangePasswordActivity.class, R.id.submit, R.id.old_password, "demo123",
                R.id.new_password, "x")));
    }

    @Test
    public void optionsAccountEntryOpensTheAccountScreens() throws Exception {
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
        // populateItems creates the child views so getChildAt(4), the fifth entry, can be clicked.
        shadowOf(options.listView).populateItems();
        options.listView.getChildAt(4).performClick();
        // The entry asks for confirmation first; the positive answer produces the intent used to
        // build ManageAccountActivity.
        press(AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(options).getNextStartedActivity();
        ManageAccountActivity a = Robolectric.buildActivity(ManageAccountActivity.class, intent).setup().get();
        ListView list = a.listView;
        assertEquals(4, list.getAdapter().getCount());
        Class<?>[] opens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
                UserInfoActivity.class };
        for (int i = 0; i < 4; i++) {
            // Positions 0 to 3 must open the four screens in opens, in that order.
            list.performItemClick(null, i, i);
            assertEquals(opens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void titleBarMenuAndBackWorkOnEveryAccountScreen() throws Exception {
        Class<?>[] screens = { LoginActivity.class, RegActivity.class, UserInfoActivity.class, ChangeUsernameActivity.class,
                ChangePasswordActivity.class, ManageAccountActivity.class };
        for (Class<?> screen : screens) {
            BaseActivity a = (BaseActivity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertEquals(View.VISIBLE, a.titlebar.getVisibility());
            a.btn_menu.performClick();
            assertEquals(View.VISIBLE, a.menuBar.getVisibility());
            // A down touch at x 80, y 5 inside the title bar must hide the open menu bar.
            a.titlebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80, 5, 0));
            assertEquals(View.GONE, a.menuBar.getVisibility());
            a.btn_left.performClick();
            // The left title button finishes every screen; the class name labels a failure.
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }
    }
}
