/*
 * Rebuilds a PushMessage from the intent extras and shows its content in a dialog: the open button
 * hands the message to AlarmOpenListener and the cancel button runs AlarmDismissListener.
 */
package cn.ralrotra.client1419865;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.PushMessage;

/** Opened from the new-message notification: shows the message, to open in main or dismiss. */
public class AlarmAlert extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessage message = new PushMessage();
        Bundle extras = getIntent().getExtras();
        // Without extras, every field keeps the value PushMessage gives it, including the text the
        // dialog shows.
        if (extras != null) {
            message.scId = extras.getInt("SCID");
            message.softId = extras.getInt("SoftID");
            message.newLastId = extras.getLong("NewLastID");
            message.newContent = extras.getString("NewContent");
            message.zhuiType = extras.getInt("ZhuiType");
            message.zhuiId = extras.getInt("ZhuiID");
        }
        // setCancelable(false) keeps the back key from closing the dialog, so only the two buttons
        // do.
        new AlertDialog.Builder(this).setIcon(R.drawable.alert)
                .setTitle(getString(R.string.mainAppName) + getString(R.string.newmessage))
                .setMessage(message.newContent).setCancelable(false)
                .setPositiveButton(R.string.open, new AlarmOpenListener(this, message))
                .setNegativeButton(R.string.cancel, new AlarmDismissListener(this)).show();
    }
}
