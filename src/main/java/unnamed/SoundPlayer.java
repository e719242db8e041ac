/*
 * Bare state holder with package-visible fields and no methods; soundMap maps a key to the id
 * SoundPool gave a loaded sound.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/** The shake screen's sounds: the pool, its loaded sounds by key, and the volume settings. */
public final class SoundPlayer
{
    Context context;
    SoundPool soundPool;
    HashMap<Integer, Integer> soundMap;
    AudioManager audioManager;
}
