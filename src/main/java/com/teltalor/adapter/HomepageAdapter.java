/*
 * Lists Activity2 entries on the homepage inside a sticky-header list, showing creator, sport,
 * time, place and counts that depend on the activity type. All rows share a single header that
 * opens a filter through ActivityFilterClickListener, and tapping a row's turn area opens it
 * through ActivityClickListener4. When the list is empty, the adapter still reports one row and
 * getView hides the activity content in it.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Activity2;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.teltalor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class HomepageAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Stored as given, not copied, so the caller's changes show after notifyDataSetChanged.
	 */
	private ArrayList<Activity2> activities;

	public HomepageAdapter(Context context, ArrayList<Activity2> activities) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		this.activities = activities;
	}

	@Override
	public int getCount() {
		// For example, size 0 gives 1 and size 3 gives 3, so the empty state still has one row to
		// draw.
		return activities.size() == 0 ? 1 : activities.size();
	}

	@Override
	public Object getItem(int position) {
		// Always returns null; getView reads the activities list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HomepageViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.homepage_activity_adapter, null);
			holder = new HomepageViewHolder(this);

			holder.activityName = (TextView) convertView
					.findViewById(R.id.activity_name);
			holder.userName = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.activityType = (TextView) convertView
					.findViewById(R.id.activity_type);
			holder.sportText = (TextView) convertView
					.findViewById(R.id.sport_type);

			holder.numLabel = (TextView) convertView.findViewById(R.id.num_label);
			holder.numText = (TextView) convertView.findViewById(R.id.num);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.address);

			holder.desireText = (TextView) convertView.findViewById(R.id.desire);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.comment);
			holder.viewCountText = (TextView) convertView.findViewById(R.id.view_num);
			holder.statusBadge = (ImageView) convertView.findViewById(R.id.img_end);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.iv_head);
			holder.sexImage = (ImageView) convertView
					.findViewById(R.id.sexImage);
			holder.turnLayout = (RelativeLayout) convertView
					.findViewById(R.id.turn);
			holder.noActivitiesLayout = (LinearLayout) convertView
					.findViewById(R.id.no_activities);
			convertView.setTag(holder);
		} else {
			holder = (HomepageViewHolder) convertView.getTag();
		}

		// This is the empty placeholder row, with no activity to read. The badge is hidden too,
		// since a recycled view may have left it visible.
		if (activities.size() == 0) {
			holder.turnLayout.setVisibility(View.GONE);
			holder.statusBadge.setVisibility(View.GONE);
		} else {

			holder.turnLayout.setVisibility(View.VISIBLE);

			Activity2 activity = activities.get(position);

			holder.activityName.setText(activity.getName());
			holder.sportText.setText(StringUtils.getSportName(activity
					.getSportId()));
			holder.userName.setText(activity.getCreateUser().getName());
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR,
					activity.getCreateUser().getAvatar()), holder.avatar,
					ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
			// Gender 0 selects the girl icon, and any other non-null value selects the boy icon.
			if (activity.getCreateUser().getGender() != null) {
				holder.sexImage.setVisibility(View.VISIBLE);
				if (activity.getCreateUser().getGender() != null) {
					if (activity.getCreateUser().getGender() == 0) {
						holder.sexImage
								.setBackgroundResource(R.drawable.mine_info_girl);
					} else {
						holder.sexImage
								.setBackgroundResource(R.drawable.mine_info_boy);
					}
				} else {
					holder.sexImage.setVisibility(View.GONE);
				}
			}
			// A showStatusAlias of 2 shows the status badge; every other value hides it.
			if (activity.getShowStatusAlias() == 2) {
				holder.statusBadge.setVisibility(View.VISIBLE);
			} else {
				holder.statusBadge.setVisibility(View.GONE);
			}

			// For example, a view count of 12 shows as 12 followed by the 人看过 suffix.
			holder.viewCountText.setText(activity.getViewNum() + "人看过");

			// TextUtils.isEmpty treats null and an empty address alike, and both show the 无场地
			// fallback.
			if (TextUtils.isEmpty(activity.getAddress())) {
				holder.addressText.setText("无场地");
			} else {
				holder.addressText.setText(activity.getAddress());
			}

			// Month/day and hour:minute of the start time, then a space, then DateUtils.formatTime
			// of the same time.
			holder.timeText.setText(new SimpleDateFormat("MM月dd日 HH:mm")
					.format(activity.getStartTime())
					+ " "
					+ DateUtils.formatTime(activity.getStartTime()));
			holder.sportText.setText(DataManager.getInstance()
					.getStadiumTypeName(activity.getSportId()));

			// Types 3 and 0 show the team name, and type 4 shows the member limit. Type 0 takes
			// its two counts from memberNum and newsNum, while 3 and 4 use desireNum and
			// commentNum. Any other type sets none of these views.
			switch (activity.getType()) {
			case 3:
				holder.numLabel.setText("团队：");
				holder.numText.setText(activity.getTeamName());

				holder.activityType.setText("团队约战");
				holder.activityType
						.setBackgroundResource(R.drawable.background_activity_status_green);
				holder.desireText.setText(activity.getDesireNum() + "人有意愿");
				holder.commentText.setText(activity.getCommentNum() + "条评论");
				break;
			case 4:
				holder.numLabel.setText("人数：");
				// For example, a limit of 0 shows 不限 and a limit of 8 shows 8人.
				if (activity.getMemberLimit() == 0) {
					holder.numText.setText("不限");
				} else {
					holder.numText.setText(activity.getMemberLimit() + "人");
				}
				holder.activityType.setText("个人约伴");
				holder.activityType
						.setBackgroundResource(R.drawable.background_activity_status_blue);

				holder.desireText.setText(activity.getDesireNum() + "人有意愿");
				holder.commentText.setText(activity.getCommentNum() + "条评论");
				break;
			case 0:
				holder.numLabel.setText("团队：");
				holder.numText.setText(activity.getTeamName());

				holder.activityType.setText("团队活动");
				holder.activityType
						.setBackgroundResource(R.drawable.background_activity_status_red);
				holder.desireText.setText(activity.getMemberNum() + "人有意愿");
				holder.commentText.setText(activity.getNewsNum() + "条评论");
				break;
			}
			// A new listener is built on each bind with this row's activity, so a recycled view
			// opens the activity it now shows.
			holder.turnLayout.setOnClickListener(new ActivityClickListener4(
					this,activity));
		}
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// The header view is inflated once and reused, and the filter listener is attached again
		// on every call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.homepage_list_header, parent, false);
		}
		((LinearLayout) convertView.findViewById(R.id.touch)).setOnClickListener(new ActivityFilterClickListener(this));

		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// Every position returns header id 0, so all rows sit under one shared header.
		return 0;
	}

}
