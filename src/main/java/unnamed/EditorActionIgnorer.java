/*
 * Editor-action listener that always returns false, leaving the action to the text view's default
 * behavior.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client1419865.ActionActivity;

/** 编辑框动作不作处理，交给默认行为 */
public final class EditorActionIgnorer implements TextView.OnEditorActionListener {
    @Override public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) { return false; }
    public EditorActionIgnorer(ActionActivity ac) { }
}
