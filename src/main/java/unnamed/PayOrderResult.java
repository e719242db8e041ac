/*
 * Starts the payment on a new thread and returns true at once. The service's result string arrives
 * later at the handler, as the obj of a message with the given what.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/** Hands an order to the Alipay payment service; its answer comes to the handler as message what. */
public final class PayOrderResult
{
    public boolean handle(final String orderInfo, final Handler handler, final int what, final Activity activity)
    {
        // The service waits for the user, so it is asked off the UI thread.
        new Thread()
        {
            public void run()
            {
                String result = new PayTask(activity).pay(orderInfo, true);
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }.start();
        return true;
    }
}
