/*
 * Dialog button listener that starts RegActivity for a result from the activity of the
 * NoRegRunnable's loader. It uses request code 1, the same code OpenLoginListener uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1419865.RegActivity;

final class OpenRegistrationListener implements DialogInterface.OnClickListener {

    private NoRegRunnable noRegRunnable;

    OpenRegistrationListener(NoRegRunnable noRegRunnable) {
        this.noRegRunnable = noRegRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(noRegRunnable.loader.activity, RegActivity.class);
        // 启动新的intent，等返回的结果
        noRegRunnable.loader.activity.startActivityForResult(intent, 1);
    }
}
