package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.CListGridImgTxtActivity;
import cn.ralrotra.client1419865.R;

/** A page of a picture list could not be loaded (network or answer): offers to try again. */
final class PageLoadExceptionRunnable implements Runnable {
    private final PageLoadTask task;
    private final Exception error;

    PageLoadExceptionRunnable(PageLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        AppHelper.logDebug("CList", String.valueOf(error));
        new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        task.activity.progressDialog.show();
                        new Thread(CListGridImgTxtActivity.getLoadTask(task.activity)).start();
                    }
                }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (!CListGridImgTxtActivity.isRefresh(task.activity))
                            task.activity.pageIndex -= 1; // the next page was not loaded
                    }
                }).show();
    }
}
