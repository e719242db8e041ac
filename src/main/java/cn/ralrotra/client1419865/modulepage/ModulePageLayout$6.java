package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1419865.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuItemInfo;

class ModulePageLayout$6
  implements AdapterView.OnItemClickListener
{
  final ModulePageLayout this$0;
  final ArrayList val$mitems;

  ModulePageLayout$6(ModulePageLayout paramModulePageLayout, ArrayList paramArrayList)
  {
    this.this$0 = paramModulePageLayout;
    this.val$mitems = paramArrayList;
  }

  /**
   * Same dispatch as the single-item click listeners, but the item is the one at the clicked
   * position in mitems. Several actions open ContentActivityGroup with "mitem", and a single
   * action launches directly.
   */
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // paramInt indexes mitems directly, so the list view must be backed by this same list.
    // Otherwise get throws or picks the wrong item.
    if ((((MenuItemInfo)this.val$mitems.get(paramInt)).actions != null) && (((MenuItemInfo)this.val$mitems.get(paramInt)).actions.size() > 0))
    {
      MenuItemInfo localMenuItemInfo = (MenuItemInfo)this.val$mitems.get(paramInt);
      ActionItem localActionItem = (ActionItem)localMenuItemInfo.actions.get(0);
      for (int i = 0; i < localMenuItemInfo.actions.size(); i++)
      {
        if (((ActionItem)localMenuItemInfo.actions.get(i)).selected)
        {
          localActionItem = (ActionItem)localMenuItemInfo.actions.get(i);
          break;
        }
      }
      if (localMenuItemInfo.actions.size() > 1)
      {
        Intent localIntent = new Intent(this.this$0.context, ContentActivityGroup.class);
        localIntent.putExtra("mitem", localMenuItemInfo);
        this.this$0.context.startActivity(localIntent);
        return;
      }
      if ((localMenuItemInfo.actions.size() == 1) && (localActionItem != null))
        ActionLauncher.startAction((Context)this.this$0.context, localActionItem);
    }
  }
}
