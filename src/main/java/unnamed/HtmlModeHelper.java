/*
 * Has no fields or methods, and constructing it with an activity does nothing.
 */
package unnamed;

import cn.ralrotra.client1419865.HtmlModeActivity;

public final class HtmlModeHelper
{

    public HtmlModeHelper(HtmlModeActivity htmlmodeactivity)
    {
    }
}
