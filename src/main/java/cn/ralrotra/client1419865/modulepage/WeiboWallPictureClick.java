/*
 * Created by WeiboWallAdapter only for weibo rows whose picture is shown. It keeps the adapter for
 * its context and the row's item for the id.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.ImageViewDialogActivity;

import unnamed.MenuItemInfo;

/**
 * Opens ImageViewDialogActivity with the weibo's own pictureId as SourceID.
 */
class WeiboWallPictureClick implements View.OnClickListener{
	final WeiboWallAdapter adapter;
	
	final MenuItemInfo item;
	
	WeiboWallPictureClick(WeiboWallAdapter adapter,MenuItemInfo item){
		this.adapter = adapter;
		
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// item.detail.weibo must be non-null when clicked.
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
		// The id is read from the item when the tap happens, not captured when the listener is
		// made.
		intent.putExtra("SourceID", item.detail.weibo.pictureId);
		adapter.context.startActivity(intent);
	}
}
