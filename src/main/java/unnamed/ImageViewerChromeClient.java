/*
 * Forwards WebView load progress to the activity's progress indicator. WebView reports 0 to 100
 * and Activity.setProgress expects 0 to 10000, so 50 becomes 5000, which is half full.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1419865.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{

    public ImageViewerChromeClient(ImageViewerActivity imagevieweractivity)
    {
        activity = imagevieweractivity;
    }

    public final void onProgressChanged(WebView webview, int newProgress)
    {
        activity.setProgress(newProgress * 100);
    }

    private ImageViewerActivity activity;
}
