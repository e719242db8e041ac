package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client1419865.ActionActivity;

public final class ActionEditorNoOpListener implements TextView.OnEditorActionListener {

    /**
     * The activity argument is neither stored nor used, so the listener holds no state.
     */
    public ActionEditorNoOpListener(ActionActivity activity) {
    }

    /**
     * Ignores the editor action and lets the default handling run.
     */
    @Override
    public final boolean onEditorAction(TextView inputField, int actionId, KeyEvent event) {
        return false;
    }
}
