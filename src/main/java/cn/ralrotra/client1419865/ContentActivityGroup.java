package cn.ralrotra.client1419865;

import android.app.ActivityGroup;

import cn.ralrotra.client1419865.component.MenuBar;

/** Skeleton until the groups issue lands. */
public class ContentActivityGroup extends ActivityGroup {
    public static MenuBar sharedMenuBar;
}
