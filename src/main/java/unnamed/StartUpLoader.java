/*
 * Runs the startup sequence on a worker thread and hands UI work to the main activity's handlers.
 * It restores the saved login, then logs in, posts a no-registration prompt or posts
 * auto-registration. It saves the background-notification setting and starts the matching service,
 * fetches a notification at most once per calendar day, and requests the root content list (ZID=0)
 * into activity.contentList. Push extras can open an action or group, and a web mode can replace
 * the native screen. Otherwise group icons are resolved into activity.gridItems before
 * ContentViewUpdater is posted. Failures post ExceptionRunnable or ErrorRunnable and clear the
 * loading flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.ralrotra.client1419865.CheckNewService;
import cn.ralrotra.client1419865.HtmlModeActivity;
import cn.ralrotra.client1419865.MyApplication;
import cn.ralrotra.client1419865.PhoneGap;
import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.main;
import cn.ralrotra.push.TuisongService;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class StartUpLoader implements Runnable {

    /**
     * Package-private so the posted runnables and their listeners can reach the activity through
     * this loader.
     */
    final main activity;

    public StartUpLoader(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // 读取本地保存登录信息
            AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
            // Posted first; the handler runs posted runnables in post order, so this runs before
            // any later UI work from this thread.
            main.getHandler(activity).post(new ReadyLoadRunnable(this));
            SharedPreferences share = activity.getSharedPreferences("login",
                    Activity.MODE_PRIVATE);
            // An empty default means no registration has been saved.
            String loginStr = share.getString("loginstr", "");
            UrlHelper.loginStr = loginStr;
            // 已注册-未登录
            if (!loginStr.equals("") && main.loggedIn == false) {
                // Reached when a login string is saved but the static loggedIn flag is still
                // false; the flag is set before onLogin runs.
                AppHelper.log("has reg");
                main.loggedIn = true;
                UrlHelper.loginStr = loginStr;
                main.onLogin(activity);
            }
            // 未注册-无自动注册参数-未开启提示注册
            else if (loginStr.equals("")
                    && activity.getString(R.string.AutoRegUser).equals("")) {
                // No saved login and an empty AutoRegUser resource: the NoRegRunnable is posted
                // and loggedIn stays false.
                AppHelper.log("no reg,no reg");
                main.getHandler(activity).post(new NoRegRunnable(this));
            }
            // 未注册-无自动注册参数-开启提示注册
            else if (loginStr.equals("")
                    && !activity.getString(R.string.AutoRegUser).equals("")) {
                // No saved login but AutoRegUser is set: auto-registration is posted, and loggedIn
                // stays false for the rest of this run.
                AppHelper.log("no reg,auto reg");
                main.getHandler(activity).post(new AutoRegRunnable(this));
            }
            // 已注册
            else {
                // The remaining case: a login is saved and loggedIn is already true, and onLogin
                // is called again.
                AppHelper.log("has login");
                UrlHelper.loginStr = loginStr;
                main.onLogin(activity);
            }
            // 是否启动后台通知服务，保存设定
            Boolean notificationBG = false;
            // Only the exact value "1" enables background notifications.
            if (activity.getString(R.string.notificationservicestart).equals("1")) {
                notificationBG = true;
            }
            Editor editor = share.edit();
            // Written on every start, overwriting the previous value.
            editor.putBoolean("bgnotification", notificationBG);
            editor.commit();
            AppHelper.log("loggedin = " + main.loggedIn);
            // 启动后台通知服务
            if (main.loggedIn == true && notificationBG == true) {
                // A service starts only when the user is logged in and notifications are enabled.
                // Type "http" starts CheckNewService, "socket" starts TuisongService, and any
                // other value starts none. The running check by class name avoids a second start.
                AppHelper.log("start service------run");
                if (activity.getString(R.string.notificationservicetype).equals("http")) {
                    if (!main.isServiceRunning(activity, "cn.ralrotra.client1419865.CheckNewService")) {
                        // 启动服务
                        Intent checkNew = new Intent(activity, CheckNewService.class);
                        activity.startService(checkNew);
                    }
                }
                if (activity.getString(R.string.notificationservicetype).equals("socket")) {
                    if (!main.isServiceRunning(activity, "cn.ralrotra.push.TuisongService")) {
                        // 启动服务
                        Intent checkNew = new Intent(activity, TuisongService.class);
                        activity.startService(checkNew);
                    }
                }
            }
            // 显示通知信息

            AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:Notify_Start");
            SimpleDateFormat formatter;
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate;
            curDate = new Date(System.currentTimeMillis());
            // A day-granularity yyyy-MM-dd string, so comparing it with the saved value limits the
            // notification request to once per calendar day.
            String curDateStr = formatter.format(curDate);
            String lastDate = share.getString("NotifyLastCheckDate", "");
            if (!lastDate.equals(curDateStr)) {
                String lastNotifyID = share.getString("NotifyLastID", "");
                // LastID is the id saved from an earlier notification, empty if none, and
                // PageSize=1 asks for a single item.
                String urlTemplate = UrlHelper.getBaseUrl(activity, "") + "/utility/Notify." + UrlHelper.pageExtension
                        + "?LastID="
                        + lastNotifyID
                        + "&PageSize=1" + UrlHelper.getCommonParams(activity);
                NotifyResponse reponse = new NotifyResponse(
                        HttpClient.request(activity, urlTemplate, 0, true, true));
                // Only the first returned item is shown, together with its id and today's date.
                if (reponse.items.size() > 0) {
                    String notifiyTitle = reponse.items.get(0).title;
                    String notifiyContent = reponse.items.get(0).content;
                    String notifiyID = String.valueOf(reponse.items.get(0).id);
                    main.getNotifyHandler(activity).post(
                            new NotifyRunnable(this, notifiyContent, notifiyTitle, notifiyID,
                                    curDateStr));
                }
            }
            // The check date is saved even when no notification came back. If the request threw,
            // the outer catch skips this, so the check repeats on the next start.
            Editor editor2 = activity.getSharedPreferences("login", Activity.MODE_PRIVATE).edit();
            editor2.putString("NotifyLastCheckDate", curDateStr);
            editor2.commit();

            // 调用ZID=0加载内容和功能列表
            try {
                // Failures in the content request, push handling or web-mode switch are caught
                // here and post ExceptionRunnable. Later failures, such as in icon loading, reach
                // the outer catch and post ErrorRunnable.
                AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
                int picWidth = DensityUtil.getPicWidth(activity);
                String softSign = main.getSoftSign(activity, UrlHelper.loginStr);
                String url = UrlHelper.getBaseUrl(activity, "") + "/content/ZIDList." + UrlHelper.pageExtension
                        + "?ZID=0&TEXTHTML=1&PicWidth=" + picWidth + UrlHelper.getCommonParams(activity)
                        + "&softsign=" + softSign + "&AllowDynaPage=1&PageSize=20";
                AppHelper.log("url = " + url);
                activity.contentList = new ContentListResult(
                        HttpClient.request(activity, url, 0, true, false));
                // 处理推送
                Bundle bundle = activity.getIntent().getExtras();
                // Any extras bundle is treated as a push. Missing int keys read as 0 from the
                // Bundle, so a missing ZhuiType opens nothing.
                if (bundle != null) {// 有收到Push

                    PushMessage tuisong = new PushMessage();
                    tuisong.scId = bundle.getInt("SCID");
                    // 软件id
                    tuisong.softId = bundle.getInt("SoftID");
                    tuisong.lastId = bundle.getLong("NewLastID");
                    tuisong.content = bundle.getString("NewContent");
                    // 扩展节点类型：1操作2功能组
                    tuisong.zhuiType = bundle.getInt("ZhuiType");
                    // 扩展节点ID
                    tuisong.zhuiId = bundle.getInt("ZhuiID");
                    AppHelper.logDebug("TuisongService", "tuisong = " + tuisong);

                    AppHelper.logDebug("TuisongService", "getTuisongMSG");
                    // Type 1 loads one action by ZhuiID. Type 2 loads a group and opens it only
                    // when it exists and has at least one action.
                    if (tuisong.zhuiType == 1) {// 功能项
                        ActionItem item = AppHelper.loadAction(activity, true, tuisong.zhuiId).action;
                        if (item != null) {
                            main.getHandler(activity).post(new OpenActionRunnable(this, item));
                        }
                    } else if (tuisong.zhuiType == 2) {// 功能组
                        ListItem item = AppHelper.loadGroup(activity, tuisong.zhuiId, true, false);
                        if (item != null) {
                            if (item.actions != null) {
                                if (item.actions.size() > 0) {
                                    main.getHandler(activity).post(new OpenGroupRunnable(this, item));
                                }
                            }
                        }
                    }
                }

                // Mode 1 starts HtmlModeActivity. Mode 2 starts PhoneGap with its start page in
                // the assets www folder. Both return without posting ContentViewUpdater or
                // clearing the loading flag here. Any other mode falls through to the native
                // screen.
                if (activity.contentList.webMode != null) {
                    switch (activity.contentList.webMode.mode) {
                        case 1:
                            MyApplication.webModeActive = true;
                            Intent intent = new Intent(activity, HtmlModeActivity.class);
                            intent.putExtra("WebModeInfo", activity.contentList.webMode);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            return;
                        case 2:
                            MyApplication.webModeActive = true;
                            Intent intent2 = new Intent(activity, PhoneGap.class);
                            intent2.putExtra("WebModeInfo", activity.contentList.webMode);
                            intent2.putExtra("url",
                                    "file:///android_asset/www/" + activity.contentList.webMode.startPage);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent2);
                            return;
                    }

                }
                AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
            } catch (Exception e) {
                main.setLoading(activity, false);
                e.printStackTrace();
                main.getHandler(activity).post(new ExceptionRunnable(this, e));
                return;
            }
            // The groups are also published through the static UrlHelper.groups.
            UrlHelper.groups = activity.contentList.groups;
            // 加载功能项
            activity.loadActions(activity.contentList.actions);
            // The count is fixed before the loop.
            final int count = activity.contentList.groups.size();
            // 文本行功能
            // 有内容-无入口模块
            if (activity.contentList.html.equals("") && activity.contentList.modulePage == null) {
                // One map is added per group in group order, and each is added before it is
                // filled, so gridItems positions match group indexes even when a map stays partly
                // empty.
                activity.gridItems.clear();
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                AppHelper.logDebug("ZhuiDebug", "displaymetrics.density:" + dm.density);
                for (int i = 0; i < count; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    activity.gridItems.add(map);
                    String textViewStr = activity.contentList.groups.get(i).title;
                    String commentStr = activity.contentList.groups
                            .get(i).comment;
                    // 先尝试加载默认图标
                    int resID = DensityUtil.getDrawableId(activity,
                            "icon"
                                    + activity.contentList.groups
                                            .get(i).id + "_64x64");
                    // An id of 0 means no bundled drawable named icon<id>_64x64 exists. The "{0}"
                    // in the URL template is then replaced by a size chosen from the screen
                    // density: 0.75 gives 48x48, 1 gives 64x64, 1.5 gives 96x96, 2 gives 128x128,
                    // and any other density, such as 3, falls back to 64x64.
                    if (resID == 0) {
                        String iconUrlTemplate = activity.contentList.groups
                                .get(i).iconUrl;
                        String iconUrl = iconUrlTemplate;
                        if (dm.density == .75) {
                            iconUrl = iconUrlTemplate.replace("{0}", "48x48");
                        } else if (dm.density == 1) {
                            iconUrl = iconUrlTemplate.replace("{0}", "64x64");
                        } else if (dm.density == 1.5) {
                            iconUrl = iconUrlTemplate.replace("{0}", "96x96");
                        } else if (dm.density == 2) {
                            iconUrl = iconUrlTemplate.replace("{0}", "128x128");
                        } else {
                            iconUrl = iconUrlTemplate.replace("{0}", "64x64");
                        }
                        // The cache name combines the group's iconKey with a hash of the resolved
                        // URL, so a different size or URL maps to a different file.
                        String fileName = "ZHUI_ICONCACHE_"
                                + activity.contentList.groups.get(i).iconKey
                                + "_"
                                + DensityUtil.hash(iconUrl) + ".png";
                        if (activity.getFileStreamPath(fileName).exists()) {
                            AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:Icon_1_" + i);
                            Bitmap cacheimg = BitmapFactory.decodeFile(activity
                                    .getFileStreamPath(
                                            fileName).getAbsolutePath());
                            map.put("ItemImage", cacheimg);
                            map.put("ItemText", textViewStr);
                            map.put("ItemComment", commentStr);
                            AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:Icon_2_" + i);
                        } else {
                            // The group title is posted to the handler before the icon download,
                            // which can take time.
                            main.getHandler(activity).post(new ShowTitleRunnable(this, textViewStr));
                            Bitmap image = HttpClient.loadBitmap(activity, iconUrl);
                            map.put("ItemImage", image);
                            map.put("ItemText", textViewStr);
                            map.put("ItemComment", commentStr);
                            // An icon that could not be loaded shows none and is not cached.
                            if (image != null) {
                                FileOutputStream fos = activity
                                        .openFileOutput(fileName,
                                                Context.MODE_PRIVATE);
                                // PNG compression is lossless, so Bitmap.compress ignores the
                                // quality value 90.
                                image.compress(Bitmap.CompressFormat.PNG, 90, fos);
                                fos.close();
                            }
                        }
                    } else {
                        map.put("ItemImage", BitmapFactory.decodeResource(activity.getResources(),
                                resID));
                        map.put("ItemText", textViewStr);
                        map.put("ItemComment", commentStr);
                    }
                }
            }

            AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:Notify_End");

            // Posted only after gridItems is filled, so ContentViewUpdater builds its adapters
            // from complete data.
            AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
            // 更新进度条和隐藏背景图
            main.getHandler(activity).post(new ContentViewUpdater(this));// 加载入口模块

        } catch (Exception e) {
            // Any failure outside the inner try ends startup here with the loading flag cleared
            // and ErrorRunnable posted; no ContentViewUpdater is posted.
            e.printStackTrace();
            main.setLoading(activity, false);
            main.getHandler(activity).post(new ErrorRunnable(this, e));
            return;
        }
        // Reached only when startup finished without an exception and no web mode took over.
        AppHelper.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");

    }

}
