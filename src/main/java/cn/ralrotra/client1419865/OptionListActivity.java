/*
 * Sets the options title and adds OptionListHeader, built with this activity. loadOptions reads
 * listView, so listView must be assigned before that call.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.MenuEntry;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeader;

import java.util.ArrayList;

/** The options: clear cache, local settings, update check, about, account, exit. */
public class OptionListActivity extends BaseActivity {
    public ListView listView;
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.options);
        mainview.addView(new OptionListHeader(this, this));
    }

    /** Lists the entries; an entry's type (1-6) picks what a tap on it does. */
    public static void loadOptions(OptionListActivity activity) {
        int[] labels = { R.string.menu_clear_cache, R.string.settings, R.string.menu_update, R.string.menu_about,
                R.string.manage_account, R.string.exit_title };
        ArrayList<MenuEntry> entries = new ArrayList<MenuEntry>();
        // Each entry's type is its position plus one, so exit_title at index 5 gets type 6.
        // Reordering labels changes what each tap does.
        for (int i = 0; i < labels.length; i++)
            entries.add(new MenuEntry(activity, activity.getString(labels[i]), i + 1));
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, entries));
    }
}
