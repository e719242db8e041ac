package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1419865.ZIDManage;
import cn.ralrotra.client1419865.main;

/** A tap on the start screen: a header action opens, a group opens its action or its tabs. */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final main activity;

    GridItemClickListener(main activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == activity.gridHeader && activity.headerActions.get(position).type == 0)
            // the empty "more" column: the groups to keep on this screen (main reloads after a change)
            activity.startActivityForResult(new Intent(activity, ZIDManage.class), 1);
        else if (parent == activity.gridHeader)
            ActionLauncher.launchAction(activity, activity.headerActions.get(position));
        else
            AppHelper.openGroup(activity, activity.contentList.groups.get(position));
    }
}
