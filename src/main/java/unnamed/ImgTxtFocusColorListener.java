/*
 * Recolors the text of an image-and-text button on focus change, using the pressed color while
 * focused and the normal color otherwise; the text is the child view tagged mText, which must be a
 * TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1419865.component.ImgTxtButton;

public final class ImgTxtFocusColorListener
  implements View.OnFocusChangeListener
{
  public ImgTxtFocusColorListener(ImgTxtButton button)
  {
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_pressed));
      return;
    }
    ((TextView)view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.imgtxt_normal));
  }
}
