/*
 * Loads the local settings screen from XML and reads the interval label and value arrays into
 * public fields. For each of five preferences, it sets the summary from the stored value and
 * installs a listener class built with this activity and that preference.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibrateChangeListener;

/**
 * The local settings (res/xml/local_settings.xml, kept in the default preferences): background
 * notification, check interval, quiet hours and vibration, each showing its value in its summary.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalEntries;
    public String[] intervalValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be added before the findPreference lookups below, which would
        // otherwise return null.
        addPreferencesFromResource(R.xml.local_settings);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);
        intervalValues = getResources().getStringArray(R.array.interval_values);

        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setSummary(notify.isChecked() ? R.string.notify_on : R.string.notify_off);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
        ListPreference interval = (ListPreference) findPreference("interval");
        // getEntry is the label at the same index as the stored value in the preference's entry
        // values. It is null when no value matches, which leaves the summary empty.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        // The summary is the raw stored value plus time_suffix, so a stored "22" shows as "22"
        // followed by the suffix. With no stored value it shows "null" plus the suffix.
        start.setSummary(start.getValue() + getString(R.string.time_suffix));
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + getString(R.string.time_suffix));
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        // Picks the on or off text from the checkbox's current state, the same way the
        // notification summary above does.
        vibrate.setSummary(vibrate.isChecked() ? R.string.vibrate_on : R.string.vibrate_off);
        vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
    }
}
