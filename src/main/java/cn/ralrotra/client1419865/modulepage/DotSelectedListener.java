/*
 * ModulePageLayout attaches this listener to the gallery of a SingleCarousels_Dot and forwards
 * every reported selection to the carousel's movePoint.
 */
package cn.ralrotra.client1419865.modulepage;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the dot indicator in step with the gallery: each newly selected position highlights the
 * dot with the same index.
 */
class DotSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  final ModulePageLayout pageLayout;
  final SingleCarousels_Dot carousel;

  DotSelectedListener(ModulePageLayout pageLayout, SingleCarousels_Dot carousel)
  {
    this.pageLayout = pageLayout;
    this.carousel = carousel;
  }

  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // The dot count was set to items.size(), so gallery positions 0 to size-1 map one to one onto
    // dots.
    this.carousel.movePoint(position);
  }

  /**
   * Nothing selected leaves the highlighted dot where it was.
   */
  public void onNothingSelected(AdapterView<?> parent)
  {
  }
}
