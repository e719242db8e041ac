/*
 * Reads and trims both fields and, only when neither is empty, runs a LoginRequestTask on a new
 * thread so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1419865.LoginActivity;

final class LoginButtonClickListener implements View.OnClickListener {

	final LoginLayout layout;
	private EditText username, password;
	
	LoginButtonClickListener(LoginLayout l, LoginActivity a, EditText u, EditText p) {
		layout = l;
		username = u;
		password = p;
	}
	
	@Override
	public final void onClick(View v) {
		final String u = username.getText().toString().trim(), p = password.getText().toString().trim();
		if (u == null || p == null || u.equals("") || p.equals("")) return;
		new Thread(new LoginRequestTask(this, u, p)).start();
	}
}
