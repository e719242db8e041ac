package cn.ralrotra.client1419865.modulepage;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the dot indicator in step with the gallery: each newly selected position highlights the
 * dot with the same index.
 */
class ModulePageLayout$5
  implements AdapterView.OnItemSelectedListener
{
  final ModulePageLayout this$0;
  final ModulePageLayout$SingleCarousels_Dot val$singleCarousels_Dot;

  ModulePageLayout$5(ModulePageLayout paramModulePageLayout, ModulePageLayout$SingleCarousels_Dot paramSingleCarousels_Dot)
  {
    this.this$0 = paramModulePageLayout;
    this.val$singleCarousels_Dot = paramSingleCarousels_Dot;
  }

  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.val$singleCarousels_Dot.movePoint(paramInt);
  }

  /**
   * Nothing selected leaves the highlighted dot where it was.
   */
  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
