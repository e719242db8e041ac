/*
 * Wraps one image banner. ModulePageLayout.item sizes it to full width and a sixth of that in
 * height, so 720 px gives 120, then attaches the download and the click handling.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.FrameImageView;

/**
 * Uses the same layout as ImageLink and exposes its FrameImageView as image for the caller to
 * fill.
 */
class ImageTitle extends LinearLayout
{
  final ModulePageLayout pageLayout;
  FrameImageView image;

  public ImageTitle(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_image, this);
    this.image = ((FrameImageView)findViewById(R.id.module_image));
  }
}
