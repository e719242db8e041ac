package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows images from the network in image views: the placeholder first, then the image, which is
 * kept in the app's cache folder and read from there the next time.
 */
public class ImageDownloader {

    /**
     * Shows url in view. width and height, when above 0, set the view's size; done runs on the UI
     * thread once the image shows; flags are kept for the callers' own use.
     */
    public void download(final Context context, final String url, final ImageView view, Bitmap placeholder,
            final int width, final int height, final Runnable done, int flags) {
        if (placeholder != null)
            view.setImageBitmap(placeholder);
        if (url == null || url.equals(""))
            return;
        view.setTag(url);
        new AsyncTask<Object, Integer, Bitmap>() {
            protected Bitmap doInBackground(Object... params) {
                return load(context, url);
            }

            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap == null || !url.equals(view.getTag()))
                    return;
                view.setImageBitmap(bitmap);
                if (width > 0 && height > 0 && view.getLayoutParams() != null) {
                    view.getLayoutParams().width = width;
                    view.getLayoutParams().height = height;
                }
                if (done != null)
                    done.run();
            }
        }.execute();
    }

    /** The image at url, from the cache folder or else from the network; null when unreadable. */
    public static Bitmap load(Context context, String url) {
        File file = new File(context.getCacheDir(), "img_" + DensityUtil.hash(url));
        try {
            if (!file.exists()) {
                byte[] bytes = HttpClient.request(context, url, 0, false, false);
                FileOutputStream out = new FileOutputStream(file);
                out.write(bytes);
                out.close();
            }
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        } catch (Exception e) {
            AppHelper.logDebug("ImageDownloader", url + ": " + e);
            return null;
        }
    }
}
