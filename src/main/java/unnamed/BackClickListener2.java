package unnamed;

import android.view.View;

import cn.ralrotra.client1419865.OptionListActivity;

final class BackClickListener2 implements View.OnClickListener {
	private OptionListHeader header;
	BackClickListener2(OptionListHeader l, OptionListActivity a) {
		header = l;
	}
	@Override
	public final void onClick(View v) {
		header.activity.finish();
	}
}
