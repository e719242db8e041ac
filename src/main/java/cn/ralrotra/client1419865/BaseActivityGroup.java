package cn.ralrotra.client1419865;

import android.app.ActivityGroup;

import cn.ralrotra.client1419865.component.MenuBar;

/** Skeleton until the groups issue lands. */
public class BaseActivityGroup extends ActivityGroup {
    /** The menu bar that the screens shown inside the group's tabs use. */
    public static MenuBar sharedMenuBar;
}
