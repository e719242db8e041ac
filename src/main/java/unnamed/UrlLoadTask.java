package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/** Skeleton until the content-page issue lands. */
public class UrlLoadTask extends AsyncTask<String, Integer, Object> {
    public UrlLoadTask(Activity activity) {
    }

    protected Object doInBackground(String... params) {
        return null;
    }
}
