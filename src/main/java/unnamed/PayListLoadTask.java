/*
 * Fetches an order for the given ActionItem and pay type off the UI thread and stores the parsed
 * PayResult on the PaylistActivity; back on the UI thread it either passes the order info to
 * PayOrderResult with the activity's pay handler or hides the loading view and shows a payment
 * failure toast.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client1419865.PaylistActivity;
import cn.ralrotra.client1419865.R;

public final class PayListLoadTask extends AsyncTask {
	private boolean success;
	private PaylistActivity activity;
	private ActionItem item;
	private Context context;
	private int payType;
	public PayListLoadTask(PaylistActivity a, ActionItem i, Context c, int pt) {
		super();
		activity = a;
		item = i;
		context = c;
		payType = pt;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		try {
			final Context c = context;
			final ActionItem i = item;
			// The query carries the item's ActionID, SourceID and ZID, its extra string appended
			// unchanged, the pay type and UIControl, then the common parameters.
			String url = UrlHelper.getBaseUrl(c, i.baseUrl) + "/pay/PayGet." + UrlHelper.pageExtension + "?ActionID=" + i.actionId + "&SourceID=" + i.sourceId + "&ZID=" + i.zid + i.extra + "&PayType=" + payType + "&UIControl=" + i.uiControl + UrlHelper.getCommonParams(c);
			// The item's timeout is passed through, and a negative timeout also makes the fourth
			// argument false.
			PaylistActivity.setPayResult(activity, new PayResult(HttpClient.request(c, url, i.timeout, i.timeout >= 0, false)));
			if (PaylistActivity.getPayResult(activity).status.success) {
				success = true;
			} else {
				success = false;
			}
		} catch (Exception e) {
			// An exception leaves success false, so onPostExecute takes the failure branch.
			e.printStackTrace();
		}
		
		return success;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		if (success) {
			try {
				// Loading is hidden and the progress dialog stored only when handle returns true;
				// a false return changes nothing here.
				if (new PayOrderResult().handle(PaylistActivity.getPayResult(activity).orderInfo, PaylistActivity.getPayHandler(activity), 1, activity)) {
					activity.hideLoading();
					PaylistActivity.setProgressDialog(activity, AppHelper.createDialog(activity, null, activity.getString(R.string.logining), false));
				}
			} catch (Exception e) {
				Toast.makeText(activity, R.string.pay_fail, Toast.LENGTH_SHORT).show();
			}
		} else {
			// No order (no server, or the server refused): the loading ends and the payment fails.
			activity.hideLoading();
			Toast.makeText(activity, R.string.pay_fail, Toast.LENGTH_SHORT).show();
		}
		
		super.onPostExecute(result);
	}
}
