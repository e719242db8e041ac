/*
 * Reacts to the vibrate checkbox changing by setting its summary to the on or off text for the new
 * value and putting that value under "vibrate" in an editor of the app's _preferences file;
 * returning true lets the checkbox accept the change.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1419865.LocalSettingsActivity;
import cn.ralrotra.client1419865.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibrateChangeListener(LocalSettingsActivity a, CheckBoxPreference p) {
		activity = a;
		preference = p;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference1, Object newValue) {
		preference.setSummary((Boolean) newValue ? activity.getString(R.string.vibrate_on) : activity.getString(R.string.vibrate_off));
		activity.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean) newValue);
		return true;
	}
}
