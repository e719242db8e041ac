package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.component.MyGridImageTextItem;

public final class GridItemTouchListener
  implements View.OnTouchListener
{
  public GridItemTouchListener(MyGridImageTextItem item)
  {
  }

  /**
   * Down highlights; up, outside and cancel restore the normal background. Returning false keeps
   * clicks working.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == 0)
      view.setBackgroundColor(view.getResources().getColor(2131230754));
    else if ((event.getAction() == 1) || (event.getAction() == 4) || (event.getAction() == 3))
      view.setBackgroundColor(view.getResources().getColor(2131230752));
    return false;
  }
}
