/*
 * Registers the device with the server on a background thread and, on success, stores and applies
 * the returned login. doInBackground builds the registration URL, runs the request and keeps the
 * parsed result and status in fields. onPostExecute later reads those fields on the UI thread, so
 * it relies on doInBackground having finished first. An exception during the request leaves
 * success false, and then nothing is shown or saved.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;

import cn.ralrotra.client1419865.R;
import cn.ralrotra.client1419865.main;

public final class AutoRegisterTask extends AsyncTask<Object, Integer, Object> {

    private Context context;
    private RegisterResult regResult;
    private String statusMessage;
    /**
     * Starts false so a request that throws leaves onPostExecute with nothing to do.
     */
    private boolean success = false;

    public AutoRegisterTask(Context setContext) {
        context = setContext;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            // The device name sent is the deviceid string resource, followed by the parameters
            // every request carries.
            String urlTemplate = UrlHelper.getBaseUrl(context, "") + "/passport/UserRegAuto."
                    + UrlHelper.pageExtension + "?DevName=" + context.getString(R.string.deviceid)
                    + UrlHelper.getCommonParams(context);
            regResult = new RegisterResult(HttpClient.request(context, urlTemplate, 0, false, true));
            success = regResult.status.success;
            statusMessage = regResult.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The boxed flag is returned, but onPostExecute reads the success field instead of its
        // argument.
        return success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (success) {
            UrlHelper.loginStr = regResult.loginStr;
            String newPassword = regResult.password;
            // The dialog with the new user name and password appears only when the AutoRegUser
            // string resource is empty; the login is saved either way.
            if (context.getString(R.string.AutoRegUser).equals("")) {
                new AlertDialog.Builder(context).setIcon(
                        R.drawable.icon).setTitle(statusMessage)
                        .setMessage(
                                context.getString(R.string.hasreg) + "：\n\n"
                                        + context.getString(R.string.username) + "：" + regResult.userName
                                        + context.getString(R.string.pswd) + "："
                                        + newPassword
                                        + "\n\n"
                                        + context.getString(R.string.youdevicereg)).show();
            }
            // Uses the same "login" preferences and "loginstr" key that StartUpLoader reads at
            // startup, so the next start finds this login.
            Editor editor = context.getSharedPreferences("login",
                    Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", regResult.loginStr);
            editor.putString("username", regResult.userName);
            editor.putString("password", newPassword);
            editor.commit();
            // The flag is set before main.onLogin runs, so that code already sees the user as
            // logged in.
            main.loggedIn = true;
            AppHelper.log("reg success");
            main.onLogin(context);
        }
        super.onPostExecute(result);
    }
}
