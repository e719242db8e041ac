/*
 * Click handler that steps back through the content activity's history stack when it holds more
 * than one entry, and finishes the activity otherwise.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.ContentShowActivity;

final class TabBackListener
	implements android.view.View.OnClickListener
{

	private ContentLayout owner;

	TabBackListener(final ContentLayout contentlayout,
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
