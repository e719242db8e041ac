/*
 * Reads the InnerMode and ActionItem extras and wraps the item in a DetailRequest. It replaces the
 * content with the person layout and shows a title bar only outside a group. It then puts up a
 * cancelable spinner and runs PersonDetailLoadTask on a new thread. The task works through the
 * static accessors for the request, page data, loading flag and spinner, and calls showDetail with
 * the fields. showDetail posts the view changes to the main-thread handler.
 */
package cn.ralrotra.client1419865;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.DetailRequest;
import unnamed.DetailResult;
import unnamed.PersonDetailLoadTask;

/** A person (type 2, subType 301): PersonDetailLoadTask loads their fields, shown as a list. */
public class PersonDetailPageActivity extends BaseActivity {
    private final Handler handler = new Handler();
    private boolean inGroup;
    /**
     * Read and written only through isLoading and setLoading.
     */
    private boolean loading;
    private DetailRequest request;
    private DetailResult pageData;
    private ProgressDialog progressDialog;
    private LinearLayout fieldsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True when opened inside a group, in which case the screen gets no title bar of its own.
        // It defaults to false.
        inGroup = getIntent().getBooleanExtra("InnerMode", false);
        request = new DetailRequest((ActionItem) getIntent().getSerializableExtra("ActionItem"));
        // Clears whatever mainview already holds, so the inflated layout is its only child.
        mainview.removeAllViews();
        mainview.addView(View.inflate(this, R.layout.activity_persondetail, null));
        fieldsView = (LinearLayout) findViewById(R.id.person_fields);
        if (!inGroup) {
            showTitleBar();
            btn_left.setImageResource(R.drawable.title_back);
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.message_progressdialog));
        // Cancelling only hides the spinner. Nothing here stops the loader thread.
        progressDialog.setCancelable(true);
        progressDialog.show();
        new Thread(new PersonDetailLoadTask(this)).start();
    }

    /** Shows the person's fields, each "label: value"; called on the loader's thread. */
    public static void showDetail(final PersonDetailPageActivity a, final Context context, final JSONArray fields) {
        // The rows are built inside a post to the main-thread handler, because the caller runs on
        // the loader thread.
        a.handler.post(new Runnable() {
            public void run() {
                // Cleared first, so a second call replaces the rows rather than appending to them.
                a.fieldsView.removeAllViews();
                for (int i = 0; i < fields.length(); i++) {
                    JSONObject field = fields.optJSONObject(i);
                    TextView row = new TextView(context);
                    // The padding is in raw pixels, not dip.
                    row.setPadding(12, 8, 12, 8);
                    // A missing label or value becomes "", so {"label":"Age"} shows as "Age: ".
                    row.setText(field.optString("label") + ": " + field.optString("value"));
                    a.fieldsView.addView(row);
                }
            }
        });
    }

    public static Handler getHandler(PersonDetailPageActivity a) {
        return a.handler;
    }

    public static DetailRequest getRequest(PersonDetailPageActivity a) {
        return a.request;
    }

    public static DetailResult getPageData(PersonDetailPageActivity a) {
        return a.pageData;
    }

    public static void setPageData(PersonDetailPageActivity a, DetailResult pageData) {
        a.pageData = pageData;
    }

    public static ProgressDialog getProgressDialog(PersonDetailPageActivity a) {
        return a.progressDialog;
    }

    public static boolean isInGroup(PersonDetailPageActivity a) {
        return a.inGroup;
    }

    public static boolean isLoading(PersonDetailPageActivity a) {
        return a.loading;
    }

    public static void setLoading(PersonDetailPageActivity a, boolean loading) {
        a.loading = loading;
    }
}
