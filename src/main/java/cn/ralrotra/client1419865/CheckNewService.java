/*
 * Each start schedules a repeating wake-up alarm that broadcasts to CheckAlarmReceiver. It fires
 * once at once and then every interval minutes. Binding returns a CheckNewBinder, and destroying
 * the service cancels the alarm.
 */
package cn.ralrotra.client1419865;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/**
 * Background notification over http: an alarm fires CheckAlarmReceiver now and then every
 * "interval" minutes (local settings), which checks /content/NewCheck.
 */
public class CheckNewService extends Service {
    private final CheckNewBinder binder = new CheckNewBinder(this);
    private PendingIntent alarm;

    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long minutes = Long.parseLong(getSharedPreferences("cn.ralrotra.client1419865_preferences", MODE_PRIVATE)
                .getString("interval", "15"));
        // The request code and intent are the same on every start, so the same PendingIntent comes
        // back and setRepeating replaces the earlier alarm instead of adding one. The default "15"
        // gives 900000 ms.
        alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), minutes * 60000, alarm);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (alarm != null)
            ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarm);
        super.onDestroy();
    }
}
