/*
 * Caches the views of one GroupListAdapter row plus the id of the group last bound to it.
 * GroupItemClickListener3 reads groupId from here at tap time.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GroupViewHolder {
	final GroupListAdapter adapter;

	ImageView avatar;
	TextView name;
	TextView type;
	TextView memberNum;
	TextView activityNum;
	TextView introduction;
	LinearLayout item;
	ImageView badge;
	int groupId;
	public GroupViewHolder(GroupListAdapter adapter) {
		this.adapter = adapter;

	}
}
