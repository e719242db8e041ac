package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** Declines the exit prompt: reports RESULT_CANCELED and the app stays open. */
final class HtmlBackButtonCancelListener implements DialogInterface.OnClickListener
{
	private final HtmlBackButtonListener owner;

	HtmlBackButtonCancelListener(HtmlBackButtonListener aOwner)
	{
		this.owner = aOwner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
