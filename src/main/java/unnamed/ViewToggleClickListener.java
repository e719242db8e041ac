package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

public final class ViewToggleClickListener implements View.OnClickListener {
    private ActionActivity a;

    public ViewToggleClickListener(ActionActivity ac) { a=ac; }

    /**
     * Resets the primary side by dropping the selection, showing both empty views and hiding both
     * selected views.
     */
    @Override public final void onClick(View arg0) {
        a.primarySelection=null;
        a.primaryEmptyView.setVisibility(View.VISIBLE);
        a.primaryEmptyHintView.setVisibility(View.VISIBLE);
        a.primarySelectedView.setVisibility(View.GONE);
        a.primarySelectedExtraView.setVisibility(View.GONE);
    }
}
