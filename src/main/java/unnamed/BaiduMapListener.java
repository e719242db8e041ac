/*
 * Receives the map SDK's general network and permission callbacks, logs each error code, and shows
 * a long toast with the network error text through the application singleton's context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1419865.MyApplication;
import cn.ralrotra.client1419865.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 常用事件监听，包括网络错误，授权验证错误等
 * 
 */
public final class BaiduMapListener implements MKGeneralListener {
	
	@Override
	public final void onGetNetworkState(int error) {
		AppHelper.logDebug("MyGeneralListener", "onGetNetworkState error is " + error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
	}
	
	@Override
	public final void onGetPermissionState(int error) {
		AppHelper.logDebug("MyGeneralListener", "onGetPermissionState error is " + error);
		// Only a code of 0 shows the toast and clears networkReady; any other permission code is
		// just logged.
		if (error == 0) {
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.networkReady = false;
		}
	}
}
