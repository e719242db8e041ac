/*
 * ModulePageLayout attaches this click handler to every gallery, grid and list backed by a
 * GalleryCItemAdapter, and gives it the same item list. A click looks up the MenuItemInfo at that
 * position and picks an action. It then either opens ContentActivityGroup with the whole item or
 * launches the single action through ActionLauncher. A null or empty action list does nothing.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1419865.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuItemInfo;

class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ModulePageLayout pageLayout;
  /**
   * The same list the adapter displays, held by reference.
   */
  final ArrayList items;

  GalleryItemClickListener(ModulePageLayout pageLayout, ArrayList items)
  {
    this.pageLayout = pageLayout;
    this.items = items;
  }

  /**
   * Same dispatch as the single-item click listeners, but the item is the one at the clicked
   * position in items. Several actions open ContentActivityGroup with "mitem", and a single
   * action launches directly.
   */
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // position indexes items directly, so the list view must be backed by this same list.
    // Otherwise get throws or picks the wrong item.
    if ((((MenuItemInfo)this.items.get(position)).actions != null) && (((MenuItemInfo)this.items.get(position)).actions.size() > 0))
    {
      MenuItemInfo item = (MenuItemInfo)this.items.get(position);
      ActionItem action = (ActionItem)item.actions.get(0);
      // The first action flagged selected replaces the default first entry. The choice matters
      // only when the list has one entry.
      for (int i = 0; i < item.actions.size(); i++)
      {
        if (((ActionItem)item.actions.get(i)).selected)
        {
          action = (ActionItem)item.actions.get(i);
          break;
        }
      }
      // From two actions on, the picked action goes unused, and return keeps the direct launch
      // below from also running.
      if (item.actions.size() > 1)
      {
        Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
        intent.putExtra("mitem", item);
        this.pageLayout.context.startActivity(intent);
        return;
      }
      // Size is 1 here, so action is that one entry, and it is null only if the entry itself is
      // null.
      if ((item.actions.size() == 1) && (action != null))
        ActionLauncher.startAction(this.pageLayout.context, action);
    }
  }
}
