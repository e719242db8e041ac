package cn.ralrotra.client1419865;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Skeleton until the notifications issue lands. */
public class CheckNewService extends Service {
    public IBinder onBind(Intent intent) {
        return null;
    }
}
