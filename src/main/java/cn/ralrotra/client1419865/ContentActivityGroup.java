package cn.ralrotra.client1419865;

import android.widget.TextView;

import cn.ralrotra.client1419865.component.LayoutRelative;

/** Skeleton until the groups issue lands. */
public class ContentActivityGroup extends BaseActivityGroup {
    public static TextView titleText;
    public static LayoutRelative mainView;
}
