/*
 * Saves the chosen end time as a string under "endtime" in the shared private preferences file,
 * and shows it followed by the time_suffix string as the list preference's summary.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1419865.LocalSettingsActivity;

public final class EndTimePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public EndTimePreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference)
    {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        // Example: choosing the value "22" gives a summary of "22" plus the suffix, and the value
        // is stored exactly as chosen.
        preference.setSummary((String) obj + activity.getString(R.string.time_suffix));
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("endtime", (String)obj);
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
