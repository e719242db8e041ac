/*
 * Click handler that asks the activity of its ContentLayout to reload.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class ReloadClickListener
	implements android.view.View.OnClickListener
{

	/**
	 * The layout whose activity field receives the reload.
	 */
	private ContentLayout owner;

	ReloadClickListener(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		owner = contentlayout;
	}

	public final void onClick(View view) {
		// The reload is delegated to the activity.
		owner.activity.reload();
	}
}
