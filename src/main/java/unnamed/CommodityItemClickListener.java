/*
 * Click handler for one item view built by CommodityListAdapter: it first notifies the detail
 * activity through onCommodityClick, then launches the item's action with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.CommodityDetailPageActivity;

final class CommodityItemClickListener
	implements android.view.View.OnClickListener
{

	private CommodityListAdapter adapter;
	private CommodityItem item;
	
	CommodityItemClickListener(final CommodityListAdapter adapter, final CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		CommodityDetailPageActivity.onCommodityClick(adapter.activity);
		ActionLauncher.startAction(adapter.context, item.action);
	}
}
