/*
 * Runnable that, when run, starts an AutoRegisterTask with the loader's activity; it holds only
 * the loader.
 */
package unnamed;

/** Without a saved login and with AutoRegUser set: registers this device. */
final class AutoRegRunnable implements Runnable {
    final StartUpLoader loader;

    AutoRegRunnable(StartUpLoader loader) {
        this.loader = loader;
    }

    public void run() {
        new AutoRegisterTask(loader.activity).execute();
    }
}
