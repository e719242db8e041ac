package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Skeleton until the notifications issue lands. */
public class TuisongService extends Service {
    public IBinder onBind(Intent intent) {
        return null;
    }
}
