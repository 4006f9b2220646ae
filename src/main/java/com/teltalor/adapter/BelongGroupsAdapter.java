/*
 * List adapter that shows the groups a user belongs to, using the view-holder pattern. Each row
 * shows either a cover image or a default icon chosen by sport id, plus a badge when the group
 * type is 1. It also shows the name, the sport name looked up from DataManager's sports, the
 * slogan and the activity and member counts. Tapping a row starts GroupItemClickListener for that
 * group. The divider is hidden on the last row only.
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
import com.teltalor.dao.Sport;
import com.teltalor.model.Group;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BelongGroupsAdapter extends BaseAdapter {

    /**
     * Kept by reference, so getCount reflects later changes to this list once the adapter is
     * notified.
     */
    private ArrayList<Group> groups;
    private LayoutInflater inflater;
    Context context;
    //构造方法
    public BelongGroupsAdapter(Context context, ArrayList<Group> groups) {
        this.groups = groups;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return groups.size();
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
        GroupItemViewHolder holder;
        // A new row is inflated only when there is nothing to recycle. The holder is stored as the
        // view's tag so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ground_personal_info_belong_to_groups_item, null);
            holder = new GroupItemViewHolder(this);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.group_item);
            holder.icon = (ImageView) convertView.findViewById(R.id.groupIcon);
            holder.nameText = (TextView) convertView.findViewById(R.id.group_name);
            holder.introText = (TextView) convertView.findViewById(R.id.group_introduction);
            holder.activityNumText = (TextView) convertView.findViewById(R.id.activity_num);
            holder.typeText = (TextView) convertView.findViewById(R.id.group_type);
            holder.memberNumText = (TextView) convertView.findViewById(R.id.group_member_num);
            holder.dipIcon = (ImageView) convertView.findViewById(R.id.gdip);
            holder.divider = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (GroupItemViewHolder) convertView.getTag();
        }

        final Group group = groups.get(position);

        // Hides the divider under the final row. With 3 groups, rows 0 and 1 show it and row 2
        // does not. With one group, position 0 is also size - 1.
        if (groups.size() == 1 || position == groups.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A null entry skips all binding, so a recycled row keeps the content of the group it last
        // showed.
        if (group != null) {
            // A null or empty cover falls back to a bundled icon picked from the group's sport id.
            if (TextUtils.isEmpty(group.getCoverImage())) {
                holder.icon.setImageResource(StringUtils.getGroupDefaultIcon(group.getSportId()));
            } else {
                ImageLoader.getInstance().displayImage(
                        ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, group.getCoverImage()),
                        holder.icon, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));

            }
            if (group.getType() == 1)
                holder.dipIcon.setVisibility(View.VISIBLE);
            else
                holder.dipIcon.setVisibility(View.GONE);
            holder.nameText.setText(group.getName());
            // The sports list is loaded on every bind and searched linearly. "其他" stays as the
            // label when no sport id matches.
            List<Sport> sports = DataManager.getInstance().loadSports();
            String sportName = "其他";
            for (Sport sport : sports) {
                if (sport.getId() == group.getSportId()) {
                    sportName = sport.getName();
                    break;
                }
            }
            holder.typeText.setText(sportName);
            holder.introText.setText(group.getSlogan());
            // Appending "" turns the count into text. This makes setText take a CharSequence
            // rather than treat the int as a resource id.
            holder.activityNumText.setText(group.getActivityNum() + "");
            holder.memberNumText.setText(group.getMemberNum() + "");

            // A fresh listener is set on each bind so a recycled row opens its current group, not
            // the one it showed before.
            holder.itemLayout.setOnClickListener(new GroupItemClickListener(this, group));
        }
        return convertView;
    }
}
