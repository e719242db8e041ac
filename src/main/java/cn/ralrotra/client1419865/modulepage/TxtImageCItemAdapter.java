/*
 * Adapter that turns a list of MenuItemInfo entries into rows of the textimagecitem layout, styled
 * from a ModuleStyle and the owning ModulePageLayout's colour schema. getView inflates and styles
 * a row only when no tagged view is recycled, caching its children in a
 * TxtImageCItemAdapterViewHolder stored as the view's tag. On every bind it then sets the
 * alternating background, image, title, summary and date, and installs new touch and click
 * listeners tied to that position and item. The layout supplies setBGColor, the image downloader
 * and graybmp.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppHelper;
import unnamed.DensityUtil;
import unnamed.MenuItemInfo;
import unnamed.ModuleStyle;

class TxtImageCItemAdapter extends BaseAdapter {
	final ModulePageLayout layout;
    Context context;  
    /**
     * Raw list assigned by reference from the caller; getView casts each element to MenuItemInfo,
     * so it must hold only those.
     */
    private ArrayList mData;
    private LayoutInflater mInflater; 
    /**
     * Pixel width passed to AppHelper.imageUrl for every image request; set once here from
     * imageSize.
     */
    private int imageWidth;
    ModuleStyle moduleStyle;

    TxtImageCItemAdapter(ModulePageLayout layout, Context mContext, ArrayList mData, ModuleStyle moduleStyle) { 
    	this.layout = layout;
        this.mData = mData;
        this.context = mContext;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        this.moduleStyle = moduleStyle;
        // imageSize 1, 2 and 3 give 32, 48 and 64 dp converted to pixels; any other value leaves
        // imageWidth at 0.
        switch(moduleStyle.imageSize){
	    case 1:
	    	imageWidth = DensityUtil.dipToPx(context, 32.0F);
			break;
		case 2:
			imageWidth = DensityUtil.dipToPx(context, 48.0F);
			break;
		case 3:
			imageWidth = DensityUtil.dipToPx(context, 64.0F);
			break;
	    }
    } 

    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    } 

    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	final MenuItemInfo item = (MenuItemInfo)mData.get(position);
    	
    	View view = convertView;
    	TxtImageCItemAdapterViewHolder holder = null;
        
        // A new row is inflated when there is no recycled view or the recycled view has no holder.
        // The styling in this branch runs only for newly inflated rows.
        if (convertView == null || convertView.getTag() == null) {
        	view = mInflater.inflate(R.layout.textimagecitem, null);
        	
        	holder = new TxtImageCItemAdapterViewHolder(this);
            
            holder.title = (TextView)view.findViewById(R.id.textimagecitem_title);
            holder.imgview = (ImageView)view.findViewById(R.id.textimagecitem_img);
            holder.adddate = (TextView)view.findViewById(R.id.textimagecitem_adddate);
            holder.summary = (TextView)view.findViewById(R.id.textimagecitem_summary);
            
            // The colour returned by setBGColor is used for all three texts.
            int color = layout.setBGColor(view, moduleStyle.backgroundStyle);
            holder.title.setTextColor(color);
            holder.summary.setTextColor(color);
            holder.adddate.setTextColor(color);
            
            // lineType 0 leaves the divider as the layout defines it and holder.view null; 1 uses
            // solidDividerColor, any other non-zero value uses dividerColor.
            if(moduleStyle.lineType != 0){
            	holder.view = view.findViewById(R.id.textimagecitem_view);
            	holder.view.setVisibility(View.VISIBLE);
            	
	            if(moduleStyle.lineType == 1){
	            	holder.view.setBackgroundColor(layout.colorSchema.solidDividerColor);
	            }else{
	            	holder.view.setBackgroundColor(layout.colorSchema.dividerColor);
	            }
            }
            
            // With the holder in the tag, a later bind of this recycled view skips inflation and
            // the one-off styling above.
            view.setTag(holder);
        } else {
            holder = (TxtImageCItemAdapterViewHolder) view.getTag();
        }  
        
        // Styles 8 and 9 replace the background with alternating colours on every bind, so a
        // recycled row takes its new position's colour; even positions get the even colour.
        if(moduleStyle.backgroundStyle > 7){
        	if(moduleStyle.backgroundStyle == 8){
            	if(position%2 == 0){
            		view.setBackgroundColor(layout.colorSchema.rowEvenColor);
        		}else{
        			view.setBackgroundColor(layout.colorSchema.rowOddColor);
        		}
            }else if(moduleStyle.backgroundStyle == 9){
            	if(position%2 == 0){
            		view.setBackgroundColor(layout.colorSchema.stripeEvenColor);
        		}else{
        			view.setBackgroundColor(layout.colorSchema.stripeOddColor);
        		}
            }
        }
        
        // The read marker is looked up and hidden on each bind because the holder does not cache
        // it.
        View readview = view.findViewById(R.id.textimagecitem_read);
        readview.setVisibility(View.GONE);
        // item.imageUrl must be non-null; an empty value hides the image view instead of
        // downloading.
        if (!item.imageUrl.equals(""))
		{
			holder.imgview.setVisibility(View.VISIBLE);
			// The square size is reapplied on every bind with the same mapping as the constructor,
			// e.g. imageSize 2 gives a 48 by 48 dp image.
			switch (moduleStyle.imageSize)
			{
			case 1:
				holder.imgview.getLayoutParams().width = DensityUtil.dipToPx(context, 32.0F);
				holder.imgview.getLayoutParams().height = DensityUtil.dipToPx(context, 32.0F);
				break;
			case 2:
				holder.imgview.getLayoutParams().width = DensityUtil.dipToPx(context, 48.0F);
				holder.imgview.getLayoutParams().height = DensityUtil.dipToPx(context, 48.0F);
				break;
			case 3:
				holder.imgview.getLayoutParams().width = DensityUtil.dipToPx(context, 64.0F);
				holder.imgview.getLayoutParams().height = DensityUtil.dipToPx(context, 64.0F);
				break;
			}

			// The requested URL is built from item.imageUrl and imageWidth, so its width comes
			// from the constructor's mapping rather than from the layout params just set.
			layout.imageDownloader.download(context,
					AppHelper.imageUrl(context, item.imageUrl, imageWidth), holder.imgview,
					layout.graybmp, 0, 0, null, 0);
		} else
		{
			holder.imgview.setVisibility(View.GONE);
		}

        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(item.title));
        
        // With a summary the title has no minimum height; without one it keeps at least two lines.
        if(item.summary != null && !item.summary.equals("")){
        	holder.title.setMinLines(0);
        	holder.summary.setText(Html.fromHtml(item.summary));
        	holder.summary.setVisibility(View.VISIBLE);
        }else{
        	holder.title.setMinLines(2);
        	holder.summary.setVisibility(View.GONE);
        }
        
        // The date is shown only when it is non-null and non-empty.
        if(item.addDate != null && !item.addDate.equals("")){
        	holder.adddate.setText(Html.fromHtml(item.addDate));
        	holder.adddate.setVisibility(View.VISIBLE);
        }else{
        	holder.adddate.setVisibility(View.GONE);
        }
        
        view.setClickable(true);
        
        // A new listener per bind captures the final position, so a recycled row restores the
        // stripe colour of the position it now shows. Down paints the pressed colour; any other
        // action except move, such as up or cancel, restores the background in the same order as
        // getView. Returning false leaves the event unconsumed, so the click listener below still
        // fires.
        view.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					v.setBackgroundColor(v.getResources().getColor(R.color.MeituanActionBackColor));
				}else if(event.getAction() != MotionEvent.ACTION_MOVE){
					// A non-zero backgroundStyle first resets to MeituanBackColor, which
					// setBGColor and the stripe colours may then replace.
					if(moduleStyle.backgroundStyle != 0){
						v.setBackgroundColor(v.getResources().getColor(R.color.MeituanBackColor));
					}
					layout.setBGColor(v, moduleStyle.backgroundStyle);
					if(moduleStyle.backgroundStyle > 7){
		            	if(moduleStyle.backgroundStyle == 8){
		                	if(position%2 == 0){
		                		v.setBackgroundColor(layout.colorSchema.rowEvenColor);
		            		}else{
		            			v.setBackgroundColor(layout.colorSchema.rowOddColor);
		            		}
		                }else if(moduleStyle.backgroundStyle == 9){
		                	if(position%2 == 0){
		                		v.setBackgroundColor(layout.colorSchema.stripeEvenColor);
		            		}else{
		            			v.setBackgroundColor(layout.colorSchema.stripeOddColor);
		            		}
		                }
		            }
				}
				return false;
			}        	
        });
        
        view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				 // Without actions the click does nothing. With several, the whole item goes to
				 // ContentActivityGroup as the "mitem" extra; with exactly one, that action is
				 // launched directly through ActionLauncher.
				 if (item.actions != null && item.actions.size() > 0){
			    	// Starts from the first action and switches to the first one whose isDefault
			    	// is set.
			    	ActionItem ai = (ActionItem) item.actions.get(0);
			    	
			    	// prefer the action flagged as default
			    	for(int i = 0 ; i < item.actions.size() ; i++){
			    		if(((ActionItem) item.actions.get(i)).isDefault){
			    			ai = (ActionItem) item.actions.get(i);
			    			break;
			    		}
			    	}
			    	
			    	if(item.actions.size() > 1){
			    		Intent intent = new Intent(context, ContentActivityGroup.class);  
				        intent.putExtra("mitem", item);
				        context.startActivity(intent);
			    	}else if(item.actions.size() == 1){
			    		if(ai != null){
							ActionLauncher.startAction(context, ai);
						}
			    	}
				 }
			}
        });
        
        return view; 
    }   

}
