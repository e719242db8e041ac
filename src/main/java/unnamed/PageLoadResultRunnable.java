/*
 * UI-thread half of PageLoadTask. It merges the freshly loaded page into the activity's grid or
 * list items, then refreshes the adapter and updates the menu and title. Finally it clears the
 * loading flag and dismisses the progress dialog. A refresh replaces the earlier items. A later
 * page is appended after removing the footer item left at the end of the previous page.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1419865.CListGridImgTxtActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

import java.util.Iterator;

final class PageLoadResultRunnable
  implements Runnable
{
  private PageLoadTask loadTask;

  PageLoadResultRunnable(PageLoadTask parent)
  {
    this.loadTask = parent;
  }

  public final void run()
  {
    // A refresh clears both collections, so only the new page remains.
    if (CListGridImgTxtActivity.isRefresh(this.loadTask.activity))
    {
      CListGridImgTxtActivity.getGridItems(this.loadTask.activity).clear();
      CListGridImgTxtActivity.getListItems(this.loadTask.activity).clear();
    }
    else
    {
      // Drop the trailing footer item before appending the next page
      if ((CListGridImgTxtActivity.getGridItems(this.loadTask.activity).size() > 0) && ((CListGridImgTxtActivity.getGridItems(this.loadTask.activity).get(CListGridImgTxtActivity.getGridItems(this.loadTask.activity).size() - 1) instanceof GridFooterItem)))
      {
        // Example: grid items [a, b, footer] become [a, b] here, and page items c and d are
        // appended below, giving [a, b, c, d].
        CListGridImgTxtActivity.getGridItems(this.loadTask.activity).remove(CListGridImgTxtActivity.getGridItems(this.loadTask.activity).size() - 1);
      }
      if ((CListGridImgTxtActivity.getListItems(this.loadTask.activity).size() > 0) && ((CListGridImgTxtActivity.getListItems(this.loadTask.activity).get(CListGridImgTxtActivity.getListItems(this.loadTask.activity).size() - 1) instanceof ListFooterItem)))
      {
        CListGridImgTxtActivity.getListItems(this.loadTask.activity).remove(CListGridImgTxtActivity.getListItems(this.loadTask.activity).size() - 1);
      }
    }
    if ((CListGridImgTxtActivity.getGridItems(this.loadTask.activity).size() > 0) || (CListGridImgTxtActivity.getListItems(this.loadTask.activity).size() > 0)) {
        CListGridImgTxtActivity.hideEmptyView(this.loadTask.activity, this.loadTask.activity.result.menuItems);
    } else {
        this.loadTask.activity.showEmptyView(this.loadTask.activity.result.menuItems);
    }
    this.loadTask.activity.onLowMemory();
    // Grid results take precedence: list items are used only when the page has no grid items.
    if (this.loadTask.activity.result.gridItems.size() > 0)
    {
      Iterator iterator = this.loadTask.activity.result.gridItems.iterator();
      while (iterator.hasNext())
      {
        GridItem item = (GridItem)iterator.next();
        CListGridImgTxtActivity.getGridItems(this.loadTask.activity).add(item);
      }
      // From page 2 on, the existing adapter gets the enlarged collection and is notified rather
      // than replaced. Page 1 installs a new adapter built from the activity.
      if (this.loadTask.activity.pageIndex > 1) {
        try
        {
          GridItemAdapter adapter = (GridItemAdapter)this.loadTask.activity.gridView.getAdapter();
          adapter.items = CListGridImgTxtActivity.getGridItems(this.loadTask.activity);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else {
        this.loadTask.activity.gridView.setAdapter(new GridItemAdapter(this.loadTask.activity, this.loadTask.activity));
      }
    }
    else if (this.loadTask.activity.result.listItems.size() > 0)
    {
      Iterator iterator = this.loadTask.activity.result.listItems.iterator();
      while (iterator.hasNext())
      {
        ListItem item = (ListItem)iterator.next();
        CListGridImgTxtActivity.getListItems(this.loadTask.activity).add(item);
      }
      // Same rule as the grid branch: page 1 installs a ListItemAdapter, and later pages update
      // the current one.
      if (this.loadTask.activity.pageIndex > 1) {
        try
        {
          ListItemAdapter adapter = (ListItemAdapter)this.loadTask.activity.gridView.getAdapter();
          adapter.items = CListGridImgTxtActivity.getListItems(this.loadTask.activity);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else {
        this.loadTask.activity.gridView.setAdapter(new ListItemAdapter(this.loadTask.activity, this.loadTask.activity));
      }
    }
    // As in the detail runnables, an activity in the group writes to ContentActivityGroup's shared
    // menu bar and title.
    if (!this.loadTask.activity.inGroup)
    {
      this.loadTask.activity.menuBar.setlistAdapter(this.loadTask.activity, this.loadTask.activity.result.menuItems);
      this.loadTask.activity.titleText.setText(Html.fromHtml(this.loadTask.activity.result.title));
    }
    else
    {
      ContentActivityGroup.sharedMenuBar.setlistAdapter(this.loadTask.activity, this.loadTask.activity.result.menuItems);
      ContentActivityGroup.titleText.setText(Html.fromHtml(this.loadTask.activity.result.title));
    }
    // Cleared only after the UI is updated, so EndlessScrollListener cannot start the next page
    // until this one is shown.
    this.loadTask.activity.isLoading = false;
    this.loadTask.activity.progressDialog.dismiss();
  }
}
