/*
 * Stand-in for the ZXing barcode scanner's capture screen (the camera can't be had here): a plain
 * screen that lets the scan action run.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen never scans or sets a result, unlike ZXing's capture screen.
        TextView text = new TextView(this);
        text.setText("QR scan: no camera");
        setContentView(text);
    }
}
