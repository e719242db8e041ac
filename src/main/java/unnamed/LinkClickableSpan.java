/*
 * Makes a span of detail-page text act as a link that runs its ActionItem through ActionLauncher
 * with the detail activity when tapped.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client1419865.WeiboDetailPageActivity;

public final class LinkClickableSpan extends ClickableSpan
{
    private ActionItem link;
    private WeiboDetailPageActivity activity;

    public LinkClickableSpan(WeiboDetailPageActivity activity, ActionItem link)
    {
        this.activity = activity;
        this.link = link;
    }

    public final void onClick(View view)
    {
        ActionLauncher.launchAction(this.activity, this.link);
    }

    public final void updateDrawState(TextPaint paint)
    {
        super.updateDrawState(paint);
        // These run after the base styling, so the link is drawn without an underline and in this
        // fixed opaque color instead of the paint's link color.
        paint.setUnderlineText(false);
        paint.setARGB(255, 61, 174, 254);
    }
}
