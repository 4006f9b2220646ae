/*
 * Drives the list on the mine screen, which shows one of three tabs at a time: trades (0), joined
 * activities (1) and friends (2). A RadioGroup inflated as the single sticky header picks the tab.
 * onCheckedChanged stores the tab in selectedTab, redraws the list and sets the list view's
 * pull-to-load and pull-to-refresh state. getCount, getItemViewType and getView all branch on
 * selectedTab, so each tab has its own row layout, and an empty tab still yields one row showing
 * its "no data" layout. Row clicks go to TradeClickListener, ActivityClickListener3 or
 * FriendClickListener2, which start screens through the activity field.
 */
package com.teltalor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.MineActivity;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Friend;
import com.teltalor.model.Activity2;
import com.teltalor.model.Payment;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/** 我的界面数据Adapter */
public class MineAdapter extends BaseAdapter implements RadioGroup.OnCheckedChangeListener, StickyListHeadersAdapter{

	/** 运动数据查询接口 */
	private final DataManager dao;
	private final ImageLoader imageLoader;

	private LayoutInflater inflater;
	/**我的界面活动tab数据*/
	private ArrayList<Activity2> activityList;
	/**我的界面活动页数据*/
	private ArrayList<Activity2> activityPageList;

	/**我的界面交易tab数据*/
	private ArrayList<Payment> tradeList;
	/**我的界面预定tab数据*/
	private ArrayList<Payment> reserveTradeList;
	/**
	 * Package-private so the click listeners in this package can start screens with it as the
	 * Context.
	 */
	MineActivity activity;
	private ArrayList<Friend> friendList;
	/**
	 * Index of the tab on show, 0 by default, so the trade tab comes first; only onCheckedChanged
	 * changes it.
	 */
	private int selectedTab;
	private XStickyListHeadersListView listView;

	/**
	 * The lists are kept by reference, not copied, so the caller fills or changes them and then
	 * calls notifyDataSetChanged to redraw.
	 */
	public MineAdapter(MineActivity activity, ArrayList<Activity2> activityList, ArrayList<Friend> friendList, ArrayList<Payment> tradeList,XStickyListHeadersListView listView ,ArrayList<Activity2> activityPageList,ArrayList<Payment> reserveTradeList) {
		this.dao = DataManager.getInstance();
		this.imageLoader= ImageLoader.getInstance();
		this.activity = activity;
		this.tradeList = tradeList;
		this.activityPageList=activityPageList;
		this.reserveTradeList=reserveTradeList;
		this.listView=listView;
		this.activityList = activityList;
		this.friendList = friendList;
		inflater = LayoutInflater.from(activity);
	}


	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();

	}


	@Override
	public long getHeaderId(int position) {

		// Every row gets header id 0, so the whole list shares the one RadioGroup header.
		return 0;
	}


	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		RadioGroup radioGroup;
		if (convertView == null) {
			radioGroup = (RadioGroup)inflater.inflate(R.layout.new_mine_head_view, parent, false);
			radioGroup.setOnCheckedChangeListener(this);
			convertView = radioGroup;
		} else {
			radioGroup =(RadioGroup) convertView;
		}

		// Re-checking the button for selectedTab keeps a recycled header in step with the tab. Any
		// onCheckedChanged call this causes does nothing, because the tab already matches.
		switch (selectedTab) {
		case 0:
			radioGroup.check(R.id.reserve);
			break;
		case 1:
			radioGroup.check(R.id.activity);
			break;
		case 2:
			radioGroup.check(R.id.friend);
			break;
		default:
			radioGroup.check(R.id.reserve);
			break;
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// An empty list still counts as one row, so getView can show its "no data" layout. For
		// example, 0 friends gives 1 row and 5 friends give 5.
		switch(selectedTab){
		case 0: return ( tradeList.size()==0)?1: tradeList.size();
		case 1://活动
			return (activityList.size()==0)?1:activityList.size();
		case 2:
			return (friendList.size()==0)?1:friendList.size();
		}
		
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// One view type per tab; every value getItemViewType returns must stay below this count.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// All rows of a tab share that tab's type, so a recycled view always carries the layout
		// the current tab needs.
		switch(selectedTab){
		case 0:
		case 1:
		case 2:
			return selectedTab;

		}
		return 0;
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

		MineViewHolder holder;
		if (convertView == null) {
			// Only the holder fields of the layout inflated below get filled and the rest stay
			// null. This works because the list reuses a view only for a row of the same type.
			holder=new MineViewHolder(this);
			View view;
			switch(getItemViewType(position)){
			case 0:
				view=inflater.inflate(R.layout.mine_trades, null);
				holder.activityNameView=(TextView)view.findViewById(R.id.txt_activity_name);
				holder.couponNumView=(TextView)view.findViewById(R.id.txt_coupon_num);
				holder.tradeTimeView=(TextView)view.findViewById(R.id.txt_time);
				holder.coverImage=(ImageView)view.findViewById(R.id.img_activity_cover);
				holder.tradeItemLayout=(LinearLayout)view.findViewById(R.id.myTradesItem);
				holder.noTradeLayout=(LinearLayout)view.findViewById(R.id.no_trade);
				holder.lineView=(TextView)view.findViewById(R.id.line);
				break;
			case 1:
				view=inflater.inflate(R.layout.mine_activity, null);
				holder.addressView=(TextView)view.findViewById(R.id.address);
				holder.timeView=(TextView)view.findViewById(R.id.time);
				holder.nameView=(TextView)view.findViewById(R.id.name);
				holder.sportIcon=(ImageView)view.findViewById(R.id.sport);
				holder.turnLayout=(LinearLayout)view.findViewById(R.id.turn);
				holder.lineView=(TextView)view.findViewById(R.id.line);
				holder.noActivitiesLayout=(LinearLayout)view.findViewById(R.id.no_activities_other);
				break;
			case 2:
				view=inflater.inflate(R.layout.mine_friend, null);
				holder.userNameView=(TextView)view.findViewById(R.id.user_name);
				holder.headImage=(ImageView)view.findViewById(R.id.head);
				holder.friendItemLayout=(LinearLayout)view.findViewById(R.id.myFriendsItem);
				holder.noFriendLayout=(LinearLayout)view.findViewById(R.id.no_friend);
				break;
			default:
				view=new View(activity);
				break;
			}
			// The holder rides on the view's tag, so a recycled convertView skips the findViewById
			// calls.
			view.setTag(holder);
			convertView=view;
		} else {
			holder=(MineViewHolder)convertView.getTag();
		}
		
		switch(getItemViewType(position)){
		case 0:
			// Both layouts are set on every bind, because a recycled row may arrive showing either
			// one.
			if (tradeList.size()==0) {
				holder.noTradeLayout.setVisibility(View.VISIBLE);
				holder.tradeItemLayout.setVisibility(View.GONE);
			}else{
				// Only the first row shows the line view.
				if (position==0) {
					holder.lineView.setVisibility(View.VISIBLE);
				}else {
					holder.lineView.setVisibility(View.GONE);
				}
				holder.noTradeLayout.setVisibility(View.GONE);
				holder.tradeItemLayout.setVisibility(View.VISIBLE);

				final Payment trade=tradeList.get(position);
				holder.activityNameView.setText(trade.getActivityName());
				// Concatenating with "" hands setText a String. That makes setText take the value
				// as text, not as a resource id.
				holder.tradeTimeView.setText(""+DateUtils.formatDate(trade.getExpireTime()));
				holder.couponNumView.setText(""+trade.getAvailableQuantity());
				imageLoader.displayImage(
						ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SPORT,trade.getCoverImage()),
						holder.coverImage,
						ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
				// A fresh listener on each bind ties the click to this row's trade, not to
				// whatever the recycled view showed before.
				holder.tradeItemLayout.setOnClickListener(new TradeClickListener(this, trade));

			}
			break;
		case 1://参加得活动
			if (activityList.size() != 0) {

				if (position==0) {
					holder.lineView.setVisibility(View.VISIBLE);
				}else {
					holder.lineView.setVisibility(View.GONE);
				}
				holder.noActivitiesLayout.setVisibility(View.GONE);
				holder.turnLayout.setVisibility(View.VISIBLE);
				final Activity2 activityItem=activityList.get(position);
				// Falls back to the plain address when the address name is null or empty.
				if (TextUtils.isEmpty(activityItem.getAddressName())) {
					holder.addressView.setText(activityItem.getAddress());
				}else {
					holder.addressView.setText(activityItem.getAddressName());
				}
				// Sport id 0 has nothing to look up, so a fixed "others" icon is used.
				if (activityItem.getSportId()==0) {
					holder.sportIcon.setBackgroundResource(R.drawable.show_icon_others);
				}else {
					// The icon drawable is found by name: sport code "c" looks up drawable
					// "show_icon_c". Locale.US keeps the name independent of the device language,
					// and getIdentifier yields 0 when no drawable has that name.
					String icon = dao.getSport(activityItem.getSportId()).getCode();
					if (icon != null) {
						int resId = activity.getResources().getIdentifier(
								String.format(Locale.US, "show_icon_%s", icon),
								"drawable", activity.getPackageName());
						holder.sportIcon.setBackgroundResource(resId);
					}
				}

				holder.nameView.setText(activityItem.getName());

				holder.timeView.setText(activityItem.getTimeTxt());
				// Rebound on each bind, like the trade listener, so the click opens this row's
				// activity.
				holder.turnLayout.setOnClickListener(new ActivityClickListener3(this, activityItem));
			}else {
				holder.noActivitiesLayout.setVisibility(View.VISIBLE);
				holder.turnLayout.setVisibility(View.GONE);
			}
			break;
		case 2://好友
			// As with trades, both layouts are set because the row may be recycled.
			if (friendList.size()==0) {
				holder.noFriendLayout.setVisibility(View.VISIBLE);
				holder.friendItemLayout.setVisibility(View.GONE);
			}else {
				holder.noFriendLayout.setVisibility(View.GONE);
				holder.friendItemLayout.setVisibility(View.VISIBLE);

				final Friend friend=friendList.get(position);
				holder.userNameView.setText(friend.getNickname());
				// The avatar image type is used for both the URL and the display options.
				imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, friend.getAvatar()), holder.headImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
				holder.friendItemLayout.setOnClickListener(new FriendClickListener2(this, friend));
			}
			break;
		default:
			break;
		}
		return convertView;
	}



	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case acts only when the tab really changes. This keeps the check calls in
		// getHeaderView from redrawing the list again.
		switch (checkedId) {
		case R.id.reserve:
			if (selectedTab != 0) {
				selectedTab=0;
				notifyDataSetChanged();
				// With fewer than 18 entries in reserveTradeList, listView.c() is called.
				// Otherwise pull-to-load is enabled with the activity passed in. Pull-to-refresh
				// is enabled either way.
				if (reserveTradeList.size()<18) {
					listView.c();
				}else {
					listView.setPullLoadEnable(activity);
				}
				listView.setPullRefreshEnable(activity);
			}
			break;
		case R.id.activity://我得活动
			if (selectedTab != 1) {
				selectedTab = 1;
				notifyDataSetChanged();
				// The activity tab applies the same threshold of 18, measured on activityPageList
				// rather than on activityList, which getCount uses.
				if (activityPageList.size()<18) {
					listView.c();
				}else {
					listView.setPullLoadEnable(activity);
				}
				listView.setPullRefreshEnable(activity);
			}
			break;
		case R.id.friend:
			if (selectedTab != 2) {
				selectedTab = 2;
				notifyDataSetChanged();
				// The friend tab calls listView.c() whatever the size of its list.
				listView.c();
				listView.setPullRefreshEnable(activity);
			}
			break;
		default:
			break;
		}
	}

}
