/*
 * Shows one commodity. onCreate swaps in CommodityDetailLayout, which registers its views through
 * the static setters, then wires the recommendation grid and the tap on the content text.
 * LoadDetailTask fetches the detail off the UI thread and calls setupContent, which parses the
 * recommendations there and posts every view update to the handler. Tapping the content lists the
 * loaded detail's actions, and an answer from an action's screen reloads or closes the page. The
 * static accessors give other classes reach into this page's private state.
 */
package cn.ralrotra.client1419865;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.component.MyScrollView;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.CommodityDetailLayout;
import unnamed.CommodityItem;
import unnamed.CommodityItemDialogClickListener;
import unnamed.CommodityListAdapter;
import unnamed.DetailRefreshRunnable;
import unnamed.DetailRequest;
import unnamed.DetailResult;
import unnamed.ImageDownloader;
import unnamed.ItemList;
import unnamed.LoadDetailTask;

import java.util.ArrayList;

/**
 * A commodity (type 2, subType 2): CommodityDetailLayout registers the views and starts
 * LoadDetailTask, which fills them through setupContent.
 */
public class CommodityDetailPageActivity extends BaseActivity {
    public ImageDownloader imageDownload = new ImageDownloader();
    /**
     * A 1x1 light gray bitmap handed to ImageDownloader.download together with the picture view.
     */
    public Bitmap graybmp = Bitmap.createBitmap(new int[] { Color.LTGRAY }, 1, 1, Bitmap.Config.ARGB_8888);
    /**
     * The grid's data. setupContent changes it only inside its posted runnable, clearing and
     * refilling the same list object rather than replacing it.
     */
    public ArrayList<CommodityItem> commodities = new ArrayList<CommodityItem>();

    /**
     * Created with the activity on the main thread, so runnables posted here run where views may
     * be touched.
     */
    private final Handler handler = new Handler();
    /**
     * One instance, started on a new thread again for every reload from onActivityResult.
     */
    private final Runnable loadRunnable = new LoadDetailTask(this);
    /**
     * Set through setInnerMode; it decides which menu bar onCommodityClick hides.
     */
    private boolean innerMode;
    private boolean loading;
    private ActionItem actionItem;
    /**
     * Null until a load stores it through setDetail, and showActions does nothing until then.
     */
    private DetailResult detail;
    private ProgressDialog progressDialog;
    private CommodityListAdapter adapter;
    private MyScrollView scrollView;
    private ImageView pictureView, moreImagesView, showImagesView;
    private TextView nameView, contentTextView, marketPriceView, cashPriceView, zidPriceView, storeNumView,
            salesNumView, skuView, siteNameView, siteAddressView, siteTelView, descriptionView, imageNumView,
            imageNameView;
    private RelativeLayout skuLayout, siteLayout, descriptionLayout, imageDisplayLayout, recommendLayout;
    private GridView commodityGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears whatever the base activity put in the main view before this page's layout goes
        // in.
        mainview.removeAllViews();
        mainview.addView(new CommodityDetailLayout(this, this));
        // Must come after the layout: its construction is what sets commodityGridView and
        // contentTextView through the setters, and before that they are null.
        adapter = new CommodityListAdapter(this, this);
        commodityGridView.setAdapter(adapter);
        contentTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showActions();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back on this page (in a group, after another tab), its title and menu show again
        handler.post(new DetailRefreshRunnable(this));
    }

    /** Fills the page from the commodity's content; called on the loader's thread. */
    public void setupContent(CommodityDetailPageActivity activity, final JSONObject content) {
        // Parsed here, off the UI thread, into a local list. The shared commodities list changes
        // only in the posted runnable, so the adapter never sees a half-built list.
        final ArrayList<CommodityItem> items = new ArrayList<CommodityItem>();
        JSONArray recommend = content.optJSONArray("recommend");
        // A missing recommend array leaves items empty, which later hides the recommendation
        // section.
        for (int i = 0; recommend != null && i < recommend.length(); i++) {
            JSONObject json = recommend.optJSONObject(i);
            CommodityItem item = new CommodityItem();
            item.name = json.optString("name");
            item.imageUrl = json.optString("imageUrl");
            item.action = new ActionItem(json.optJSONObject("action"));
            items.add(item);
        }
        handler.post(new Runnable() {
            public void run() {
                // optString and optInt give an empty string or 0 for missing keys, so a missing
                // text blanks its view and a missing count shows 0.
                nameView.setText(content.optString("name"));
                contentTextView.setText(content.optString("content"));
                marketPriceView.setText(getString(R.string.commodity_marketprice, content.optString("marketPrice")));
                cashPriceView.setText(getString(R.string.commodity_cashprice, content.optString("cashPrice")));
                zidPriceView.setText(getString(R.string.commodity_zidprice, content.optString("zidPrice")));
                storeNumView.setText(getString(R.string.commodity_storenum, content.optInt("storeNum")));
                salesNumView.setText(getString(R.string.commodity_salesnum, content.optInt("salesNum")));
                show(skuLayout, skuView, content.optString("sku"));
                show(descriptionLayout, descriptionView, content.optString("description"));
                // The site row's visibility follows only siteName; address and phone are filled
                // either way.
                show(siteLayout, siteNameView, content.optString("siteName"));
                siteAddressView.setText(content.optString("siteAddress"));
                siteTelView.setText(content.optString("siteTel"));
                // Example: imageCount 3 shows the image row with 3 in its label; 0 or a missing
                // key hides the row.
                int images = content.optInt("imageCount");
                imageDisplayLayout.setVisibility(images > 0 ? View.VISIBLE : View.GONE);
                imageNumView.setText(getString(R.string.commodity_imgnum, images));
                imageNameView.setText(content.optString("imageName"));
                // The picture URL is requested for the screen's width in pixels.
                int width = getResources().getDisplayMetrics().widthPixels;
                imageDownload.download(CommodityDetailPageActivity.this,
                        AppHelper.imageUrl(CommodityDetailPageActivity.this, content.optString("picture"), width),
                        pictureView, graybmp, 0, 0, null, 0);
                commodities.clear();
                commodities.addAll(items);
                // No recommendations hides the whole section instead of showing an empty grid.
                recommendLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the text and hides the row around it when the text is empty, so rows without data take
     * no space.
     */
    private static void show(View node, TextView view, String text) {
        view.setText(text);
        node.setVisibility(text.equals("") ? View.GONE : View.VISIBLE);
    }

    /** The commodity's actions (the status of its page), then More while not all are loaded. */
    void showActions() {
        // A tap before the detail has loaded shows nothing.
        if (detail == null)
            return;
        ItemList items = detail.status;
        int count = items.actionItems.size();
        // One extra slot for Cancel, or two when More is also needed. Example: 3 actions, not all
        // loaded, gives 5 choices: titles at 0-2, More at 3, Cancel at 4. When all are loaded it
        // gives 4, with Cancel at 3.
        CharSequence[] choices = new CharSequence[count + (items.loadedAll ? 1 : 2)];
        for (int i = 0; i < count; i++)
            choices[i] = items.actionItems.get(i).title;
        if (!items.loadedAll)
            choices[count] = getString(R.string.list_more);
        choices[choices.length - 1] = getString(R.string.Cancel);
        new AlertDialog.Builder(this).setTitle(R.string.Please_chose)
                .setItems(choices, new CommodityItemDialogClickListener(this, items, choices)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // an action run from this page answered: 2 reloads it, 6 passes 2 up and closes, 1 closes
        if (requestCode != 60234)
            return;
        if (resultCode == 2) {
            // progressDialog must already be registered through setProgressDialog, or this throws.
            progressDialog.show();
            new Thread(loadRunnable).start();
        } else if (resultCode == 6) {
            setResult(2);
            finish();
        } else if (resultCode == 1) {
            finish();
        }
    }

    /** A recommended commodity is opening: this page's menu closes. */
    public static void onCommodityClick(CommodityDetailPageActivity a) {
        // Inside a group the group's shared menu bar is the one on screen; otherwise it is the
        // base activity's own menuBar.
        if (a.innerMode)
            ContentActivityGroup.sharedMenuBar.hide();
        else
            a.menuBar.hide();
    }

    /**
     * The static accessors from here on hand this page's private state to other classes. isInGroup
     * and setInnerMode read and write the same innerMode flag.
     */
    public static Runnable getLoadRunnable(CommodityDetailPageActivity a) {
        return a.loadRunnable;
    }

    public static Handler getHandler(CommodityDetailPageActivity a) {
        return a.handler;
    }

    public static DetailRequest getRequest(CommodityDetailPageActivity a) {
        // A fresh DetailRequest on each call, built from whatever actionItem is set at that
        // moment, so setActionItem must run before the first load.
        return new DetailRequest(a.actionItem);
    }

    public static DetailResult getDetail(CommodityDetailPageActivity a) {
        return a.detail;
    }

    public static void setDetail(CommodityDetailPageActivity a, DetailResult detail) {
        a.detail = detail;
    }

    public static boolean isLoading(CommodityDetailPageActivity a) {
        return a.loading;
    }

    public static void setLoading(CommodityDetailPageActivity a, boolean loading) {
        a.loading = loading;
    }

    public static boolean isInGroup(CommodityDetailPageActivity a) {
        return a.innerMode;
    }

    public static void setInnerMode(CommodityDetailPageActivity a, boolean innerMode) {
        a.innerMode = innerMode;
    }

    public static void setActionItem(CommodityDetailPageActivity a, ActionItem item) {
        a.actionItem = item;
    }

    public static ProgressDialog getProgressDialog(CommodityDetailPageActivity a) {
        return a.progressDialog;
    }

    public static void setProgressDialog(CommodityDetailPageActivity a, ProgressDialog dialog) {
        a.progressDialog = dialog;
    }

    public static MyScrollView getScrollView(CommodityDetailPageActivity a) {
        return a.scrollView;
    }

    public static void setScrollView(CommodityDetailPageActivity a, MyScrollView view) {
        a.scrollView = view;
    }

    /**
     * The setters from here to the end only store the views that the layout registers. onCreate
     * and setupContent use them afterwards.
     */
    public static void setPictureView(CommodityDetailPageActivity a, ImageView view) {
        a.pictureView = view;
    }

    public static void setNameView(CommodityDetailPageActivity a, TextView view) {
        a.nameView = view;
    }

    public static void setContentTextView(CommodityDetailPageActivity a, TextView view) {
        a.contentTextView = view;
    }

    public static void setMarketPriceView(CommodityDetailPageActivity a, TextView view) {
        a.marketPriceView = view;
    }

    public static void setCashPriceView(CommodityDetailPageActivity a, TextView view) {
        a.cashPriceView = view;
    }

    public static void setZidPriceView(CommodityDetailPageActivity a, TextView view) {
        a.zidPriceView = view;
    }

    public static void setStoreNumView(CommodityDetailPageActivity a, TextView view) {
        a.storeNumView = view;
    }

    public static void setSalesNumView(CommodityDetailPageActivity a, TextView view) {
        a.salesNumView = view;
    }

    public static void setSkuLayout(CommodityDetailPageActivity a, RelativeLayout layout) {
        a.skuLayout = layout;
    }

    public static void setSkuView(CommodityDetailPageActivity a, TextView view) {
        a.skuView = view;
    }

    public static void setSiteLayout(CommodityDetailPageActivity a, RelativeLayout layout) {
        a.siteLayout = layout;
    }

    public static void setSiteNameView(CommodityDetailPageActivity a, TextView view) {
        a.siteNameView = view;
    }

    public static void setSiteAddressView(CommodityDetailPageActivity a, TextView view) {
        a.siteAddressView = view;
    }

    public static void setSiteTelView(CommodityDetailPageActivity a, TextView view) {
        a.siteTelView = view;
    }

    public static void setDescriptionLayout(CommodityDetailPageActivity a, RelativeLayout layout) {
        a.descriptionLayout = layout;
    }

    public static void setDescriptionView(CommodityDetailPageActivity a, TextView view) {
        a.descriptionView = view;
    }

    public static void setImageDisplayLayout(CommodityDetailPageActivity a, RelativeLayout layout) {
        a.imageDisplayLayout = layout;
    }

    public static void setMoreImagesView(CommodityDetailPageActivity a, ImageView view) {
        a.moreImagesView = view;
    }

    public static void setImageNumView(CommodityDetailPageActivity a, TextView view) {
        a.imageNumView = view;
    }

    public static void setShowImagesView(CommodityDetailPageActivity a, ImageView view) {
        a.showImagesView = view;
    }

    public static void setImageNameView(CommodityDetailPageActivity a, TextView view) {
        a.imageNameView = view;
    }

    public static void setRecommendLayout(CommodityDetailPageActivity a, RelativeLayout layout) {
        a.recommendLayout = layout;
    }

    public static void setCommodityGridView(CommodityDetailPageActivity a, GridView view) {
        a.commodityGridView = view;
    }
}
