/*
 * Stand-in for the Baidu map SDK's MapController (the SDK can't be had here): keeps the centre
 * and zoom that the screen sets.
 */
package com.baidu.mapapi;

public class MapController {
    private GeoPoint center;
    private int zoom = 12;

    public void setCenter(GeoPoint point) {
        center = point;
    }

    public GeoPoint getCenter() {
        return center;
    }

    public void setZoom(int level) {
        zoom = level;
    }

    public int getZoom() {
        return zoom;
    }
}
