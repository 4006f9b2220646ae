package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Activity2;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.Locale;

/**
 * Binds Activity2 items from the caller's LinkedList; the list is held by reference, so edits to
 * it show on the next notifyDataSetChanged.
 */
public class ActivityListAdapter extends BaseAdapter {
	
	Context context;
	private LayoutInflater inflater;
	private LinkedList<Activity2> activities;
	private final ImageLoader imageLoader;
	private final DataManager dataManager;
	
	public ActivityListAdapter(Context context, LinkedList<Activity2> activities) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activities = activities;
		dataManager = DataManager.getInstance();
		imageLoader = ImageLoader.getInstance();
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
		// Holder fields do not follow the view ids: moreView shows the sport label,
		// commentCountView the status, drinkCountView the group name, and tagView, dateView and
		// locationView the three counts.
		FeedViewHolder holder;
		if (convertView == null){
			convertView = inflater.inflate(R.layout.activity_item, null);
			holder = new FeedViewHolder(this);
			holder.moreView = (TextView) convertView.findViewById(R.id.activity_type_text);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.cost);
			holder.timeView = (TextView) convertView.findViewById(R.id.activity_date_time);
			holder.titleView = (TextView) convertView.findViewById(R.id.activity_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.activity_address);
			holder.drinkCountView = (TextView) convertView.findViewById(R.id.activity_from);
			holder.commentCountView = (TextView) convertView.findViewById(R.id.activity_status);
			holder.activityLayout = (LinearLayout) convertView.findViewById(R.id.activity);
			holder.nameView = (TextView) convertView.findViewById(R.id.recommend);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.activity_type);
			holder.applyLayout = (LinearLayout) convertView.findViewById(R.id.activity_apply);
			holder.focusLayout = (LinearLayout) convertView.findViewById(R.id.activity_focus);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.activity_comment);
			holder.tagView = (TextView) convertView.findViewById(R.id.activity_apply_num);
			holder.dateView = (TextView) convertView.findViewById(R.id.activity_focus_num);
			holder.locationView = (TextView) convertView.findViewById(R.id.activity_comment_num);
			holder.imageView = (ImageView) convertView.findViewById(R.id.activity_cover);
			convertView.setTag(holder);
		} else {
			// Rows are recycled, so each property set below keeps the previous item's value
			// wherever a branch leaves it unset.
			holder = (FeedViewHolder) convertView.getTag();
		}
		
		final Activity2 activity = activities.get(position);

		if(!TextUtils.isEmpty(activity.getCoverImage())){
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY_SMALL, activity.getCoverImage()), holder.imageView);
		} else {
			imageLoader.displayImage("drawable://"+StringUtils.getGroupDefaultIcon(activity.getSportId()), holder.imageView);
		}
		
		// The free badge shows only when cost is exactly zero.
		if (activity.getCost() == 0){
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		
		holder.titleView.setText(activity.getName());
		holder.contentView.setText(activity.getAddress());
		
		// A null type code leaves the icon background unchanged.
		String typeCode = dataManager.getStadiumTypeCode(activity.getSportId());
		if (typeCode != null){
			// This builds a drawable name such as sport_<code>_click2. getIdentifier returns 0
			// when no drawable has that name. Locale.US keeps the format independent of the device
			// locale.
			int resourceId = context.getResources().getIdentifier(String.format(Locale.US,"sport_%s_click2", typeCode), "drawable",
					context.getPackageName());
			holder.avatarView.setBackgroundResource(resourceId);
		}
		
		// Sport ids 1 to 24 have fixed labels; any other id leaves the label text unchanged.
		switch (activity.getSportId()){
		case 1:
			holder.moreView.setText("足球运动");
			break;
		case 2:
			holder.moreView.setText("篮球运动");
			break;
		case 3:
			holder.moreView.setText("乒乓球运动");
			break;
		case 4:
			holder.moreView.setText("羽毛球运动");
			break;
		case 5:
			holder.moreView.setText("健身运动");
			break;
		case 6:
			holder.moreView.setText("台球运动");
			break;
		case 7:
			holder.moreView.setText("户外运动");
			break;
		case 8:
			holder.moreView.setText("骑行运动");
			break;
		case 9:
			holder.moreView.setText("跑步运动");
			break;
		case 10:
			holder.moreView.setText("游泳运动");
			break;
		case 11:
			holder.moreView.setText("网球运动");
			break;
		case 12:
			holder.moreView.setText("瑜伽运动");
			break;
		case 13:
			holder.moreView.setText("舞蹈运动");
			break;
		case 14:
			holder.moreView.setText("高尔夫运动");
			break;
		case 15:
			holder.moreView.setText("保龄球运动");
			break;
		case 16:
			holder.moreView.setText("排球运动");
			break;
		case 17:
			holder.moreView.setText("钓鱼运动");
			break;
		case 18:
			holder.moreView.setText("溜冰运动");
			break;
		case 19:
			holder.moreView.setText("跆拳道运动");
			break;
		case 20:
			holder.moreView.setText("滑板运动");
			break;
		case 21:
			holder.moreView.setText("棒球运动");
			break;
		case 22:
			holder.moreView.setText("橄榄球运动");
			break;
		case 23:
			holder.moreView.setText("壁球运动");
			break;
		case 24:
			holder.moreView.setText("体操运动");
			break;
		}
		
		// The recommended mark shows only for the value 1.
		if (activity.getRecommended() == 1){
			holder.nameView.setVisibility(View.VISIBLE);
		} else {
			holder.nameView.setVisibility(View.GONE);
		}
		
		// Status aliases 0, 1, 2 and 4 each set text and a coloured background; 3 and any other
		// value change nothing.
		switch (activity.getShowStatusAlias()){
		case 0:
			holder.commentCountView.setText("报名中");
			holder.commentCountView.setBackgroundResource(R.drawable.background_activity_status_green);
			break;
		case 1:
			holder.commentCountView.setText("进行中");
			holder.commentCountView.setBackgroundResource(R.drawable.background_activity_status_red);
			break;
		case 2:
			holder.commentCountView.setText("已结束");
			holder.commentCountView.setBackgroundResource(R.drawable.background_activity_status_grey);
			break;
		case 4:
			holder.commentCountView.setText("已取消");
			holder.commentCountView.setBackgroundResource(R.drawable.background_activity_status_grey);
			break;
		}
		
		// The activity rides in the tag for GroupDetailClickListener. Without a group, the text
		// and listener are not reset.
		if (activity.getGroup() != null){
			holder.drinkCountView.setText(activity.getGroup().getName());
			holder.drinkCountView.setTag(activity);
			holder.drinkCountView.setOnClickListener(new GroupDetailClickListener(this));
		}
		
		/** 活动标签数字显示 */
		if(activity.getMemberNum() > 99){
			// Counts above 99 are capped. For example, 120 members shows the fixed "99+" label,
			// while 99 still goes through the format string.
			holder.tagView.setText("报名 99+");
		} else {
			holder.tagView.setText(String.format(context.getString(R.string.activity_apply_num), activity.getMemberNum()));
		}
		if(activity.getSubscribeNum() > 99){
			holder.dateView.setText("围观 99+");
		} else {
			holder.dateView.setText(String.format(context.getString(R.string.activity_focus_num), activity.getSubscribeNum()));
		}
		if(activity.getNewsNum() > 99){
			holder.locationView.setText("播报 99+");
		} else {
			holder.locationView.setText(String.format(context.getString(R.string.activity_comment_num), activity.getNewsNum()));
		}
	
		// The start and end times are joined with " ~ " in DateUtils' default format.
		holder.timeView.setText(String.format("%s ~ %s", DateUtils.format(activity.getStartTime()), DateUtils.format(activity.getEndTime())));

		// Listeners are rebuilt on every bind, so they capture this position's activity rather
		// than the one the row was first inflated for.
		holder.activityLayout.setOnClickListener(new OpenActivityDetailListener(this, activity));
        holder.applyLayout.setOnClickListener(new OpenActivityDetailPagedListener(this, activity));
        holder.focusLayout.setOnClickListener(new ActivityCommentClickListener(this, activity));
        holder.commentLayout.setOnClickListener(new OpenActivityClickListener(this, activity));


		return convertView;
	}
}
