/*
 * Inflates a named layout of image slots at full screen width and an 8:5 height. ModulePageLayout
 * then fills the images tagged with item indexes.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

class Jigsaw extends LinearLayout
{
  final ModulePageLayout pageLayout;
  /**
   * The inflated root. Because inflate attaches to this view, it is this view itself, and
   * ModulePageLayout searches it for tags.
   */
  View view;

  public Jigsaw(ModulePageLayout pageLayout, Context context, String layoutName)
  {
    super(context);
    this.pageLayout = pageLayout;
    // The layout is looked up by name through DensityUtil.resolveLayoutId.
    this.view = View.inflate(context, DensityUtil.resolveLayoutId(context, layoutName), this);
    // Full width at an 8:5 ratio: 720 px wide gives 450 high.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.pageLayout.screenWidth, 5 * this.pageLayout.screenWidth / 8);
    this.view.setLayoutParams(params);
  }
}
