/*
 * Shows or hides the card activity's menu bar, reached through the card view, each time the menu
 * button is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.MapCardActivity;

/**
 * Menu button on the card screen: toggles the menu bar.
 */
final class MapCardMenuClickListener implements View.OnClickListener
{
	private MapCardView owner;

	MapCardMenuClickListener(MapCardView mapCardView, MapCardActivity activity) {
		this.owner=mapCardView;
	}

	@Override
	public final void onClick(View v) {
    	owner.activity.menuBar.toggle();
	}
}
