/*
 * Lists friends with a round avatar, a display name and a level badge, and opens the friend's
 * profile screen on tap. Each row's views are found once and kept in a FriendViewHolder on the
 * row's tag. The shared ImageLoader instance loads avatars from a URL built from the friend's
 * avatar name.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.user.Friend;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FriendAdapter extends BaseAdapter {

	private List<Friend> friends;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Package-private so FriendClickListener can start the profile activity with it.
	 */
	Context context;

	public FriendAdapter(Context context, List<Friend> friends) {
		this.friends = friends;
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return friends.size();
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
		FriendViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ground_friend_item, null);
			holder = new FriendViewHolder(this);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.head);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.itemLayout=(RelativeLayout) convertView.findViewById(R.id.myFriendsItem);
			convertView.setTag(holder);
			// Looked up after setTag. This still works because the tag holds this same holder
			// object.
			holder.tagView = (ImageView) convertView.findViewById(R.id.dip);
		} else {
			holder = (FriendViewHolder) convertView.getTag();
		}	
		Friend friend = friends.get(position);
			imageLoader.displayImage(ImageUrls.getImageUrl(
					ImageType.TYPE_IMAGE_AVATAR, friend.getAvatar()),
					holder.avatarView,
					ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
			// Level 1 or higher shows the badge. Both branches set visibility, so a recycled row
			// never keeps the previous friend's badge state.
			if(friend.getLevel()>=1)
				holder.tagView.setVisibility(View.VISIBLE);
			else
				holder.tagView.setVisibility(View.GONE);
			holder.nameView.setText(friend.getDisplayName());
			// A new listener per bind ties the tap to the friend at this position.
			holder.itemLayout.setOnClickListener(new FriendClickListener(this,friend));
		return convertView;
	}

}
