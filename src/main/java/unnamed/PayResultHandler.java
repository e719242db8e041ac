/*
 * Handles a payment result string sent in a message whose what is 1: it hides the loading view,
 * extracts the resultStatus value and checks the result against the stored pay type, then either
 * finishes with the configured OK result or shows an alert. Any other message is passed on
 * unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client1419865.PaylistActivity;
import cn.ralrotra.client1419865.R;

/**
 * 支付宝支付结果处理
 * 
 */
public final class PayResultHandler extends Handler {
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity a) {
		super();
		activity = a;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
				case 1: {
					activity.hideLoading();
					try {
						int startIndex = strRet.indexOf("resultStatus=");
						int endIndex = strRet.indexOf(";memo=");
						// The status is the text between resultStatus= and ;memo=, so
						// "resultStatus={9000};memo=..." yields {9000}; a missing marker makes
						// substring throw and the raw string is shown in an alert.
						String status = strRet.substring(startIndex + "resultStatus=".length(), endIndex);
						if (new AlipayResult(strRet).verify(PaylistActivity.getPayResult(activity).payType) == 1) {
							AppHelper.showAlert(activity, activity.getString(R.string.alert), activity.getResources().getString(R.string.sign_fail), android.R.drawable.ic_dialog_alert);
						} else {
							if (status.equals("{9000}")) {
								activity.setResult(activity.config.resultOk);
								activity.finish();
							} else {
								// Stripping the braces builds a string resource name, so {123}
								// looks up alpay_error_123; a name with no resource makes
								// getString throw and the raw string is shown instead.
								AppHelper.showAlert(activity, activity.getString(R.string.alert), activity.getString(activity.getResources().getIdentifier("alpay_error_" + status.substring(1, status.length() - 1), "string", activity.getPackageName())), R.drawable.alert);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						AppHelper.showAlert(activity, activity.getString(R.string.alert), strRet, R.drawable.alert);
					}
					break;
				}
				default:
					break;
			}
			
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
