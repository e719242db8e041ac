/*
 * Fetches a post's detail on a worker thread and shows it on the UI thread through a Handler. A
 * DetailRequest built from the ActionItem extra supplies the action, id and params to
 * AppHelper.loadDetail. A successful result fills the menu, title, author, time and text. Every
 * entry in the post's links array becomes a clickable span over the first place its text occurs.
 * Any exception during the load shows the network error text instead.
 */
package cn.ralrotra.client1419865;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.DetailPageHolder;
import unnamed.DetailRequest;
import unnamed.DetailResult;
import unnamed.LinkClickableSpan;

/** A post (type 2, subType 3): its author, time and text, whose links open their actions. */
public class WeiboDetailPageActivity extends BaseActivity {
    /**
     * Created during field initialisation on the UI thread, so runnables posted to it run there
     * and may touch views.
     */
    private final Handler handler = new Handler();
    private DetailPageHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = new DetailPageHolder(this);
        final DetailRequest request = new DetailRequest((ActionItem) getIntent().getSerializableExtra("ActionItem"));
        // The load blocks, so it runs on its own thread; views are changed only inside the posted
        // runnables.
        new Thread() {
            public void run() {
                try {
                    final DetailResult result = AppHelper.loadDetail(WeiboDetailPageActivity.this, request.action,
                            request.id, "", request.params, 1, 0, "", "", 200, request, true);
                    handler.post(new Runnable() {
                        public void run() {
                            show(result);
                        }
                    });
                } catch (final Exception e) {
                    // The exception is only logged under the ExampleDebug tag; the user sees the
                    // generic network error, not the exception's text.
                    AppHelper.logDebug("ExampleDebug", String.valueOf(e));
                    handler.post(new Runnable() {
                        public void run() {
                            holder.textView.setText(R.string.network_error);
                        }
                    });
                }
            }
        }.start();
    }

    /** The post, or the server's message when it refused. */
    void show(DetailResult result) {
        // A refused request leaves the menu and title unchanged and shows only the server's
        // message.
        if (!result.status.success) {
            holder.textView.setText(result.status.message);
            return;
        }
        menuBar.setlistAdapter(this, result.menuItems);
        // The title may carry HTML markup, which fromHtml turns into styled text.
        titleText.setText(Html.fromHtml(result.title));
        JSONObject post = result.page.content;
        holder.authorView.setText(post.optString("author"));
        holder.timeView.setText(post.optString("time"));
        String text = post.optString("text");
        SpannableString spannable = new SpannableString(text);
        JSONArray links = post.optJSONArray("links");
        // If the links array is missing, the loop does not run and the text stays plain.
        for (int i = 0; links != null && i < links.length(); i++) {
            JSONObject link = links.optJSONObject(i);
            // Only the first occurrence gets a span: for the text "a b a" and link text "a", start
            // is 0 and the span covers 0 to 1. A link text that is not found is skipped, and an
            // empty link text matches at 0 with a zero-length span.
            int start = text.indexOf(link.optString("text"));
            if (start >= 0)
                spannable.setSpan(new LinkClickableSpan(this, new ActionItem(link.optJSONObject("action"))), start,
                        start + link.optString("text").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.textView.setText(spannable);
    }
}
