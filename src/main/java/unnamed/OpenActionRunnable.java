/*
 * Hands the pushed action to ActionLauncher, with the start-up loader's activity as the activity
 * to launch from.
 */
package unnamed;

/** Opens the action that a push named. */
final class OpenActionRunnable implements Runnable {
    final StartUpLoader loader;
    private final ActionItem item;

    OpenActionRunnable(StartUpLoader loader, ActionItem item) {
        this.loader = loader;
        this.item = item;
    }

    public void run() {
        ActionLauncher.launchAction(loader.activity, item);
    }
}
