/*
 * For a page load that threw: logs the exception and offers Retry through the shared dialog, with
 * the generic network error as its message.
 */
package unnamed;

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
        PageLoadErrorRunnable.offerRetry(task, task.activity.getString(R.string.network_error));
    }
}
