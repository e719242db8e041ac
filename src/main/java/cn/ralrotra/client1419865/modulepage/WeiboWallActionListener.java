/*
 * Click handler for one WeiboWall row's MenuItemInfo. It does nothing when the item has no
 * actions, opens ContentActivityGroup with the whole item as the "mitem" extra when there are
 * several, and launches the only action through ActionLauncher otherwise. The adapter's context is
 * used for both paths.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1419865.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.MenuItemInfo;

class WeiboWallActionListener implements View.OnClickListener{
	final WeiboWallAdapter adapter;
	
	final MenuItemInfo item;
	
	WeiboWallActionListener(WeiboWallAdapter adapter,MenuItemInfo item){
		this.adapter = adapter;
		
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if (item.actions == null || item.actions.size() <= 0) return;
		
    	// Begins with the first action and replaces it with the first one whose isDefault flag is
    	// set.
    	ActionItem ai = (ActionItem) item.actions.get(0);
    	
    	// prefer the action flagged as default
    	for(int i = 0 ; i < item.actions.size() ; i++){
    		if(((ActionItem) item.actions.get(i)).isDefault){
    			ai = (ActionItem) item.actions.get(i);
    			break;
    		}
    	}
    	
    	if(item.actions.size() > 1){
    		Intent intent = new Intent(adapter.context, ContentActivityGroup.class);  
	        intent.putExtra("mitem", item);
	        adapter.context.startActivity(intent);
    	}else if(item.actions.size() == 1){
    		if(ai != null){
				ActionLauncher.startAction(adapter.context, ai);
			}
    	}
	}   
}
