/*
 * Supplies a list view with MenuItemInfo rows, picking one of four row builders by the item's type
 * and recycling views through holders stored as view tags. getView builds or refills a row, then
 * colours its background and title from the module style and the page layout's colour schema, and
 * attaches fresh touch and tap listeners. Every builder loads pictures through image, which
 * converts a dp size to pixels and hands the request to the page layout's shared imageDownloader
 * with its graybmp bitmap.
 */
package cn.ralrotra.client1419865.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1419865.R;

import unnamed.AppHelper;
import unnamed.MenuItemInfo;
import unnamed.ModuleStyle;

/**
 * The rows of a weibo wall: weibos (with their retweet), forum posts, taobao goods and plain
 * items, each with its own holder. A row's tap opens its action; a picture's tap shows it large.
 */
class WeiboWallAdapter extends BaseAdapter {
	final ModulePageLayout layout;
	Context context;
	ModuleStyle moduleStyle;
	/**
	 * Holds MenuItemInfo objects; getView and getItemViewType cast every entry to that type.
	 */
	private ArrayList mData;
	private LayoutInflater mInflater;

	WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList mData, ModuleStyle moduleStyle) {
		this.layout = layout;
		this.context = context;
		this.mData = mData;
		this.moduleStyle = moduleStyle;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the 0 to 3 range that getItemViewType accepts, so the list keeps a separate
		// recycle pool for each row kind.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		int type = ((MenuItemInfo) mData.get(position)).type;
		// An out-of-range type such as 7 or -1 is reported as TYPE_DEFAULT, and the switch in
		// getView sends it to plain.
		return type >= 0 && type < 4 ? type : MenuItemInfo.TYPE_DEFAULT;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MenuItemInfo item = (MenuItemInfo) mData.get(position);
		// A recycled view is only passed back for the same view type, which lets each builder cast
		// getTag() to its own holder class even though forum, taobao and plain share one layout.
		switch (getItemViewType(position)) {
		case MenuItemInfo.TYPE_WEIBO:
			view = weibo(item, view);
			break;
		case MenuItemInfo.TYPE_FORUM:
			view = forum(item, view);
			break;
		case MenuItemInfo.TYPE_TAOBAO:
			view = taobao(item, view);
			break;
		default:
			view = plain(item, view);
		}
		// setBGColor applies the style's background and returns the colour used for the title.
		// Styles 8 and 9 then overwrite the background so rows alternate: position 4 takes the
		// even colour and position 5 the odd one.
		int color = layout.setBGColor(view, moduleStyle.backgroundStyle);
		if (moduleStyle.backgroundStyle == 8)
			view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.rowEvenColor : layout.colorSchema.rowOddColor);
		else if (moduleStyle.backgroundStyle == 9)
			view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.stripeEvenColor : layout.colorSchema.stripeOddColor);
		((TextView) view.findViewById(R.id.wall_title)).setTextColor(color);
		// Both listeners are made anew on every bind, so a recycled view never keeps the position
		// or item of its previous row.
		view.setOnTouchListener(new WeiboWallTouchListener(this, position));
		view.setOnClickListener(new WeiboWallActionListener(this, item));
		return view;
	}

	private View weibo(MenuItemInfo item, View view) {
		WeiboWallWeiboViewHolder holder;
		// With no view to recycle, the layout is inflated and its children are looked up once;
		// later binds reach them through the tag.
		if (view == null) {
			view = mInflater.inflate(R.layout.weibowall_weibo, null);
			holder = new WeiboWallWeiboViewHolder(this);
			holder.Avatar = (ImageView) view.findViewById(R.id.wall_image);
			holder.Name = (TextView) view.findViewById(R.id.wall_title);
			holder.Content = (TextView) view.findViewById(R.id.wall_text);
			holder.CreateTime = (TextView) view.findViewById(R.id.wall_date);
			holder.Picture = (ImageView) view.findViewById(R.id.wall_picture);
			holder.ForwardNumber = (TextView) view.findViewById(R.id.wall_forward);
			holder.CommentNumber = (TextView) view.findViewById(R.id.wall_comment);
			holder.reTweetlayout = (RelativeLayout) view.findViewById(R.id.wall_retweet);
			holder.reTweetName = (TextView) view.findViewById(R.id.wall_retweet_name);
			holder.reTweetContent = (TextView) view.findViewById(R.id.wall_retweet_content);
			holder.reTweetPicture = (ImageView) view.findViewById(R.id.wall_retweet_picture);
			view.setTag(holder);
		} else {
			holder = (WeiboWallWeiboViewHolder) view.getTag();
		}
		// Weibo rows read detail.weibo without a null check, so items of this type need it set.
		MenuItemInfo.Weibo weibo = item.detail.weibo;
		image(holder.Avatar, weibo.avatarUrl, 48);
		holder.Name.setText(weibo.name);
		holder.Content.setText(Html.fromHtml(weibo.content));
		holder.CreateTime.setText(weibo.createTime);
		holder.ForwardNumber.setText(String.valueOf(weibo.forwardCount));
		holder.CommentNumber.setText(String.valueOf(weibo.commentCount));
		// The listener is set only when image shows a picture; when there is none, the view is
		// GONE and receives no taps.
		if (image(holder.Picture, weibo.pictureId, 96))
			holder.Picture.setOnClickListener(new WeiboWallPictureClick(this, item));
		// With a retweet the nested block is filled and shown.
		if (weibo.retweet != null) {
			holder.reTweetlayout.setVisibility(View.VISIBLE);
			holder.reTweetName.setText(weibo.retweet.name);
			holder.reTweetContent.setText(Html.fromHtml(weibo.retweet.content));
			if (image(holder.reTweetPicture, weibo.retweet.thumbnailId, 96))
				holder.reTweetPicture.setOnClickListener(new WeiboWallRetweetImageClick(this, item));
		} else {
			// Hiding the block matters for recycled rows, since a previous weibo may have left it
			// visible.
			holder.reTweetlayout.setVisibility(View.GONE);
		}
		return view;
	}

	private View forum(MenuItemInfo item, View view) {
		WeiboWallForumViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.weibowall_item, null);
			holder = new WeiboWallForumViewHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.wall_image);
			holder.title = (TextView) view.findViewById(R.id.wall_title);
			holder.content = (TextView) view.findViewById(R.id.wall_text);
			holder.date = (TextView) view.findViewById(R.id.wall_date);
			view.setTag(holder);
		} else {
			holder = (WeiboWallForumViewHolder) view.getTag();
		}
		holder.title.setText(Html.fromHtml(item.title));
		holder.content.setText(Html.fromHtml(item.detail.post.content));
		holder.date.setText(item.addDate);
		if (image(holder.image, item.detail.post.imageId, 64))
			holder.image.setOnClickListener(new WeiboWallPostImageClick(this, item));
		return view;
	}

	private View taobao(MenuItemInfo item, View view) {
		WeiboWallTaobaoViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.weibowall_item, null);
			holder = new WeiboWallTaobaoViewHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.wall_image);
			holder.title = (TextView) view.findViewById(R.id.wall_title);
			holder.summary = (TextView) view.findViewById(R.id.wall_text);
			// Taobao rows have no date, so the date view is hidden once at inflation and stays
			// hidden on reuse.
			view.findViewById(R.id.wall_date).setVisibility(View.GONE);
			view.setTag(holder);
		} else {
			holder = (WeiboWallTaobaoViewHolder) view.getTag();
		}
		holder.title.setText(Html.fromHtml(item.title));
		holder.summary.setText(Html.fromHtml(item.summary));
		image(holder.image, item.imageUrl, 64);
		return view;
	}

	private View plain(MenuItemInfo item, View view) {
		WeiboWallDefaultViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.weibowall_item, null);
			holder = new WeiboWallDefaultViewHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.wall_image);
			holder.title = (TextView) view.findViewById(R.id.wall_title);
			// Plain rows show only the image and title; text and date stay hidden for the life of
			// the view.
			view.findViewById(R.id.wall_text).setVisibility(View.GONE);
			view.findViewById(R.id.wall_date).setVisibility(View.GONE);
			view.setTag(holder);
		} else {
			holder = (WeiboWallDefaultViewHolder) view.getTag();
		}
		// Titles, contents and summaries go through Html.fromHtml, so markup in them is rendered
		// rather than shown as text.
		holder.title.setText(Html.fromHtml(item.title));
		image(holder.image, item.imageUrl, 64);
		return view;
	}

	/** Shows url at size dp in image, or hides image when there is none; true when shown. */
	private boolean image(ImageView image, String url, int dp) {
		// Both a null and an empty URL hide the view, so recycled rows never show a stale picture
		// in that case.
		if (url == null || url.equals("")) {
			image.setVisibility(View.GONE);
			return false;
		}
		image.setVisibility(View.VISIBLE);
		// Converts dp to pixels with the display density: 64 dp at density 1.5 gives 96 px, and
		// the cast drops any fraction.
		int size = (int) (dp * context.getResources().getDisplayMetrics().density);
		// The pixel size goes to AppHelper.imageUrl, which builds the requested address, and the
		// download is given the target view and graybmp.
		layout.imageDownloader.download(context, AppHelper.imageUrl(context, url, size), image, layout.graybmp,
				0, 0, null, 0);
		return true;
	}
}
