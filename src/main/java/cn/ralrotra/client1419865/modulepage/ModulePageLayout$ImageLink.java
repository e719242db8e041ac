package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.FrameImageView;

/**
 * Uses the same layout as ImageTitle and exposes its FrameImageView as image for the caller to
 * fill.
 */
class ModulePageLayout$ImageLink extends LinearLayout
{
  final ModulePageLayout this$0;
  FrameImageView image;

  public ModulePageLayout$ImageLink(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_image, this);
    this.image = ((FrameImageView)findViewById(R.id.module_image));
  }
}
