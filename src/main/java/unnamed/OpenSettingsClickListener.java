/*
 * Click handler for the settings row of the options list; it starts LocalSettingsActivity from the
 * adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;
	
	OpenSettingsClickListener(OptionListAdapter a) {
		adapter = a;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(adapter.activity, LocalSettingsActivity.class);
		adapter.activity.startActivity(i);
	}
}
