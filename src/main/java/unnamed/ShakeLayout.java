/*
 * Builds the shake screen. It inflates the layout, lets the activity set up its shared views, then
 * hands the activity every view and the list animation through static setters. Next it picks which
 * views are visible and sets the offset from the activity's screen type. It fills a sound player,
 * connects a shake detector to an animation runner and starts the background frame animation.
 * Last, it wires the title bar's close, menu and touch listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1419865.CShakeActivity;
import cn.ralrotra.client1419865.R;

import java.util.HashMap;

public final class ShakeLayout extends RelativeLayout
{
	final CShakeActivity activity;
	
	public ShakeLayout(CShakeActivity aActivity, Context context) 
	{
		super(context);
		
		this.activity = aActivity;
		
		// Must come first: every findViewById below only finds views once the layout is inflated
		// into this group.
		inflate(context, R.layout.shake, this);

        this.activity.initView();
        
        CShakeActivity.setAccBtnLayout(aActivity, (RelativeLayout)findViewById(R.id.acc_btn_layout));
        CShakeActivity.setAccBtnRephaseLayout(aActivity, (RelativeLayout)findViewById(R.id.acc_btn_rephase_layout));
        CShakeActivity.setAccBtn(aActivity, (ImageView)findViewById(R.id.acc_btn));
        CShakeActivity.setAccMenuLayout(aActivity, (RelativeLayout)findViewById(R.id.acc_menu_layout));
        CShakeActivity.setAccEmpty(aActivity, (RelativeLayout)findViewById(R.id.acc_empty));
        
        CShakeActivity.setAccPopupLayout(aActivity, (RelativeLayout)findViewById(R.id.acc_popup_layout));
        CShakeActivity.setAccListLayout(aActivity, (RelativeLayout)findViewById(R.id.acc_list_layout));
        CShakeActivity.setAccPopupLayoutLayout(aActivity, (RelativeLayout)findViewById(R.id.acc_popup_layout_layout));
        
        CShakeActivity.setLowerRope(aActivity, (ImageView)findViewById(R.id.lower_rope));
        CShakeActivity.setMiddleRope(aActivity, (ImageView)findViewById(R.id.middle_rope));
        CShakeActivity.setTopRope(aActivity, (ImageView)findViewById(R.id.top_rope));
        CShakeActivity.setLantern(aActivity, (ImageView)findViewById(R.id.lantern));

        // The animated view's background must be an AnimationDrawable, or this cast throws. It is
        // stored here so it can be started further down.
        CShakeActivity.setAnimationDrawable(aActivity, (AnimationDrawable)CShakeActivity.getAnimatedView(aActivity).getBackground());
        
        CShakeActivity.setAdImg(aActivity, (ImageView)findViewById(R.id.ad_img));
        CShakeActivity.setAdText(aActivity, (TextView)findViewById(R.id.ad_text));
        CShakeActivity.setAdTextView(aActivity, (TextView)findViewById(R.id.ad_text_view));

        CShakeActivity.setAdListInAnimation(aActivity, AnimationUtils.loadAnimation(aActivity, R.anim.ad_list_in));

        CShakeActivity.setPopupPosition(aActivity, (ImageView)findViewById(R.id.popup_position));

        CShakeActivity.setPopupPickedPhase(aActivity, (TextView)findViewById(R.id.popup_picked_phase));
        CShakeActivity.setPhaseTouch(aActivity, (ImageView)findViewById(R.id.phase_touch));
        CShakeActivity.setPopupPhase(aActivity, (TextView)findViewById(R.id.popup_phase));
        CShakeActivity.setPopupPhaseDown(aActivity, (TextView)findViewById(R.id.popup_phase_down));

        CShakeActivity.setEarTouch(aActivity, (ImageView)findViewById(R.id.ear_touch));
        CShakeActivity.setPopupLevel(aActivity, (TextView)findViewById(R.id.popup_level));
        CShakeActivity.setPopupLevelDown(aActivity, (TextView)findViewById(R.id.popup_level_down));

        CShakeActivity.setEsc(aActivity, (ImageView)findViewById(R.id.esc));
        
        CShakeActivity.setAccBtnAccount(aActivity, (ImageView)findViewById(R.id.acc_btn_account));
        
        // Type 11 shows the two special views and hides the default one. Every other type does the
        // reverse.
        if (CShakeActivity.getScreenType(aActivity) == 11)
        {
        	CShakeActivity.getSpecialFirstView(aActivity).setVisibility(View.VISIBLE);
        	CShakeActivity.getSpecialSecondView(aActivity).setVisibility(View.VISIBLE);
        	CShakeActivity.getDefaultView(aActivity).setVisibility(View.GONE);
        }
        else
        {
        	CShakeActivity.getSpecialFirstView(aActivity).setVisibility(View.GONE);
        	CShakeActivity.getSpecialSecondView(aActivity).setVisibility(View.GONE);
        	CShakeActivity.getDefaultView(aActivity).setVisibility(View.VISIBLE);	
        }

        // 按屏幕类型设置偏移量
        switch(CShakeActivity.getScreenType(aActivity))
        {
        case 19:
        	CShakeActivity.setOffset(aActivity, DensityUtil.dipToPx(context, 215.0F));
        	break;
        
        case 11:
        	CShakeActivity.setOffset(aActivity, DensityUtil.dipToPx(context, 230.0F));
        	break;
        	
        case 12:
        	CShakeActivity.setOffset(aActivity, DensityUtil.dipToPx(context, 96.0F));
        	break;
        }
        
        // The player is stored first and then read back, so its fields are filled on the instance
        // the activity holds. It is not usable until all five fields below are set.
        CShakeActivity.setSoundPlayer(aActivity, new SoundPlayer());
        final SoundPlayer player = CShakeActivity.getSoundPlayer(aActivity);
        player.context = aActivity;
        // Allows up to 4 streams to play at once on the music stream. The last argument is the
        // sample-rate quality.
        player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        player.soundMap = new HashMap<>();
        player.audioManager = (AudioManager)player.context.getSystemService(Context.AUDIO_SERVICE);
        // Key 1 maps to the sound ID that load returns for R.raw.swish. SoundPool loads in the
        // background, so the sound may not be ready at once.
        player.soundMap.put(1, player.soundPool.load(player.context, R.raw.swish, 1));
        
        // The detector and the runner both hold the activity, and the detector reports shakes to
        // the runner.
        CShakeActivity.setShakeDetector(aActivity, new ShakeDetector(this.activity));
        CShakeActivity.getShakeDetector(aActivity).setShakeListener(new ShakeAnimationRunner(this.activity));
        CShakeActivity.getAnimationDrawable(aActivity).start();
        
        aActivity.leftLayout.setVisibility(View.VISIBLE);
        aActivity.titlebar.setVisibility(View.VISIBLE);
        
        aActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));
        aActivity.btn_left.setOnClickListener(new ShakeBackClickListener(this, aActivity));
        
        aActivity.btn_menu.setOnClickListener(new ShakeMenuClickListener(this, aActivity));
        
        aActivity.titlebar.setOnTouchListener(new ShakeTitleTouchListener(this, aActivity));
        
        this.setOnTouchListener(new ShakeLayoutTouchListener(this, aActivity));
        // Passes no item list to the menu bar for this screen.
        aActivity.menuBar.setlistAdapter(this.activity, null);
	}
}
