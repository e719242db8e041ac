/*
 * Hosts a tab bar whose tabs are the actions of either zidInfo or menuItem. onCreate inflates
 * group_frame, stores the title, main view and shared menu bar in static fields, and adds
 * ContentGroupLayout, given this group. selectTab highlights the chosen tab, sets the title, and
 * runs that action's activity through the LocalActivityManager. It then shows that activity's
 * window in showLayout in place of the previous tab's.
 */
package cn.ralrotra.client1419865;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.component.LayoutRelative;
import cn.ralrotra.client1419865.component.MenuBar;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentGroupLayout;
import unnamed.ListItem;
import unnamed.MenuItemInfo;
import unnamed.TabItemView;

import java.util.List;

/**
 * Tabs for the actions of a group ("zidinfo") or of a module item ("mitem"): the selected tab's
 * screen runs inside the group with the InnerMode extra.
 */
public class ContentActivityGroup extends BaseActivityGroup {
    /**
     * Static, so other classes reach them without the group instance; each newly created group
     * overwrites them.
     */
    public static TextView titleText;
    public static LayoutRelative mainView;

    public ListItem zidInfo;
    public MenuItemInfo menuItem;
    public View titleBarView;
    public ImageButton backButton;
    public ImageButton menuButton;
    public LinearLayout tabContainer;
    public LinearLayout showLayout;
    public TabItemView[] tabViews;
    /**
     * selectTab sets this first, even when the action then turns out to have no screen.
     */
    public int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_frame);
        titleBarView = findViewById(R.id.group_titlebar);
        backButton = (ImageButton) findViewById(R.id.group_back);
        menuButton = (ImageButton) findViewById(R.id.group_menu);
        tabContainer = (LinearLayout) findViewById(R.id.group_tabs);
        titleText = (TextView) findViewById(R.id.group_title);
        mainView = (LayoutRelative) findViewById(R.id.group_main);
        // sharedMenuBar is an inherited static field, which embedded pages such as the commodity
        // page use to hide the group's menu bar.
        sharedMenuBar = (MenuBar) findViewById(R.id.group_menubar);
        mainView.addView(new ContentGroupLayout(this, this), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Marks tab index and shows its action's screen in place of the previous one. */
    public void selectTab(int index) {
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            // The selected tab gets orange for both label and divider; the others get the normal
            // label color and the divider color.
            int color = getResources().getColor(i == index ? R.color.orange : R.color.select_item_label);
            tabViews[i].label.setTextColor(color);
            tabViews[i].divider.setBackgroundColor(i == index ? color : getResources().getColor(R.color.divider));
        }
        // zidInfo wins when it is set; otherwise menuItem must be set. index must be valid for
        // both tabViews and this list.
        List actions = zidInfo != null ? zidInfo.actions : menuItem.actions;
        ActionItem action = (ActionItem) actions.get(index);
        titleText.setText(action.title);
        sharedMenuBar.hide();
        Intent intent = ActionLauncher.buildIntent(this, action, "");
        // With no intent, the highlight and title have already changed but the previous screen
        // stays.
        if (intent == null)
            return;
        intent.putExtra("InnerMode", true);
        // The id "tab" plus the index keys each tab's embedded activity in the
        // LocalActivityManager; its window's decor view becomes the shown screen.
        View screen = getLocalActivityManager().startActivity("tab" + index, intent).getDecorView();
        showLayout.removeAllViews();
        showLayout.addView(screen, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }
}
