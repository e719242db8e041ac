/*
 * Drives a SingleCarousels_Dot gallery from a daemon thread, one step every three seconds,
 * bouncing between the first and the last item. The direction is the carousel's shared flag, and
 * items only supply the count.
 */
package cn.ralrotra.client1419865.modulepage;

import java.util.ArrayList;

class SingleCarouselsDotTimer
  implements Runnable
{
  final ModulePageLayout pageLayout;
  final SingleCarousels_Dot carousel;
  final ArrayList items;

  SingleCarouselsDotTimer(ModulePageLayout pageLayout, SingleCarousels_Dot carousel, ArrayList items)
  {
    this.pageLayout = pageLayout;
    this.carousel = carousel;
    this.items = items;
  }

  // Scrolls the gallery back and forth every three seconds, reversing at either end.
  public void run()
  {
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        // an interrupt stops the carousel
        return;
      }
      // The position is read before this tick's step, unlike the auto carousel. The direction
      // therefore flips on the tick that starts at an end, not the one that reaches it.
      int i = this.carousel.gallery.getSelectedItemPosition();
      if (this.carousel.flag)
      {
        this.carousel.gallery.moveToPrevious();
        // A tick that starts at 0 still calls moveToPrevious before it flips the flag.
        if (i <= 0)
          this.carousel.flag = (!this.carousel.flag);
        continue;
      }
      // Example with 4 items: the tick that starts at position 3 still calls moveToNext and then
      // flips the flag, so the following tick steps back.
      this.carousel.gallery.moveToNext();
      // There is no column adjustment here: the far end is always the last item, size-1.
      if (i >= -1 + this.items.size())
        this.carousel.flag = (!this.carousel.flag);
    }
  }
}
