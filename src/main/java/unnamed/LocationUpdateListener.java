/*
 * Receives location updates for the main activity and records each fix both in the activity and as
 * a "latitude,longitude" string in UrlHelper.location. While no content list has been loaded, a
 * fix or a disabled provider triggers content loading on a new thread. The loading flag is checked
 * first, so a trigger during a load in progress starts no second thread.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client1419865.main;

public final class LocationUpdateListener implements LocationListener {
    private main activity;

    public LocationUpdateListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        main.setLocation(activity, location);
        UrlHelper.location = main.getLocation(activity).getLatitude()
                + "," + main.getLocation(activity).getLongitude();
        if (activity.contentList == null) {
            AppHelper.log("locationManager.removeUpdates");
            // Only updates from the network provider are removed here; updates from other
            // providers keep arriving.
            if (android.location.LocationManager.NETWORK_PROVIDER
                    .equals(location.getProvider())) {
                main.getLocationManager(activity).removeUpdates(this);
            }
            if (!main.isLoading(activity)) {
                AppHelper.log("loadContent 3");
                main.setLoading(activity, true);
                new Thread(main.getLoadContentRunnable(activity)).start();
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // A disabled provider still starts loading, so content does not wait for a fix that will
        // not come.
        if (activity.contentList == null) {
            if (!main.isLoading(activity)) {
                main.setLoading(activity, true);
                new Thread(main.getLoadContentRunnable(activity)).start();
            }
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // Status changes are only logged; they do not affect loading.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                AppHelper.logDebug("GPS", "当前GPS状态为服务区外状态");
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                AppHelper.logDebug("GPS", "当前GPS状态为暂停服务状态");
                break;
            case LocationProvider.AVAILABLE:
                AppHelper.logDebug("GPS", "当前GPS状态为可见状态");
                break;
        }
    }

}
