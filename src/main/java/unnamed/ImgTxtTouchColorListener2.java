package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1419865.component.ImgTxtButton;

public final class ImgTxtTouchColorListener2
  implements View.OnTouchListener
{
  public ImgTxtTouchColorListener2(ImgTxtButton button)
  {
  }

  /**
   * Down highlights the tagged label and up restores it; cancel leaves it highlighted. Returning
   * false keeps the click working.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == 0)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230784));
    else if (event.getAction() == 1)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(2131230783));
    return false;
  }
}
