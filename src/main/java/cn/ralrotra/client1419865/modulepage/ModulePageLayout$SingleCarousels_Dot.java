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
class ModulePageLayout$SingleCarousels_Dot extends LinearLayout
{
  final ModulePageLayout this$0;
  private RelativeLayout arrowlayout;
  boolean flag = true;
  MyGallery gallery;
  PointPageView pageView;

  public ModulePageLayout$SingleCarousels_Dot(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_carousels, this);
    this.gallery = ((MyGallery)findViewById(R.id.module_gallery));
    this.arrowlayout = ((RelativeLayout)findViewById(R.id.module_arrows));
    this.pageView = ((PointPageView)findViewById(R.id.module_points));
    this.pageView.setVisibility(View.VISIBLE);
    this.arrowlayout.setVisibility(View.GONE);
    this.gallery.setSpacing(-1);
  }

  /**
   * paramInt is the gallery position from the selection listener, passed straight through as the
   * dot index.
   */
  public void movePoint(int paramInt)
  {
    this.pageView.setPageIndex(paramInt);
  }
}
