/*
 * Sets up the layout every screen shares: onCreate loads R.layout.base, finds the content area and
 * menu bar, then calls initView to bind the title bar. Subclasses add their content to mainview
 * after super.onCreate and call showTitleBar to make the bar visible and wire its buttons.
 */
package cn.ralrotra.client1419865;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.component.LayoutRelative;
import cn.ralrotra.client1419865.component.MenuBar;

/**
 * Every screen's frame: a title bar (hidden until the screen calls initView and shows it) with the
 * left button, the title and the menu button, the menu bar under it, and the content area
 * mainview that the screen fills.
 */
public class BaseActivity extends Activity {
    public LayoutRelative mainview;
    public RelativeLayout titlebar;
    public LinearLayout leftLayout;
    public ImageButton btn_left;
    public ImageButton btn_menu;
    public TextView titleText;
    public MenuBar menuBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base);
        mainview = (LayoutRelative) findViewById(R.id.mainview);
        menuBar = (MenuBar) findViewById(R.id.menuBar);
        // Called from onCreate, so an override in a subclass runs before that subclass's own
        // onCreate body; a subclass that wants another title sets titleText afterwards, as
        // CShakeActivity does.
        initView();
    }

    /** Binds the title bar's views; the title shows the screen's label. */
    public void initView() {
        titlebar = (RelativeLayout) findViewById(R.id.titlebar);
        leftLayout = (LinearLayout) findViewById(R.id.leftLayout);
        btn_left = (ImageButton) findViewById(R.id.btn_left);
        btn_menu = (ImageButton) findViewById(R.id.btn_menu);
        titleText = (TextView) findViewById(R.id.titleText);
        // getTitle returns the activity's label unless setTitle has changed it.
        titleText.setText(getTitle());
    }

    /** Shows the title bar: the left button closes the screen, the menu button toggles the menu. */
    public void showTitleBar() {
        // Each call sets new listeners on both buttons, replacing any set before.
        titlebar.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        btn_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuBar.toggle();
            }
        });
    }
}
