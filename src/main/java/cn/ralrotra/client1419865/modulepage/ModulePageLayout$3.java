package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuItemInfo;

class ModulePageLayout$3
  implements View.OnClickListener
{
  final ModulePageLayout this$0;
  final MenuItemInfo val$item;

  ModulePageLayout$3(ModulePageLayout paramModulePageLayout, MenuItemInfo paramMenuItemInfo)
  {
    this.this$0 = paramModulePageLayout;
    this.val$item = paramMenuItemInfo;
  }

  /**
   * More than one action opens ContentActivityGroup with the whole item as "mitem". Exactly one
   * action is launched directly. A null or empty list does nothing.
   */
  public void onClick(View paramView)
  {
    if ((this.val$item.actions != null) && (this.val$item.actions.size() > 0))
    {
      // The first action marked selected wins, otherwise the first action. It is only launched
      // when the list has one entry.
      ActionItem localActionItem = (ActionItem)this.val$item.actions.get(0);
      for (int i = 0; i < this.val$item.actions.size(); i++)
      {
        if (((ActionItem)this.val$item.actions.get(i)).selected)
        {
          localActionItem = (ActionItem)this.val$item.actions.get(i);
          break;
        }
      }
      if (this.val$item.actions.size() > 1)
      {
        Intent localIntent = new Intent(this.this$0.context, ContentActivityGroup.class);
        localIntent.putExtra("mitem", this.val$item);
        this.this$0.context.startActivity(localIntent);
        return;
      }
      if ((this.val$item.actions.size() == 1) && (localActionItem != null))
        ActionLauncher.startAction((Context)this.this$0.context, localActionItem);
    }
  }
}
