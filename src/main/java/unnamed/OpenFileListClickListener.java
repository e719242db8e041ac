/*
 * Click listener that starts FileListActivity for a result with request code 3, so the activity's
 * result callback can tell this reply apart.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;
import cn.ralrotra.client1419865.FileListActivity;

public final class OpenFileListClickListener implements View.OnClickListener {
    private ActionActivity a;

    public OpenFileListClickListener(ActionActivity ac) { a=ac; }

    @Override public final void onClick(View arg0) { Intent openDraft=new Intent(arg0.getContext()/*是弹出FileListActivity的*/,FileListActivity.class);
        a.startActivityForResult(openDraft,3);
    }
}
