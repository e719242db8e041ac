/*
 * A LinearLayout that inflates module_text into itself and exposes that layout's FrameTextView as
 * text. It keeps the page layout for whoever builds it.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.FrameTextView;

/**
 * Inflates the same layout as TextLabel but applies no style; the caller sets up text.
 */
class TextLink extends LinearLayout
{
  final ModulePageLayout pageLayout;
  FrameTextView text;

  public TextLink(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, R.layout.module_text, this);
    // The lookup must follow inflate, because module_text's views exist only once they are
    // attached to this layout.
    this.text = ((FrameTextView)findViewById(R.id.module_text));
  }
}
