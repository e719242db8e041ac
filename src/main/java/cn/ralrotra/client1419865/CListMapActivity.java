/*
 * Puts a MapView above a one-column list of the same items. createGridView adds the map with
 * weight 2 and returns the list, which the parent adds below it with weight 1. Each time the items
 * change, itemsShown rebuilds the markers from gridItems and keeps places in the same order, so a
 * marker's tap index finds its item.
 */
package cn.ralrotra.client1419865;

import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import unnamed.AppHelper;
import unnamed.GridFooterItem;
import unnamed.GridItem;

import java.util.ArrayList;

/** A list action's places as markers on a map, listed under it; a marker's tap opens its item. */
public class CListMapActivity extends CListGridImgTxtActivity {
    public MapView mapView;
    private final ArrayList<GridItem> places = new ArrayList<GridItem>();

    @Override
    protected AdapterView createGridView(LinearLayout layout) {
        mapView = new MapView(this);
        // Weight 2 against the list's weight 1 gives the map two thirds of the height left over.
        layout.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
        GridView list = new GridView(this);
        list.setNumColumns(1);
        return list;
    }

    /** One marker per item that has a place; the map centres on the first. */
    @Override
    public void itemsShown() {
        ItemizedOverlay<OverlayItem> markers = new ItemizedOverlay<OverlayItem>(getResources().getDrawable(R.drawable.icon)) {
            @Override
            protected boolean onTap(int index) {
                AppHelper.openGroup(CListMapActivity.this, places.get(index));
                return true;
            }
        };
        places.clear();
        for (GridItem item : getGridItems(this))
            if (!(item instanceof GridFooterItem)) {
                // Latitude and longitude in degrees are multiplied by 1E6 and cast to int; for
                // example, a latitude of 30.5 becomes 30500000. The footer cell gets no marker.
                OverlayItem marker = new OverlayItem(new GeoPoint((int) (item.latitude * 1E6),
                        (int) (item.longitude * 1E6)), item.title, item.comment);
                places.add(item);
                markers.addItem(marker);
            }
        // Old overlays are removed first, so each call shows only the current items.
        mapView.getOverlays().clear();
        mapView.getOverlays().add(markers);
        if (markers.size() > 0)
            mapView.getController().setCenter(markers.getItem(0).getPoint());
        mapView.refresh();
    }
}
