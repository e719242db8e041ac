/*
 * Back button of the registration screen: finishes the RegActivity held by the owning view,
 * without setting a result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.RegActivity;

final class RegBackClickListener implements View.OnClickListener
{
	private RegView owner;

	RegBackClickListener(RegView registercard_view, RegActivity activity) {
		this.owner=registercard_view;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.finish();
	}
}
