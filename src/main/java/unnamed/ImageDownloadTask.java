package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.ralrotra.client1419865.ImageViewerActivity;
import cn.ralrotra.client1419865.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the image at url to the storage card's Pictures folder and tells where; without a
 * mounted storage card it shows the nosdcard message with the card's state.
 */
public final class ImageDownloadTask extends AsyncTask<Object, Integer, String>
{
    private final ImageViewerActivity activity;
    private final String url;

    public ImageDownloadTask(ImageViewerActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    protected final String doInBackground(Object... params)
    {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED))
            return activity.getString(R.string.nosdcard) + state;
        try
        {
            File file = new File(Environment.getExternalStorageDirectory(), "Pictures/"
                    + fileName(url).replaceAll("[^A-Za-z0-9._-]", "_"));
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(HttpClient.request(activity, url, 0, false, false));
            out.close();
            return activity.getString(R.string.image_saved) + file.getPath();
        } catch (Exception e)
        {
            AppHelper.logDebug("ImageDownloadTask", url + ": " + e);
            return activity.getString(R.string.image_not_saved);
        }
    }

    /** The file name part of the address, without its query. */
    private static String fileName(String url)
    {
        String path = url.indexOf('?') < 0 ? url : url.substring(0, url.indexOf('?'));
        return path.substring(path.lastIndexOf('/') + 1);
    }

    protected final void onPostExecute(String message)
    {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
