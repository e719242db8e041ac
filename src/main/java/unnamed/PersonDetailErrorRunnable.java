/*
 * When loading a person threw: logs the exception and shows the generic network error in a dialog
 * whose OK only closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.R;

/** The person could not be loaded: the network error. */
final class PersonDetailErrorRunnable implements Runnable {
    private final PersonDetailLoadTask task;
    private final Exception exception;

    PersonDetailErrorRunnable(PersonDetailLoadTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    public final void run() {
        AppHelper.logDebug("ExampleDebug", String.valueOf(exception));
        new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(R.string.network_error).setPositiveButton(R.string.OK, null).show();
    }
}
