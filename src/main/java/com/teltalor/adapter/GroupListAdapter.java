/*
 * Shows each Group from the given list as a row with a cover image or default icon, a badge, name,
 * sport type name, member and activity counts, and slogan. Views are cached in a GroupViewHolder
 * stored as the row tag. Each bind writes the group id into that holder and attaches a
 * GroupItemClickListener3, which opens the group's details using that id and this adapter's
 * context.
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
import com.teltalor.model.Group;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GroupListAdapter extends BaseAdapter {
	Context context;
	private ArrayList<Group> groups;
	private LayoutInflater inflater;
	/**
	 * Used only to look up the sport type name shown on each row.
	 */
	private DataManager dao;

	public GroupListAdapter(Context context, ArrayList<Group> groups) {
		this.groups = groups;
		this.context = context;
		this.inflater = LayoutInflater.from(context); 
		dao = DataManager.getInstance();
	}
	
	public int getCount() {
		return groups.size();
	}

	/**
	 * Returns null, and getItemId returns 0 for every row, so a Group cannot be fetched through
	 * the adapter.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		GroupViewHolder holder;
		// Only the first bind of a row inflates the layout and resolves its eight views; later
		// binds take the holder from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.ground_group_item_new, null);
			holder = new GroupViewHolder(this);
			holder.avatar = (ImageView) view.findViewById(R.id.groupIcon);
			holder.name = (TextView) view.findViewById(R.id.group_name);
			holder.type = (TextView) view.findViewById(R.id.group_type);
			holder.memberNum = (TextView) view.findViewById(R.id.group_member_num);
			holder.activityNum = (TextView) view.findViewById(R.id.activity_num);
			holder.introduction = (TextView) view.findViewById(R.id.group_introduction);
			holder.item = (LinearLayout) view.findViewById(R.id.group_item);
			holder.badge = (ImageView) view.findViewById(R.id.gdip);
			view.setTag(holder);
		} else {
			holder = (GroupViewHolder) view.getTag();
		}
		final Group group = groups.get(position);
		//load group avatar, or the sport icon when there is none
		if (TextUtils.isEmpty(group.getCoverImage())) {
			// The sport id picks the default icon here, while FriendListAdapter2 passes a member
			// count to the same StringUtils method.
			holder.avatar.setImageResource(StringUtils.getGroupDefaultIcon(group.getSportId()));
		} else {
			ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR, group.getCoverImage()), 
					holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
		}
		//set group badge
		if (group.getType() == 1) {
			// Only type 1 shows the badge. Every other type hides it, so a recycled row does not
			// keep a stale badge.
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		//set group name
		holder.name.setText(group.getName());
		// When DataManager has no name for the sport id, the fixed fallback label is shown. The
		// counts set below are turned into Strings first, because TextView.setText(int) would
		// treat an int as a string resource id.
		String stadiumName = dao.getStadiumTypeName(group.getSportId());
		//set group type
		holder.type.setText(stadiumName == null ? "其它" : stadiumName);
		//set member number
		holder.memberNum.setText(group.getMemberNum() + "");
		//set activity number
		holder.activityNum.setText(group.getActivityNum() + "");
		//set intro
		holder.introduction.setText(group.getSlogan());
		// Overwritten on every bind so the listener, which reads the holder when tapped, opens the
		// group now shown in this recycled row.
		holder.groupId = group.getId();
		// A fresh listener is attached on each bind; it holds the holder rather than the group,
		// relying on the id stored just above.
		holder.item.setOnClickListener(new GroupItemClickListener3(this,holder));
		return view;
	}
	
	

}
