/*
 * Shows an about alert with the alert_title icon, the app name, and the version on a second line.
 * It reads every string through the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.R;

/** Options entry 4: about the app, with its version. */
final class AboutClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    AboutClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        // The version line joins the version label and local_version with a full-width colon.
        AppHelper.showAlert(adapter.activity, adapter.activity.getString(R.string.menu_about),
                adapter.activity.getString(R.string.mainAppName) + "\n" + adapter.activity.getString(R.string.version)
                        + "：" + adapter.activity.getString(R.string.local_version), R.drawable.alert_title);
    }
}
