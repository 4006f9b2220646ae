/*
 * Lists group members for management, showing alias, avatar, a badge, an optional role label and a
 * manager button on each row. Two ints decide what shows. Mode 0 hides the role label and shows
 * the button whenever myRole is not 0. Mode 1 labels each row 族长 for role 2 or 管理员 otherwise, and
 * shows the button only on non-role-2 rows when myRole is 2. A row tap goes to
 * MemberProfileClickListener; a button tap goes to MemberManagerMenuListener, which reads mode,
 * myRole, groupFlag and context from this adapter.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.GroupMember;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MemberManagerAdapter extends BaseAdapter {
	Context context;
	private ArrayList<GroupMember> members;
	private LayoutInflater inflater;

	private final ImageLoader imageLoader;
	
	/**
	 * Kept as a field, not a local, so it always points at the holder of the row bound most
	 * recently.
	 */
	private MemberManagerViewHolder holder;
	/**
	 * Package-private because MemberManagerMenuListener picks its menu from mode and myRole, and
	 * the request listeners read groupFlag.
	 */
	int mode;
	int myRole;
	int groupFlag;

	/**
	 * The list reference is stored as given, so later changes to it appear once the adapter is
	 * notified.
	 */
	public MemberManagerAdapter(Context context,
			ArrayList<GroupMember> nearbyUsers, int mode, int myRole, int groupFlag) {
		this.members = nearbyUsers;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		
		this.imageLoader = ImageLoader.getInstance();
		this.mode = mode;
		this.myRole = myRole;
		this.groupFlag = groupFlag;
	}

	/**
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return members.size();
	}

	/**
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.group_member_manager_adapter,
					null);
			holder = new MemberManagerViewHolder(this);
			holder.divider = convertView.findViewById(R.id.line);
			holder.manager = (TextView) convertView.findViewById(R.id.manager);
			holder.role = (TextView) convertView.findViewById(R.id.user_role);
			holder.name = (TextView) convertView.findViewById(R.id.user_name);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.user_avatar);
			holder.item = (LinearLayout) convertView.findViewById(R.id.user_touch);
			holder.badge = (ImageView) convertView.findViewById(R.id.dip);
			convertView.setTag(holder);
		} else {
			holder = (MemberManagerViewHolder) convertView.getTag();
		}
		final GroupMember user = members.get(position);
		// Hides the divider on the last row only. For example, with 4 members, position 3 hides it
		// and positions 0 to 2 show it.
		if (members.size() == 1 || position == members.size()-1) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.name.setText(user.getAlias());
		// getUser() is dereferenced for the avatar and the access type, so every member needs a
		// non-null user. The avatar uses non-round options, unlike MemberSearchAdapter.
		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getUser().getAvatar()), 
				holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
		holder.item.setOnClickListener(new MemberProfileClickListener(this,user));
		// Only an access type above 1 shows the badge; MemberSearchAdapter uses 1 or more.
		if (user.getUser().getAccessType() > 1) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		// Modes other than 0 and 1 change neither the role label nor the button, so they keep
		// whatever visibility the reused row last had.
		switch (mode) {
		case 0:
			holder.role.setVisibility(View.GONE);
			// In mode 0, myRole 0 hides the button and any other myRole shows it.
			if (myRole == 0) {
				holder.manager.setVisibility(View.GONE);
			} else {
				holder.manager.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			holder.role.setVisibility(View.VISIBLE);
			// A role-2 member is labelled 族长 and never gets the button.
			if (user.getRole() == 2) {
				holder.role.setText("族长");
				holder.manager.setVisibility(View.GONE);
			} else {
				holder.role.setText("管理员");
				// For any other member, only a viewer whose myRole is 2 sees the button.
				if (myRole == 2) {
					holder.manager.setVisibility(View.VISIBLE);
				} else {
					holder.manager.setVisibility(View.GONE);
				}
			}
			break;
		
		}
		// Attached on every bind, even when the button is hidden, and it acts on the member of the
		// current row.
		holder.manager.setOnClickListener(new MemberManagerMenuListener(this,user));
		
		return convertView;
	}
	
}
