/*
 * Taps the first row of the payment list and reads the outcome, with the screen built in setUp
 * from the first action of group 120 loaded from StandIn. PayTask.answerPaid sets whether the
 * Alipay PayTask reports a payment and whether its signature checks. tearDown puts it back to
 * (false, false), the cancel answer that the first test relies on without setting it.
 * payAndWaitForAlert returns the message dialog's text, or null when the screen has finished.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppHelper;

/** The payment list, its order from /pay/PayGet and the Alipay service's answers. */
@RunWith(RobolectricTestRunner.class)
public class PayListTest {
    /**
     * Built fresh in setUp for every test, so no state from an earlier payment carries over.
     */
    private PaylistActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ActionItem pay = (ActionItem) AppHelper.loadGroup(page, 120, true, true).actions.get(0);
        activity = Robolectric.buildActivity(PaylistActivity.class, ActionLauncher.buildIntent(page, pay, "")).setup().get();
    }

    @After
    public void tearDown() {
        PayTask.answerPaid(false, false);
        StandIn.stop();
    }

    /** Chooses the first way to pay and waits for the screen's outcome. */
    private String payAndWaitForAlert() throws Exception {
        // The list is the first child of mainview, and row 0 must be the Alipay entry.
        ListView list = (ListView) activity.mainview.getChildAt(0);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Alipay", ((TextView) row.findViewById(R.id.pay_text1)).getText().toString());
        row.performClick();
        // The wait ends on a message dialog, skipping the ProgressDialog shown while paying, or on
        // the screen finishing. In the finishing case the helper returns null instead of reading a
        // dialog.
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog) || activity.isFinishing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return activity.isFinishing() ? null : shadowOf(alert).getMessage().toString();
    }

    @Test
    public void unpaidAnswerShowsTheCancelledMessage() throws Exception {
        assertEquals("You cancelled the payment", payAndWaitForAlert());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidAnswerSetByTheTestSetsTheResultAndCloses() throws Exception {
        PayTask.answerPaid(true, true);
        assertEquals(null, payAndWaitForAlert());
        // A verified payment sets the screen's result to config.resultOk before it closes.
        assertEquals(activity.config.resultOk, shadowOf(activity).getResultCode());
    }

    @Test
    public void paidAnswerWithAFailedSignatureShowsTheSignMessage() throws Exception {
        PayTask.answerPaid(true, false);
        assertEquals("Signature check failed", payAndWaitForAlert());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noServerEndsTheLoadingWithPayFail() throws Exception {
        // With StandIn stopped the order cannot be fetched. The result is a "Payment failed"
        // toast, the latest dialog no longer showing, and the screen still open.
        StandIn.stop();
        ListView list = (ListView) activity.mainview.getChildAt(0);
        list.getAdapter().getView(0, null, list).performClick();
        StandIn.waitFor(() -> "Payment failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
