/*
 * Binds a linked list of Activity2 records to list rows and sends taps on each row region to click
 * listeners built with this adapter and the row's activity. getView reuses recycled rows through a
 * FeedViewHolder kept in the view tag. It then fills the cover image, a badge shown at zero cost,
 * title, address, sport icon and label, recommended marker, status, group name, three capped
 * counts and the time range. Images come from the shared ImageLoader singleton and sport type
 * codes from the DataManager singleton.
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

public class ActivityListAdapter extends BaseAdapter {
	
	Context context;
	private LayoutInflater inflater;
	/**
	 * Stored by reference, not copied; getCount and getView read it directly, so a position
	 * indexes straight into this list.
	 */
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
		// Returns null for every position, and getItemId returns 0; rows are bound from the list
		// inside getView, not through these.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// sportLabelView (activity_type_text) shows the sport label, statusView the status,
		// groupNameView (activity_from) the group name, and applyNumView, focusNumView and
		// commentNumView the three counts.
		FeedViewHolder holder;
		// A fresh row is inflated, and its child views are looked up once and cached in the holder
		// stored as the tag. A recycled row takes the holder back from its tag, so whatever a
		// branch below does not set keeps the value from the row's previous item.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.activity_item, null);
			holder = new FeedViewHolder(this);
			holder.sportLabelView = (TextView) convertView.findViewById(R.id.activity_type_text);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.cost);
			holder.timeView = (TextView) convertView.findViewById(R.id.activity_date_time);
			holder.titleView = (TextView) convertView.findViewById(R.id.activity_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.activity_address);
			holder.groupNameView = (TextView) convertView.findViewById(R.id.activity_from);
			holder.statusView = (TextView) convertView.findViewById(R.id.activity_status);
			holder.activityLayout = (LinearLayout) convertView.findViewById(R.id.activity);
			holder.recommendView = (TextView) convertView.findViewById(R.id.recommend);
			holder.sportIconView = (ImageView) convertView.findViewById(R.id.activity_type);
			holder.applyLayout = (LinearLayout) convertView.findViewById(R.id.activity_apply);
			holder.focusLayout = (LinearLayout) convertView.findViewById(R.id.activity_focus);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.activity_comment);
			holder.applyNumView = (TextView) convertView.findViewById(R.id.activity_apply_num);
			holder.focusNumView = (TextView) convertView.findViewById(R.id.activity_focus_num);
			holder.commentNumView = (TextView) convertView.findViewById(R.id.activity_comment_num);
			holder.imageView = (ImageView) convertView.findViewById(R.id.activity_cover);
			convertView.setTag(holder);
		} else {
			holder = (FeedViewHolder) convertView.getTag();
		}
		
		final Activity2 activity = activities.get(position);

		if(!TextUtils.isEmpty(activity.getCoverImage())){
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY_SMALL, activity.getCoverImage()), holder.imageView);
		} else {
			imageLoader.displayImage("drawable://"+StringUtils.getGroupDefaultIcon(activity.getSportId()), holder.imageView);
		}
		
		// The badge appears only when cost is exactly 0 and is hidden for any other cost.
		if (activity.getCost() == 0){
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		
		holder.titleView.setText(activity.getName());
		holder.addressView.setText(activity.getAddress());
		
		// The type code names a drawable as sport_<code>_click2, e.g. code "abc" resolves
		// sport_abc_click2, and Locale.US fixes the formatting locale. A null code leaves the icon
		// untouched, and getIdentifier returns 0 for a name it cannot find.
		String typeCode = dataManager.getStadiumTypeCode(activity.getSportId());
		if (typeCode != null){
			int resourceId = context.getResources().getIdentifier(String.format(Locale.US,"sport_%s_click2", typeCode), "drawable",
					context.getPackageName());
			holder.sportIconView.setBackgroundResource(resourceId);
		}
		
		// Ids 1 through 24 each get a fixed label; any other id leaves the label as the reused row
		// had it.
		switch (activity.getSportId()){
		case 1:
			holder.sportLabelView.setText("足球运动");
			break;
		case 2:
			holder.sportLabelView.setText("篮球运动");
			break;
		case 3:
			holder.sportLabelView.setText("乒乓球运动");
			break;
		case 4:
			holder.sportLabelView.setText("羽毛球运动");
			break;
		case 5:
			holder.sportLabelView.setText("健身运动");
			break;
		case 6:
			holder.sportLabelView.setText("台球运动");
			break;
		case 7:
			holder.sportLabelView.setText("户外运动");
			break;
		case 8:
			holder.sportLabelView.setText("骑行运动");
			break;
		case 9:
			holder.sportLabelView.setText("跑步运动");
			break;
		case 10:
			holder.sportLabelView.setText("游泳运动");
			break;
		case 11:
			holder.sportLabelView.setText("网球运动");
			break;
		case 12:
			holder.sportLabelView.setText("瑜伽运动");
			break;
		case 13:
			holder.sportLabelView.setText("舞蹈运动");
			break;
		case 14:
			holder.sportLabelView.setText("高尔夫运动");
			break;
		case 15:
			holder.sportLabelView.setText("保龄球运动");
			break;
		case 16:
			holder.sportLabelView.setText("排球运动");
			break;
		case 17:
			holder.sportLabelView.setText("钓鱼运动");
			break;
		case 18:
			holder.sportLabelView.setText("溜冰运动");
			break;
		case 19:
			holder.sportLabelView.setText("跆拳道运动");
			break;
		case 20:
			holder.sportLabelView.setText("滑板运动");
			break;
		case 21:
			holder.sportLabelView.setText("棒球运动");
			break;
		case 22:
			holder.sportLabelView.setText("橄榄球运动");
			break;
		case 23:
			holder.sportLabelView.setText("壁球运动");
			break;
		case 24:
			holder.sportLabelView.setText("体操运动");
			break;
		}
		
		if (activity.getRecommended() == 1){
			holder.recommendView.setVisibility(View.VISIBLE);
		} else {
			holder.recommendView.setVisibility(View.GONE);
		}
		
		// Aliases 0, 1, 2 and 4 each set a status text and a colored background, with 2 and 4
		// sharing the grey one; any other alias, such as 3, leaves both unchanged.
		switch (activity.getShowStatusAlias()){
		case 0:
			holder.statusView.setText("报名中");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_green);
			break;
		case 1:
			holder.statusView.setText("进行中");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_red);
			break;
		case 2:
			holder.statusView.setText("已结束");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_grey);
			break;
		case 4:
			holder.statusView.setText("已取消");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_grey);
			break;
		}
		
		// Without a group, neither the name nor the click listener is set. With one, the activity
		// is stored as the view's tag and a listener built from this adapter is attached.
		if (activity.getGroup() != null){
			holder.groupNameView.setText(activity.getGroup().getName());
			holder.groupNameView.setTag(activity);
			holder.groupNameView.setOnClickListener(new GroupDetailClickListener(this));
		}
		
		/** 活动标签数字显示 */
		if(activity.getMemberNum() > 99){
			// Counts above 99 show a fixed capped text; otherwise the count is formatted into a
			// string resource. For example, 150 members yields the capped apply text, while 42
			// goes through activity_apply_num. The subscriber and news counts follow the same
			// rule.
			holder.applyNumView.setText("报名 99+");
		} else {
			holder.applyNumView.setText(String.format(context.getString(R.string.activity_apply_num), activity.getMemberNum()));
		}
		if(activity.getSubscribeNum() > 99){
			holder.focusNumView.setText("围观 99+");
		} else {
			holder.focusNumView.setText(String.format(context.getString(R.string.activity_focus_num), activity.getSubscribeNum()));
		}
		if(activity.getNewsNum() > 99){
			holder.commentNumView.setText("播报 99+");
		} else {
			holder.commentNumView.setText(String.format(context.getString(R.string.activity_comment_num), activity.getNewsNum()));
		}
	
		// Start and end are each formatted by DateUtils.format and joined as "start ~ end".
		holder.timeView.setText(String.format("%s ~ %s", DateUtils.format(activity.getStartTime()), DateUtils.format(activity.getEndTime())));

		// Each of the four regions gets a new listener on every bind, built with this adapter and
		// the row's activity, so a recycled row never keeps the previous item's target.
		holder.activityLayout.setOnClickListener(new OpenActivityDetailListener(this, activity));
        holder.applyLayout.setOnClickListener(new OpenActivityDetailPagedListener(this, activity));
        holder.focusLayout.setOnClickListener(new ActivityCommentClickListener(this, activity));
        holder.commentLayout.setOnClickListener(new OpenActivityClickListener(this, activity));


		return convertView;
	}
}
