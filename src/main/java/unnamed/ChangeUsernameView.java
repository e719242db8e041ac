/*
 * Builds the change-username screen by inflating the layout into this view, preparing the
 * activity's title bar and attaching listeners. Back finishes the activity, and the menu button
 * toggles the menu bar. Touching the title bar or the view hides the menu bar. The submit button
 * starts UsernameChangeTask on its own thread, passing the password and new-name fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.ChangeUsernameActivity;
import cn.ralrotra.client1419865.R;

public final class ChangeUsernameView extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_user_name, this);
    activity.initView();
    activity.leftLayout.setVisibility(View.VISIBLE);
    activity.titlebar.setVisibility(View.VISIBLE);
    activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.title_left_back));
    activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
    activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
    activity.titlebar.setOnTouchListener(new TitleTouchListener(this, activity));
    this.setOnTouchListener(new ViewTouchListener(this, activity));
    activity.menuBar.setlistAdapter(activity, null);
    activity.titleText.setText(this.getResources().getString(R.string.cueName));

    EditText oTxtPwd = (EditText)this.findViewById(R.id.txtCurrentPwd);
    EditText oTxtNewName = (EditText)this.findViewById(R.id.txtUserNewName);
    TextView submit = (TextView)this.findViewById(R.id.txtSubmitButton);
    
    // Both fields are looked up in this view's inflated layout, so inflate must run first or
    // findViewById returns null.
    submit.setOnClickListener(new UsernameSubmitListener(this, activity, oTxtPwd, oTxtNewName));
  }
}
