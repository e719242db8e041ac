/*
 * Inflates the titletext layout into this LinearLayout and keeps its FrameTextView in the
 * package-visible text field, with a reference to the owning ModulePageLayout.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.FrameTextView;

class TextTitle extends LinearLayout {	
	final ModulePageLayout layout;
	FrameTextView text;
	
	public TextTitle(ModulePageLayout layout,Context context) {
		super(context);
		this.layout = layout;
		
		inflate(context,R.layout.titletext,this);
		
		text = (FrameTextView)this.findViewById(R.id.title_titile_text);
	}

}
