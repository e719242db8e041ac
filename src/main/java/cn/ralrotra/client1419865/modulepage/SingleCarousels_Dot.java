/*
 * Builds the carousel with a dot indicator from the shared carousel layout, with the arrows
 * hidden. ModulePageLayout fills the gallery with a DOT-type GalleryCItemAdapter and sets the
 * PointPageView's page count to the item count. SingleCarouselsDotTimer steps the gallery and
 * flips flag, and DotSelectedListener calls movePoint on each selection.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyGallery;
import cn.ralrotra.client1419865.component.PointPageView;

/**
 * flag is the scroll direction used by the timer thread, starting true. pageView is shown (0) and
 * arrowlayout is gone (8).
 */
class SingleCarousels_Dot extends LinearLayout
{
  final ModulePageLayout pageLayout;
  private RelativeLayout arrowlayout;
  boolean flag = true;
  MyGallery gallery;
  PointPageView pageView;

  public SingleCarousels_Dot(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_carousels, this);
    this.gallery = ((MyGallery)findViewById(R.id.module_gallery));
    this.arrowlayout = ((RelativeLayout)findViewById(R.id.module_arrows));
    this.pageView = ((PointPageView)findViewById(R.id.module_points));
    this.pageView.setVisibility(View.VISIBLE);
    this.arrowlayout.setVisibility(View.GONE);
    // Spacing -1 lets adjacent images overlap by one pixel.
    this.gallery.setSpacing(-1);
  }

  /**
   * The gallery position from the selection listener is passed straight through as the dot index.
   */
  public void movePoint(int position)
  {
    this.pageView.setPageIndex(position);
  }
}
