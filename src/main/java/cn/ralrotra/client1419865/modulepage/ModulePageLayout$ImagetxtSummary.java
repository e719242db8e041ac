package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyListView;

/**
 * Uses the same layout as Channelnavigate_V and exposes its MyListView as list.
 */
class ModulePageLayout$ImagetxtSummary extends LinearLayout
{
  final ModulePageLayout this$0;
  MyListView list;

  public ModulePageLayout$ImagetxtSummary(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.module_list));
  }
}
