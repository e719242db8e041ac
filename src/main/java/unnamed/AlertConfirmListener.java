/*
 * Dialog click handler that confirms the owning chrome client's pending JavaScript result,
 * whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

/** OK of a JavaScript alert: lets the page's script go on. */
final class AlertConfirmListener implements DialogInterface.OnClickListener
{
	private final JsAlertChromeClient owner;

	AlertConfirmListener(JsAlertChromeClient aOwner)
	{
		this.owner = aOwner;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		this.owner.result.confirm();
	}
}
