/*
 * Shows the server's refusal in an alert titled with the login string; the text is the status
 * message of the login answer.
 */
package unnamed;

import cn.ralrotra.client1419865.R;

/** The server refused the login: shows its message. */
final class LoginFailTask implements Runnable {
    private final LoginRequestTask task;
    private final ApiResult result;

    LoginFailTask(LoginRequestTask task, ApiResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        AppHelper.showAlert(task.owner.layout.activity, task.owner.layout.activity.getString(R.string.login),
                result.status.message, R.drawable.alert);
    }
}
