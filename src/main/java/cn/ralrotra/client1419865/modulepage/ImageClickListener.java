/*
 * ModulePageLayout.image gives this click handler to each image of the ImageLink, ImageTitle and
 * Jigsaw modules, bound to one MenuItemInfo. It uses the same action dispatch as
 * GalleryItemClickListener, but on its fixed item rather than on a position in a list.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuItemInfo;

class ImageClickListener
  implements View.OnClickListener
{
  final ModulePageLayout pageLayout;
  /**
   * Only the reference is stored, so the action list is read as it stands at click time.
   */
  final MenuItemInfo item;

  ImageClickListener(ModulePageLayout pageLayout, MenuItemInfo item)
  {
    this.pageLayout = pageLayout;
    this.item = item;
  }

  /**
   * More than one action opens ContentActivityGroup with the whole item as "mitem". Exactly one
   * action is launched directly. A null or empty list does nothing.
   */
  public void onClick(View view)
  {
    if ((this.item.actions != null) && (this.item.actions.size() > 0))
    {
      // The first action marked selected wins, otherwise the first action. It is only launched
      // when the list has one entry.
      ActionItem action = (ActionItem)this.item.actions.get(0);
      for (int i = 0; i < this.item.actions.size(); i++)
      {
        if (((ActionItem)this.item.actions.get(i)).selected)
        {
          action = (ActionItem)this.item.actions.get(i);
          break;
        }
      }
      // return stops the single-action launch below from also running.
      if (this.item.actions.size() > 1)
      {
        Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
        intent.putExtra("mitem", this.item);
        this.pageLayout.context.startActivity(intent);
        return;
      }
      // action is null here only if the list's one entry is null.
      if ((this.item.actions.size() == 1) && (action != null))
        ActionLauncher.startAction(this.pageLayout.context, action);
    }
  }
}
