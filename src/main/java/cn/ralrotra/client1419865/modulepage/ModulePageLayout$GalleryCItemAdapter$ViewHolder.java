package cn.ralrotra.client1419865.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one gallery cell's image and title views; it is stored as the cell's tag.
 */
class ModulePageLayout$GalleryCItemAdapter$ViewHolder
{
  ImageView image;
  TextView text;
  final ModulePageLayout$GalleryCItemAdapter this$1;

  ModulePageLayout$GalleryCItemAdapter$ViewHolder(ModulePageLayout$GalleryCItemAdapter paramGalleryCItemAdapter)
  {
    this.this$1 = paramGalleryCItemAdapter;
  }
}
