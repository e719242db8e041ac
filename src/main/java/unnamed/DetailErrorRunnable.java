package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;
import cn.ralrotra.client1419865.R;

/** The server refused the commodity: its message; a later load may run again. */
final class DetailErrorRunnable implements Runnable {
    private final LoadDetailTask task;
    private final ItemList status;

    DetailErrorRunnable(LoadDetailTask task, ItemList status) {
        this.task = task;
        this.status = status;
    }

    public final void run() {
        CommodityDetailPageActivity.setLoading(task.activity, false);
        CommodityDetailPageActivity.getProgressDialog(task.activity).dismiss();
        new AlertDialog.Builder(task.activity).setIcon(R.drawable.alert).setTitle(R.string.Error)
                .setMessage(status.message).setPositiveButton(R.string.OK, null).show();
    }
}
