/*
 * Gives a grid item pressed feedback while a finger is down and resets it to the odd-row color
 * when the touch ends, leaves the view or is cancelled.
 */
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

  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
    else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_OUTSIDE) || (event.getAction() == MotionEvent.ACTION_CANCEL))
      view.setBackgroundColor(view.getResources().getColor(R.color.row_odd));
    // Returning false leaves the event unconsumed, so the view's click handling still runs.
    return false;
  }
}
