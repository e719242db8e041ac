/*
 * Retry button for the dialog built in ExceptionRunnable: it sets the loading flag and starts the
 * content loader on a new thread, without first checking whether a load is already running.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1419865.main;

final class RetryLoadListener implements DialogInterface.OnClickListener {
    private ExceptionRunnable exceptionRunnable;

    RetryLoadListener(ExceptionRunnable exceptionRunnable) {
        this.exceptionRunnable = exceptionRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        AppHelper.log("loadContent Start 4");
        main.setLoading(exceptionRunnable.loader.activity, true);
        new Thread(main.getLoadContentRunnable(exceptionRunnable.loader.activity)).start();
    }
}
