package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Declines the exit prompt: reports RESULT_CANCELED and the app stays open. */
final class ExitCancelListener implements DialogInterface.OnClickListener
{
	private final HtmlModeTouchListener owner;

	ExitCancelListener(HtmlModeTouchListener aOwner)
	{
		this.owner = aOwner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
