/*
 * Reports WebView load errors in the image viewer as a long toast made of the image_save_failed
 * string, a colon and the error description. A finished page gets only the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client1419865.ImageViewerActivity;

public final class ImageViewerWebClient extends WebViewClient
{

    public ImageViewerWebClient(ImageViewerActivity imagevieweractivity)
    {
        activity = imagevieweractivity;
    }

    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        Toast.makeText(activity, activity.getString(R.string.image_save_failed) + ": " + description, Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView webview, String url)
    {
        super.onPageFinished(webview, url);
    }

    private ImageViewerActivity activity;
}
