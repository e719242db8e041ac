/*
 * Feeds the album gallery one picture per URL string. Item views are recycled, and the activity's
 * image downloader fills each ImageView, with the activity's grey bitmap passed along. Empty URLs
 * show the grey bitmap directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client1419865.AlbumActivity;

public final class AlbumImageAdapter extends BaseAdapter
{
	private AlbumActivity activity;
	private LayoutInflater inflater;
	private Context context;
	private String[] urls;
	private ImageView imageView;

	public AlbumImageAdapter(final AlbumActivity activity, final Context context, final String[] urls)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.urls = urls;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return urls.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return urls[position];
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are always 0; items are told apart only by position.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		String url = urls[position];

		// The ImageView is cached as the view's tag; a recycled view lacking that tag is inflated
		// afresh.
		if (convertView == null || convertView.getTag() == null)
		{
			v = inflater.inflate(R.layout.album_item, null);
			imageView =  ((ImageView) v.findViewById(R.id.iv_image));
			v.setTag(imageView);
		} else
		{
			imageView = ((ImageView) v.getTag());
		}
		// An empty URL shows the grey placeholder in place of a picture.
		if (url.equals(""))
		{
			imageView.setImageBitmap(activity.graybmp);
			return v;
		}
		
		// 320 dip converted to pixels, e.g. 640 at density 2.0; it serves as both width and height
		// of the requested image.
		int size = DensityUtil.dipToPx(context, 320.0f);
		
		String bmpFileName = AppHelper.imageUrl(context, url, size, size);
		
		activity.imageDownload.download(context, bmpFileName, imageView, activity.graybmp, 0, 0, null, 0);
		
		return v;
	}
}
