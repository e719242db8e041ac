/*
 * Wraps a list that ModulePageLayout backs with a TxtImageCItemAdapter over the module's items and
 * style. Unlike Channelnavigate_V, it gets no item click listener there.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyListView;

/**
 * Uses the same layout as Channelnavigate_V and exposes its MyListView as list.
 */
class ImagetxtSummary extends LinearLayout
{
  final ModulePageLayout pageLayout;
  MyListView list;

  public ImagetxtSummary(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_list, this);
    this.list = ((MyListView)findViewById(R.id.module_list));
  }
}
