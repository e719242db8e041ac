package unnamed;

import org.json.JSONObject;

/** An item of a picture list (grid, gallery, map): a group with its picture and its place. */
public class GridItem extends ListItem {
    public String imageUrl = "";
    public double latitude;
    public double longitude;

    public GridItem() {
    }

    public GridItem(JSONObject json) {
        super(json);
        imageUrl = json.optString("imageUrl");
        latitude = json.optDouble("latitude", 0);
        longitude = json.optDouble("longitude", 0);
    }
}
