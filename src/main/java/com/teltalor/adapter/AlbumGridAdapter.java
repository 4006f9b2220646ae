/*
 * Shows every image from a list of feeds as one flat grid with sticky date headers, using a flat
 * image list that notifyDataSetChanged rebuilds from the feeds. Each cell opens a photo viewer
 * through AlbumItemClickListener, which reads the feeds, the flat list and the fragment manager
 * from this adapter. Until notifyDataSetChanged runs, the flat list is empty and the grid shows
 * nothing.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Feed;
import com.teltalor.model.Image;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of the {@link android.widget.ListAdapter} and
 * {@link com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter}
 * interfaces.
 */
public class AlbumGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

	private LayoutInflater inflater;
	ArrayList<Feed> feeds;
	/**
	 * Flattened images of all feeds, rebuilt in notifyDataSetChanged and indexed by grid position.
	 */
	List<Image> images = new ArrayList<Image>();
	android.support.v4.app.FragmentManager fragmentManager;
	private AlbumViewHolder viewHolder;
	private int columnCount;
	private ImageLoader imageLoader;

	public AlbumGridAdapter(Context context, android.support.v4.app.FragmentManager fragmentManager, ArrayList<Feed> feeds, int columnCount) {
		this.fragmentManager = fragmentManager;
		inflater = LayoutInflater.from(context);
		this.feeds = feeds;
		this.columnCount = columnCount;
		this.imageLoader = ImageLoader.getInstance();
	}
	
	/**
	 * Flattens in feed order and tags each image with its feed index as sequence, its index within
	 * the feed as priority, and the feed's time as date. For example, feeds with 2 and 1 images
	 * give three entries with (sequence, priority) of (0,0), (0,1) and (1,0). A feed with a null
	 * image list adds nothing, and the rebuild must finish before super notifies the grid.
	 */
	@Override
	public void notifyDataSetChanged() {
		images.clear();
		for (int i = 0; i < feeds.size(); i++) {
			Feed feed = feeds.get(i);
			ArrayList<Image> imag = feed.getImages();
			if (imag != null) {
				for (int j = 0; j < imag.size(); j++) {
					Image image = imag.get(j);
					image.setSequence(i);
					image.setPriority(j);
					image.setDate(feed.getTime());
					images.add(image);
				}
			}
		}
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Image image = images.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.album_item, null);
			viewHolder = new AlbumViewHolder();
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AlbumViewHolder) convertView.getTag();
		}

		// Loads the small show-sized URL built from the image name, using the show display
		// options.
		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, image.getName()), 
				viewHolder.imageView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
		
		// The listener captures this bind's position, which is an index into the flat image list.
		viewHolder.imageView.setOnClickListener(new AlbumItemClickListener(this, position));
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The header id is the image's date in milliseconds, so images share a header only when
		// their feed times are exactly equal.
		return images.get(position).getDate().getTime();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.album_item_header, parent, false);
		}
		
		/*
		 * 图片所在时间的显示
		 * */
		TextView dayView = ((TextView) convertView.findViewById(R.id.day));
		// The day and year-month labels are formatted from the date of the image at this position.
		dayView.setText(DateUtils.format("dd", images.get(position).getDate()));
		dayView.setTextColor(Color.parseColor("#281f1f"));
		
		TextView monthView = ((TextView) convertView.findViewById(R.id.year_month));
		monthView.setText(DateUtils.format("yyyy-MM", images.get(position).getDate()));
		monthView.setTextColor(Color.parseColor("#545454"));
		
		return convertView;
	}
}
