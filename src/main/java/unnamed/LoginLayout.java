/*
 * Builds the login screen: inflates the login layout into itself, has the activity set up its view
 * fields, shows the title bar with a back button, wires the menu button and touch handlers, and
 * attaches the login listener to the login button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.LoginActivity;
import cn.ralrotra.client1419865.R;

public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity;
	
	public LoginLayout(LoginActivity a, Context context) {
		super(context);
		activity = a;
		inflate(context, R.layout.login, this);
		
		activity.initView();
		
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
		activity.btn_left.setOnClickListener(new LoginBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new LoginMenuClickListener(this, activity));
		// Touches on the title bar and on this layout only hide the menu bar, while the menu
		// button toggles it.
		activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, activity));
		
		this.setOnTouchListener(new LoginTouchListener(this, activity));
		
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(getResources().getString(R.string.login));
		
		// The login listener keeps the two field references and reads their text only when the
		// button is clicked.
		final EditText username = (EditText) findViewById(R.id.edit_username);
		final EditText password = (EditText) findViewById(R.id.edit_password);
		final TextView btnLogin = (TextView) findViewById(R.id.button_login);
		btnLogin.setOnClickListener(new LoginButtonClickListener(this, activity, username, password));
	}
}
