package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.FrameTextView;

import unnamed.ModuleStyle;

class ModulePageLayout$TextLabel extends LinearLayout
{
  final ModulePageLayout this$0;
  FrameTextView text;

  /**
   * paramBoolean selects style variant 1 with selectedTextColor, or variant 2 with textColor.
   */
  public ModulePageLayout$TextLabel(ModulePageLayout paramModulePageLayout, Context paramContext, ModuleStyle paramModuleStyle, boolean paramBoolean)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_text, this);
    this.text = ((FrameTextView)findViewById(R.id.module_text));
    if ((paramModuleStyle.columns > 0) && (paramModuleStyle.type > 1))
    {
      // Column share of screen width less 20, minus 3. For example, 720 px and 3 columns give 230.
      // Only types above 1 are narrowed, and type 3 is also kept to one line.
      this.text.getLayoutParams().width = ((-20 + this.this$0.screenWidth) / paramModuleStyle.columns - 3);
      if (paramModuleStyle.type == 3)
        this.text.setSingleLine(true);
    }
    this.text.applyStyle(paramModuleStyle, paramBoolean ? 1 : 2, this.this$0.colorSchema);
    if (paramBoolean)
      this.text.setTextColor(paramModuleStyle.selectedTextColor);
    else
      this.text.setTextColor(paramModuleStyle.textColor);
    // Size and padding come after applyStyle, so these fixed values override any it applied.
    this.text.setTextSize(15.0F);
    this.text.setPadding(10, 10, 10, 10);
    // Other alignments keep the layout's gravity.
    switch (paramModuleStyle.alignment)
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
