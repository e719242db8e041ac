/*
 * Runnable posted by StartUpLoader to open a group named in a push message. More than one action
 * opens ContentActivityGroup; exactly one launches directly; none does nothing.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client1419865.ContentActivityGroup;

final class OpenGroupRunnable implements Runnable {
    private StartUpLoader startUp;
    private ListItem group;

    OpenGroupRunnable(StartUpLoader startUp, ListItem the_group) {
        this.startUp = startUp;
        this.group = the_group;
    }

    @Override
    public void run() {
        if (group.actions.size() > 1) {// 打开一个二级列表
            Intent intent = new Intent(startUp.activity, ContentActivityGroup.class);
            // Only the actions are copied into a fresh ListItem, so the group's other fields are
            // not passed to the new activity.
            ListItem gpinfo = new ListItem();
            gpinfo.actions = group.actions;
            intent.putExtra("zidinfo", gpinfo);
            startUp.activity.startActivity(intent);
        } else if (group.actions.size() == 1) {// 只有一个功能，直接打开
            ActionLauncher.launchAction(startUp.activity, (ActionItem) group.actions.get(0));
        }
    }
}
