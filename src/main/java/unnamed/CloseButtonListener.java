/*
 * Click handler that closes the content activity held by the owning ContentLayout; the second
 * constructor argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class CloseButtonListener
	implements android.view.View.OnClickListener
{

	private ContentLayout owner;

	CloseButtonListener(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		owner = contentlayout;
	}

	public final void onClick(View view) {
		owner.activity.finish();
	}
}
