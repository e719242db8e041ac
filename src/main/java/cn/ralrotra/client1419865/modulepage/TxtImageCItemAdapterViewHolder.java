/*
 * Caches the child views of one textimagecitem row so getView looks them up once per inflated row.
 */
package cn.ralrotra.client1419865.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TxtImageCItemAdapterViewHolder{	
	final TxtImageCItemAdapter adapter;
	
	TextView title;
	ImageView imgview;
	TextView adddate;
	TextView summary;
	/**
	 * Divider view; assigned only when lineType is non-zero, otherwise it stays null.
	 */
	View view;
	
	TxtImageCItemAdapterViewHolder(TxtImageCItemAdapter adapter){
		this.adapter = adapter;
	}
}
