/*
 * Runnable that switches the start screen from its error text to its loading text, reaching the
 * views through the loader's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.R;

/** Shows that the start screen is loading and hides an earlier error. */
final class ReadyLoadRunnable implements Runnable {
    final StartUpLoader loader;

    ReadyLoadRunnable(StartUpLoader loader) {
        this.loader = loader;
    }

    /**
     * It changes views, so it must run on the main thread.
     */
    public void run() {
        loader.activity.findViewById(R.id.textViewLoadingError).setVisibility(View.GONE);
        loader.activity.findViewById(R.id.textViewLoadingPage).setVisibility(View.VISIBLE);
    }
}
