/*
 * Shows a list of entries in a ListView inside a dark grey vertical bar that starts hidden. The
 * entries are the caller's items followed by the home label string. A tap hides the bar, then
 * launches an ActionItem through ActionLauncher or, for any other entry, goes to main with
 * FLAG_ACTIVITY_CLEAR_TOP. toggle and hide change only the visibility.
 */
package cn.ralrotra.client1419865.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.main;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * The drop-down menu under the title bar: the current page's actions, then the way home. The menu
 * button toggles it and a touch elsewhere hides it.
 */
public class MenuBar extends LinearLayout {
    private final ListView list;
    /**
     * The adapter and the click listener share this list, so a tapped position maps straight to an
     * entry; getEntries hands out the same list.
     */
    private final ArrayList<Object> entries = new ArrayList<Object>();

    public MenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Shows items (ActionItems, may be null) followed by the home entry, each opening on a tap. */
    public void setlistAdapter(final Activity activity, List items) {
        // Cleared and refilled on every call, so items from an earlier call never linger.
        entries.clear();
        if (items != null)
            entries.addAll(items);
        // The home label is always last: with two actions it sits at position 2, and with null
        // items it is the only entry.
        entries.add(activity.getString(R.string.defaultpagename));
        list.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hiding first closes the bar whichever branch runs next.
                hide();
                Object entry = entries.get(position);
                // Every entry that is not an ActionItem, the home label included, returns to main;
                // CLEAR_TOP finishes the screens above an existing main instead of stacking a new
                // one.
                if (entry instanceof ActionItem)
                    ActionLauncher.launchAction(activity, (ActionItem) entry);
                else
                    activity.startActivity(new Intent(activity, main.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    public List<Object> getEntries() {
        return entries;
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
