/*
 * Feeds image cells with optional titles to the galleries, grids and lists of ModulePageLayout.
 * The constructor fixes one image size for every cell from the screen width, the style's columns
 * and its type. getView inflates each cell once and keeps its views in a
 * GalleryCItemAdapterViewHolder tag. On every bind it picks an image source from the item, has the
 * page's shared ImageDownloader load it at that size over the gray placeholder, and sets the
 * title.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1419865.R;

import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.MenuItemInfo;
import unnamed.ModuleStyle;

/**
 * Sizes every cell image from screen width, column count and style type. galleryType decides how
 * titles are shown.
 */
class GalleryCItemAdapter extends BaseAdapter
{
  /**
   * ModulePageLayout passes AUTO for CarouselsAuto, DOT for SingleCarousels_Dot, and NORMAL for
   * the manual carousel and both channel modules.
   */
  public static final int GALLERYTYPE_AUTO = 1;
  public static final int GALLERYTYPE_DOT = 2;
  public static final int GALLERYTYPE_NEW = 3;
  /**
   * Titles are filled only for NORMAL and AUTO. DOT always hides the text view, and NEW never gets
   * text set.
   */
  public static final int GALLERYTYPE_NORMAL = 0;
  final ModulePageLayout pageLayout;
  private Context context;
  /**
   * One of the GALLERYTYPE constants. The default 0 is overwritten at the end of the constructor.
   */
  private int galleryType = 0;
  /**
   * Computed once in the constructor and reused for every cell and every download URL.
   */
  private int imageHeight;
  private int imageWidth;
  private LayoutInflater mInflater;
  /**
   * The module's item list, held by reference. getItem and getView cast its entries to
   * MenuItemInfo.
   */
  private ArrayList mData;
  private ModuleStyle moduleStyle;

  GalleryCItemAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, int galleryType, ModuleStyle style)
  {
    super();
    this.pageLayout = pageLayout;
    this.mData = items;
    this.context = context;
    this.mInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.moduleStyle = style;
    // Each image gets an equal share of the screen width. For example, 720 px and 3 columns give
    // 240. Zero or negative columns means one full-width image.
    if (style.columns > 0)
      this.imageWidth = (this.pageLayout.screenWidth / style.columns);
    else
      this.imageWidth = this.pageLayout.screenWidth;
    // The style type selects the image aspect ratio.
    switch (style.type)
    {
    case 0:
    case 5:
      // Width/1.618, multiplied before dividing to keep integer precision: 720 wide gives 444
      // high.
      this.imageHeight = (1000 * this.imageWidth / 1618);
      break;
    // Square: 240 wide gives 240 high.
    case 1:
      this.imageHeight = this.imageWidth;
      break;
    // 4:3: 240 wide gives 180 high.
    case 2:
      this.imageHeight = (3 * this.imageWidth / 4);
      break;
    // 2:1: 240 wide gives 120 high.
    case 3:
      this.imageHeight = (this.imageWidth / 2);
      break;
    // 16:9: 240 wide gives 135 high.
    case 4:
      this.imageHeight = (9 * this.imageWidth / 16);
      break;
    // 6:1 strip: 720 wide gives 120 high.
    case 6:
      this.imageHeight = (this.imageWidth / 6);
      break;
    // 3:1: 720 wide gives 240 high.
    case 7:
      this.imageHeight = (this.imageWidth / 3);
      break;
    default:
      // Unknown types fall back to 4:3, the same as type 2.
      this.imageHeight = (this.imageWidth * 3 / 4);
      break;
    }
    this.galleryType = galleryType;
  }

  public int getCount()
  {
    // One cell per item, so an empty list shows no cells.
    return this.mData.size();
  }

  public int getImageHeight()
  {
    return this.imageHeight;
  }

  public int getImageWidth()
  {
    return this.imageWidth;
  }

  public Object getItem(int position)
  {
    return this.mData.get(position);
  }

  public long getItemId(int position)
  {
    // Ids are plain positions, which is also how GalleryItemClickListener finds the item.
    return position;
  }

  public View getView(int position, View view, ViewGroup parent)
  {
    // The cast means the list must hold only MenuItemInfo entries.
    MenuItemInfo item = (MenuItemInfo)this.mData.get(position);
    GalleryCItemAdapterViewHolder holder;
    if (view == null)
    {
      // The holder captures both views once, so rebinding a recycled cell skips findViewById.
      holder = new GalleryCItemAdapterViewHolder(this);
      // Size is set only when a cell is created. This is safe because all cells of one adapter
      // share the same width and height.
      view = this.mInflater.inflate(R.layout.module_gallery_item, null);
      holder.image = ((ImageView)view.findViewById(R.id.gallery_item_image));
      holder.image.getLayoutParams().width = this.imageWidth;
      holder.image.getLayoutParams().height = this.imageHeight;
      holder.text = ((TextView)view.findViewById(R.id.gallery_item_text));
      // For types 0, 1 and 3 the title is made as wide as the image unless the style hides text. A
      // value outside 0 to 3 keeps the inflated visibility.
      switch (this.galleryType)
      {
      case 0:
      case 1:
      case 3:
        if (!this.moduleStyle.hideText)
        {
          holder.text.setVisibility(View.VISIBLE);
          holder.text.getLayoutParams().width = this.imageWidth;
          break;
        }
        holder.text.setVisibility(View.GONE);
        break;
      case 2:
        holder.text.setVisibility(View.GONE);
        break;
      default:
        break;
      }
      // Recycled views are assumed to come from this adapter, since the tag is cast back to
      // ViewHolder below.
      view.setTag(holder);
    }
    else
    {
      // A recycled cell reuses its holder, and its sizes already match because they are fixed per
      // adapter.
      holder = (GalleryCItemAdapterViewHolder)view.getTag();
    }
    String source;
    // With linkType 2, info present and an empty imageUrl, source becomes detail's title, or info's
    // name when detail is null. An empty string at any step leaves source empty.
    if ((item.link.linkType == 2) && (item.link.info != null) && (item.imageUrl.equals("")))
    {
      if (item.link.info.detail != null)
      {
        if (!item.link.info.detail.title.equals(""))
          source = item.link.info.detail.title;
        else
          source = "";
      }
      else if (!item.link.info.name.equals(""))
        source = item.link.info.name;
      else
        source = "";
    }
    else
    {
      // Every other case uses the item's own imageUrl as it stands, which may itself be empty.
      source = item.imageUrl;
    }
    // An empty source starts no download for this cell.
    if (!source.equals(""))
      this.pageLayout.imageDownloader.download(this.context, AppHelper.imageUrl(this.context, source, this.imageWidth, this.imageHeight), holder.image, this.pageLayout.graybmp, 0, 0, null, 0);
    // Empty titles hide the text view. Non-empty titles are parsed as HTML.
    if ((this.galleryType <= 1) && (!this.moduleStyle.hideText))
    {
      // Types 0 and 1 (NORMAL and AUTO) have their title set again on every bind, because a
      // recycled cell may still show another position's title.
      if (!item.title.equals(""))
      {
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setText(Html.fromHtml(item.title));
      }
      else
      {
        holder.text.setVisibility(View.GONE);
      }
    }
    return view;
  }
}
