/*
 * Saves the chosen start time as a string under "starttime" in the shared private preferences
 * file, and sets the summary to that value followed by the time_suffix string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1419865.LocalSettingsActivity;

public final class StartTimePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public StartTimePreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference)
    {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        preference.setSummary((String) obj + activity.getString(R.string.time_suffix));
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("starttime", (String)obj);
        // commit writes synchronously before true is returned, and returning true lets the list
        // preference keep the new value.
        editor.commit();
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
