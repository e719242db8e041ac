/*
 * Runnable that writes the Loading text and a group title into the start screen's loading view,
 * through the loader's activity.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client1419865.R;

/** Names the group whose icon is being downloaded. */
final class ShowTitleRunnable implements Runnable {
    final StartUpLoader loader;
    private final String title;

    ShowTitleRunnable(StartUpLoader loader, String title) {
        this.loader = loader;
        this.title = title;
    }

    /**
     * The text is the Loading string, a space, then the title, for example "Loading News".
     */
    public void run() {
        ((TextView) loader.activity.findViewById(R.id.textViewLoadingPage))
                .setText(loader.activity.getString(R.string.Loading) + " " + title);
    }
}
