/*
 * Register button handler that trims the four inputs and passes them to RegRequestTask. Phone and
 * email may be empty and are passed as they are. If the username or password is empty after
 * trimming, e.g. "   ", the click does nothing and shows no message.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1419865.RegActivity;

final class RegSubmitListener implements View.OnClickListener
{
	final RegView owner;
	private EditText usernameInput;
	private EditText passwordInput;
	private EditText phoneInput;
	private EditText emailInput;

	RegSubmitListener(RegView registercard_view, RegActivity activity,EditText usernameInput,EditText passwordInput,EditText phoneInput,EditText emailInput) {
		this.owner=registercard_view;
		this.usernameInput=usernameInput;
		this.passwordInput=passwordInput;
		this.phoneInput=phoneInput;
		this.emailInput=emailInput;
	}

	@Override
	public final void onClick(View v) {
		final String username = this.usernameInput.getText().toString().trim();
		final String password = this.passwordInput.getText().toString().trim();
		final String phone = this.phoneInput.getText().toString().trim();
		final String email = this.emailInput.getText().toString().trim();
		// 用户名和密码都不为空时在后台线程提交注册
		if(username!=null&&password!=null&&!username.equals("")&&!password.equals(""))
		{
			new Thread(new RegRequestTask(this,username,password,phone,email)).start();
		}
	}
 }
