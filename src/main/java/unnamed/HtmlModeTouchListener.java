/*
 * Drags the touched view up and down together with the activity's side view, keeping both inside 0
 * and maxY. Down stores the raw Y in both lastY and downY and starts dragging, each move shifts
 * both views by the step since lastY, and up stops dragging and compares the lift point with
 * downY.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1419865.HtmlModeActivity;
import cn.ralrotra.client1419865.R;

public final class HtmlModeTouchListener implements View.OnTouchListener {
	final HtmlModeActivity activity;
	public HtmlModeTouchListener(HtmlModeActivity a) {
		this.activity = a;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			// Pressed at raw Y 300 and lifted at 303 differs by 3, under the limit of 5, so it
			// counts as a tap; lifted at 306 it is treated as the end of a drag.
			case MotionEvent.ACTION_UP: {
				HtmlModeActivity.setDragging(activity, false);
				
				// a tap without dragging goes back in the web view or asks to exit
				if (Math.abs(HtmlModeActivity.getDownY(activity) - (int) event.getRawY()) < 5) {
					// Going back consumes the event by returning true; showing the exit dialog
					// returns false.
					if (activity.webView.canGoBack())
						activity.webView.goBack();
					else {
						new AlertDialog.Builder(activity)
							.setIcon(R.drawable.alert)
							.setTitle(R.string.alert)
							.setMessage(R.string.confirm_exit_program)
							.setPositiveButton(R.string.ok, new HtmlExitConfirmListener(activity))
							.setNegativeButton(R.string.cancel, new ExitCancelListener(this))
							.show();
						return false;
					}
					return true;
				}
				
				break;
			}
			case MotionEvent.ACTION_DOWN: {
				HtmlModeActivity.setLastY(activity, (int) event.getRawY());
				HtmlModeActivity.setDownY(activity, HtmlModeActivity.getLastY(activity));
				HtmlModeActivity.setDragging(activity, true);
				
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				if (HtmlModeActivity.isDragging(activity)) {
					// dY is measured from the previous move event, not from the down point, so
					// each event adds only the newest step.
					int dY = (int) event.getRawY() - HtmlModeActivity.getLastY(activity);
					
					int left = v.getLeft();
					int sideLeft = HtmlModeActivity.getSideView(activity).getLeft();
					int top = v.getTop() + dY;
					int right = v.getRight();
					int sideRight = HtmlModeActivity.getSideView(activity).getRight();
					int bottom = v.getBottom() + dY;
					
					// Clamping keeps the height: with height 100 and top at -8, top becomes 0 and
					// bottom 100; past maxY, bottom is set to maxY and top to maxY minus 100.
					if (top < 0) {
						top = 0;
						bottom = v.getHeight();
					}
					
					if (bottom > HtmlModeActivity.getMaxY(activity)) {
						bottom = HtmlModeActivity.getMaxY(activity);
						top = bottom - v.getHeight();
					}
					
					v.layout(left, top, right, bottom);
					HtmlModeActivity.getSideView(activity).layout(sideLeft, top, sideRight, bottom);
					HtmlModeActivity.setLastY(activity, (int) event.getRawY());
				}
				
				break;
			}
		}
		return false;
	}
}
