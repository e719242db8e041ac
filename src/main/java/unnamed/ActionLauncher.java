/*
 * Turns an ActionItem into an Android Intent and starts it. buildIntent picks the target from
 * dynaId first, then from type and subType. For in-app pages it attaches a copy of the item plus
 * its ids as extras. launchAction, startAction and launchActionForResult all route through
 * buildIntent, except type 4, which launchActionForResult runs on an ActionRunnerThread behind a
 * spinner dialog. showActionChooser lists several items in a dialog whose clicks go to
 * ActionChooserClickListener, and loadDetail and loadUrl hand their arguments to background tasks.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.ralrotra.client1419865.ActionActivity;
import cn.ralrotra.client1419865.CListActivity;
import cn.ralrotra.client1419865.CListFullActivity;
import cn.ralrotra.client1419865.CListGalleryActivity;
import cn.ralrotra.client1419865.CListGridActivity;
import cn.ralrotra.client1419865.CListGridImgTxtActivity;
import cn.ralrotra.client1419865.CListMapActivity;
import cn.ralrotra.client1419865.CShakeActivity;
import cn.ralrotra.client1419865.CommodityDetailPageActivity;
import cn.ralrotra.client1419865.ContentShowActivity;
import cn.ralrotra.client1419865.ImageViewerActivity;
import cn.ralrotra.client1419865.PaylistActivity;
import cn.ralrotra.client1419865.PersonDetailPageActivity;
import cn.ralrotra.client1419865.WebActivity;
import cn.ralrotra.client1419865.WeiboDetailPageActivity;
import cn.ralrotra.client1419865.modulepage.ModulePageActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher
{
	/**
	 * Created when the class first loads, so it is bound to the looper of the thread that loaded
	 * it.
	 */
	static Handler handler = new Handler();

	// build an Intent instance from ActionItem
	// paramStr is appended to the action parameters of the passed item
	public static Intent buildIntent(Context fromContext, ActionItem item,
			String paramStr)
	{
		Intent intent = null;
		// Set only for pages inside this app; below, it decides whether the item extras are
		// attached or the fixed flag set is applied instead.
		boolean launchActivity = false;

		// A positive dynaId wins over every type, e.g. dynaId 7 with type 10 still opens
		// ModulePageActivity rather than WebActivity.
		if (item.dynaId > 0)
		{
			intent = new Intent(fromContext, ModulePageActivity.class);
			intent.putExtra("DynaID", item.dynaId);
			intent.putExtra("ActionParam", item.actionParam);
			launchActivity = true;
		}
		else if (item.type == 1)
		{
			// List Page
			// UIControl: 1-GridList, 2-Gallery, 3-GridListImgTxt,
			// 4-FullscreenList

			switch (item.subType)
			{
			case 1:// GridList
				intent = new Intent(fromContext, CListGridActivity.class);
				break;

			case 2:// Gallery
				intent = new Intent(fromContext, CListGalleryActivity.class);
				break;

			case 3:// Grid List With ImageText
				intent = new Intent(fromContext, CListGridImgTxtActivity.class);
				break;

			case 4:// Full Screen List
				intent = new Intent(fromContext, CListFullActivity.class);
				break;

			case 5:// list with big icons
				intent = new Intent(fromContext, CListActivity.class);
				intent.putExtra("UIControl", item.subType);
				intent.putExtra("BIGICON", true);
				break;

			case 6:
				intent = new Intent(fromContext, CListActivity.class);
				break;

			case 10:// map
				// The map page is used only when the LabClientMap string resource is exactly "1";
				// otherwise the list page gets subType 10 as its UIControl.
				if(fromContext.getString(R.string.LabClientMap).equals("1"))
				{
					intent = new Intent(fromContext, CListMapActivity.class); 
					Bundle bundle = new Bundle();
					bundle.putSerializable("ActionItem", item);
					intent.putExtras(bundle);
				}
				else
				{
					intent = new Intent(fromContext, CListActivity.class);
					intent.putExtra("UIControl", item.subType);
				}
				break;
				
			// Subtypes 11, 12, 18 and 19 all open the shake page, which receives the whole item in
			// its extras.
			case 11:
			case 12:
			case 18:// shake
            case 19:// shake
            	intent = new Intent(fromContext,CShakeActivity.class);  
            	Bundle bundle = new Bundle();
            	bundle.putSerializable("ActionItem", item);
            	intent.putExtras(bundle);
            	break;
            	
			// Any subType not matched above, e.g. 0 or 7, lands here and CListActivity receives
			// the raw value as UIControl.
			default: // plain list with the given UIControl
				intent = new Intent(fromContext, CListActivity.class);
				intent.putExtra("UIControl", item.subType);
			}

			launchActivity = true;
		}

		else if (item.type == 2)
		{
			// Content Page
			// subType: 0 Default
			switch (item.subType)
			{
			// Content pages: 301, 2 and 3 get dedicated detail pages, while 0 and any other value
			// fall back to ContentShowActivity.
			case 301:
				intent = new Intent(fromContext, PersonDetailPageActivity.class);
				launchActivity = true;
				break;
			case 2:
				intent = new Intent(fromContext, CommodityDetailPageActivity.class);
				launchActivity = true;
				break;
			case 3:
				intent = new Intent(fromContext, WeiboDetailPageActivity.class);
				launchActivity = true;
				break;	
			case 0:
			default:
				intent = new Intent(fromContext, ContentShowActivity.class);
				launchActivity = true;
			}
		}
		else if (item.type == 3)
		{
			// Action Page
			intent = new Intent(fromContext, ActionActivity.class);
			launchActivity = true;
		}
		else if (item.type == 15)
		{
			intent = new Intent(fromContext, PaylistActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", item);
			intent.putExtras(bundle);
			launchActivity = true;
		}
		else if (item.type == 16)
		{
			// no intent for this type
		}

		else if (item.type == 10)
		{
			intent = new Intent(fromContext, WebActivity.class);
			// A "{0}" placeholder is replaced by the saved login username, or by an empty string
			// if none is saved. The result is written back into the passed item, so the caller's
			// item keeps the substituted URL; e.g. "p?u={0}" with username "u1" becomes "p?u=u1".
			if (item.data.indexOf("{0}") >= 0)
			{
				SharedPreferences user = fromContext.getSharedPreferences(
						"login", Context.MODE_PRIVATE);
				String usrid = user.getString("username", "");
				item.data = item.data.replace("{0}", usrid);
			}
			launchActivity = true;
		}
		else if (item.type == 14) // client special activity
		{
			// actionParam is read as "&PackageID=" followed by the package, e.g. "&PackageID=a.b"
			// gives the package a.b.
			String packageName = item.actionParam.replace("&PackageID=", "");
			String className = "";
			Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
			mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			AppHelper.logDebug("CheckNewService", packageName);

			final PackageManager packageManager = fromContext
					.getPackageManager();

			List<ResolveInfo> mApps = packageManager.queryIntentActivities(
					mainIntent, 0);

			// Searches the installed launcher activities; the first one whose package matches
			// supplies the class name.
			for (int i = 0; i < mApps.size(); i++)
			{
				AppHelper.logDebug("CheckNewService",
						mApps.get(i).activityInfo.packageName);
				if (mApps.get(i).activityInfo.packageName.equals(packageName))
				{
					className = mApps.get(i).activityInfo.name;
					break;
				}
			}

			// Package not installed or without a launcher activity: the content page opens instead
			// and does receive the item extras.
			if (className.equals(""))
			{
				intent = new Intent(fromContext, ContentShowActivity.class);
				launchActivity = true;
			}
			else
			{
				// The other app's launcher activity is started explicitly and gets no item extras,
				// since launchActivity stays false.
				intent = new Intent();
				intent.setClassName(packageName, className);
			}
		}
		else if (item.type == 11)
		{
			intent = new Intent(fromContext, ImageViewerActivity.class);
			launchActivity = true;
		}
		else if (item.type == 100)
		{
			// Opens the dialer with item.data as the number; nothing is dialed automatically.
			Uri phoneUri = Uri.parse("tel:" + item.data);
			intent = new Intent(Intent.ACTION_DIAL, phoneUri);
		}
		else if (item.type == 101 || item.type == 102)
		{
			// Types 101 and 102 hand item.data as a URI to whatever app handles ACTION_VIEW.
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(item.data));

		}
		else if (item.type == 103)// QR scanner
		{
			intent = new Intent(fromContext, CaptureActivity.class);
			launchActivity = true;
		}
		
		if (intent != null && launchActivity)
		{
			// The copy carries actionParam plus paramStr, while the ActionParam extra below keeps
			// the original. For example, "&a=1" with paramStr "&b=2" gives "&a=1&b=2" in the copy
			// and "&a=1" as ActionParam.
			ActionItem actionItem = item.copy();
			actionItem.actionParam = item.actionParam + paramStr;

			intent.putExtra("ActionItem", actionItem);
			// Extra fields
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.data);
			intent.putExtra("ActionParam", item.actionParam);

			// setFlags replaces any flags, so a page not flagged newTask carries only NO_HISTORY
			// and is dropped from the back stack once the user leaves it.
			if (!item.newTask)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

			if (item.reuse)
			{
				// the reuse flag is read but has no effect here
			}
		}
		else if (intent != null)
		{
			// Dialer, viewer and other-app targets get this fixed flag set in place of item
			// extras.
			intent.setFlags(10239);
		}
		// Null for type 16, type 4 and any type without a branch; both callers in this class check
		// for null before starting anything.
		return intent;
	}

	// launch with default params
	public static int launchAction(Activity fromActivity, ActionItem item)
	{
		// Same as launchActionForResult with no extra parameter string and no parameter array.
		return ActionLauncher.launchActionForResult(fromActivity, item, "",
				null);
	}

	//launch action without activity
	public static int startAction(Context fromContext, ActionItem item)
	{
		// Starts through the plain Context with no request code, so no result comes back; type 4
		// items build no intent here and do nothing.
		Intent actionIntent = ActionLauncher.buildIntent(fromContext,
				item, "");
		if (actionIntent != null)
		{
			fromContext.startActivity(actionIntent);
		}
		
		return 0;
	}
	
	// launch based on ActionItem with paramStr and paramArr
	public static int launchActionForResult(Activity fromActivity,
			ActionItem item, String paramStr, ActionParam[] paramArr)
	{
		Intent actionIntent = null;
		// Type 4 is the only type run through a background thread; every other type goes through
		// buildIntent.
		if (item.type != 4)
		{
			actionIntent = ActionLauncher.buildIntent(fromActivity,
					item, paramStr);
		}
		else
		{
			if (item.type == 4)
			{
				// Action Page
				// pop up a progress dialog and run the action
				ProgressDialog progressDialog = new ProgressDialog(fromActivity);
				progressDialog
						.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage(fromActivity
						.getString(R.string.Loading));
				// The spinner can be cancelled with back or an outside touch; the same dialog
				// object is handed to the thread.
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(true);

				progressDialog.show();
				new ActionRunnerThread(paramArr, fromActivity, item,
						paramStr, progressDialog).start();
			}
		}

		// show UI
		if (actionIntent != null)
		{
			// Uses the same request code that ResultDialogRunnable uses for AlertDialogActivity.
			fromActivity.startActivityForResult(actionIntent,
					60234);
		}
		// Always returns 0, whether or not anything was started.
		return 0;
	}

	// show a chooser dialog for the given action items
	public static void showActionChooser(final Activity activity,
			final ArrayList actions)
	{
		// One slot more than the actions, for the trailing Cancel entry; with 3 actions, indexes 0
		// to 2 hold titles and index 3 holds Cancel.
		CharSequence[] items = new CharSequence[actions.size() + 1];

		for (int i = 0; i < actions.size(); i++)
		{
			// Each element must be an ActionItem, or the cast throws.
			ActionItem item = (ActionItem) actions.get(i);
			items[i] = item.title;
		}

		items[items.length - 1] = activity.getString(R.string.Cancel);

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

		alertDialog.setTitle(activity.getString(R.string.Please_chose));
		alertDialog.setItems(items, new ActionChooserClickListener(items, activity, actions));
		// Any exception from creating or showing the dialog is ignored, leaving no chooser on
		// screen.
		try
		{
			AlertDialog alert = alertDialog.create();
			alert.show();
		}catch(Exception e)
		{}
	}

	public static void loadDetail(final Activity activity, long scid)
	{
		DetailLoadTask task = new DetailLoadTask(activity);

		task.execute(scid);
	}

	public static void loadUrl(final Activity activity, String title, String url)
	{
		UrlLoadTask task = new UrlLoadTask(activity);

		task.execute(url, title);
	}
}
