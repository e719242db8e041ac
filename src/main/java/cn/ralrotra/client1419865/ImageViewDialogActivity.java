/*
 * Fills the screen with an ImageView and starts downloading the picture into it at the screen's
 * width. A tap anywhere on the image closes the screen.
 */
package cn.ralrotra.client1419865;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import unnamed.AppHelper;
import unnamed.ImageDownloader;

/**
 * Shows one picture of a weibo wall large: the image address in the SourceID extra ("{0}" stands
 * for the size). A tap closes it.
 */
public class ImageViewDialogActivity extends BaseActivity {
    public ImageDownloader imageDownload = new ImageDownloader();
    public Bitmap graybmp;
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A one-pixel light gray bitmap, handed to the downloader together with the target view.
        graybmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        graybmp.eraseColor(Color.LTGRAY);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mainview.addView(image);
        // The screen width in pixels is the size passed to AppHelper.imageUrl. On a 720-pixel-wide
        // screen, for example, the picture is requested at 720.
        int width = getResources().getDisplayMetrics().widthPixels;
        imageDownload.download(this, AppHelper.imageUrl(this, getIntent().getStringExtra("SourceID"), width),
                image, graybmp, 0, 0, null, 0);
        image.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
