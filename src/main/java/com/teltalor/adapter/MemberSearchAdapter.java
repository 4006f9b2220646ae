/*
 * Shows group members as rows with a display name, role label, avatar, badge and divider; a row
 * tap opens the profile through MemberItemClickListener. The name is the first non-empty of the
 * friend name DataManager holds for the member id, the member's alias, then the user's own name.
 * Unlike the other adapters here, getItem returns the real GroupMember.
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
import com.teltalor.model.GroupMember;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MemberSearchAdapter extends BaseAdapter {
	Context context;
	private List<GroupMember> members;
	private LayoutInflater inflater;

	private final ImageLoader imageLoader;
	
	/**
	 * Kept as a field, not a local, so it always points at the holder of the row bound most
	 * recently.
	 */
	private MemberViewHolder2 holder;
	private DataManager dao = DataManager.getInstance();

	public MemberSearchAdapter(Context context, List<GroupMember> members) {
		this.members = members;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		
		this.imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return getMember(position);
	}

	
	/**
	 * Throws IndexOutOfBoundsException for positions outside 0 to size−1, as List.get does.
	 */
	public GroupMember getMember(int position){
		return members.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ground_search_member_item, null);
			holder = new MemberViewHolder2(this);
			holder.item = (LinearLayout) convertView.findViewById(R.id.groupFriendsItem);
			holder.avatar = (ImageView) convertView.findViewById(R.id.head);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.role = (TextView) convertView.findViewById(R.id.selectRB);
			holder.badge = (ImageView) convertView.findViewById(R.id.dip);
			holder.divider = convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder2) convertView.getTag();
		}
		GroupMember member = members.get(position);
		
		// A stored friend name wins over the alias. For example, with friend name "Li" and alias
		// "Captain", the row shows "Li". With no friend name and an empty alias, it falls back to
		// the user's name.
		if (TextUtils.isEmpty(dao.getFriendName(member.getId()))) {
			if (TextUtils.isEmpty(member.getAlias())) {
				holder.name.setText(member.getUser().getName());
			} else {
				holder.name.setText(member.getAlias());
			}
		} else {
			holder.name.setText(dao.getFriendName(member.getId()));
		}
		
		// Only the last row hides its divider; the others show it so recycled rows reset.
		if (position == members.size()-1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		// Role 2 shows 族长, role 1 shows 管理员, and any other role hides the label.
		if (member.getRole() == 2) {
			holder.role.setVisibility(View.VISIBLE);
			holder.role.setText("族长");
		} else if (member.getRole() == 1) {
			holder.role.setVisibility(View.VISIBLE);
			holder.role.setText("管理员");
		} else {
			holder.role.setVisibility(View.GONE);
		}
		
		// getUser() is dereferenced for the avatar and the access type, so every member needs a
		// non-null user. The avatar uses round options.
		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, member.getUser().getAvatar()), 
				holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
		// An access type of 1 or more shows the badge; lower values hide it.
		if (member.getUser().getAccessType() >= 1) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		// A new listener per bind binds the click to the member now in this row.
		holder.item.setOnClickListener(new MemberItemClickListener(this,member));
		return convertView;

	}

	
}
