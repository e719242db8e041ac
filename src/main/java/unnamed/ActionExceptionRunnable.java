/*
 * Runs after an action page load threw: it logs the exception and puts up a RetryPrompt tied to
 * the ActionLoadRunnable that failed.
 */
package unnamed;

import cn.ralrotra.client1419865.R;

/** The action page could not be loaded: the network error, with Retry. */
final class ActionExceptionRunnable implements Runnable {
    private final ActionLoadRunnable owner;
    private final Exception exception;

    ActionExceptionRunnable(ActionLoadRunnable owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    public final void run() {
        AppHelper.logDebug("ExampleDebug", String.valueOf(exception));
        // The prompt gets the owner and the network_error text; the exception's details only reach
        // the log.
        new RetryPrompt(owner, owner.activity.getString(R.string.network_error));
    }
}
