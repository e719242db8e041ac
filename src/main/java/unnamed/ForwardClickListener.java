/*
 * Click handler that asks the content activity, reached through the owning ContentLayout, to go
 * forward in its history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class ForwardClickListener 
	implements android.view.View.OnClickListener
{

	private ContentLayout owner;

	ForwardClickListener(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		owner = contentlayout;
	}

	public final void onClick(View view) {
		owner.activity.goForward();
	}

}
