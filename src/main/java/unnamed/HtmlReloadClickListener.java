/*
 * Reloads the page currently shown in the activity's WebView each time the button is pressed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.HtmlModeActivity;

public final class HtmlReloadClickListener
    implements android.view.View.OnClickListener
{

    public HtmlReloadClickListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    public final void onClick(View view)
    {
        activity.webView.reload();
    }

    private HtmlModeActivity activity;
}
