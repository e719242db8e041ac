package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1419865.ZIDManage;
import cn.ralrotra.client1419865.main;

import java.util.List;

/**
 * A tap on the start screen: a header action opens, a group opens its action or its tabs. It acts on
 * what the row shows (the adapter's item, the groups it was shown with), not on what a running
 * reload is putting in their place.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
    private final main activity;
    private final List<ListItem> groups;

    GridItemClickListener(main activity) {
        this.activity = activity;
        this.groups = activity.contentList.groups;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionItem action = parent == activity.gridHeader ? (ActionItem) parent.getItemAtPosition(position) : null;
        if (action != null && action.type == 0)
            // the empty "more" column: the groups to keep on this screen (main reloads after a change)
            activity.startActivityForResult(new Intent(activity, ZIDManage.class), 1);
        else if (action != null)
            ActionLauncher.launchAction(activity, action);
        else
            AppHelper.openGroup(activity, groups.get(position));
    }
}
