/*
 * Handles a picture-list page the server refused: run stops the spinner, clears the loading flag,
 * then calls offerRetry with the message. offerRetry is shared with PageLoadExceptionRunnable.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client1419865.CListGridImgTxtActivity;
import cn.ralrotra.client1419865.R;

/** The server refused a page of a picture list: shows its message and offers to try again. */
final class PageLoadErrorRunnable implements Runnable {
    private final PageLoadTask task;
    private final ItemList status;
    private final String message;

    PageLoadErrorRunnable(PageLoadTask task, ItemList status, String message) {
        this.task = task;
        this.status = status;
        this.message = message;
    }

    public final void run() {
        task.activity.progressDialog.dismiss();
        // Cleared so the activity no longer counts as loading while the dialog is up.
        task.activity.isLoading = false;
        offerRetry(task, message);
    }

    /** Shows why the page failed with Retry; Cancel, like Back, leaves the list as it is shown. */
    static void offerRetry(final PageLoadTask task, String message) {
        new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(message)
                .setPositiveButton(R.string.Retry, new DialogInterface.OnClickListener() {
                    // Retry starts the activity's load task again on a new thread with pageIndex
                    // unchanged. A button click dismisses the dialog rather than cancelling it, so
                    // the step back below is not taken.
                    public void onClick(DialogInterface dialog, int which) {
                        task.activity.progressDialog.show();
                        new Thread(CListGridImgTxtActivity.getLoadTask(task.activity)).start();
                    }
                }).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling rather than dismissing sends Cancel through the cancel
                        // listener, the same path Back takes.
                        dialog.cancel();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (!CListGridImgTxtActivity.isRefresh(task.activity))
                            task.activity.pageIndex -= 1; // the next page was not loaded
                    }
                }).show();
    }
}
