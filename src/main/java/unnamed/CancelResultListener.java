/*
 * Dialog button listener that sets the main activity's result to cancelled; it neither finishes
 * the activity nor closes anything else.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.main;

public final class CancelResultListener implements DialogInterface.OnClickListener {
    private main activity;

    public CancelResultListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
