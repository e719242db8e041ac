package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/** Skeleton until the content-page issue lands. */
public class DetailLoadTask extends AsyncTask<Long, Integer, Object> {
    public DetailLoadTask(Activity activity) {
    }

    protected Object doInBackground(Long... params) {
        return null;
    }
}
