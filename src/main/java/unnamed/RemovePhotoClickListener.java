/*
 * Click handler that drops the chosen photo on an ActionActivity, writing its photoId and four
 * views directly so the take-photo views show again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

public final class RemovePhotoClickListener implements View.OnClickListener {
    /**
     * The form whose fields the click changes.
     */
    private ActionActivity a;

    public RemovePhotoClickListener(ActionActivity ac) { a=ac; }

    /**
     * Removes the photo by dropping its id, showing both empty views and hiding both
     * selected views.
     */
    @Override public final void onClick(View arg0) {
        a.photoId=null;
        a.takePhotoView.setVisibility(View.VISIBLE);
        a.photoHintView.setVisibility(View.VISIBLE);
        a.photoView.setVisibility(View.GONE);
        a.removePhotoView.setVisibility(View.GONE);
    }
}
