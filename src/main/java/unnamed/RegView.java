/*
 * Root view of the registration screen. The constructor inflates reg_view into itself, calls the
 * activity's initView, shows the back button and title bar, and wires the back, menu and touch
 * listeners. A touch on the title bar or the form hides the menu bar. It clears the menu list and
 * sets the reg title. The four input fields go to the submit listener, which reads their text only
 * when the reg button is clicked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.RegActivity;

public final class RegView extends RelativeLayout
{
	final RegActivity activity;

	public RegView(final RegActivity activity, Context context) {
		super(context);
		this.activity=activity;
		inflate(context, R.layout.reg_view, this);
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.b_back));
		activity.btn_left.setOnClickListener(new RegBackClickListener(this,activity));
		activity.btn_menu.setOnClickListener(new RegMenuClickListener(this,activity));
		activity.titlebar.setOnTouchListener(new RegTitleTouchListener(this,activity));
		this.setOnTouchListener(new RegRootTouchListener(this,activity));
		
		activity.menuBar.setlistAdapter(activity,null);
		activity.titleText.setText(this.getResources().getString(R.string.reg));
		EditText usernameInput=(EditText)findViewById(R.id.username);
		EditText passwordInput=(EditText)findViewById(R.id.password);
		EditText phoneInput=(EditText)findViewById(R.id.phone);
		EditText emailInput=(EditText)findViewById(R.id.email);
		TextView regButton=(TextView)findViewById(R.id.reg);
		regButton.setOnClickListener(new RegSubmitListener(this,activity,usernameInput,passwordInput,phoneInput,emailInput));
	}
}
