/*
 * Binds recommended Activity2 records to rows showing cover, name, sport category and time range,
 * caching child views in a RecommendActivityHolder on the row tag. Tapping a row's layout goes to
 * RecommendActivityClickListener, which uses this adapter's context to open a detail screen.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Activity2;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class RecommendActivityAdapter  extends BaseAdapter{

	Context context;
	private LayoutInflater inflater;
	private ArrayList<Activity2> activities;
	private final ImageLoader imageLoader;

	public RecommendActivityAdapter(Context context, ArrayList<Activity2> activities) {
		this.context = context;
		this.activities = activities;
		this.imageLoader = ImageLoader.getInstance();
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads the list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendActivityHolder holder;
		if (convertView == null){
			holder = new RecommendActivityHolder();
			convertView = inflater.inflate(R.layout.all_recommend_activity_adapter, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.typeView = (TextView) convertView.findViewById(R.id.type);
			holder.eventNameView = (TextView) convertView.findViewById(R.id.event_name);
			holder.numView = (TextView) convertView.findViewById(R.id.num);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.endImageView = (ImageView) convertView.findViewById(R.id.img_end);
			holder.turnLayout = (LinearLayout) convertView.findViewById(R.id.turn);
			convertView.setTag(holder);
		} else {
			holder = (RecommendActivityHolder) convertView.getTag();
		}
			
		Activity2 activity = activities.get(position);

		// The end marker shows only for show status 2 and is hidden otherwise, so a recycled row
		// never keeps it.
		if (activity.getShowStatus() == 2){
			holder.endImageView.setVisibility(View.VISIBLE);
		} else {
			holder.endImageView.setVisibility(View.GONE);
		}
		
		// The cover uses the small event URL but the show type's display options.
		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_EVENT_SMALL, activity.getCoverImage()), 
				holder.imageView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
		holder.eventNameView.setText(activity.getName());

		// A prefixed label is followed by the start and end, each formatted by DateUtils.format
		// and joined by " ~ ".
		holder.timeView.setText("时间： " + DateUtils.format(activity.getStartTime()) + " ~ " + DateUtils.format(activity.getEndTime()));
		// The count view is hidden on every row and never filled.
		holder.numView.setVisibility(View.GONE);
		// The sport name comes from StringUtils by sport id and follows a fixed category prefix.
		holder.typeView.setText("类目： " + StringUtils.getSportName(activity.getSportId()));
		// A fresh listener on every bind ties the row to its current activity.
		holder.turnLayout.setOnClickListener(new RecommendActivityClickListener(this, activity));
		
		return convertView;
	}

}
