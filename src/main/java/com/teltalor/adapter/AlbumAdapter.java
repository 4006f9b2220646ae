/*
 * Shows each Activity2 as an album row: a thumbnail of its newest image, its name, and a line with
 * the image count and creation date. Rows are inflated once and their views cached in an
 * AlbumViewHolder2 kept in the view's tag. ImageLoader loads the thumbnail from a URL built from
 * the image's name into the cached ImageView.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Activity2;
import com.teltalor.model.Image;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

	private ArrayList<Activity2> activities;
	private LayoutInflater inflater;
	private Context context;

	public AlbumAdapter(Context context, ArrayList<Activity2> activities) {
		this.activities = activities;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activities.size();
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
		AlbumViewHolder2 holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ground_album_item, null);
			holder = new AlbumViewHolder2(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imgMatch);
			holder.titleView = (TextView) convertView.findViewById(R.id.content);
			holder.infoView = (TextView) convertView.findViewById(R.id.sum_and_time);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder2) convertView.getTag();
		}

		Activity2 activity = activities.get(position);
		Image image = activity.getNewestImage();
		// With no newest image the load is skipped, so a recycled row keeps whatever thumbnail it
		// last displayed.
		if (image != null) {
			// The small-size URL is requested, while the display options come from the show image
			// type.
			ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(
					ImageType.TYPE_IMAGE_SHOW_SMALL, image.getName()), holder.imageView,
					ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
		}
		holder.titleView.setText(activity.getName());
		// For 12 images the line reads 12张, then four spaces, then the creation date in yyyy-MM-dd
		// form.
		holder.infoView.setText(String.format("%d张    %s", activity.getImageNum(),
				DateUtils.format("yyyy-MM-dd", activity.getCreateTime())));
		return convertView;
	}
}
