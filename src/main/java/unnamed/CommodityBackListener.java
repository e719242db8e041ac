/*
 * Click handler for the detail page's back button, which CommodityDetailLayout installs outside
 * group mode; a click finishes the detail activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

final class CommodityBackListener
	implements android.view.View.OnClickListener
{

	private CommodityDetailLayout layout;

	CommodityBackListener(final CommodityDetailLayout  detaillayout,
			final CommodityDetailPageActivity activity) {
		layout = detaillayout;
	}

	public final void onClick(View view) {
		layout.activity.finish();
	}
}
