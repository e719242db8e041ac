/*
 * Click handler for the detail page's menu button outside group mode; each click toggles the
 * activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

final class CommodityMenuListener
	implements android.view.View.OnClickListener
{

	private CommodityDetailLayout layout;

	CommodityMenuListener(final CommodityDetailLayout  detaillayout,
			final CommodityDetailPageActivity activity) {
		layout = detaillayout;
	}

	public final void onClick(View view) {
		layout.activity.menuBar.toggle();
	}
}
