/*
 * AsyncTask that builds a type 10 ActionItem from an address and a title off the main thread, then
 * starts the resulting intent for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

/** Opens a web address with its title on the web page screen (as a type 10 action). */
public class UrlLoadTask extends AsyncTask<String, Integer, Object> {
    private final Activity activity;

    public UrlLoadTask(Activity activity) {
        this.activity = activity;
    }

    /** params: the address, then the title. The intent is built here: it reads the saved login. */
    protected Object doInBackground(String... params) {
        ActionItem item = new ActionItem();
        item.type = 10;
        // params must hold at least two values: the address first, the title second.
        item.data = params[0];
        item.title = params[1];
        return ActionLauncher.buildIntent(activity, item, "");
    }

    protected void onPostExecute(Object intent) {
        activity.startActivityForResult((Intent) intent, 60234);
    }
}
