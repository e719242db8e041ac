/*
 * Back click handler: with two or more history entries it goes back, and with one or none it
 * finishes the content activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class TabBackOrCloseListener
	implements android.view.View.OnClickListener
{

	private ContentLayout owner;

	TabBackOrCloseListener(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		owner = contentlayout;

	}

	public final void onClick(View view) {
		if (owner.activity.historyStack.size() > 1) {
			owner.activity.goBack();
		} else {
			owner.activity.finish();
		}
	}
}
