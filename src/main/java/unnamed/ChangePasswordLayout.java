/*
 * Builds the change-password screen. It inflates the layout into itself, has the activity set up
 * its shared views, then shows the title bar with a close button. It wires listeners to close, to
 * toggle or hide the menu bar, and to submit. The submit listener is given both password fields so
 * the background task can read them when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.ChangePasswordActivity;
import cn.ralrotra.client1419865.R;

public final class ChangePasswordLayout extends RelativeLayout
{
	/**
	 * Listeners reach the activity through this field.
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordLayout(ChangePasswordActivity aActivity, Context context)
	{
		super(context);
		
		this.activity = aActivity;
		
		// Must run before the findViewById lookups below, which only find views once the layout is
		// inflated into this group.
		inflate(context, R.layout.change_password, this);
        
        this.activity.initView();
        
        aActivity.leftLayout.setVisibility(View.VISIBLE);
        aActivity.titlebar.setVisibility(View.VISIBLE);
        
        aActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));
        aActivity.btn_left.setOnClickListener(new PasswordBackClickListener(this, aActivity));
        
        aActivity.btn_menu.setOnClickListener(new PasswordMenuClickListener(this, aActivity));
        
        aActivity.titlebar.setOnTouchListener(new PasswordTitleTouchListener(this, aActivity));
        
        this.setOnTouchListener(new PasswordLayoutTouchListener(this, aActivity));
        
        // Passes no item list to the menu bar for this screen.
        aActivity.menuBar.setlistAdapter(this.activity, null);
        
        aActivity.titleText.setText(getResources().getString(R.string.menu_account_pswchange));
        
        // Both fields are looked up once and held by the submit listener. Their text is read only
        // when a submit starts a task.
        final EditText oldPassword = (EditText)findViewById(R.id.old_password);
        final EditText newPassword = (EditText)findViewById(R.id.new_password);
        ((TextView)findViewById(R.id.submit)).setOnClickListener(new PasswordSubmitClickListener(this, aActivity, oldPassword, newPassword));
	}
}
