/*
 * Inflates the player layout, keeps its views, and wires the play/pause, seek, close and prepared
 * listeners, which each get this activity and reach its state through the static getters. The
 * player is prepared asynchronously: setDataSource and then prepareAsync, after which
 * MediaPlayerPreparedListener takes over. The single-thread timer and the main-thread handler are
 * exposed for those listeners. onDestroy stops the timer before releasing the player.
 */
package cn.ralrotra.client1419865;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import unnamed.AppHelper;
import unnamed.MediaCloseListener;
import unnamed.MediaPlayerPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseListener;
import unnamed.UrlHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Plays the sound or film at the SourceID extra (a "media:" link): a loading view until it is
 * prepared, then play/pause, the seek bar and the time played, and close.
 */
public class MediaPlayerActivity extends BaseActivity {
    private MediaPlayer player;
    private final Handler handler = new Handler();
    /**
     * One scheduler thread per screen, shut down in onDestroy.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private ImageButton playButton;
    private SeekBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.media_player, null);
        mainview.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = view.findViewById(R.id.media_loading);
        timeView = (TextView) view.findViewById(R.id.media_time);
        titleView = (TextView) view.findViewById(R.id.media_title);
        playButton = (ImageButton) view.findViewById(R.id.media_play);
        progressBar = (SeekBar) view.findViewById(R.id.media_seek);
        playButton.setOnClickListener(new PlayPauseListener(this));
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        view.findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
        String url = getIntent().getStringExtra("SourceID");
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayerPreparedListener(this));
        try {
            // A source beginning with "/" is a path on the content server and is prefixed with the
            // base URL. Anything else is used as given.
            player.setDataSource(url.startsWith("/") ? UrlHelper.getBaseUrl(this, url) : url);
            player.prepareAsync();
        } catch (Exception e) {
            // Any failure here, including a missing extra, is only logged. prepareAsync then never
            // runs, so the prepared listener never fires.
            AppHelper.logDebug("MediaPlayer", url + ": " + e);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before the player is released, so no task on the timer starts against a released
        // player. shutdownNow also interrupts a task that is already running.
        timer.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** Milliseconds as minutes and seconds, for example 83000 as "01:23". */
    public static String formatTime(int millis) {
        // Minutes are not wrapped into hours, so 3725000 ms gives 62 minutes and 3725 % 60 = 5
        // seconds, shown as "62:05".
        return String.format("%02d:%02d", millis / 60000, millis / 1000 % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity a) { return a.player; }
    public static Handler getHandler(MediaPlayerActivity a) { return a.handler; }
    public static ScheduledExecutorService getTimer(MediaPlayerActivity a) { return a.timer; }
    public static View getLoadingView(MediaPlayerActivity a) { return a.loadingView; }
    public static TextView getTimeView(MediaPlayerActivity a) { return a.timeView; }
    public static TextView getTitleView(MediaPlayerActivity a) { return a.titleView; }
    public static ImageButton getPlayButton(MediaPlayerActivity a) { return a.playButton; }
    public static SeekBar getProgressBar(MediaPlayerActivity a) { return a.progressBar; }
}
