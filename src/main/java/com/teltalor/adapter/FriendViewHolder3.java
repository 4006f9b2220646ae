/*
 * Caches the avatar, name, badge and clickable container of one FriendListAdapter2 row, so a
 * recycled row is rebound through its tag without repeated findViewById calls.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FriendViewHolder3 {
	final FriendListAdapter2 adapter;
	ImageView avatar;
	TextView name;
	ImageView badge;
	RelativeLayout item;
	
	public FriendViewHolder3(FriendListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
