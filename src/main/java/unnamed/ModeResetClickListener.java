package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

public final class ModeResetClickListener implements View.OnClickListener {
    private ActionActivity a;

    public ModeResetClickListener(ActionActivity ac) { a=ac; }

    /**
     * Clears the secondary selection and shows the empty view in place of the selected one.
     */
    @Override public final void onClick(View arg0) {
        a.secondarySelection=null;
        a.secondaryEmptyView.setVisibility(View.VISIBLE);
        a.secondarySelectedView.setVisibility(View.GONE);
    }
}
