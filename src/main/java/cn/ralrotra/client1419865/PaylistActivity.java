/*
 * Shows a title bar whose back button finishes the screen, and lists the payment ways from the
 * pay_names array as numbered PayItems through PayListAdapter. pay shows a progress dialog and
 * runs PayListLoadTask with the action item and the chosen type. hideLoading dismisses that
 * dialog. The task and PayResultHandler reach payResult and the handler through the static
 * accessors.
 */
package cn.ralrotra.client1419865;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayListLoadTask;
import unnamed.PayResult;
import unnamed.PayResultHandler;

import java.util.ArrayList;

/**
 * Payment list (action type 15): the ways to pay; choosing one asks /pay/PayGet for the order and
 * hands it to the Alipay payment service, whose answer PayResultHandler shows. Paid closes the
 * screen with config.resultOk.
 */
public class PaylistActivity extends BaseActivity {
    /** The result that a paid order gives the screen that opened this one. */
    public static final class Config {
        /**
         * Defaults to RESULT_OK, and can be changed because the field is not final.
         */
        public int resultOk = RESULT_OK;
    }

    public final Config config = new Config();
    public ArrayList<PayItem> payList = new ArrayList<PayItem>();
    private ActionItem item;
    private PayResult payResult;
    /**
     * Built with this activity when the activity is constructed, so its messages are handled on
     * the main thread.
     */
    private final Handler payHandler = new PayResultHandler(this);
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        titlebar.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        titleText.setText(item.title);
        btn_left.setImageResource(R.drawable.backbtn);
        btn_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        String[] names = getResources().getStringArray(R.array.pay_names);
        for (int i = 0; i < names.length; i++)
            payList.add(new PayItem(this, names[i], i + 1));
        ListView list = new ListView(this);
        list.setAdapter(new PayListAdapter(this, this));
        mainview.addView(list);
    }

    /** Asks for the order of the item's payment by way payType. */
    public void pay(int payType) {
        // Each call builds a new dialog and replaces the stored one.
        progressDialog = AppHelper.createDialog(this, null, getString(R.string.Loading), true);
        progressDialog.show();
        new PayListLoadTask(this, item, this, payType).execute();
    }

    public void hideLoading() {
        // Does nothing before the first pay call, when no dialog exists yet.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    public static PayResult getPayResult(PaylistActivity a) { return a.payResult; }
    public static void setPayResult(PaylistActivity a, PayResult v) { a.payResult = v; }
    public static Handler getPayHandler(PaylistActivity a) { return a.payHandler; }
    public static void setProgressDialog(PaylistActivity a, ProgressDialog v) { a.progressDialog = v; }
}
