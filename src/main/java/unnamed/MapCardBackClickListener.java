/*
 * Finishes the card screen's activity, reached through the card view, when the back button is
 * tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.MapCardActivity;

/**
 * Back button on the card screen: finishes the activity.
 */
final class MapCardBackClickListener implements View.OnClickListener
{
	private MapCardView owner;

	MapCardBackClickListener(MapCardView mapCardView, MapCardActivity activity) {
		this.owner=mapCardView;
	}

	@Override
	public final void onClick(View v)
	{
		owner.activity.finish();
	}
}
