/*
 * Recolors the mText child of an image-and-text button while it is touched; the constructor
 * argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1419865.component.ImgTxtButton;

public final class ImgTxtTouchColorListener
  implements View.OnTouchListener
{
  public ImgTxtTouchColorListener(ImgTxtButton button)
  {
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_pressed));
    else if (event.getAction() == MotionEvent.ACTION_UP)
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_normal));
    // Only ACTION_UP restores the normal color, and returning false lets the click still reach the
    // view.
    return false;
  }
}
