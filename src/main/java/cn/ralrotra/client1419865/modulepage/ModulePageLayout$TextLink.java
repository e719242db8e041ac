package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.FrameTextView;

/**
 * Inflates the same layout as TextLabel but applies no style; the caller sets up text.
 */
class ModulePageLayout$TextLink extends LinearLayout
{
  final ModulePageLayout this$0;
  FrameTextView text;

  public ModulePageLayout$TextLink(ModulePageLayout paramModulePageLayout, Context paramContext)
  {
    super(paramContext);
    this.this$0 = paramModulePageLayout;
    inflate(paramContext, R.layout.module_text, this);
    this.text = ((FrameTextView)findViewById(R.id.module_text));
  }
}
