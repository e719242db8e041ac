/*
 * Builds the auto-scrolling carousel view. It inflates the shared carousel layout, hides the arrow
 * bar and exposes the gallery and the direction flag. ModulePageLayout fills the gallery with a
 * GalleryCItemAdapter, and CarouselsAutoTimer steps it from its own thread.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyGallery;

/**
 * flag is the scroll direction, read and flipped by the timer thread. It starts true, so scrolling
 * first heads toward position 0.
 */
class CarouselsAuto extends LinearLayout
{
  final ModulePageLayout pageLayout;
  boolean flag = true;
  /**
   * Not private, so ModulePageLayout can attach the adapter and CarouselsAutoTimer can move the
   * selection.
   */
  MyGallery gallery;
  private RelativeLayout layout;

  public CarouselsAuto(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_carousels, this);
    this.gallery = ((MyGallery)findViewById(R.id.module_gallery));
    this.layout = ((RelativeLayout)findViewById(R.id.module_arrows));
    // The arrows take no space. Spacing -1 makes neighbouring items overlap by a pixel.
    this.layout.setVisibility(View.GONE);
    this.gallery.setSpacing(-1);
  }
}
