/*
 * The process-wide application object. onCreate sets the static instance, creates
 * CookieSyncManager and starts the Baidu map manager before any screen runs. The static
 * activityManager collects screens that register themselves, such as HtmlModeActivity, so exit can
 * finish them all.
 */
package cn.ralrotra.client1419865;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;

import unnamed.BaiduMapListener;

import java.util.ArrayList;

/** The application: keeps the open screens so that exit can close them all. */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static ActivityManager activityManager = new ActivityManager();
    /** Set when the site shows as a web page or PhoneGap pages instead of native screens. */
    public static boolean webModeActive;
    public boolean networkReady = true;
    public BMapManager mapManager;

    /** The open screens. */
    public static class ActivityManager {
        /**
         * Holds strong references. Entries are only removed by finishAllActivities, which empties
         * the whole list.
         */
        private final ArrayList<Activity> activities = new ArrayList<Activity>();

        public void addActivity(Activity activity) {
            activities.add(activity);
        }

        public void finishAllActivities() {
            // Screens already finishing are skipped. The list is then cleared so that a later exit
            // does not touch them again.
            for (Activity activity : activities)
                if (!activity.isFinishing())
                    activity.finish();
            activities.clear();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The pages' WebViewClients sync cookies through CookieSyncManager.getInstance().
        CookieSyncManager.createInstance(this);
        mapManager = new BMapManager(this);
        // Created once per process, when the application starts.
        mapManager.init(new BaiduMapListener());
    }
}
