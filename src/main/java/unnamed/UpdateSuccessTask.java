/*
 * Runnable that shows the update dialog with a prebuilt message and a download button; the
 * activity comes from task.listener.adapter, and the address is opened only if the user presses
 * the positive button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client1419865.OptionListActivity;
import cn.ralrotra.client1419865.R;

/** A newer version is out: shows both versions and offers its download. */
final class UpdateSuccessTask implements Runnable {
    private final UpdateCheckTask task;
    private final String message;
    private final String url;

    UpdateSuccessTask(UpdateCheckTask task, String message, String url) {
        this.task = task;
        this.message = message;
        this.url = url;
    }

    public void run() {
        // Final so the button's anonymous listener can use it.
        final OptionListActivity activity = task.listener.adapter.activity;
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_title).setTitle(R.string.menu_update)
                .setMessage(message).setPositiveButton(R.string.start_download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW hands the address to whichever app handles it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }).setNegativeButton(R.string.cancel_download, null).show();
    }
}
