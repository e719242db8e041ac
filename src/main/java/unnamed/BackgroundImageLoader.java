/*
 * AsyncTask that fetches one bitmap off the main thread and then sets it as the view's background
 * in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Downloads a page's background image and sets it on the view. */
public class BackgroundImageLoader extends AsyncTask<Object, Integer, Bitmap> {
    private final Context context;
    private final View view;
    private final String url;

    public BackgroundImageLoader(Context context, View view, String url) {
        this.context = context;
        this.view = view;
        this.url = url;
    }

    public void executeTask(Object... params) {
        execute(params);
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        // Size 0 by 0 turns any "{0}" into "0x0" and resolves a host-less path; the execute
        // parameters are ignored.
        return HttpClient.loadBitmap(context, AppHelper.imageUrl(context, url, 0, 0));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // A failed download returns null and leaves the old background in place.
        if (bitmap != null)
            view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }
}
