package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

class ModulePageLayout$Jigsaw extends LinearLayout
{
  final ModulePageLayout this$0;
  View view;

  public ModulePageLayout$Jigsaw(ModulePageLayout paramModulePageLayout, Context paramContext, String paramString)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    // The layout is looked up by name through DensityUtil.resolveLayoutId.
    this.view = View.inflate(paramContext, DensityUtil.resolveLayoutId(paramContext, paramString), this);
    // Full width at an 8:5 ratio: 720 px wide gives 450 high.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(this.this$0.screenWidth, 5 * this.this$0.screenWidth / 8);
    this.view.setLayoutParams(localLayoutParams);
  }
}
