/*
 * One tab in the content group's tab row: the constructor inflates listitem_tab_view into itself
 * and exposes its divider and label so ContentGroupLayout can set their text and colors.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.ContentActivityGroup;
import cn.ralrotra.client1419865.R;

public final class TabItemView extends LinearLayout
{
	public View divider;
	public TextView label;

	public TabItemView(ContentActivityGroup group, Context context)
	{
		super(context);
		inflate(context, R.layout.listitem_tab_view, this);
		divider = findViewById(R.id.divider);
		label = (TextView) findViewById(R.id.label);
	}

}
