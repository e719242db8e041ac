/*
 * Builds the options screen: inflates the shared list layout, binds the activity's listView to its
 * option list, shows the title bar with a back button while hiding the menu bar and its button,
 * then has the activity load the options.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1419865.OptionListActivity;
import cn.ralrotra.client1419865.R;

public final class OptionListHeader extends RelativeLayout {
	final OptionListActivity activity;
	public OptionListHeader(OptionListActivity a, Context context) {
		super(context);
		activity = a;
		inflate(context, R.layout.app_list, this);
		
		activity.listView = (ListView) findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);
		activity.initView();
		
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.menuBar.setVisibility(View.GONE);
		activity.btn_menu.setVisibility(View.GONE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
		activity.btn_left.setOnClickListener(new OptionListBackClickListener(this, activity));
		
		OptionListActivity.loadOptions(activity);
	}
}
