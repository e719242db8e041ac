/*
 * Stand-in for the Baidu map SDK's manager (the SDK can't be had here). init reports to the
 * listener when the device has no network, as the SDK does; there is no key check to report.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {
    /** The error code of a missing network. */
    public static final int ERROR_NETWORK_CONNECT = 2;
    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(MKGeneralListener listener) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            listener.onGetNetworkState(ERROR_NETWORK_CONNECT);
            return false;
        }
        return true;
    }
}
