/*
 * Stores the chosen check interval under "interval" and shows its label as the summary. When the
 * notificationservicetype resource is "http", it also stops CheckNewService and starts it again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1419865.CheckNewService;
import cn.ralrotra.client1419865.LocalSettingsActivity;

public final class IntervalPreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public IntervalPreferenceListener(LocalSettingsActivity localsettingsactivity, ListPreference listpreference)
    {
        activity = localsettingsactivity;
        preference = listpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        int i;
        // find the index of the chosen value to show its label
        for(i = 0; i < 3 && !activity.intervalValues[i].equals(obj); i++);
        preference.setSummary(activity.intervalEntries[i]);
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String)obj);
        editor.commit();
        // Under the "socket" type, no service is restarted.
        if(activity.getString(R.string.notificationservicetype).equals("http"))
        {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
