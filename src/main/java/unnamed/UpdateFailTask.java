/*
 * Runnable that shows the update check's status message in an alert titled like the update menu
 * entry.
 */
package unnamed;

import cn.ralrotra.client1419865.R;

/** No newer version (or the server refused): shows the server's message. */
final class UpdateFailTask implements Runnable {
    private final UpdateCheckTask task;
    private final UpdateResult result;

    UpdateFailTask(UpdateCheckTask task, UpdateResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        // The activity is reached through task.listener.adapter, like in the other update tasks.
        AppHelper.showAlert(task.listener.adapter.activity, task.listener.adapter.activity.getString(R.string.menu_update),
                result.status.message, R.drawable.alert_title);
    }
}
