/*
 * Runs when the server answered but refused the page, putting up a RetryPrompt for the same
 * ActionLoadRunnable.
 */
package unnamed;

/** The server refused the action page: its message, with Retry. */
final class ActionFailRunnable implements Runnable {
    private final ActionLoadRunnable owner;
    private final ItemList status;

    ActionFailRunnable(ActionLoadRunnable owner, ItemList status) {
        this.owner = owner;
        this.status = status;
    }

    public final void run() {
        // The text is the status message that ItemList.status parsed from the reply.
        new RetryPrompt(owner, status.message);
    }
}
