/*
 * Builds the swipe-only carousel from the same carousel layout as the other carousels.
 * ModulePageLayout looks the gallery up by id and fills it with a normal GalleryCItemAdapter, and
 * attaches no timer or selection listener.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyGallery;

/**
 * Uses the carousel layout with no timer and zero spacing. The second layout keeps its inflated
 * visibility.
 */
class CarouselsManual extends LinearLayout
{
  final ModulePageLayout pageLayout;
  private MyGallery gallery;

  public CarouselsManual(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_carousels, this);
    this.gallery = ((MyGallery)findViewById(R.id.module_gallery));
    this.gallery.setSpacing(0);
  }
}
