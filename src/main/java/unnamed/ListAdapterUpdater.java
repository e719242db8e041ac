/*
 * Runs on the ZIDManage handler after a failed list load, replacing the list with a single text
 * entry that shows the server's message and then binding the menu bar to the actions of that
 * result.
 */
package unnamed;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.ZIDManage;

import java.util.ArrayList;
import java.util.HashMap;

final class ListAdapterUpdater
  implements Runnable
{
  private ZIDListLoader loader;
  private String message;

  ListAdapterUpdater(ZIDListLoader loader, String message)
  {
    this.loader = loader;
    this.message = message;
  }

  public final void run()
  {

	ArrayList list = new ArrayList();
	HashMap map = new HashMap();
	map.put("text", this.message);
	list.add(map);
	IconGridAdapter adapter = new IconGridAdapter(this.loader.manage, list, R.layout.grid_text_item, new String[] { "text" }, new int[] { R.id.grid_text });
	this.loader.manage.listView.setAdapter(adapter);
    // A ZIDManage inside an activity group uses the group's shared menu bar instead of its own.
    if (!ZIDManage.isInActivityGroup(this.loader.manage))
    {
        this.loader.manage.menuBar.setlistAdapter(this.loader.manage, this.loader.manage.result.actions);
        return;
    }
    else
    {
        ContentActivityGroup.sharedMenuBar.setlistAdapter(this.loader.manage, this.loader.manage.result.actions);
        return;
    }
  }
}
