/*
 * Feeds a two-section expandable list of groups for one event: section 0 holds groups that have
 * signed up, and section 1 holds those that have not. getGroupView draws a count header for each
 * section. getChildView binds each group row, caching its views in EventGroupViewHolder and
 * attaching click listeners. Those listeners read this adapter's activity, eventId and minMembers
 * to open group details, the sign-up information screen or a ChooseDialog, which is why those
 * fields are package-visible.
 */
package com.teltalor.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.activity.EventGroupsActivity;
import com.teltalor.model.Group;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class EventGroupsAdapter extends BaseExpandableListAdapter {
    EventGroupsActivity activity;
    /**
     * Outer list indexed by section, 0 signed up and 1 not signed up; the view methods read
     * indices 0 and 1 directly, so both inner lists must exist.
     */
    private ArrayList<ArrayList<Group>> groups;
    /**
     * 0 turns each unregistered row's status view into a sign-up button; any other value hides
     * that view.
     */
    private int mode;
    private LayoutInflater inflater;
    /**
     * eventId is forwarded by JoinEventClickListener; minMembers is the member-count floor that
     * RegisterClickListener checks, and 0 disables that check.
     */
    int eventId, minMembers;

    public EventGroupsAdapter(EventGroupsActivity activity,
                              ArrayList<ArrayList<Group>> groups, int eventId,int mode,int minMembers)

    {
        this.activity = activity;
        this.groups = groups;
        this.eventId = eventId;
        this.mode=mode;
        this.minMembers=minMembers;

        // Built once from the activity and reused for every header and row inflation.
        this.inflater = LayoutInflater.from(this.activity);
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

        // Ids are plain positions, which is why hasStableIds reports false: the same id can point
        // to a different group after the lists change.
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        GroupTitleViewHolder holder1;
        if (convertView == null) {
            holder1 = new GroupTitleViewHolder(this);
            convertView = inflater.inflate(R.layout.group_title, null);
            holder1.titleView = (TextView) convertView
                    .findViewById(R.id.group_title);
            // The holder is stored in the view's tag so a recycled header skips the lookup.
            convertView.setTag(holder1);

        } else {
            holder1 = (GroupTitleViewHolder) convertView.getTag();
        }

        // Position 0 reads list 0 and every other position reads list 1; an empty section hides
        // its header. For example, three signed-up groups show "已报名（3）" (signed up (3)), with the
        // full-width parentheses taken from the format string.
        if (groupPosition == 0) {

            if (groups.get(0).size() == 0) {

                holder1.titleView.setVisibility(View.GONE);
            } else {

                holder1.titleView.setVisibility(View.VISIBLE);
                holder1.titleView.setText(String
                        .format("已报名（%d）", groups.get(0).size()));
                holder1.titleView.setTextColor(Color.parseColor("#626262"));
            }

        } else {

            if (groups.get(1).size() == 0) {

                holder1.titleView.setVisibility(View.GONE);
            } else {

                holder1.titleView.setVisibility(View.VISIBLE);
                holder1.titleView.setText(String
                        .format("未报名（%d）", groups.get(1).size()));
                holder1.titleView.setTextColor(Color.parseColor("#626262"));
            }

        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {


        // Both cases inflate the same layout and tag the same holder type, so a row recycled from
        // either section can be rebound in the other.
        switch (groupPosition) {
            //已报名

            case 0:
                EventGroupViewHolder holder1;

                if (convertView == null) {
                    convertView = this.inflater.inflate(
                            R.layout.event_groups_item, null);
                    holder1 = new EventGroupViewHolder(this);

                    holder1.headImage = (ImageView) convertView
                            .findViewById(R.id.group_head);
                    holder1.nameView = (TextView) convertView
                            .findViewById(R.id.group_name);
                    holder1.statusView = (TextView) convertView
                            .findViewById(R.id.group_status);
                    holder1.checkInfoView = (TextView) convertView
                            .findViewById(R.id.check_info);
                    holder1.touchArea=(LinearLayout)convertView.findViewById(R.id.touch);
                    convertView.setTag(holder1);

                } else {
                    holder1 = (EventGroupViewHolder) convertView.getTag();


                }
                // A null entry skips binding and leaves the recycled row's views as they were.
                final Group group1 = groups.get(0).get(childPosition);

                if (group1!=null){

                    // A group without a cover image gets a default icon chosen by its sport id;
                    // otherwise ImageLoader loads the cover asynchronously in the round
                    // group-avatar style.
                    if (TextUtils.isEmpty(group1.getCoverImage())) {

                        holder1.headImage.setImageResource(StringUtils.getGroupDefaultIcon(group1.getSportId()));
                    } else {

                        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, group1.getCoverImage()), holder1.headImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
                    }

                    holder1.nameView.setText(group1.getName());

                    // Apply status maps to a colored badge: 0 shows "报名成功" (signed up) on red, -1
                    // shows "审核中" (under review) on green, and -2 shows "未通过审核" (not approved) on
                    // blue. Any other value leaves the badge text and colors untouched.
                    switch (group1.getApplyStatus()) {

                        case 0:
                            holder1.statusView.setText("报名成功");
                            holder1.statusView
                                    .setTextColor(Color.parseColor("#ffffff"));
                            holder1.statusView
                                    .setBackgroundResource(R.drawable.background_event_status_red);
                            break;
                        case -1:
                            holder1.statusView.setText("审核中");
                            holder1.statusView
                                    .setBackgroundResource(R.drawable.background_event_status_green);
                            holder1.statusView
                                    .setTextColor(Color.parseColor("#ffffff"));
                            break;
                        case -2:
                            holder1.statusView.setText("未通过审核");
                            holder1.statusView
                                    .setBackgroundResource(R.drawable.background_event_status_blue);
                            holder1.statusView
                                    .setTextColor(Color.parseColor("#ffffff"));
                            break;

                        default:

                            break;
                    }

                    // Opens the sign-up information screen; the listener captures the bound Group
                    // itself, so a later tap does not look the group up again by position.
                    holder1.checkInfoView
                            .setOnClickListener(new JoinEventClickListener(this,group1));

                    // Set visible explicitly because rows recycled from section 1 arrive with this
                    // view hidden.
                    holder1.checkInfoView.setVisibility(View.VISIBLE);
                    // A tap elsewhere in the row opens this group's detail screen.
                    holder1.touchArea.setOnClickListener(new GroupDetailClickListener2(this,group1));

                }

                break;
            //未报名

            case 1:
                EventGroupViewHolder holder2;

                if (convertView == null) {
                    convertView = this.inflater.inflate(
                            R.layout.event_groups_item, null);
                    holder2 = new EventGroupViewHolder(this);
                    holder2.headImage = (ImageView) convertView
                            .findViewById(R.id.group_head);
                    holder2.nameView = (TextView) convertView
                            .findViewById(R.id.group_name);

                    holder2.statusView = (TextView) convertView
                            .findViewById(R.id.group_status);
                    holder2.checkInfoView = (TextView) convertView
                            .findViewById(R.id.check_info);
                    holder2.touchArea=(LinearLayout)convertView.findViewById(R.id.touch);
                    convertView.setTag(holder2);

                } else {
                    holder2 = (EventGroupViewHolder) convertView.getTag();


                }
                //判断是否可以报名
                final Group group2 = groups.get(1).get(childPosition);

                if (group2!=null){

                    if (TextUtils.isEmpty(group2.getCoverImage())) {

                    holder2.headImage.setImageResource(StringUtils.getGroupDefaultIcon(group2.getSportId()));
                } else {

                    ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, group2.getCoverImage()), holder2.headImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
                }

                // Unregistered rows never show the check-info link.
                holder2.checkInfoView.setVisibility(View.GONE);
                holder2.nameView.setText(group2.getName());

                // In mode 0 the status view becomes a "+ 报名" (sign up) button, and its
                // RegisterClickListener checks role and member count when tapped; in other modes
                // the view is hidden.
                if (mode == 0) {
                    holder2.statusView.setText("+ 报名");
                    holder2.statusView
                            .setTextColor(Color.parseColor("#808080"));
                    holder2.statusView
                            .setBackgroundResource(R.drawable.background_round_white_line_light);
                    holder2.statusView
                            .setOnClickListener(new RegisterClickListener(this,group2));
                } else {

                    holder2.statusView.setVisibility(View.GONE);
                }
                // A row tap opens the group's detail screen, the same target used in section 0.
                holder2.touchArea.setOnClickListener(new GroupTouchClickListener(this,group2));

                }

                break;
            // Only sections 0 and 1 are bound; any other position returns convertView unchanged.
            default:
                break;
        }

        return convertView;
    }

    /**
     * Children report as not selectable, so taps reach only the listeners attached inside each
     * row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return false;
    }

}
