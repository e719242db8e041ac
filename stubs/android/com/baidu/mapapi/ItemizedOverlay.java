/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay (the SDK can't be had here): markers drawn with
 * one picture; onTap gets the index of the marker tapped.
 */
package com.baidu.mapapi;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay<Item extends OverlayItem> {
    private final Drawable marker;
    private final ArrayList<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable marker) {
        this.marker = marker;
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public Drawable getMarker() {
        return marker;
    }

    protected boolean onTap(int index) {
        return false;
    }

    boolean tap(int index) {
        return onTap(index);
    }
}
