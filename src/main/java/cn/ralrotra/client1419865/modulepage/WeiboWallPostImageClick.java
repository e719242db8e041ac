/*
 * Attached by WeiboWallAdapter to a forum row's image only when the post has an image id. It keeps
 * the adapter for its context and the row's item.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.ImageViewDialogActivity;

import unnamed.MenuItemInfo;

/**
 * Opens ImageViewDialogActivity with the forum post's imageId as SourceID.
 */
class WeiboWallPostImageClick implements View.OnClickListener{
	final WeiboWallAdapter adapter;
	
	final MenuItemInfo item;
	
	WeiboWallPostImageClick(WeiboWallAdapter adapter,MenuItemInfo item){
		this.adapter = adapter;
		
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// item.detail.post must be non-null when clicked.
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		// The id is looked up from item.detail.post at tap time, so it reflects the item as it
		// stands then.
		intent.putExtra("SourceID", item.detail.post.imageId);
		adapter.context.startActivity(intent);
	}
}
