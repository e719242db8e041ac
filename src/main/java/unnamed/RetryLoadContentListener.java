/*
 * Retry button for the dialog built in ErrorRunnable: it sets the loading flag and starts the
 * content loader on a new thread, without first checking whether a load is running.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1419865.main;

final class RetryLoadContentListener implements DialogInterface.OnClickListener {
    private ErrorRunnable errorRunnable;

    RetryLoadContentListener(ErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        AppHelper.log("loadContent Start 5");
        main.setLoading(errorRunnable.loader.activity, true);
        new Thread(main.getLoadContentRunnable(errorRunnable.loader.activity)).start();
    }
}
