package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client1419865.MyApplication;
import cn.ralrotra.client1419865.R;

/** Options entry 6: asks, then closes every screen of the app. */
final class ExitClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    ExitClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.alert).setTitle(R.string.exit_title)
                .setMessage(R.string.confirm_exit_program)
                .setPositiveButton(R.string.ok_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.activityManager.finishAllActivities();
                        adapter.activity.finish();
                    }
                }).setNegativeButton(R.string.ok_cancel, null).show();
    }
}
