/*
 * Holds the views of a WeiboWall row in its weibo form: Avatar, Name, Content, CreateTime and
 * Picture, the ForwardNumber and CommentNumber texts, and a reTweetlayout container with its own
 * name, content and picture views.
 */
package cn.ralrotra.client1419865.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class WeiboWallWeiboViewHolder{	
	final WeiboWallAdapter adapter;

	//Weibo
    ImageView Avatar;
    TextView Name;
    TextView Content;
    TextView CreateTime;
    
    ImageView Picture;
    
    TextView ForwardNumber;
    TextView CommentNumber;
    
    RelativeLayout reTweetlayout;
    TextView reTweetName;
    TextView reTweetContent;
    ImageView reTweetPicture;
    
    WeiboWallWeiboViewHolder(WeiboWallAdapter adapter){
    	this.adapter = adapter;
    }
}
