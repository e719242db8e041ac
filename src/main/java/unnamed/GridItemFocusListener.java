/*
 * Shows focus on a grid item by switching its background between the pressed color and the odd-row
 * color; the item passed to the constructor is not used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.component.MyGridImageTextItem;

public final class GridItemFocusListener
  implements View.OnFocusChangeListener
{
  public GridItemFocusListener(MyGridImageTextItem item)
  {
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
      return;
    }
    view.setBackgroundColor(view.getResources().getColor(R.color.row_odd));
  }
}
