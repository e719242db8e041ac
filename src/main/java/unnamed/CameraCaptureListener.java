/*
 * Starts the system camera so the photo is written to a fixed camera.jpg under the app's folder on
 * external storage. On click it checks that storage is mounted and makes sure the file and its
 * parent folders exist. It then passes the file's Uri as the capture output and starts the camera
 * with request code 1, so the activity's result handler sees the photo under that code. If storage
 * is not mounted, it only shows an alert that includes the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.ralrotra.client1419865.ActionActivity;
import cn.ralrotra.client1419865.MyApplication;
import cn.ralrotra.client1419865.R;

import java.io.File;
import java.io.IOException;

public final class CameraCaptureListener implements View.OnClickListener
{

	private ActionActivity activity;

	public CameraCaptureListener(ActionActivity actionActivity) {
		this.activity=actionActivity;
	}

	@Override
    public final void onClick(View v) {
		
		String status=Environment.getExternalStorageState();
		if(status.equals(Environment.MEDIA_MOUNTED))
		 {
	        	String filepath=Environment.getExternalStorageDirectory().getPath()+File.separatorChar+"Android/data/"+activity.getPackageName()+"/files/camera.jpg";
	        	File file=new File(filepath);
	        	try
	        	{
	        		if(!file.exists())
	        		{
	        		    file.getParentFile().mkdirs();
	        		    file.createNewFile();
	        		}
	        		
	        	}catch(IOException e)
	        	{
	        		// A failed create is logged only when the DisplayLogCat string is "1", and the
	        		// camera is still started.
	        		if(MyApplication.instance.getString(R.string.DisplayLogCat).equals("1"))
	        			Log.e("ExampleDebug", "Could not create file.", e);
	        	}
	        	AppHelper.logDebug("ExampleDebug", filepath);
	        	Uri uri=Uri.fromFile(file);
				Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
				//设置拍照的图片位置为SD卡空间
				intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
				//在startActivityForResult里启动拍照
				activity.startActivityForResult(intent, 1);
	      }else
	      {
	    	  new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.nosdcard)+status).setCancelable(true).create().show();
	      }
	}
}
