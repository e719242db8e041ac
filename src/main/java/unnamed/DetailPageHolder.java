package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.WeiboDetailPageActivity;

/**
 * The views of the post page, which its title bar's listeners reach the activity through: back
 * closes the page, the menu button toggles the menu, touches hide it.
 */
public final class DetailPageHolder {
    final WeiboDetailPageActivity activity;
    public final TextView authorView;
    public final TextView timeView;
    public final TextView textView;

    public DetailPageHolder(WeiboDetailPageActivity activity) {
        this.activity = activity;
        View page = View.inflate(activity, R.layout.activity_weibodetail, null);
        activity.mainview.removeAllViews();
        activity.mainview.addView(page);
        authorView = (TextView) page.findViewById(R.id.weibo_author);
        timeView = (TextView) page.findViewById(R.id.weibo_time);
        textView = (TextView) page.findViewById(R.id.weibo_text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageResource(R.drawable.title_back);
        activity.btn_left.setOnClickListener(new FinishClickListener(this, activity));
        activity.btn_menu.setOnClickListener(new WeiboDetailMenuClickListener(this, activity));
        activity.titlebar.setOnTouchListener(new MenuTouchListener(this, activity));
        page.setOnTouchListener(new MenuHideTouchListener(this, activity));
    }
}
