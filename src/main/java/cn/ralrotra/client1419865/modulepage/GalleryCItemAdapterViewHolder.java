/*
 * GalleryCItemAdapter fills it when it inflates a cell and reads it back on reuse, so rebinding
 * skips view lookups.
 */
package cn.ralrotra.client1419865.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one gallery cell's image and title views; it is stored as the cell's tag.
 */
class GalleryCItemAdapterViewHolder
{
  ImageView image;
  TextView text;
  final GalleryCItemAdapter adapter;

  GalleryCItemAdapterViewHolder(GalleryCItemAdapter adapter)
  {
    this.adapter = adapter;
  }
}
