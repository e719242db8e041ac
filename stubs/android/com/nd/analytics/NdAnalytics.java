/*
 * Stand-in for the NdAnalytics statistics SDK (its service can't be had here): it keeps the
 * session count and start time in the app's preferences instead of reporting them.
 */
package com.nd.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class NdAnalytics {
    public static void onStartSession(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ndanalytics", Context.MODE_PRIVATE);
        prefs.edit().putInt("sessions", prefs.getInt("sessions", 0) + 1)
                .putLong("started", System.currentTimeMillis()).commit();
    }

    public static void onStopSession(Context context) {
        context.getSharedPreferences("ndanalytics", Context.MODE_PRIVATE).edit().remove("started").commit();
    }
}
