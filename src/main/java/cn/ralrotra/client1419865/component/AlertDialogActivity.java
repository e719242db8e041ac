/*
 * Turns the intent's Status and ReturnCode extras into an alert. A success shows the app icon and
 * title; anything else shows the alert icon and error title. Because setCancelable(false) keeps
 * back from dismissing the dialog, its OK listener is the way on. That listener can read UIControl
 * through the two static accessors.
 */
package cn.ralrotra.client1419865.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client1419865.R;

import unnamed.AlertDialogClickListener;

/**
 * The answer of a server-run action (extras ReturnCode: its message, Status: whether it succeeded,
 * UIControl: what OK does next, see AlertDialogClickListener).
 */
public class AlertDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing Status extra counts as a failure.
        boolean success = getIntent().getBooleanExtra("Status", false);
        new AlertDialog.Builder(this).setIcon(success ? R.drawable.icon : R.drawable.alert)
                .setTitle(success ? R.string.strTitle : R.string.Error)
                .setMessage(getIntent().getStringExtra("ReturnCode")).setCancelable(false)
                .setPositiveButton(R.string.OK, new AlertDialogClickListener(this)).show();
    }

    public static boolean hasDialogType(AlertDialogActivity a) {
        return a.getIntent().hasExtra("UIControl");
    }

    /**
     * Returns 0 when UIControl is absent; hasDialogType tells that apart from an explicit 0.
     */
    public static int getDialogType(AlertDialogActivity a) {
        return a.getIntent().getIntExtra("UIControl", 0);
    }
}
