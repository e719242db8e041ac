/*
 * Runs on the ZIDManage handler after a page loads successfully, adding that page's groups to the
 * shared item list and showing them.
 */
package unnamed;

import cn.ralrotra.client1419865.ZIDManage;

import java.util.Iterator;

final class ListItemsAppender
  implements Runnable
{
  private ZIDListLoader loader;

  ListItemsAppender(ZIDListLoader loader)
  {
    this.loader = loader;
  }

  public final void run()
  {
    int size = ZIDManage.getItems(this.loader.manage).size();
    // drop the trailing "more" entry before appending the new page
    if ((size > 0) && ((ZIDManage.getItems(this.loader.manage).get(size - 1) instanceof TipItem)))
      ZIDManage.getItems(this.loader.manage).remove(size - 1);

    // With no groups, nothing is added and the list view is not refreshed.
    if (this.loader.manage.result.groups.size() > 0)
    {
        Iterator iterator = this.loader.manage.result.groups.iterator();
        while (iterator.hasNext())
        {
            ListItem item = (ListItem)iterator.next();
            ZIDManage.getItems(this.loader.manage).add(item);
        }
      // A new 'more' entry goes last only while pages remain: with pageCount 3, pages 1 and 2 add
      // it and page 3 does not.
      if (this.loader.manage.result.paging.pageCount > this.loader.manage.page)
        ZIDManage.getItems(this.loader.manage).add(new TipItem(this.loader.manage.getString(R.string.list_more)));
      // Later pages point the existing adapter at the grown list and notify it, while page 1 puts
      // a new adapter on the list view.
      if (this.loader.manage.page > 1)
      {
          ListItemAdapter adapter = (ListItemAdapter)this.loader.manage.listView.getAdapter();
          adapter.items = ZIDManage.getItems(this.loader.manage);
          adapter.notifyDataSetChanged();
          return;
      }
      else
      {
          this.loader.manage.listView.setAdapter(new ListItemAdapter(this.loader.manage, this.loader.manage, ZIDManage.getItems(this.loader.manage)));
      }
    }
  }
}
