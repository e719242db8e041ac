package cn.ralrotra.client1419865.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

/**
 * Timer body for a CarouselsAuto gallery. flag true steps toward position 0 and flag false steps
 * toward the far end. The check runs after each step, so the flip happens on the tick that lands
 * on an end.
 */
class ModulePageLayout$2
  implements Runnable
{
  final ModulePageLayout this$0;
  final ModulePageLayout$CarouselsAuto val$carouselsAuto;
  final ArrayList val$mitems;
  final ModuleStyle val$moduleStyle;

  ModulePageLayout$2(ModulePageLayout paramModulePageLayout, ModulePageLayout$CarouselsAuto paramCarouselsAuto, ArrayList paramArrayList, ModuleStyle paramModuleStyle)
  {
    this.this$0 = paramModulePageLayout;
    this.val$carouselsAuto = paramCarouselsAuto;
    this.val$mitems = paramArrayList;
    this.val$moduleStyle = paramModuleStyle;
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
      catch (InterruptedException localInterruptedException)
      {
        // an interrupt stops the carousel
        return;
      }
      if (this.val$carouselsAuto.flag)
      {
        this.val$carouselsAuto.gallery.moveToPrevious();
        if (this.val$carouselsAuto.gallery.getSelectedItemPosition() <= 0)
          this.val$carouselsAuto.flag = (!this.val$carouselsAuto.flag);
        continue;
      }
      this.val$carouselsAuto.gallery.moveToNext();
      // With more than one column, the far end is size-1-columns. For example, 10 items and 3
      // columns turn at position 6. With 0 or 1 columns it turns at size-1.
      if (this.val$carouselsAuto.gallery.getSelectedItemPosition() >= -1 + this.val$mitems.size() - (1 < this.val$moduleStyle.columns ? this.val$moduleStyle.columns : 0))
        this.val$carouselsAuto.flag = (!this.val$carouselsAuto.flag);
    }
  }
}
