/*
 * Holds the image, title, content and date views of a WeiboWall row in its forum form.
 */
package cn.ralrotra.client1419865.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

class WeiboWallForumViewHolder{	
	final WeiboWallAdapter adapter;
	
	//Forum
    ImageView image;
    TextView title;
    TextView content;
    TextView date;
    
    WeiboWallForumViewHolder(WeiboWallAdapter adapter){
    	this.adapter = adapter;
    }
}
