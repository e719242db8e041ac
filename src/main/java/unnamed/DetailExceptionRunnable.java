package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.R;

/** The commodity could not be loaded: the error, with Retry. */
final class DetailExceptionRunnable implements Runnable {
    final LoadDetailTask task;
    private final Exception exception;

    DetailExceptionRunnable(LoadDetailTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    public final void run() {
        AppHelper.logDebug("ZhuiDebug", String.valueOf(exception));
        new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(R.string.network_error).setPositiveButton(R.string.Retry, new RetryClickListener(this))
                .setNegativeButton(R.string.Cancel, null).show();
    }
}
