/*
 * Stores the shown notice's id and check date in the "login" preferences, then shows the notice in
 * a dialog whose OK only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client1419865.R;

/** Shows the day's notice and remembers its id, so the next request asks for newer ones. */
final class NotifyRunnable implements Runnable {
    final StartUpLoader loader;
    private final String content;
    private final String title;
    private final String id;
    private final String date;

    NotifyRunnable(StartUpLoader loader, String content, String title, String id, String date) {
        this.loader = loader;
        this.content = content;
        this.title = title;
        this.id = id;
        this.date = date;
    }

    public void run() {
        // Written before the dialog appears, so the notice counts as shown however the dialog is
        // left; commit writes synchronously.
        loader.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putString("NotifyLastID", id).putString("NotifyLastCheckDate", date).commit();
        new AlertDialog.Builder(loader.activity).setIcon(R.drawable.icon).setTitle(title)
                .setMessage(content).setPositiveButton(R.string.OK, null).show();
    }
}
