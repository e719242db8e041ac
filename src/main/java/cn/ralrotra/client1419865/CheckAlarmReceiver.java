/*
 * Runs on each alarm broadcast. If the current hour falls in the configured quiet window, it does
 * nothing. Otherwise it makes sure the new-message channel exists, keeps the manager on the
 * receiver and starts CheckNewTask with this receiver and the context. quiet and
 * notificationManager are static, so they can be called without a receiver.
 */
package cn.ralrotra.client1419865;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.CheckNewTask;

import java.util.Calendar;

/** CheckNewService's alarm: checks for new messages unless it is within the quiet hours. */
public class CheckAlarmReceiver extends BroadcastReceiver {
    /** The notification channel of new messages. */
    public static final String CHANNEL = "newmessage";
    /** The new messages notified since the app started. */
    public static int newMessageCount;
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (quiet(context))
            return;
        // Assigned before the task starts, because the task is handed this receiver.
        notificationManager = notificationManager(context);
        new CheckNewTask(this, context).start();
    }

    /** The notification manager, with the channel of new messages. */
    public static NotificationManager notificationManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose ID already exists adds no second channel, so this can run on
        // every alarm; NotificationChannel needs API 26.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.newmessage),
                NotificationManager.IMPORTANCE_DEFAULT));
        return manager;
    }

    /**
     * Whether now is within the quiet hours, from the hour "starttime" up to the hour "endtime"
     * (local settings; past midnight when the end is before the start). Unset means never.
     */
    public static boolean quiet(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE);
        String start = prefs.getString("starttime", ""), end = prefs.getString("endtime", "");
        if (start.equals("") || end.equals(""))
            return false;
        int from = Integer.parseInt(start), to = Integer.parseInt(end);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Example: 22 to 7 wraps past midnight, so hours 23 and 3 are quiet and hour 7 is not; 9
        // to 17 is quiet from 9:00 to 16:59; equal hours are never quiet.
        return from <= to ? hour >= from && hour < to : hour >= from || hour < to;
    }
}
