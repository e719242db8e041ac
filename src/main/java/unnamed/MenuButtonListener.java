/*
 * Click handler that toggles the content activity's menu bar, reached through the owning
 * ContentLayout, on every click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class MenuButtonListener
	implements android.view.View.OnClickListener
{

	private ContentLayout owner;

	MenuButtonListener(final ContentLayout contentlayout,
			final ContentShowActivity contentshowactivity) {
		owner = contentlayout;
	}

	public final void onClick(View view) {
		owner.activity.menuBar.toggle();
	}
}
