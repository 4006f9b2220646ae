/*
 * Backs an ExpandableListView with sections of groups. Section 0 is titled "我创建的", and every later
 * section is titled "我加入的"; both titles carry a group count. Each child row shows a group's icon,
 * badge, name, sport type and two counts, and a tap on the row opens the group through
 * GroupItemClickListener2. Header and child views are recycled through GroupTitleHolder and
 * GroupItemHolder, stored in each view's tag.
 */
package com.teltalor.adapter;

import android.content.Context;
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
import java.util.List;

public class MyGroupsAdapter extends BaseExpandableListAdapter {

    Context context;
    private LayoutInflater inflater;
    /**
     * The outer list indexes sections and the inner lists hold their groups. Any header past the
     * first reads index 1 directly, so the outer list needs at least two entries when such a
     * header is drawn.
     */
    private ArrayList<ArrayList<Group>> groups;

    public MyGroupsAdapter(Context context, ArrayList<ArrayList<Group>> groups) {
        this.context = context;
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupTitleHolder holder;
        // The header view is inflated once and then reused through the GroupTitleHolder in its
        // tag.
        if(convertView == null) {
            holder = new GroupTitleHolder(this);
            convertView = inflater.inflate(R.layout.group_title, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.group_title);
            convertView.setTag(holder);
        } else{
            holder = (GroupTitleHolder) convertView.getTag();
        }

        // An empty section hides its title; three created groups, for example, give "我创建的（3）".
        if(groupPosition == 0){
            if(groups.get(0).size() == 0){
                holder.titleView.setVisibility(View.GONE);
            }else{
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(String.format("我创建的（%d）", groups.get(0).size()));
            }
        }else{
            // Every header past the first shows section 1's size, not that of its own position.
            if(groups.get(1).size() == 0){
                holder.titleView.setVisibility(View.GONE);
            }else{
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(String.format("我加入的（%d）", groups.get(1).size()));
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupItemHolder holder;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.ground_group_item_new, null);
            holder = new GroupItemHolder(this);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.group_item);
            holder.groupIcon = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
            holder.introductionView = (TextView) convertView.findViewById(R.id.group_introduction);
            holder.activityNumView = (TextView) convertView.findViewById(R.id.activity_num);
            holder.typeView = (TextView) convertView.findViewById(R.id.group_type);
            holder.memberNumView = (TextView) convertView.findViewById(R.id.group_member_num);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.gdip);
            convertView.setTag(holder);
        } else{
            holder = (GroupItemHolder) convertView.getTag();
        }

        // produce data to each group item
        Group group = groups.get(groupPosition).get(childPosition);
        // A null entry skips all binding, so a recycled row keeps the previous group's data.
        if(group != null){
            // With no icon, a bundled drawable from StringUtils.getGroupDefaultIcon is used. Otherwise the
            // URL is built for the group avatar type and shown with the round display options.
            if(TextUtils.isEmpty(group.getIcon())){
                // The default icon is chosen from getMemberCount.
                holder.groupIcon.setImageResource(StringUtils.getGroupDefaultIcon(group.getMemberCount()));
            }else{
                ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, group.getIcon()),
                        holder.groupIcon, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
            }

            // show the badge when the flag is 1
            if(group.getFlags() == 1){
                holder.badgeView.setVisibility(View.VISIBLE);
            }else{
                holder.badgeView.setVisibility(View.GONE);
            }

            // The name label is filled from getDescription.
            holder.nameView.setText(group.getDescription());

            // convert the type id to the type name
            List<Sport> sports = DataManager.getInstance().loadSports();
            String sportType = "其他";
            for(Sport sport: sports){
                if(sport.getId() == group.getMemberCount()){
                    sportType = sport.getName();
                    break;
                }
            }

            holder.typeView.setText(sportType);
            holder.introductionView.setText(group.getTag());
            // Concatenating with "" turns the numeric getters into text: the activity count label
            // shows getCreateTime, and the member count label shows getType.
            holder.activityNumView.setText("" + group.getCreateTime());
            holder.memberNumView.setText("" + group.getType());
            // The click is bound to the inner layout because isChildSelectable returns false, so
            // the list itself does not treat children as selectable.
            holder.itemLayout.setOnClickListener(new GroupItemClickListener2(this, group));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
