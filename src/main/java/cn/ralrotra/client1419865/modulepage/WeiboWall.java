/*
 * Inflates the weibowall layout into this LinearLayout and keeps its MyListView in the
 * package-visible list field, alongside the owning ModulePageLayout.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.component.MyListView;

class WeiboWall extends LinearLayout {	
	final ModulePageLayout layout;
	MyListView list;
	
	public WeiboWall(ModulePageLayout layout,Context context) {
		super(context);
		this.layout = layout;
		
		inflate(context,R.layout.weibowall,this);
		
		list = (MyListView)this.findViewById(R.id.weibowall_weibos);
	}

}
