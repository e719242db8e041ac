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
class ModulePageLayout$GalleryCItemAdapter extends BaseAdapter
{
  public static final int GALLERYTYPE_AUTO = 1;
  public static final int GALLERYTYPE_DOT = 2;
  public static final int GALLERYTYPE_NEW = 3;
  /**
   * Titles are filled only for NORMAL and AUTO. DOT always hides the text view, and NEW never gets
   * text set.
   */
  public static final int GALLERYTYPE_NORMAL = 0;
  final ModulePageLayout this$0;
  private Context context;
  private int galleryType = 0;
  private int imageHeight;
  private int imageWidth;
  private LayoutInflater mInflater;
  private ArrayList mData;
  private ModuleStyle moduleStyle;

  ModulePageLayout$GalleryCItemAdapter(ModulePageLayout paramModulePageLayout, Context paramContext, ArrayList paramArrayList, int paramInt, ModuleStyle paramModuleStyle)
  {
    super();
    this.this$0 = paramModulePageLayout;
    this.mData = paramArrayList;
    this.context = paramContext;
    this.mInflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.moduleStyle = paramModuleStyle;
    // Each image gets an equal share of the screen width. For example, 720 px and 3 columns give
    // 240. Zero or negative columns means one full-width image.
    if (paramModuleStyle.columns > 0)
      this.imageWidth = (this.this$0.screenWidth / paramModuleStyle.columns);
    else
      this.imageWidth = this.this$0.screenWidth;
    // The style type selects the image aspect ratio.
    switch (paramModuleStyle.type)
    {
    case 0:
    case 5:
      // Width/1.618, multiplied before dividing to keep integer precision: 720 wide gives 444
      // high.
      this.imageHeight = (1000 * this.imageWidth / 1618);
      break;
    case 1:
      this.imageHeight = this.imageWidth;
      break;
    case 2:
      this.imageHeight = (3 * this.imageWidth / 4);
      break;
    case 3:
      this.imageHeight = (this.imageWidth / 2);
      break;
    case 4:
      this.imageHeight = (9 * this.imageWidth / 16);
      break;
    case 6:
      this.imageHeight = (this.imageWidth / 6);
      break;
    case 7:
      this.imageHeight = (this.imageWidth / 3);
      break;
    default:
      // Unknown types fall back to 4:3, the same as type 2.
      this.imageHeight = (this.imageWidth * 3 / 4);
      break;
    }
    this.galleryType = paramInt;
  }

  public int getCount()
  {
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

  public Object getItem(int paramInt)
  {
    return this.mData.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MenuItemInfo localMenuItemInfo = (MenuItemInfo)this.mData.get(paramInt);
    ModulePageLayout$GalleryCItemAdapter$ViewHolder localViewHolder;
    if (paramView == null)
    {
      localViewHolder = new ModulePageLayout$GalleryCItemAdapter$ViewHolder(this);
      // Size is set only when a cell is created. This is safe because all cells of one adapter
      // share the same width and height.
      paramView = this.mInflater.inflate(R.layout.module_gallery_item, null);
      localViewHolder.image = ((ImageView)paramView.findViewById(R.id.gallery_item_image));
      localViewHolder.image.getLayoutParams().width = this.imageWidth;
      localViewHolder.image.getLayoutParams().height = this.imageHeight;
      localViewHolder.text = ((TextView)paramView.findViewById(R.id.gallery_item_text));
      switch (this.galleryType)
      {
      case 0:
      case 1:
      case 3:
        if (!this.moduleStyle.hideText)
        {
          localViewHolder.text.setVisibility(View.VISIBLE);
          localViewHolder.text.getLayoutParams().width = this.imageWidth;
          break;
        }
        localViewHolder.text.setVisibility(View.GONE);
        break;
      case 2:
        localViewHolder.text.setVisibility(View.GONE);
        break;
      default:
        break;
      }
      // Recycled views are assumed to come from this adapter, since the tag is cast back to
      // ViewHolder below.
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ModulePageLayout$GalleryCItemAdapter$ViewHolder)paramView.getTag();
    }
    String str;
    // With linkType 2, info present and an empty imageUrl, str becomes detail's title, or info's
    // name when detail is null. An empty string at any step leaves str empty.
    if ((localMenuItemInfo.link.linkType == 2) && (localMenuItemInfo.link.info != null) && (localMenuItemInfo.imageUrl.equals("")))
    {
      if (localMenuItemInfo.link.info.detail != null)
      {
        if (!localMenuItemInfo.link.info.detail.title.equals(""))
          str = localMenuItemInfo.link.info.detail.title;
        else
          str = "";
      }
      else if (!localMenuItemInfo.link.info.name.equals(""))
        str = localMenuItemInfo.link.info.name;
      else
        str = "";
    }
    else
    {
      str = localMenuItemInfo.imageUrl;
    }
    // An empty str starts no download for this cell.
    if (!str.equals(""))
      this.this$0.imageDownloader.download(this.context, AppHelper.imageUrl(this.context, str, this.imageWidth, this.imageHeight), localViewHolder.image, this.this$0.graybmp, 0, 0, null, 0);
    // Empty titles hide the text view. Non-empty titles are parsed as HTML.
    if ((this.galleryType <= 1) && (!this.moduleStyle.hideText))
    {
      if (!localMenuItemInfo.title.equals(""))
      {
        localViewHolder.text.setVisibility(View.VISIBLE);
        localViewHolder.text.setText(Html.fromHtml(localMenuItemInfo.title));
      }
      else
      {
        localViewHolder.text.setVisibility(View.GONE);
      }
    }
    return paramView;
  }
}
