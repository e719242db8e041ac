/*
 * Runs the shake screen. onCreate adds ShakeLayout, which fills the private view fields through
 * the static setters, and then wires the popup and login buttons. The ShakeDetector runs between
 * onResume and onPause. startShake sets locked, asks the server on a new thread and posts back to
 * the UI thread, which clears locked and shows either the result or the warning. showResult makes
 * visible only the result view for the returned type, fills in its text and image, and animates
 * the result container in. Other pieces read the state through the static getters.
 */
package cn.ralrotra.client1419865;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.AppHelper;
import unnamed.HttpClient;
import unnamed.ImageDownloader;
import unnamed.ItemList;
import unnamed.ShakeDetector;
import unnamed.ShakeLayout;
import unnamed.ShowWarningDialogRunnable;
import unnamed.SoundPlayer;
import unnamed.UrlHelper;

/**
 * Shake (action type 1, subTypes 11, 12, 18, 19): a shake of the phone plays the sound and asks
 * /shake/ShakeGet for the shake's result, shown in the view for its type; the next shake hides it.
 * Without a login the server refuses and the warning dialog shows.
 */
public class CShakeActivity extends BaseActivity {
    private ActionItem item;
    private final Handler handler = new Handler();
    private final ImageDownloader imageDownload = new ImageDownloader();
    /**
     * true from startShake until the answer has been handled on the UI thread; isLocked exposes
     * it.
     */
    private boolean locked;
    private int resultType, offset;
    private SoundPlayer soundPlayer;
    private ShakeDetector shakeDetector;
    private AnimationDrawable animationDrawable;
    private Animation adListInAnimation;
    /**
     * Fades from full opacity to none, with the 300 ms duration set in onCreate.
     */
    private final Animation hideAnimation = new AlphaAnimation(1, 0);
    private RelativeLayout accBtnLayout, accBtnRephaseLayout, accMenuLayout, accEmpty, accPopupLayout,
            accListLayout, accPopupLayoutLayout;
    private ImageView accBtn, accBtnAccount, lowerRope, middleRope, topRope, lantern, adImg, popupPosition,
            phaseTouch, earTouch, esc;
    private TextView adText, adTextView, popupPickedPhase, popupPhase, popupPhaseDown, popupLevel, popupLevelDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        hideAnimation.setDuration(300);
        // ShakeLayout must set accBtn, esc and accBtnAccount through the setters before the
        // listeners below are attached, or these calls throw.
        mainview.addView(new ShakeLayout(this, this));
        // Replaces the label that initView put in the title with the action's title.
        titleText.setText(item.title);
        // accBtn shows the popup, esc hides it, and accBtnAccount opens LoginActivity.
        accBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                accPopupLayout.setVisibility(View.VISIBLE);
            }
        });
        esc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                accPopupLayout.setVisibility(View.GONE);
            }
        });
        accBtnAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(CShakeActivity.this, LoginActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detector runs only while the screen is in front; onPause stops it before
        // super.onPause.
        shakeDetector.start();
    }

    @Override
    protected void onPause() {
        shakeDetector.stop();
        super.onPause();
    }

    /** Asks for the shake's result; nothing more is shaken until it has come. */
    public void startShake() {
        // locked is set on the calling thread before the request starts, so it covers the whole
        // round trip.
        locked = true;
        new Thread() {
            public void run() {
                Runnable shown = null;
                try {
                    // The request names the action, the source and the ZID, sends the item's
                    // subType as UIControl and uses the item's own timeout.
                    final JSONObject json = ItemList.json(HttpClient.request(CShakeActivity.this,
                            UrlHelper.getBaseUrl(CShakeActivity.this, item.baseUrl) + "/shake/ShakeGet." + UrlHelper.pageExtension
                                    + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId + "&ZID=" + item.zid
                                    + "&UIControl=" + item.subType + UrlHelper.getCommonParams(CShakeActivity.this),
                            item.timeout, false, true));
                    // Only a successful answer shows a result; a refusal posts
                    // ShowWarningDialogRunnable instead.
                    shown = ItemList.status(json).success ? new Runnable() {
                        public void run() {
                            showResult(json);
                        }
                    } : new ShowWarningDialogRunnable(CShakeActivity.this);
                } catch (Exception e) {
                    // After an exception, shown stays null, so the lock is still released but
                    // nothing is shown, and the error goes only to the debug log.
                    AppHelper.logDebug("CShake", String.valueOf(e));
                }
                final Runnable result = shown;
                // The lock is cleared on the UI thread in every outcome, before any result runs.
                handler.post(new Runnable() {
                    public void run() {
                        locked = false;
                        if (result != null)
                            result.run();
                    }
                });
            }
        }.start();
    }

    private void showResult(JSONObject json) {
        // The answer's type wins and the item's subType is the fallback; for example, subType 12
        // with an answer that has no type shows result_12.
        resultType = json.optInt("type", item.subType);
        // Exactly one of the four result views is visible when resultType is 11, 12, 18 or 19; any
        // other type hides all four.
        for (int type : new int[] { 11, 12, 18, 19 })
            viewForType(type).setVisibility(type == resultType ? View.VISIBLE : View.GONE);
        adText.setText(json.optString("title"));
        adTextView.setText(json.optString("text"));
        // The answer's imageUrl goes through AppHelper.imageUrl and is loaded into adImg by the
        // screen's ImageDownloader.
        imageDownload.download(this, AppHelper.imageUrl(this, json.optString("imageUrl"), 0), adImg, null, 0, 0, null, 0);
        getResultContainer(this).setVisibility(View.VISIBLE);
        // adListInAnimation must have been set through setAdListInAnimation, because it plays each
        // time a result is shown.
        getResultContainer(this).startAnimation(adListInAnimation);
    }

    public void hideResult() {
        // Only the container is hidden; the type views keep their visibility until the next
        // showResult.
        getResultContainer(this).setVisibility(View.GONE);
    }

    private View viewForType(int type) {
        // Any type other than 11, 12 or 18 maps to result_19.
        return find(type == 11 ? R.id.result_11 : type == 12 ? R.id.result_12 : type == 18 ? R.id.result_18
                : R.id.result_19);
    }

    /** A view of the shake layout, also while ShakeLayout builds it (before it is shown). */
    private View find(int id) {
        // accBtnLayout must be set first; its root view reaches every view of the shake tree by
        // id.
        return accBtnLayout.getRootView().findViewById(id);
    }

    /**
     * The screen type is the item's subType, fixed for the screen's life, while getResultType
     * gives the type of the answer shown.
     */
    public static int getScreenType(CShakeActivity a) { return a.item.subType; }
    public static boolean isLocked(CShakeActivity a) { return a.locked; }
    public static int getResultType(CShakeActivity a) { return a.resultType; }
    /**
     * These getters look up their views on every call rather than keeping them.
     */
    public static View getResultContainer(CShakeActivity a) { return a.find(R.id.result_container); }
    public static View getViewForType11(CShakeActivity a) { return a.viewForType(11); }
    public static View getViewForType12(CShakeActivity a) { return a.viewForType(12); }
    public static View getViewForType18(CShakeActivity a) { return a.viewForType(18); }
    public static View getViewForType19(CShakeActivity a) { return a.viewForType(19); }
    public static Animation getHideAnimation(CShakeActivity a) { return a.hideAnimation; }
    public static View getIndicatorView(CShakeActivity a) { return a.find(R.id.shake_indicator); }
    public static View getAnimatedView(CShakeActivity a) { return a.find(R.id.shake_animated); }
    public static View getDefaultView(CShakeActivity a) { return a.find(R.id.shake_default); }
    public static View getSpecialFirstView(CShakeActivity a) { return a.find(R.id.shake_special_first); }
    public static View getSpecialSecondView(CShakeActivity a) { return a.find(R.id.shake_special_second); }
    /**
     * The view fields are written only through these setters, which are how the layout hands its
     * parts to this activity.
     */
    public static SoundPlayer getSoundPlayer(CShakeActivity a) { return a.soundPlayer; }
    public static void setSoundPlayer(CShakeActivity a, SoundPlayer v) { a.soundPlayer = v; }
    public static ShakeDetector getShakeDetector(CShakeActivity a) { return a.shakeDetector; }
    public static void setShakeDetector(CShakeActivity a, ShakeDetector v) { a.shakeDetector = v; }
    public static AnimationDrawable getAnimationDrawable(CShakeActivity a) { return a.animationDrawable; }
    public static void setAnimationDrawable(CShakeActivity a, AnimationDrawable v) { a.animationDrawable = v; }
    public static void setAdListInAnimation(CShakeActivity a, Animation v) { a.adListInAnimation = v; }
    public static void setOffset(CShakeActivity a, int v) { a.offset = v; }
    public static void setAccBtnLayout(CShakeActivity a, RelativeLayout v) { a.accBtnLayout = v; }
    public static void setAccBtnRephaseLayout(CShakeActivity a, RelativeLayout v) { a.accBtnRephaseLayout = v; }
    public static void setAccMenuLayout(CShakeActivity a, RelativeLayout v) { a.accMenuLayout = v; }
    public static void setAccEmpty(CShakeActivity a, RelativeLayout v) { a.accEmpty = v; }
    public static void setAccPopupLayout(CShakeActivity a, RelativeLayout v) { a.accPopupLayout = v; }
    public static void setAccListLayout(CShakeActivity a, RelativeLayout v) { a.accListLayout = v; }
    public static void setAccPopupLayoutLayout(CShakeActivity a, RelativeLayout v) { a.accPopupLayoutLayout = v; }
    public static void setAccBtn(CShakeActivity a, ImageView v) { a.accBtn = v; }
    public static void setAccBtnAccount(CShakeActivity a, ImageView v) { a.accBtnAccount = v; }
    public static void setLowerRope(CShakeActivity a, ImageView v) { a.lowerRope = v; }
    public static void setMiddleRope(CShakeActivity a, ImageView v) { a.middleRope = v; }
    public static void setTopRope(CShakeActivity a, ImageView v) { a.topRope = v; }
    public static void setLantern(CShakeActivity a, ImageView v) { a.lantern = v; }
    public static void setAdImg(CShakeActivity a, ImageView v) { a.adImg = v; }
    public static void setPopupPosition(CShakeActivity a, ImageView v) { a.popupPosition = v; }
    public static void setPhaseTouch(CShakeActivity a, ImageView v) { a.phaseTouch = v; }
    public static void setEarTouch(CShakeActivity a, ImageView v) { a.earTouch = v; }
    public static void setEsc(CShakeActivity a, ImageView v) { a.esc = v; }
    public static void setAdText(CShakeActivity a, TextView v) { a.adText = v; }
    public static void setAdTextView(CShakeActivity a, TextView v) { a.adTextView = v; }
    public static void setPopupPickedPhase(CShakeActivity a, TextView v) { a.popupPickedPhase = v; }
    public static void setPopupPhase(CShakeActivity a, TextView v) { a.popupPhase = v; }
    public static void setPopupPhaseDown(CShakeActivity a, TextView v) { a.popupPhaseDown = v; }
    public static void setPopupLevel(CShakeActivity a, TextView v) { a.popupLevel = v; }
    public static void setPopupLevelDown(CShakeActivity a, TextView v) { a.popupLevelDown = v; }
}
