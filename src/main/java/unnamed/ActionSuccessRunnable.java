/*
 * Fills an ActionActivity from its parsed result on the UI thread. When the activity is inner it
 * uses ContentActivityGroup's shared menu bar and title, otherwise its own. Each field becomes an
 * EditText, and each result item becomes a button whose ActionLaunchListener gets the whole list
 * of editors. loadFinished is set last, once the page is complete.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.json.JSONObject;

import cn.ralrotra.client1419865.ActionActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

import java.util.ArrayList;

/** Shows the loaded action page: title, menu, text, fields, photo and file rows, items. */
public final class ActionSuccessRunnable implements Runnable {
    final ActionActivity activity;

    ActionSuccessRunnable(ActionLoadRunnable owner) {
        this.activity = owner.activity;
    }

    public final void run() {
        ActionResult result = activity.result;
        if (activity.inner) {
            ContentActivityGroup.sharedMenuBar.setlistAdapter(activity, result.menuItems);
            ContentActivityGroup.titleText.setText(result.title);
        } else {
            activity.menuBar.setlistAdapter(activity, result.menuItems);
            activity.titleText.setText(result.title);
        }
        activity.textView.setText(result.text);
        // Old fields and item buttons are removed first, so reloading the page does not stack
        // duplicates.
        activity.fieldsLayout.removeAllViews();
        ArrayList<EditText> editors = new ArrayList<EditText>();
        for (int i = 0; i < result.fields.length(); i++) {
            JSONObject field = result.fields.optJSONObject(i);
            EditText editor = new EditText(activity);
            // The field's name is kept as the editor's tag, while label only appears as a hint.
            editor.setTag(field.optString("name"));
            editor.setHint(field.optString("label"));
            // A lines value above 1 wins over input, so {"lines":3,"input":"number"} gives a
            // three-line text box. A missing lines value counts as 1.
            if (field.optInt("lines", 1) > 1) {
                editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                editor.setLines(field.optInt("lines"));
                editor.setOnEditorActionListener(new ActionEditorNoOpListener(activity));
            } else if (field.optString("input").equals("number")) {
                editor.setInputType(InputType.TYPE_CLASS_NUMBER);
                editor.setOnEditorActionListener(new ActionEditorNoOpListener(activity));
            } else {
                // Single-line editors get EditorActionIgnorer instead of the
                // ActionEditorNoOpListener used by the other two kinds.
                editor.setSingleLine();
                editor.setOnEditorActionListener(new EditorActionIgnorer(activity));
            }
            activity.fieldsLayout.addView(editor);
            editors.add(editor);
        }
        activity.photoRow.setVisibility(result.photo ? View.VISIBLE : View.GONE);
        activity.fileRow.setVisibility(result.file ? View.VISIBLE : View.GONE);
        activity.itemsLayout.removeAllViews();
        ItemListHolder holder = new ItemListHolder(this);
        // Every button shares one ItemListHolder and the same editors list.
        for (ActionItem item : result.items) {
            Button button = new Button(activity);
            button.setText(item.title);
            button.setOnClickListener(new ActionLaunchListener(holder, item, editors));
            activity.itemsLayout.addView(button);
        }
        // Set only after every view is built, so it marks a fully shown page.
        activity.loadFinished = true;
    }
}
