/*
 * Runs the album, image viewer and media player screens under Robolectric, with StandIn started
 * before each test and stopped after it, so every screen loads its pictures, pages and sound from
 * StandIn's local server. Each screen is reached the way the app reaches it. Either link turns a
 * page address into the intent that AppHelper.handleUrl starts, or ActionLauncher builds the
 * intent from a loaded group's action. Robolectric then builds the screen from that intent.
 * Background work is awaited with StandIn.waitFor polling a condition rather than with fixed
 * sleeps.
 */
package cn.ralrotra.client1419865;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import cn.ralrotra.client1419865.component.LayoutRelative;
import cn.ralrotra.client1419865.component.MenuBar;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppHelper;
import unnamed.ListItem;

/** The album, the image viewer and the media player against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * A plain Activity built in setUp. It is only the context that links are resolved from and
     * whose started activities link reads back.
     */
    private Activity page;

    @Before
    public void setUp() throws Exception {
        // StandIn is started before the page is built, so every screen built later in a test can
        // load from it.
        StandIn.start();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The intent that a link of a page opens (AppHelper.handleUrl). */
    private Intent link(String url) {
        // handleUrl must not consume the link, or the assertion fails. Because it is not consumed,
        // the screen the link leads to is the next activity started from page.
        assertFalse(AppHelper.handleUrl(page, url).consumed);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void albumLinkShowsThePicturesWithTheCounter() throws Exception {
        // The address list has three comma-separated entries with an empty middle one, so the
        // gallery holds three items and the counter starts at 1/3, position 0 plus one over the
        // count.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                link("album:/photos/harbour.png,,/photos/garden.png")).setup().get();
        Gallery gallery = AlbumActivity.getGallery(album);
        assertEquals("1/3", AlbumActivity.getCounter(album).getText().toString());
        assertEquals(3, gallery.getAdapter().getCount());
        View picture = gallery.getAdapter().getView(2, null, gallery);
        ImageView image = (ImageView) picture.findViewById(unnamed.R.id.iv_image);
        // Item 2's picture arrives in the background and the view shows album.graybmp until then,
        // so the wait ends once the bitmap differs from it.
        StandIn.waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != album.graybmp);
        // the empty address shows the placeholder, also in a view that showed a picture
        assertNotNull(gallery.getAdapter().getView(1, null, gallery));
        gallery.getAdapter().getView(1, picture, gallery);
        assertSame(album.graybmp, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // The selection listener is called directly with position 2, which gives 2 + 1 = 3 over 3
        // items, so the counter reads 3/3.
        gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
        assertEquals("3/3", AlbumActivity.getCounter(album).getText().toString());
        // The menu button makes the menu bar visible, and the left title button then finishes the
        // album.
        album.btn_menu.performClick();
        assertEquals(View.VISIBLE, album.menuBar.getVisibility());
        album.btn_left.performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void albumInsideAGroupUsesTheSharedMenuBar() throws Exception {
        // These are static fields of ContentActivityGroup and must be set before the album is
        // built, because the album uses them in inner mode. The bar is toggled first, so the GONE
        // checked at the end comes from the touch on the gallery.
        ContentActivityGroup.sharedMenuBar = new MenuBar(page, null);
        ContentActivityGroup.mainView = new LayoutRelative(page, null);
        ContentActivityGroup.sharedMenuBar.toggle();
        // The InnerMode extra makes the album hide its own title bar and work with the group's
        // shared menu bar.
        Intent intent = link("album:/photos/harbour.png").putExtra("InnerMode", true);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        assertEquals(View.GONE, album.titlebar.getVisibility());
        // A single ACTION_DOWN at (1, 1) on the gallery is enough to hide the shared bar.
        AlbumActivity.getGallery(album).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, ContentActivityGroup.sharedMenuBar.getVisibility());
    }

    @Test
    public void imageViewerShowsThePageAndSavesTheImage() throws Exception {
        // Group 4 is loaded from StandIn, and its first action is the one that opens the image
        // viewer.
        ListItem photos = AppHelper.loadGroup(page, 4, true, true);
        ActionItem action = (ActionItem) photos.actions.get(0);
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class,
                ActionLauncher.buildIntent(page, action, "")).setup().get();
        // The current image and the page text load in the background. The wait ends once the image
        // address ends with the harbour picture's path.
        StandIn.waitFor(() -> ImageViewerActivity.getCurrentImage(viewer).endsWith("/photos/harbour.png"));
        // The page reaches the WebView through loadDataWithBaseURL, so the shadow's last such call
        // holds its HTML.
        assertTrue(shadowOf(viewer.webView).getLastLoadDataWithBaseURL().data.contains("The harbour at dawn"));

        viewer.btn_menu.performClick();
        assertTrue(viewer.popupMenu.isShowing());
        // A touch on the title bar dismisses the open popup menu.
        viewer.titlebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(viewer.popupMenu.isShowing());

        // The popup's content view holds the menu ListView as its first child. Row 1 is the save
        // entry and row 0 is the home entry.
        ListView list = (ListView) ((android.view.ViewGroup) viewer.popupMenu.findViewById(android.R.id.content)).getChildAt(0);
        View save = list.getAdapter().getView(1, null, list);
        // With storage removed, the save reports the storage state in a toast. After mounting, the
        // same row writes the picture under Pictures with its own file name.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        save.performClick();
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No storage card: removed", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        save.performClick();
        // The success toast becomes the latest one, so the wait only needs to check its prefix.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Saved to "));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pictures/harbour.png").length() > 0);

        list.getAdapter().getView(0, null, list).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Home opens main with CLEAR_TOP and SINGLE_TOP, so an existing main is reused and the
        // screens above it are closed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void mediaLinkPlaysPausesSeeksAndCloses() throws Exception {
        Intent intent = link("media:/media/sample.wav");
        String url = "http://127.0.0.1:" + StandIn.server.port() + "/media/sample.wav";
        // ShadowMediaPlayer only plays a data source it has info for. The duration is 200000 ms,
        // which is 200 s and shows as 03:20, and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(200000, 0));
        org.robolectric.android.controller.ActivityController<MediaPlayerActivity> screen =
                Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
        MediaPlayerActivity player = screen.get();
        // The loading view is hidden once the player is prepared, and playback has already started
        // by then.
        StandIn.waitFor(() -> MediaPlayerActivity.getLoadingView(player).getVisibility() == View.GONE);
        assertEquals("film", MediaPlayerActivity.getTitleView(player).getText().toString());
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        StandIn.waitFor(() -> MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 03:20"));

        // The play button toggles: the first click pauses and the second click resumes.
        MediaPlayerActivity.getPlayButton(player).performClick();
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
        MediaPlayerActivity.getPlayButton(player).performClick();
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());

        android.widget.SeekBar seek = MediaPlayerActivity.getProgressBar(player);
        // The seek bar's parent spans the full width of mainview.
        assertEquals(player.mainview.getWidth(), ((View) seek.getParent()).getWidth());
        // Progress 50 is reported as a user change, which makes the player seek. Reaching at least
        // 100000 ms matches half of the 200000 ms duration.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
        StandIn.waitFor(() -> MediaPlayerActivity.getPlayer(player).getCurrentPosition() >= 100000);

        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
        screen.pause().stop().destroy(); // as the system does with a finished screen: the timer stops
    }
}
