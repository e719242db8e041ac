package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyGridView;

/**
 * Inflates its layout into this view and exposes the MyGridView as grid for the caller to fill.
 */
class ModulePageLayout$Channelnavigate_H extends LinearLayout
{
  final ModulePageLayout this$0;
  MyGridView grid;

  public ModulePageLayout$Channelnavigate_H(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_channel_h, this);
    this.grid = ((MyGridView)findViewById(R.id.module_grid));
  }
}
