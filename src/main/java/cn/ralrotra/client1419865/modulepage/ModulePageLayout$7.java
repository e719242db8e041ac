package cn.ralrotra.client1419865.modulepage;

import java.util.ArrayList;

class ModulePageLayout$7
  implements Runnable
{
  final ModulePageLayout this$0;
  final ModulePageLayout$SingleCarousels_Dot val$singleCarousels_Dot;
  final ArrayList val$mitems;

  ModulePageLayout$7(ModulePageLayout paramModulePageLayout, ModulePageLayout$SingleCarousels_Dot paramSingleCarousels_Dot, ArrayList paramArrayList)
  {
    this.this$0 = paramModulePageLayout;
    this.val$singleCarousels_Dot = paramSingleCarousels_Dot;
    this.val$mitems = paramArrayList;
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
      // The position is read before this tick's step, unlike the auto carousel. The direction
      // therefore flips on the tick that starts at an end, not the one that reaches it.
      int i = this.val$singleCarousels_Dot.gallery.getSelectedItemPosition();
      if (this.val$singleCarousels_Dot.flag)
      {
        this.val$singleCarousels_Dot.gallery.moveToPrevious();
        if (i <= 0)
          this.val$singleCarousels_Dot.flag = (!this.val$singleCarousels_Dot.flag);
        continue;
      }
      this.val$singleCarousels_Dot.gallery.moveToNext();
      // There is no column adjustment here: the far end is always the last item, size-1.
      if (i >= -1 + this.val$mitems.size())
        this.val$singleCarousels_Dot.flag = (!this.val$singleCarousels_Dot.flag);
    }
  }
}
