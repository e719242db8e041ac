/*
 * Touch feedback for one WeiboWall row at a fixed position, reading the adapter's moduleStyle and
 * its layout's colour schema. Down paints the pressed colour. Any later action other than move
 * restores the background: MeituanBackColor when backgroundStyle is non-zero, then
 * layout.setBGColor, then for styles 8 and 9 the even or odd colour by position. It returns false,
 * so the event is not consumed and the row's click handling still runs.
 */
package cn.ralrotra.client1419865.modulepage;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.R;

class WeiboWallTouchListener implements View.OnTouchListener{
	/**
	 * Only its parity matters; for example position 3 with style 8 restores rowOddColor, and with
	 * style 9 stripeOddColor.
	 */
	final int position;
	final WeiboWallAdapter adapter;
	
	WeiboWallTouchListener(WeiboWallAdapter adapter,int position){
		this.adapter = adapter;
		
		this.position = position;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			view.setBackgroundColor(view.getResources().getColor(R.color.MeituanActionBackColor));
		}else if(event.getAction() != MotionEvent.ACTION_MOVE){
			if(adapter.moduleStyle.backgroundStyle != 0){
				view.setBackgroundColor(view.getResources().getColor(R.color.MeituanBackColor));
			}
			adapter.layout.setBGColor(view, adapter.moduleStyle.backgroundStyle);
			if(adapter.moduleStyle.backgroundStyle > 7){
            	if(adapter.moduleStyle.backgroundStyle == 8){
                	if(position%2 == 0){
                		view.setBackgroundColor(adapter.layout.colorSchema.rowEvenColor);
            		}else{
            			view.setBackgroundColor(adapter.layout.colorSchema.rowOddColor);
            		}
                }else if(adapter.moduleStyle.backgroundStyle == 9){
                	if(position%2 == 0){
                		view.setBackgroundColor(adapter.layout.colorSchema.stripeEvenColor);
            		}else{
            			view.setBackgroundColor(adapter.layout.colorSchema.stripeOddColor);
            		}
                }
            }
		}
		return false;
	}  
}
