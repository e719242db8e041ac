/*
 * Holds the album screen's state while AlbumView builds and drives it. onCreate makes a one-pixel
 * light grey bitmap and then adds AlbumView. The static getters and setters give AlbumView and its
 * helpers access to the private picture list, gallery, counter and adapter, and imageDownload and
 * graybmp are public for the same pieces. innerMode and picList are only stored and returned here.
 */
package cn.ralrotra.client1419865;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumView;
import unnamed.ImageDownloader;

/**
 * Album: the pictures named by the piclist extra in a gallery, with a "position/total" counter.
 * Opened by an "album:" link (AppHelper.handleUrl).
 */
public class AlbumActivity extends BaseActivity {
    public ImageDownloader imageDownload = new ImageDownloader();
    public Bitmap graybmp;
    private boolean innerMode;
    private String[] picList;
    private Gallery gallery;
    private TextView counter;
    private AlbumImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 1x1 ARGB_8888 bitmap of Color.LTGRAY, made before AlbumView is built so that it is
        // ready when AlbumView's constructor runs.
        graybmp = Bitmap.createBitmap(new int[] { Color.LTGRAY }, 1, 1, Bitmap.Config.ARGB_8888);
        mainview.addView(new AlbumView(this, this));
    }

    public static boolean isInnerMode(AlbumActivity a) { return a.innerMode; }
    public static void setInnerMode(AlbumActivity a, boolean v) { a.innerMode = v; }
    public static String[] getPicList(AlbumActivity a) { return a.picList; }
    public static void setPicList(AlbumActivity a, String[] v) { a.picList = v; }
    public static Gallery getGallery(AlbumActivity a) { return a.gallery; }
    public static void setGallery(AlbumActivity a, Gallery v) { a.gallery = v; }
    public static TextView getCounter(AlbumActivity a) { return a.counter; }
    public static void setCounter(AlbumActivity a, TextView v) { a.counter = v; }
    public static AlbumImageAdapter getImageAdapter(AlbumActivity a) { return a.imageAdapter; }
    public static void setImageAdapter(AlbumActivity a, AlbumImageAdapter v) { a.imageAdapter = v; }
}
