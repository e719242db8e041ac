/*
 * Builds the main screen of an ActionActivity by inflating R.layout.main into this layout and
 * wiring the activity's views, then shows a cancelable spinner dialog and runs the activity's
 * loadTask on a new thread. Behavior depends on the "InnerMode" intent extra. In inner mode only
 * the action area gets a touch listener. Otherwise the title bar, close button and menu button are
 * set up, and touching the action area hides the menu.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.ActionActivity;
import cn.ralrotra.client1419865.R;

public final class ActionActivityLayout extends RelativeLayout {
	final ActionActivity activity;
	public ActionActivityLayout(final ActionActivity ac, Context context) { super(context);
	    // InnerMode defaults to false when the extra is absent, so a plain launch gets the full
	    // title bar.
	    activity=ac; inflate(context,R.layout.main, this); ac.inner=ac.getIntent().getBooleanExtra("InnerMode",false); ac.actionLayout=(LinearLayout)findViewById(R.id.action); //内嵌时完全不留出titlebar的空间，连出现都不允许
		if(ac.inner) { ac.actionLayout.setOnTouchListener(new ActionTouchListener(this,ac)); }
	    else {
	    	ac.initView(); ac.leftLayout.setVisibility(View.VISIBLE); ac.titlebar.setVisibility(View.VISIBLE); ac.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.close));
	    	ac.btn_left.setOnClickListener(new ActionCloseClickListener(this,ac)); ac.btn_menu.setOnClickListener(new MenuToggleClickListener(this,ac));
	    	//监听触摸
	    	ac.titlebar.setOnTouchListener(new ActionTitleTouchListener(this,ac)); ac.actionLayout.setOnTouchListener(new MenuDismissTouchListener(this,ac));
		}

		ac.progressDialog=new ProgressDialog(context); ac.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); ac.progressDialog.setMessage(ac.getString(R.string.initProcess));
	    // loadFinished is cleared before the thread starts, so the load always begins in the
	    // unfinished state.
	    ac.progressDialog.setCancelable(true); ac.progressDialog.setCanceledOnTouchOutside(true); ac.progressDialog.show(); ac.loadFinished=false; new Thread(ac.loadTask).start();
	}
}
