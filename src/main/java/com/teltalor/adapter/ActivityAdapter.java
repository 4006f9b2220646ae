/*
 * Binds a list of Activity2 items into rows showing a sport icon, start time, name, intro and a
 * colored status badge, and opens a detail screen when a row is tapped. getView inflates a row
 * only when no recycled view is offered and caches its child views in an ActivityItemViewHolder
 * kept as the row's tag, so later binds skip the lookups. Each bind attaches a fresh
 * ActivityClickListener that uses this adapter's context to start the screen.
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
import com.teltalor.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ActivityAdapter extends BaseAdapter {

	/**
	 * The constructor keeps the caller's list reference, so getCount and getView read whatever
	 * that list holds at the time they run.
	 */
	private ArrayList<Activity2> activities;
	private LayoutInflater inflater;
	/**
	 * Package-private so ActivityClickListener can start activities with it.
	 */
	Context context;

	public ActivityAdapter(Context context, ArrayList<Activity2> activities) {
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
		ActivityItemViewHolder holder;
		// A null convertView means there is no recycled row. Otherwise the holder comes back from
		// the tag set below.
		if (convertView == null) {
			holder = new ActivityItemViewHolder(this);
			convertView = inflater.inflate(R.layout.ground_group_details_activity_item, null);
			holder.sportIcon = (ImageView) convertView.findViewById(R.id.sport_type);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.infoView = (TextView) convertView.findViewById(R.id.info);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.lay_item);
			convertView.setTag(holder);
		} else {
			holder = (ActivityItemViewHolder) convertView.getTag();
		}

		Activity2 activity = activities.get(position);
		holder.sportIcon.setBackgroundResource(StringUtils.getGroupDefaultIcon(activity.getSportId()));
		// The pattern gives month, day and 24-hour time, for example 03月05日 14:30, followed by a
		// space and DateUtils.formatTime of the same start time.
		holder.timeView.setText(
				new SimpleDateFormat("MM月dd日 HH:mm").format(activity.getStartTime()) + " "
						+ DateUtils.formatTime(activity.getStartTime()));
		holder.nameView.setText(activity.getName());
		holder.infoView.setText(activity.getIntro());
		// Aliases 0, 1, 2 and 4 map to sign-up open, in progress, ended and cancelled. Any other
		// value leaves the badge untouched, so a recycled row keeps the text and background it
		// showed before.
		switch (activity.getShowStatusAlias()) {
		case 0:
			holder.statusView.setText("报名中");
			holder.statusView.setBackgroundResource(R.drawable.background_round_green);
			break;
		case 1:
			holder.statusView.setText("进行中");
			holder.statusView.setBackgroundResource(R.drawable.background_round_red_button_b50404);
			break;
		case 2:
			holder.statusView.setText("已结束");
			holder.statusView.setBackgroundResource(R.drawable.background_round_gray_424242);
			break;
		case 4:
			holder.statusView.setText("已取消");
			holder.statusView.setBackgroundResource(R.drawable.background_round_gray_424242);
			break;
		default:
			break;
		}
		// A new listener per bind carries the activity now at this position, not the one the
		// recycled row first showed.
		holder.itemLayout.setOnClickListener(new ActivityClickListener(this,activity));
		return convertView;
	}

}
