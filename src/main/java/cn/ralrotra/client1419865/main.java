/*
 * Builds the start screen from the start_screen layout and starts StartUpLoader on a worker thread
 * through reload. The loading flag limits this to one load at a time. Code outside the class
 * reaches the private state through static accessors: the two handlers, the loading flag, the last
 * location, the location manager and the module views. Network location updates go to the listener
 * from onCreate until onDestroy. Statistics sessions follow onResume and onPause according to the
 * StatisticsType string resource, and the back key always asks before leaving.
 */
package cn.ralrotra.client1419865;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import cn.ralrotra.client1419865.modulepage.ModulePageLayout;

import com.nd.analytics.NdAnalytics;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.CancelResultListener;
import unnamed.ContentListResult;
import unnamed.DensityUtil;
import unnamed.ExitAppListener;
import unnamed.LocationUpdateListener;
import unnamed.MainWebViewClient;
import unnamed.StartUpLoader;
import unnamed.UrlHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The start screen. StartUpLoader loads the top-level list on a worker thread and
 * ContentViewUpdater shows it as the icon grid, the list, an HTML page or a module page.
 */
public class main extends Activity {
    /** Set once a saved or new login is in use. */
    public static boolean loggedIn;
    /**
     * Static, so it outlives any one activity; only setContentLoaded and isContentLoaded touch it.
     */
    private static boolean contentLoaded;

    public ContentListResult contentList;
    public ArrayList<HashMap<String, Object>> gridItems = new ArrayList<HashMap<String, Object>>();
    /**
     * Filled by loadActions, which replaces the earlier contents.
     */
    public ArrayList<ActionItem> headerActions = new ArrayList<ActionItem>();
    public GridView gridView;
    public GridView gridHeader;
    public ListView listView;
    public WebView webView;

    /**
     * Both handlers are made on the UI thread with the activity, so work posted to them from a
     * worker thread runs there.
     */
    private final Handler handler = new Handler();
    private final Handler notifyHandler = new Handler();
    /**
     * One runnable, reused by every reload, each time on a fresh thread.
     */
    private final Runnable loadContent = new StartUpLoader(this);
    /**
     * This class only ever sets it; until it is cleared through setLoading, every reload call is
     * ignored.
     */
    private boolean loading;
    /**
     * Stays null until setLocation stores a fix.
     */
    private Location location;
    private LocationManager locationManager;
    private LocationUpdateListener locationListener;
    /**
     * Looked up once in onCreate and handed out through the accessors.
     */
    private ViewGroup moduleContainer;
    private ModulePageLayout moduleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.activityManager.addActivity(this);
        // Type "2" starts AppHelper's statistics here; type "1" uses NdAnalytics sessions only, in
        // onResume and onPause.
        if (getString(R.string.StatisticsType).equals("2"))
            AppHelper.initStatistics(this);
        setContentView(R.layout.start_screen);
        gridView = (GridView) findViewById(R.id.gridView);
        gridHeader = (GridView) findViewById(R.id.gridHeader);
        listView = (ListView) findViewById(R.id.listView);
        webView = (WebView) findViewById(R.id.webView);
        moduleContainer = (ViewGroup) findViewById(R.id.moduleContainer);
        moduleManager = (ModulePageLayout) findViewById(R.id.moduleManager);
        webView.getSettings().setJavaScriptEnabled(true);
        // Unlike the plain clients of the other web screens, this client is given the activity.
        webView.setWebViewClient(new MainWebViewClient(this));
        findViewById(R.id.refreshbuttonclick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A tap while a load is running is ignored by reload.
                reload();
            }
        });
        findViewById(R.id.SettingButtonClick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(main.this, OptionListActivity.class));
            }
        });
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationUpdateListener(this);
        try {
            // Network provider updates come at most every 60000 ms and only after 100 m of
            // movement.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100,
                    locationListener);
        } catch (Exception e) {
            // no location provider or no permission: the load below does not wait for a fix
        }
        // Runs last in onCreate, once every view, handler and listener is in place.
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any value other than "1" or "2" means no statistics at all.
        if (getString(R.string.StatisticsType).equals("1"))
            NdAnalytics.onStartSession(this);
        else if (getString(R.string.StatisticsType).equals("2"))
            AppHelper.resumeStatistics(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getString(R.string.StatisticsType).equals("1"))
            NdAnalytics.onStopSession(this);
        else if (getString(R.string.StatisticsType).equals("2"))
            AppHelper.pauseStatistics(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the updates that onCreate requested.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /** Loads the top-level list again unless a load is running. */
    public void reload() {
        // The flag is set before the thread starts, so a second call while that load runs returns
        // at once.
        if (!loading) {
            loading = true;
            new Thread(loadContent).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a login or registration that succeeded reloads with the new login
        if (requestCode == 1 && resultCode == RESULT_OK)
            reload();
        // an action run from here answered "reload" (AlertDialogActivity's result 2)
        if (requestCode == 60234 && resultCode == 2)
            reload();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // back to the start screen from an action's answer that asks for a reload
        if (intent.getBooleanExtra("RELOAD", false))
            reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed here; what OK does is up to ExitAppListener.
            new AlertDialog.Builder(this).setIcon(R.drawable.alert).setTitle(R.string.exit_title)
                    .setMessage(R.string.confirm_exit_program)
                    .setPositiveButton(R.string.ok_confirm, new ExitAppListener(this))
                    .setNegativeButton(R.string.ok_cancel, new CancelResultListener(this)).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The header actions of the top-level list. */
    public void loadActions(List<ActionItem> actions) {
        // Clearing and then adding replaces the contents in place, so other references to
        // headerActions stay valid; a null argument throws after the clear.
        headerActions.clear();
        headerActions.addAll(actions);
    }

    public static void setContentLoaded(boolean loaded) {
        contentLoaded = loaded;
    }

    public static boolean isContentLoaded() {
        return contentLoaded;
    }

    /** Called once a login is known: the saved login goes with every request. */
    public static void onLogin(Context context) {
        // The "loginstr" value saved in the "login" preferences replaces UrlHelper.loginStr; if
        // none is saved, the current value is kept.
        loggedIn = true;
        UrlHelper.loginStr = context.getSharedPreferences("login", MODE_PRIVATE)
                .getString("loginstr", UrlHelper.loginStr);
    }

    /** The signature of this client and login that the top-level list request carries. */
    public static String getSoftSign(Context context, String loginStr) {
        // Joins the soft_id resource and the login with a colon before hashing: id "7" with login
        // "abc" hashes the text "7:abc".
        return DensityUtil.hash(context.getString(R.string.soft_id) + ":" + loginStr);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares full class names across all running services, returning true at the first match
        // and false when none match.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
            if (info.service.getClassName().equals(className))
                return true;
        return false;
    }

    /**
     * These static accessors give code outside this class the private fields that the load and
     * location helpers need.
     */
    public static Handler getHandler(main activity) {
        return activity.handler;
    }

    public static Handler getNotifyHandler(main activity) {
        return activity.notifyHandler;
    }

    public static Runnable getLoadContentRunnable(main activity) {
        return activity.loadContent;
    }

    public static boolean isLoading(main activity) {
        return activity.loading;
    }

    public static void setLoading(main activity, boolean loading) {
        activity.loading = loading;
    }

    public static Location getLocation(main activity) {
        return activity.location;
    }

    public static void setLocation(main activity, Location location) {
        activity.location = location;
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static ViewGroup getModuleContainer(main activity) {
        return activity.moduleContainer;
    }

    public static ModulePageLayout getModuleManager(main activity) {
        return activity.moduleManager;
    }
}
