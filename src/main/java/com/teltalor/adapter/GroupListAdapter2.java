/*
 * Shows groups in an expandable list with two sections: the outer index picks the section and the
 * inner index picks the group. getGroupView draws each section header with its group count and
 * hides the header when that section is empty. getChildView binds one group into a row and
 * attaches a GroupItemClickListener4, which uses this adapter's activity to start screens. Headers
 * and rows cache their child views in GroupTitleHolder2 and GroupViewHolder3 through setTag, so
 * recycled views are rebound without lookups.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Sport;
import com.teltalor.dao.user.Group;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GroupListAdapter2 extends BaseExpandableListAdapter {

	/**
	 * Outer index 0 is the first section and index 1 the second; getGroupView reads only these two
	 * entries.
	 */
	private ArrayList<ArrayList<Group>> groups;

	/**
	 * Package-visible so click listeners can launch activities from it.
	 */
	Activity activity;
	private LayoutInflater inflater;
	public GroupListAdapter2(Activity activity, ArrayList<ArrayList<Group>> groups) {
		this.activity = activity;
		this.groups = groups;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int i) {
		return groups.get(i).size();
	}

	@Override
	public Object getGroup(int i) {
		return groups.get(i);
	}

	@Override
	public Object getChild(int i, int i2) {
		return groups.get(i).get(i2);
	}

	/**
	 * Ids are plain positions, which matches hasStableIds returning false.
	 */
	@Override
	public long getGroupId(int i) {
		return i;
	}

	@Override
	public long getChildId(int i, int i2) {
		return i2;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
		GroupTitleHolder2 holder;
		// On first use the header is inflated and its text view cached; a recycled header reuses
		// its cached holder.
		if (view == null) {
			holder = new GroupTitleHolder2(this);
            view = inflater.inflate(R.layout.group_title, null);
            holder.titleView = (TextView) view.findViewById(R.id.group_title);
            view.setTag(holder);
		} else {
			holder = (GroupTitleHolder2) view.getTag();
		}
		// Section 0 reads list 0 and every other position reads list 1; a list of 3 groups fills
		// %d with 3 in the header text, and an empty list hides the header.
		if (groupPosition == 0) {
			if(groups.get(0).size() == 0){
				holder.titleView.setVisibility(View.GONE);
			}else{
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(String.format("我创建的（%d）", groups.get(0).size()));
			}
		} else {
			if(groups.get(1).size() == 0){
				holder.titleView.setVisibility(View.GONE);
			} else{
				holder.titleView.setVisibility(View.VISIBLE);
				holder.titleView.setText(String.format("我加入的（%d）", groups.get(1).size()));
			}
		}
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupViewHolder3 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ground_group_item_new, null);
            holder = new GroupViewHolder3(this);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.group_item);
            holder.groupIcon = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.groupName = (TextView) convertView.findViewById(R.id.group_name);
            holder.groupIntroduction = (TextView) convertView.findViewById(R.id.group_introduction);
            holder.activityNum = (TextView) convertView.findViewById(R.id.activity_num);
            holder.groupType = (TextView) convertView.findViewById(R.id.group_type);
            holder.groupMemberNum = (TextView) convertView.findViewById(R.id.group_member_num);
            holder.groupFlag = (ImageView) convertView.findViewById(R.id.gdip);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder3) convertView.getTag();
        }
        Group group = groups.get(groupPosition).get(childPosition);
        if(group == null){
        	return convertView;
        }
        // 设置头像
        if (TextUtils.isEmpty(group.getIcon())) {
			// With no icon, a placeholder is taken from StringUtils.getGroupDefaultIcon, keyed on
			// getMemberCount.
			holder.groupIcon.setImageResource(StringUtils.getGroupDefaultIcon(group.getMemberCount()));
		} else {
			ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, group.getIcon()),
					holder.groupIcon, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
		}
        // 设置标记图标
        if(group.getFlags() == 1){
        	holder.groupFlag.setVisibility(View.VISIBLE);
        } else{
        	holder.groupFlag.setVisibility(View.GONE);
        }
        // 设置团队名
        holder.groupName.setText(group.getDescription());
        // 设置运动类型
        String sportType = "其他";
        // Linear scan of DataManager's sports for one whose id equals getMemberCount; with no
        // match the default label stays.
        for(Sport sport : DataManager.getInstance().loadSports()){
        	if(sport.getId() == group.getMemberCount()){
        		sportType = sport.getName();
        		break;
        	}
        }
        holder.groupType.setText(sportType);
        // 设置简介
        holder.groupIntroduction.setText(group.getTag());
        // 设置活动数
        holder.activityNum.setText(group.getCreateTime()+"");
        // 设置成员数
        holder.groupMemberNum.setText(group.getType()+"");
		// A new listener on each bind ties the click to the group shown now, not to the group a
		// recycled row held before.
		holder.itemLayout.setOnClickListener(new GroupItemClickListener4(this, group));
        return convertView;
    }

	@Override
	public boolean isChildSelectable(int i, int i2) {
		return false;
	}
}
