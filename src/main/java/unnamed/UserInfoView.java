/*
 * Root view of the user info screen. After the same title-bar setup as the other screens, it reads
 * username, password and loginstr from the "login" preferences. It shows the username and
 * password, each after its label. The logout link gets the login string as its listener's state,
 * so one link acts as logout when logged in and as login or register when not.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{
	final UserInfoActivity activity;

	public UserInfoView(final UserInfoActivity activity, Context context)
	{
		super(context);
		this.activity=activity;
		inflate(context, R.layout.user_info_view, this);
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.b_back));
		activity.btn_left.setOnClickListener(new UserInfoBackClickListener(this,activity));
		activity.btn_menu.setOnClickListener(new UserInfoMenuClickListener(this,activity));
		activity.titlebar.setOnTouchListener(new UserInfoTitleTouchListener(this,activity));
		this.setOnTouchListener(new UserInfoRootTouchListener(this,activity));
		
		activity.menuBar.setlistAdapter(activity,null);
		activity.titleText.setText(this.getResources().getString(R.string.title_user));
		SharedPreferences prefs = activity.getSharedPreferences("login", Activity.MODE_PRIVATE);
		String username = prefs.getString("username", "");
		String password = prefs.getString("password", "");
		TextView usernameTextView = (TextView)findViewById(R.id.usernameValue);
		usernameTextView.setText(activity.getString(R.string.username)+"："+username);

		TextView passwordTextView = (TextView)findViewById(R.id.passwordValue);		
		// An empty stored password, as after registration or logout, is shown as the hidden string
		// instead of a blank.
		if(password.equals(""))
		{
			password = activity.getString(R.string.hidden);
		}
		passwordTextView.setText(activity.getString(R.string.password)+"："+password);
		
		// 添加退出登录的响应事件
		TextView textView=(TextView)findViewById(R.id.logoutLink);
		// This value is passed to LogoutClickListener and stays fixed for the life of this view.
		String loginStr = activity.getSharedPreferences("login", Activity.MODE_PRIVATE).getString("loginstr", "");
		// When logged in, the link keeps the text from the layout.
		if(loginStr.equals("")){
			textView.setText(this.getResources().getString(R.string.login));
		}
		textView.setOnClickListener(new LogoutClickListener(this,activity,loginStr));
	}
}
