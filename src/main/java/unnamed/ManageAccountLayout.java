/*
 * Builds the account management screen: inflates the shared list layout, points the activity's
 * listView at its option list, wires the back and menu buttons and the touch handlers, then fills
 * the list with four fixed rows whose taps AccountItemClickListener handles.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.ManageAccountActivity;
import cn.ralrotra.client1419865.R;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;
	
	public ManageAccountLayout(ManageAccountActivity a, Context context) {
		super(context);
		activity = a;
		inflate(context, R.layout.app_list, this);
		
		activity.initView();
		
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.listView = (ListView) findViewById(R.id.option_list);
		// Rows are separated by a divider one pixel high.
		activity.listView.setDividerHeight(1);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
		activity.btn_left.setOnClickListener(new ManageAccountBackListener(this, activity));
		activity.btn_menu.setOnClickListener(new ManageAccountMenuListener(this, activity));
		activity.titlebar.setOnTouchListener(new ManageAccountTitleTouchListener(this, activity));
		
		this.setOnTouchListener(new ManageAccountTouchListener(this, activity));
		
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(getResources().getString(R.string.manage_account));
		
		// The order of these four strings fixes positions 0 to 3 that AccountItemClickListener
		// switches on, so adding or moving a row needs the same change there.
		activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[]{activity.getString(R.string.change_username), activity.getString(R.string.change_password), activity.getString(R.string.select_account), activity.getString(R.string.user_info)}));
		
		activity.listView.setOnItemClickListener(new AccountItemClickListener(this, activity));
	}
}
