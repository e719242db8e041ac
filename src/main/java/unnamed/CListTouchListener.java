/*
 * Touch handler that hides the shared menu bar of ContentActivityGroup and returns false, so the
 * touched view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.CListActivity;
import cn.ralrotra.client1419865.ContentActivityGroup;

final class CListTouchListener
	implements View.OnTouchListener
{
	CListTouchListener(CListView listView, CListActivity listActivity)
	{
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		ContentActivityGroup.sharedMenuBar.hide();
		return false;
	}
}
