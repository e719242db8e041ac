/*
 * Builds the album screen inside AlbumActivity. It inflates the layout, then stores the InnerMode
 * flag, picture list, gallery and counter on the activity. Listeners are wired by mode: in inner
 * mode a gallery touch hides the shared ContentActivityGroup menu bar. Otherwise the activity's
 * own title bar, back button and menu button are shown and hooked up. Finally it sets the counter
 * to "1/N" and attaches an AlbumImageAdapter over the list, plus a selection listener that keeps
 * the counter in step.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.AlbumActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

public final class AlbumView extends RelativeLayout
{
	final AlbumActivity albumActivity;
	
	public AlbumView(final AlbumActivity albumActivity, final Context context)
	{
		super(context);
		this.albumActivity = albumActivity;		
		inflate(context, R.layout.album, this);
		
		AlbumActivity.setInnerMode(albumActivity, albumActivity.getIntent().getBooleanExtra("InnerMode", false));
		// The intent must carry a piclist array, since its length is read for the counter below.
		AlbumActivity.setPicList(albumActivity, albumActivity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(albumActivity, (Gallery)findViewById(R.id.gallery));
		AlbumActivity.setCounter(albumActivity, (TextView)findViewById(R.id.tv_counter));
		
		if (AlbumActivity.isInnerMode(albumActivity))
		{
			AlbumActivity.getGallery(albumActivity).setOnTouchListener(new AlbumTouchListener(this, albumActivity));
			ContentActivityGroup.sharedMenuBar.setlistAdapter(albumActivity, null);
		}
		else
		{
			albumActivity.initView();
			albumActivity.leftLayout.setVisibility(View.VISIBLE);
			albumActivity.titlebar.setVisibility(View.VISIBLE);
			albumActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.backbtn));
			albumActivity.btn_left.setOnClickListener(new AlbumBackClickListener(this, albumActivity));
			albumActivity.btn_menu.setOnClickListener(new AlbumMenuClickListener(this, albumActivity));
			albumActivity.titlebar.setOnTouchListener(new AlbumMenuTouchListener(this, albumActivity));
			AlbumActivity.getGallery(albumActivity).setOnTouchListener(new AlbumBarTouchListener(this, albumActivity));
			albumActivity.menuBar.setlistAdapter(albumActivity, null);
		}
        
        // Starts at 1 because the gallery opens on its first picture; AlbumItemSelectedListener
        // updates it on each selection.
        AlbumActivity.getCounter(albumActivity).setText((new StringBuilder()).append("1").append("/").append(AlbumActivity.getPicList(albumActivity).length).toString());
        AlbumActivity.setImageAdapter(albumActivity, new AlbumImageAdapter(albumActivity, albumActivity, AlbumActivity.getPicList(albumActivity)));
        AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getImageAdapter(albumActivity));
        AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumItemSelectedListener(this, albumActivity));
	}

}
