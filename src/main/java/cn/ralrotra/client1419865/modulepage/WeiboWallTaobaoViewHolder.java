/*
 * Holds the image, title and summary views of a WeiboWall row in its Taobao form.
 */
package cn.ralrotra.client1419865.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class WeiboWallTaobaoViewHolder{	
	final WeiboWallAdapter adapter;
	
	//Taobao
    ImageView image;
    TextView title;
    TextView summary;
    
    WeiboWallTaobaoViewHolder(WeiboWallAdapter adapter){
    	this.adapter = adapter;
    }
}
