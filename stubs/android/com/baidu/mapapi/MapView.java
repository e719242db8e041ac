/*
 * Stand-in for the Baidu map SDK's MapView (the SDK can't be had here). No map tiles: it shows
 * each marker of its overlays as a labelled button, in order, and a tap on one calls the
 * overlay's onTap with the marker's index.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends LinearLayout {
    private final List<ItemizedOverlay<?>> overlays = new ArrayList<ItemizedOverlay<?>>();
    private final MapController controller = new MapController();

    public MapView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFDDEEDD);
    }

    public List<ItemizedOverlay<?>> getOverlays() {
        return overlays;
    }

    public MapController getController() {
        return controller;
    }

    /** Draws the markers again. */
    public void refresh() {
        // Each refresh rebuilds the markers as buttons from every overlay, in order, where the SDK
        // draws each marker on the map at its point.
        removeAllViews();
        for (final ItemizedOverlay<?> overlay : overlays)
            for (int i = 0; i < overlay.size(); i++) {
                final int index = i;
                Button marker = new Button(getContext());
                marker.setText(overlay.getItem(i).getTitle());
                marker.setCompoundDrawablesWithIntrinsicBounds(overlay.getMarker(), null, null, null);
                marker.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        overlay.tap(index);
                    }
                });
                addView(marker);
            }
    }
}
