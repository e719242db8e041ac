/*
 * Builds one text label item. It inflates the text layout and may narrow it to a column's share of
 * the screen. It then applies the style variant, the colour, a fixed size and padding, and the
 * alignment. ModulePageLayout places narrowed labels side by side in rows and attaches a
 * TextLabelClickListener.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.FrameTextView;

import unnamed.ModuleStyle;

class TextLabel extends LinearLayout
{
  final ModulePageLayout pageLayout;
  /**
   * Exposed so ModulePageLayout can set the title and the click listener.
   */
  FrameTextView text;

  /**
   * A selected label takes style variant 1 with selectedTextColor, another variant 2 with textColor.
   */
  public TextLabel(ModulePageLayout pageLayout, Context context, ModuleStyle style, boolean selected)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_text, this);
    this.text = ((FrameTextView)findViewById(R.id.module_text));
    // Zero columns or type 0 or 1 keep the layout's own width.
    if ((style.columns > 0) && (style.type > 1))
    {
      // Column share of screen width less 20, minus 3. For example, 720 px and 3 columns give 230.
      // Only types above 1 are narrowed, and type 3 is also kept to one line.
      this.text.getLayoutParams().width = ((-20 + this.pageLayout.screenWidth) / style.columns - 3);
      if (style.type == 3)
        this.text.setSingleLine(true);
    }
    this.text.applyStyle(style, selected ? 1 : 2, this.pageLayout.colorSchema);
    // The colour is set after applyStyle, so the style's textColor or selectedTextColor wins over
    // any colour applyStyle set.
    if (selected)
      this.text.setTextColor(style.selectedTextColor);
    else
      this.text.setTextColor(style.textColor);
    // Size and padding come after applyStyle, so these fixed values override any it applied.
    this.text.setTextSize(15.0F);
    this.text.setPadding(10, 10, 10, 10);
    // Other alignments keep the layout's gravity.
    switch (style.alignment)
    {
    case 1:
      this.text.setGravity(Gravity.CENTER);
      break;
    case 2:
      this.text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
      break;
    case 3:
      this.text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      break;
    default:
      break;
    }
  }
}
