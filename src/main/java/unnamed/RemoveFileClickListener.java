/*
 * Click handler that detaches the chosen file on an ActionActivity by writing the activity's
 * fileId and view visibility directly.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;

public final class RemoveFileClickListener implements View.OnClickListener {
    /**
     * The form whose fields the click changes.
     */
    private ActionActivity a;

    public RemoveFileClickListener(ActionActivity ac) { a=ac; }

    /**
     * Removes the file: clears its id and shows the chooser in place of its name.
     */
    @Override public final void onClick(View arg0) {
        a.fileId=null;
        a.chooseFileView.setVisibility(View.VISIBLE);
        a.fileNameView.setVisibility(View.GONE);
    }
}
