/*
 * Drives a sticky-header list for a group's detail page. The header is a three-way tab bar and the
 * body is one row that shows the chosen tab: the group's activities, its members split into
 * managers and ordinary members, or group info with the creator. currentTab is the shared state:
 * onCheckedChanged sets it and calls notifyDataSetChanged, getItemViewType returns it so the list
 * only recycles a row with the same layout, and getView inflates and binds that layout.
 * getHeaderView keeps the tab RadioGroup in tabGroup and checks the button that matches
 * currentTab.
 */
package com.teltalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.ground.GroupDetailsActivity;
import com.teltalor.model.Activity2;
import com.teltalor.model.Group;
import com.teltalor.model.GroupMember;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.teltalor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

public class GroupDetailsAdapter extends BaseAdapter implements
		RadioGroup.OnCheckedChangeListener, StickyListHeadersAdapter {
	private ArrayList<Activity2> activities;
	private ArrayList<GroupMember> members;
	private MemberSearchAdapter memberAdapter;
	private MemberSearchAdapter managerAdapter;
	private ActivityAdapter activityAdapter;
	private LayoutInflater inflater;
	/**
	 * Assigned only in getHeaderView, so onCheckedChanged depends on the header having been built
	 * first.
	 */
	private RadioGroup tabGroup;
	private XStickyListHeadersListView headerList;
	/**
	 * 0 is activities, 1 is members and 2 is info. The same value serves as the view type of the
	 * single body row.
	 */
	private int currentTab = 0;
	/**
	 * Reused across binds and cleared before each split, so rebinding the member tab does not
	 * duplicate entries.
	 */
	private ArrayList<GroupMember> memberList = new ArrayList<GroupMember>();
	private ArrayList<GroupMember> managerList = new ArrayList<GroupMember>();
	private int role;
	GroupDetailsActivity activityDetails;
	Group groupInfo;

	public GroupDetailsAdapter(GroupDetailsActivity activityDetails, Group groupInfo,
			ArrayList<Activity2> activities, XStickyListHeadersListView headerList,
			ArrayList<GroupMember> listMembers, int roleId) {
		this.activityDetails = activityDetails;
		inflater = LayoutInflater.from(activityDetails);
		this.groupInfo = groupInfo;
		this.activities = activities;
		this.members = listMembers;
		this.headerList = headerList;
		this.role = roleId;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// There is always one body row. Its content changes with the tab, not the row count.
		return 1;
		
	}

	@Override
	public int getViewTypeCount() {
		// One view type per tab, matching the values currentTab is given.
		return 3;
	}

	// the single row shows the content of the selected tab
	@Override
	public int getItemViewType(int position) {
		return currentTab;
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
		ProfileViewHolder holder;
		if (convertView == null) {
			holder = new ProfileViewHolder(this);
			// The inflated layout must match the view type. A recycled convertView is only offered
			// for the same type, and its holder is read back without checking which fields were
			// set.
			switch (getItemViewType(position)) {
			case 0:
				convertView = inflater.inflate(R.layout.ground_group_detail_activity, null);
				holder.activityListView = (ListView) convertView.findViewById(R.id.activity_list);
				break;
			case 1:
				convertView = inflater.inflate(R.layout.ground_group_detail_member, null);
				holder.memberNumText = (TextView) convertView.findViewById(R.id.member_num);
				holder.memberManagerText = (TextView) convertView.findViewById(R.id.member_manager);
				holder.managerNumText = (TextView) convertView.findViewById(R.id.manager_num);
				holder.managerListView = (ListView) convertView.findViewById(R.id.manager_list);
				holder.memberListView = (ListView) convertView.findViewById(R.id.member_list);
				break;
			case 2:
				convertView = inflater.inflate(R.layout.ground_group_detail_info, null);
				holder.qrCardLayout = (LinearLayout) convertView.findViewById(R.id.qr_card_touch);
				holder.creatorLayout = (LinearLayout) convertView.findViewById(R.id.creator_touch);
				holder.cityText = (TextView) convertView.findViewById(R.id.city);
				holder.timeText = (TextView) convertView.findViewById(R.id.time);
				holder.introText = (TextView) convertView.findViewById(R.id.intro);
				holder.creatorNameText = (TextView) convertView.findViewById(R.id.creator_name);
				holder.avatarView = (CircleImageView) convertView.findViewById(R.id.creator_avatar);
				break;
			default:
				convertView = new View(activityDetails);
			}
			convertView.setTag(holder);
		} else {
			holder = (ProfileViewHolder) convertView.getTag();
		}

		switch (getItemViewType(position)) {
		case 0:
			// A new ActivityAdapter is made on every bind, and setListViewHeight is called only
			// after it is attached.
			activityAdapter = new ActivityAdapter(activityDetails, activities);
			holder.activityListView.setAdapter(activityAdapter);
			StringUtils.setListViewHeight(holder.activityListView);
			break;
		case 1:
			managerList.clear();
			memberList.clear();
			for (GroupMember member : members) {
				// Roles 1 and 2 count as managers and all other roles as members. For roles 2, 1,
				// 0, 0 the headers read 管理员 (2) and 群成员 (2).
				if (member.getRole() == 2||member.getRole()==1)
					managerList.add(member);
				else
					memberList.add(member);
			}
			// memberNumText (member_num) shows the member count and managerNumText (manager_num)
			// shows the manager count. managerListView holds managers and memberListView holds
			// members.
			holder.memberNumText.setText("群成员 (" + memberList.size() + ")");
			holder.managerNumText.setText("管理员 (" + managerList.size() + ")");
			managerAdapter = new MemberSearchAdapter(activityDetails, managerList);
			memberAdapter = new MemberSearchAdapter(activityDetails, memberList);
			holder.managerListView.setAdapter(managerAdapter);
			holder.memberListView.setAdapter(memberAdapter);
			// With no ordinary members the member header and list are hidden. Both branches set
			// visibility because the row may be recycled.
			if (memberList.size() == 0) {
				holder.memberNumText.setVisibility(View.GONE);
				holder.memberListView.setVisibility(View.GONE);
			} else {
				holder.memberNumText.setVisibility(View.VISIBLE);
				holder.memberListView.setVisibility(View.VISIBLE);
			}
			// The manage link depends on the viewer's role read from groupInfo, not on the role
			// field, and shows only for role 1 or 2.
			if (groupInfo.getRole() == 2 || groupInfo.getRole() == 1) {
				holder.memberManagerText.setVisibility(View.VISIBLE);
				holder.memberManagerText.setOnClickListener(new ManageMembersClickListener(this));
			} else {
				holder.memberManagerText.setVisibility(View.GONE);
			}
			break;
		case 2:
			// The city text is fixed. The creation time goes through DateUtils.format, and the
			// avatar loads from the creator's avatar name.
			holder.cityText.setText("杭州");
			holder.introText.setText(groupInfo.getSlogan());
			holder.timeText.setText(DateUtils.format(groupInfo.getCreateTime()));
			ImageLoader.getInstance().displayImage(
					ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, groupInfo.getCreateUser().getAvatar()),
					holder.avatarView);
			holder.creatorNameText.setText(groupInfo.getCreateUser().getName());
			holder.qrCardLayout.setOnClickListener(new QrCardClickListener(this));
			holder.creatorLayout.setOnClickListener(new PersonalInfoClickListener2(this));
			break;
		}
		return convertView;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.activity:
			if (this.currentTab != 0) {
				this.currentTab = 0;
				tabGroup.check(R.id.activity);
				notifyDataSetChanged();
			}
			break;
		case R.id.info:
			if (this.currentTab != 2) {
				this.currentTab = 2;
				tabGroup.check(R.id.info);
				notifyDataSetChanged();
			}
			break;
		case R.id.member:
			if (this.currentTab != 1) {
				this.currentTab = 1;
				tabGroup.check(R.id.member);
				notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			tabGroup = (RadioGroup) inflater.inflate(R.layout.ground_group_adapter_tab, parent, false);
			tabGroup.setOnCheckedChangeListener(this);
			convertView = tabGroup;
		} else {
			tabGroup = (RadioGroup) convertView;
		}
		// Checking here can call back into onCheckedChanged. For tabs 0 to 2 currentTab already
		// matches, so that call does nothing.
		switch (currentTab) {
		case 0:
			tabGroup.check(R.id.activity);
			break;
		case 1:
			tabGroup.check(R.id.member);
			break;
		case 2:
			tabGroup.check(R.id.info);
			break;
		default:
			tabGroup.check(R.id.activity);
			break;
		}
		return convertView;
	}

	@Override
	public long getHeaderId(int pos) {
		return 0;
	}
}
