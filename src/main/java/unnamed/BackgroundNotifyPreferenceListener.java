/*
 * Reacts to the background-notification checkbox. Turning it on starts the notification service
 * chosen by the notificationservicetype string resource, and turning it off stops that service.
 * Both paths update the checkbox summary and save the new state under "bgnotification" in the same
 * private preferences file the other settings listeners write.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1419865.CheckNewService;
import cn.ralrotra.client1419865.LocalSettingsActivity;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public BackgroundNotifyPreferenceListener(LocalSettingsActivity localsettingsactivity, CheckBoxPreference checkboxpreference)
    {
        activity = localsettingsactivity;
        preference = checkboxpreference;
    }

    public final boolean onPreferenceChange(Preference preference1, Object obj)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE).edit();
        // The new value arrives as a Boolean because the preference is a checkbox. A service type
        // other than "http" or "socket" starts or stops nothing, but the summary and the saved
        // flag still change.
        if(((Boolean)obj).booleanValue())
        {
            if(activity.getString(R.string.notificationservicetype).equals("http"))
                activity.startService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.notificationservicetype).equals("socket"))
                activity.startService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(R.string.notify_on));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else
        {
            if(activity.getString(R.string.notificationservicetype).equals("http"))
                activity.stopService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.notificationservicetype).equals("socket"))
                activity.stopService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(R.string.notify_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox take the new value.
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
