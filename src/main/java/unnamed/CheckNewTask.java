/*
 * Polls the server in the background for new content. It reads the last seen ID and the vibrate
 * setting from shared preferences, then asks the NewCheck page for anything newer. On a successful
 * reply it stores the new last ID. If the reply reports new items, it adds their count to the
 * receiver's static counter and posts a status-bar notification; tapping it opens AlarmAlert with
 * the reply's fields. Any exception is only logged, so a failed check leaves the stored ID
 * unchanged.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client1419865.AlarmAlert;
import cn.ralrotra.client1419865.CheckAlarmReceiver;
import cn.ralrotra.client1419865.R;

public final class CheckNewTask extends Thread
{
  private CheckAlarmReceiver receiver;
  private Context context;

  public CheckNewTask(CheckAlarmReceiver receiver, Context context)
  {
    this.receiver = receiver;
    this.context = context;
  }

  public final void run()
  {
    try
    {
      AppHelper.logDebug("CheckNewService", "Checking new content...");

      SharedPreferences baseSetting = this.context.getSharedPreferences("cn.ralrotra.client1419865_preferences", Context.MODE_PRIVATE);
      boolean vibrate = baseSetting.getBoolean("vibrate", false);
      // Defaults to "0" until a successful check stores an ID.
      String lastId = baseSetting.getString("lastID", "0");

      String url = UrlHelper.getBaseUrl(this.context, "") + "/content/NewCheck." + UrlHelper.pageExtension + "?ZID=0&LastID=" + lastId + UrlHelper.getCommonParams(this.context);
      NewCheckResult res = new NewCheckResult(HttpClient.request(this.context, url, 0, false, true));

      PushMessage message = new PushMessage();
      // An empty ID becomes 0 instead of reaching Long.parseLong, which would throw. A non-numeric
      // ID still throws and ends the check in the catch.
      message.newLastId = res.lastId.equals("") ? 0 : Long.parseLong(res.lastId);
      message.newContent = res.content;
      message.zhuiType = res.zhuiType;
      message.zhuiId = res.zhuiId;

      AppHelper.logDebug("CheckNewService", "OK,LastID:" + res.lastId + ",newCount:" + res.newCount);

      if (res.status.success)
      {
    	// Only a real ID is saved. A reply of "1234" replaces the stored value, but a later reply
    	// of "0" or "" keeps "1234".
    	if (!(res.lastId.equals("0") || res.lastId.equals("")))
        {
          lastId = res.lastId;
          SharedPreferences.Editor editor = baseSetting.edit();
          editor.putString("lastID", lastId);
          editor.commit();
        }
        int newCount = res.newCount;
        
        AppHelper.logDebug("CheckNewService", "OK,LastID:" + lastId + ",newCount:" + newCount);
        
        if (newCount != 0)
        {
          // Static counter shared across checks; it grows by each reply's count and is not reset
          // here.
          CheckAlarmReceiver.newMessageCount += newCount;
          String ticker = this.context.getString(R.string.newmessage);
          long when = System.currentTimeMillis();
          String title = this.context.getString(R.string.mainAppName) + this.context.getString(R.string.newmessage) + this.context.getString(R.string.hasSymbol);
          String content = res.content;
          Intent i = new Intent(this.context, AlarmAlert.class);
          Bundle b = new Bundle();
          b.putInt("SCID", message.scId);
          b.putInt("SoftID", message.softId);
          b.putLong("NewLastID", message.newLastId);
          b.putString("NewContent", message.newContent);
          b.putInt("ZhuiType", message.zhuiType);
          b.putInt("ZhuiID", message.zhuiId);
          i.putExtras(b);
          // Request code 0 with FLAG_UPDATE_CURRENT means each new alert replaces the extras of
          // the previous pending intent instead of creating another one.
          PendingIntent pIntent = PendingIntent.getActivity(this.context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          
          Notification notification = new Notification.Builder(this.context, CheckAlarmReceiver.CHANNEL).setSmallIcon(R.drawable.statusbar_icon).setTicker(ticker).setWhen(when)
            .setContentTitle(title).setContentText(content).setContentIntent(pIntent).build();
          
          notification.defaults |= Notification.DEFAULT_SOUND;
          
          if (vibrate)
          {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
          }
          notification.flags |= Notification.FLAG_AUTO_CANCEL;
          
          AppHelper.logDebug("CheckNewService", "Ready notify:" + newCount);
          // Fixed notification ID 1, so a newer alert replaces the one already shown rather than
          // stacking.
          this.receiver.notificationManager.notify(1, notification);
        }
      }
    }
    catch (Exception e)
    {
      AppHelper.logDebug("CheckNewService", "error2:" + e.getMessage());
    }
  }
}
