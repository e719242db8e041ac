/*
 * Drives a CarouselsAuto gallery from the daemon thread that ModulePageLayout.timer starts, moving
 * one item every three seconds and bouncing between the ends. The direction lives in the
 * carousel's shared flag, which this loop both reads and flips. items and style only fix where the
 * far end lies.
 */
package cn.ralrotra.client1419865.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

/**
 * Timer body for a CarouselsAuto gallery. flag true steps toward position 0 and flag false steps
 * toward the far end. The check runs after each step, so the flip happens on the tick that lands
 * on an end.
 */
class CarouselsAutoTimer
  implements Runnable
{
  final ModulePageLayout pageLayout;
  final CarouselsAuto carousel;
  final ArrayList items;
  /**
   * Only columns is read, to pull the far turning point back.
   */
  final ModuleStyle style;

  CarouselsAutoTimer(ModulePageLayout pageLayout, CarouselsAuto carousel, ArrayList items, ModuleStyle style)
  {
    this.pageLayout = pageLayout;
    this.carousel = carousel;
    this.items = items;
    this.style = style;
  }

  // Scrolls the gallery back and forth every three seconds, reversing at either end.
  public void run()
  {
    while (true)
    {
      try
      {
        // The wait comes before the first step, so the first move happens three seconds after the
        // thread starts.
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        // an interrupt stops the carousel
        return;
      }
      if (this.carousel.flag)
      {
        this.carousel.gallery.moveToPrevious();
        // The position is read after the step, so the tick that lands on 0 flips the flag, and the
        // next tick heads for the far end.
        if (this.carousel.gallery.getSelectedItemPosition() <= 0)
          this.carousel.flag = (!this.carousel.flag);
        continue;
      }
      this.carousel.gallery.moveToNext();
      // With more than one column, the far end is size-1-columns. For example, 10 items and 3
      // columns turn at position 6. With 0 or 1 columns it turns at size-1.
      if (this.carousel.gallery.getSelectedItemPosition() >= -1 + this.items.size() - (1 < this.style.columns ? this.style.columns : 0))
        this.carousel.flag = (!this.carousel.flag);
    }
  }
}
