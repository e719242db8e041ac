/*
 * Starts an ImageDownloadTask for the image the viewer is showing at the moment the button is
 * pressed, because the current image is looked up at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ImageViewerActivity;

final class ImageDownloadClickListener
    implements android.view.View.OnClickListener
{

    ImageDownloadClickListener(ImageListAdapter imagelistadapter)
    {
        adapter = imagelistadapter;
    }

    public final void onClick(View view)
    {
        (new ImageDownloadTask(adapter.activity, ImageViewerActivity.getCurrentImage(adapter.activity))).execute();
    }

    private ImageListAdapter adapter;
}
