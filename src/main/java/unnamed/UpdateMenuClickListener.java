/*
 * Click handler that runs an UpdateCheckTask on a fresh thread, keeping the network request off
 * the main thread.
 */
package unnamed;

import android.view.View;

/** Options entry 3: checks for a newer version in the background. */
final class UpdateMenuClickListener implements View.OnClickListener {
    final OptionListAdapter adapter;

    UpdateMenuClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // Each click starts its own thread.
        new Thread(new UpdateCheckTask(this)).start();
    }
}
