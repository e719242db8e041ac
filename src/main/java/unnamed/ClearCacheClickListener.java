/*
 * Click handler that deletes the files directly inside the activity's cache directory, then
 * confirms with a short toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client1419865.R;

import java.io.File;

/** Options entry 1: clears the cached images and pages. */
final class ClearCacheClickListener implements View.OnClickListener {
    private final OptionListAdapter adapter;

    ClearCacheClickListener(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View v) {
        File[] files = adapter.activity.getCacheDir().listFiles();
        // listFiles returns null when the directory cannot be read, and File.delete does not
        // remove a directory that still has entries.
        for (int i = 0; files != null && i < files.length; i++)
            files[i].delete();
        Toast.makeText(adapter.activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }
}
