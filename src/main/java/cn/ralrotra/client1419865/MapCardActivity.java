/*
 * MapCardView is built in onCreate with this activity and registers the card's views through the
 * static setters. loadData fetches the place on a worker thread and parses it into a Card. It then
 * posts MapCardUpdater to the main thread with a 120-dip square picture size, and the updater
 * reads the card and views back through the getters. The card is stored before the post, so the
 * updater sees the new values.
 */
package cn.ralrotra.client1419865;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.DensityUtil;
import unnamed.HttpClient;
import unnamed.ImageDownloader;
import unnamed.ItemList;
import unnamed.MapCardUpdater;
import unnamed.MapCardView;
import unnamed.UrlHelper;

/**
 * A place's card (a "mapcard:ID" link): its name, picture, address, description and phone, from
 * /map/PlaceShow; a tap on the phone opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
    /** The place that the card shows. */
    public static final class Card {
        /**
         * Every field is filled with optString, so a key missing from the answer leaves "" rather
         * than null.
         */
        public String name, address, description, phone, imageUrl;
    }

    public ImageDownloader imageDownload = new ImageDownloader();
    public Bitmap graybmp;
    private final Handler handler = new Handler();
    private Card card;
    private ImageView imageView;
    private TextView nameView, addressView, descriptionView, phoneView;
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 1×1 light gray bitmap built from a one-pixel array.
        graybmp = Bitmap.createBitmap(new int[] { Color.LTGRAY }, 1, 1, Bitmap.Config.ARGB_8888);
        mainview.addView(new MapCardView(this, this));
    }

    /** Loads the place of the SourceID extra, then fills the card. */
    public static void loadData(final MapCardActivity a) {
        new Thread() {
            public void run() {
                try {
                    // The place address is the base URL plus "/map/PlaceShow." and the page
                    // extension, then "?SourceID=" with the extra and the common parameters. A
                    // SourceID of "12" gives "?SourceID=12…".
                    JSONObject json = ItemList.json(HttpClient.request(a, UrlHelper.getBaseUrl(a, "/map/PlaceShow.")
                            + UrlHelper.pageExtension + "?SourceID=" + a.getIntent().getStringExtra("SourceID")
                            + UrlHelper.getCommonParams(a), 0, false, true));
                    // On a failed status the thread ends without posting. card keeps its earlier
                    // value and the views keep what MapCardView put in them.
                    if (!ItemList.status(json).success)
                        return;
                    Card card = new Card();
                    card.name = json.optString("name");
                    card.address = json.optString("address");
                    card.description = json.optString("description");
                    card.phone = json.optString("phone");
                    card.imageUrl = json.optString("imageUrl");
                    // Assigned before the post, so MapCardUpdater finds the finished card when it
                    // runs on the main thread.
                    a.card = card;
                    // 120 dip converted to pixels for the screen density, for example 240 at
                    // density 2.0. The result is used as both width and height.
                    int size = DensityUtil.dipToPx(a, 120);
                    a.handler.post(new MapCardUpdater(a, size, size));
                } catch (Exception e) {
                    // Network and parse errors are only logged, and the card stays unfilled.
                    AppHelper.logDebug("MapCard", String.valueOf(e));
                }
            }
        }.start();
    }

    public static Card getCard(MapCardActivity a) { return a.card; }
    public static ImageView getImageView(MapCardActivity a) { return a.imageView; }
    public static void setImageView(MapCardActivity a, ImageView v) { a.imageView = v; }
    public static TextView getNameView(MapCardActivity a) { return a.nameView; }
    public static void setNameView(MapCardActivity a, TextView v) { a.nameView = v; }
    public static TextView getAddressView(MapCardActivity a) { return a.addressView; }
    public static void setAddressView(MapCardActivity a, TextView v) { a.addressView = v; }
    public static TextView getDescriptionView(MapCardActivity a) { return a.descriptionView; }
    public static void setDescriptionView(MapCardActivity a, TextView v) { a.descriptionView = v; }
    public static TextView getPhoneView(MapCardActivity a) { return a.phoneView; }
    public static void setPhoneView(MapCardActivity a, TextView v) { a.phoneView = v; }
    public static RelativeLayout getPhoneLayout(MapCardActivity a) { return a.phoneLayout; }
    public static void setPhoneLayout(MapCardActivity a, RelativeLayout v) { a.phoneLayout = v; }
}
