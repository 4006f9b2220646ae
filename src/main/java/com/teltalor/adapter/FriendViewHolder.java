/*
 * Caches the avatar, name, row layout and level badge views for one FriendAdapter row.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FriendViewHolder {
    final FriendAdapter owner;

    ImageView avatarView;
    TextView nameView;
	RelativeLayout itemLayout;
	ImageView tagView;

    public FriendViewHolder(FriendAdapter friendAdapter1)
    {
        owner = friendAdapter1;
    }
}
