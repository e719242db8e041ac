/*
 * Drives the shake screen when called. A locked activity ignores the call, a hidden result starts
 * a new shake, and a shown result plays the hide animation on the view for its type and is then
 * hidden. In both of the last two cases the indicator is hidden and the sound stored under key 1
 * in the sound map is played.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client1419865.CShakeActivity;

public class ShakeAnimationRunner
{
    public final CShakeActivity activity;

    public ShakeAnimationRunner(CShakeActivity activity)
    {
        this.activity = activity;
    }

    public void playHideAnimation()
    {
        if (!CShakeActivity.isLocked(this.activity))
        {
            if (CShakeActivity.getResultContainer(this.activity).getVisibility() == View.GONE)
            {
                this.activity.startShake();
            }
            else
            {

                // Types other than 11, 12, 18 and 19 get no animation but are still hidden.
                switch (CShakeActivity.getResultType(this.activity))
                {
                    case 11:
                        CShakeActivity.getViewForType11(this.activity).startAnimation(CShakeActivity.getHideAnimation(this.activity));
                        break;
                    case 12:
                        CShakeActivity.getViewForType12(this.activity).startAnimation(CShakeActivity.getHideAnimation(this.activity));
                        break;
                    case 18:
                        CShakeActivity.getViewForType18(this.activity).startAnimation(CShakeActivity.getHideAnimation(this.activity));
                        break;
                    case 19:
                        CShakeActivity.getViewForType19(this.activity).startAnimation(CShakeActivity.getHideAnimation(this.activity));
                }
                this.activity.hideResult();

            }
            CShakeActivity.getIndicatorView(this.activity).setVisibility(View.INVISIBLE);
            SoundPlayer soundPlayer = CShakeActivity.getSoundPlayer(this.activity);
            float current = soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float max = soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Volume is the music stream's level as a fraction: level 5 of 15 plays at about 0.33
            // on both channels, with priority 1, no loop and normal rate.
            float volume = current / max;
            soundPlayer.soundPool.play(soundPlayer.soundMap.get(1).intValue(), volume, volume, 1, 0, 1.0F);
        }
    }
}
