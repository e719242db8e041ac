/*
 * Holds the image and title views of a WeiboWall row in its default form.
 */
package cn.ralrotra.client1419865.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class WeiboWallDefaultViewHolder{
	final WeiboWallAdapter adapter;
	
	//Default
    ImageView image;
    TextView title;
    
    WeiboWallDefaultViewHolder(WeiboWallAdapter adapter){
    	this.adapter = adapter;
    }
}
