/*
 * Fills the map card screen from the card the activity has loaded. It starts the image download at
 * the given width and height, passing the activity's gray bitmap, and sets the name, address,
 * description and phone text. It makes the phone row open the dialer, clears the menu list and
 * puts the card name in the title. It touches views, so it must run on the UI thread.
 */
package unnamed;

import cn.ralrotra.client1419865.MapCardActivity;

 public final  class MapCardUpdater implements Runnable
 {
	 final MapCardActivity activity;

	private int height;

	private int width;
	 
	public MapCardUpdater(MapCardActivity activity, int width, int height)
	{
		this.activity=activity;
		this.width=width;
		this.height=height;
	}

	@Override
     public final void run()
		{
			activity.imageDownload.download(activity, AppHelper.imageUrl(activity,MapCardActivity.getCard(activity).imageUrl,width,height), MapCardActivity.getImageView(activity), activity.graybmp, 0, 0, null, 0);
			
				MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
				MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
				MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
				
				MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		
				MapCardActivity.getPhoneLayout(activity).setOnClickListener(new PhoneDialListener(this));
			activity.menuBar.setlistAdapter(activity, null);
			activity.titleText.setText(MapCardActivity.getCard(activity).name);
		}

     
     
 }
