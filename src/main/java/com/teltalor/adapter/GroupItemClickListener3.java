/*
 * Opens GroupDetailActivity with flag 0 and a group id for a GroupListAdapter row. The id is read
 * from the holder at tap time, so after recycling it is the id the holder was last bound to.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalor.activity.ground.GroupDetailActivity;

class GroupItemClickListener3 implements OnClickListener {
	final GroupViewHolder holder;
	final GroupListAdapter adapter ;

	GroupItemClickListener3(GroupListAdapter adapter, GroupViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The activity is started from the adapter's context, which GroupListAdapter keeps
		// package-private for this use.
		Intent intent = new Intent(adapter.context, GroupDetailActivity.class);
		intent.putExtra("flag", 0);
		intent.putExtra("groupId", holder.groupId);
		adapter.context.startActivity(intent);
	}

}
