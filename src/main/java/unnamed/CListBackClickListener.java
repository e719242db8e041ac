/*
 * Back button handler that finishes the list activity of the CListView it was created with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.CListActivity;

final class CListBackClickListener
	implements View.OnClickListener
{
	private CListView owner;
	
	CListBackClickListener(CListView owner, CListActivity listActivity)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		owner.listActivity.finish();
	}
}
