package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyGallery;

/**
 * Uses the carousel layout with no timer and zero spacing. The second layout keeps its inflated
 * visibility.
 */
class ModulePageLayout$CarouselsManual extends LinearLayout
{
  final ModulePageLayout this$0;
  private MyGallery gallery;

  public ModulePageLayout$CarouselsManual(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_carousels, this);
    this.gallery = ((MyGallery)findViewById(R.id.module_gallery));
    this.gallery.setSpacing(0);
  }
}
