/*
 * Wraps the horizontal channel grid. ModulePageLayout sets its column count from the style and
 * backs it with a GalleryCItemAdapter and a GalleryItemClickListener over the module's items.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyGridView;

/**
 * Inflates its layout into this view and exposes the MyGridView as grid for the caller to fill.
 */
class Channelnavigate_H extends LinearLayout
{
  final ModulePageLayout pageLayout;
  MyGridView grid;

  public Channelnavigate_H(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_channel_h, this);
    this.grid = ((MyGridView)findViewById(R.id.module_grid));
  }
}
