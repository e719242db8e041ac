package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the image viewer's list. */
final class ImageItemHolder
{
    ImageView icon;
    TextView label;

    ImageItemHolder(ImageListAdapter adapter)
    {
    }
}
