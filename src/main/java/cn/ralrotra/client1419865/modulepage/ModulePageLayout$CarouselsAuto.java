package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.component.MyGallery;

/**
 * flag is the scroll direction, read and flipped by the timer thread. It starts true, so scrolling
 * first heads toward position 0.
 */
class ModulePageLayout$CarouselsAuto extends LinearLayout
{
  final ModulePageLayout this$0;
  boolean flag = true;
  MyGallery gallery;
  private RelativeLayout layout;

  public ModulePageLayout$CarouselsAuto(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, 2130903089, this);
    this.gallery = ((MyGallery)findViewById(2131296467));
    this.layout = ((RelativeLayout)findViewById(2131296468));
    // 8 is View.GONE, so this layout takes no space. Spacing -1 makes neighbouring items overlap
    // by a pixel.
    this.layout.setVisibility(8);
    this.gallery.setSpacing(-1);
  }
}
