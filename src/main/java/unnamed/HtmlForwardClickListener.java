/*
 * Moves the activity's WebView one page forward when forward history exists; when it does not,
 * pressing the button does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.HtmlModeActivity;

public final class HtmlForwardClickListener
    implements android.view.View.OnClickListener
{

    public HtmlForwardClickListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onClick(View view)
    {
        if(activity.webView.canGoForward())
            activity.webView.goForward();
    }

    private HtmlModeActivity activity;
}
