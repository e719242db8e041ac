/*
 * Receives the chooser dialog's selection, launches the matching action if there is one, and
 * dismisses the dialog in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/** Launches the chosen action of the chooser; the last entry is Cancel. */
final class ActionChooserClickListener implements DialogInterface.OnClickListener {
    private final CharSequence[] items;
    private final Activity activity;
    private final ArrayList actions;

    ActionChooserClickListener(CharSequence[] items, Activity activity, ArrayList actions) {
        this.items = items;
        this.activity = activity;
        this.actions = actions;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Indexes map one to one onto actions, so the Cancel entry at index actions.size(), or any
        // index past it, launches nothing.
        if (which < actions.size())
            ActionLauncher.launchAction(activity, (ActionItem) actions.get(which));
        dialog.dismiss();
    }
}
