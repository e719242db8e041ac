/*
 * Click handler for the map card's phone row: opens the dialer with a tel: Uri built from the
 * card's phone, e.g. "tel:12345"; ACTION_DIAL only fills in the number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client1419865.MapCardActivity;

final class PhoneDialListener implements View.OnClickListener
{
	private MapCardUpdater owner;

	PhoneDialListener(MapCardUpdater mapCardUpdater) {
		this.owner=mapCardUpdater;
	}

	@Override
	public final void onClick(View v)
	{
		Uri u = Uri.parse("tel:"+MapCardActivity.getCard(owner.activity).phone);
	    Intent i = new Intent(Intent.ACTION_DIAL, u);
	    owner.activity.startActivity(i);
	}
}
