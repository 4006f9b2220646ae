/*
 * Fills a feed row's clap section once the clap list arrives. It stores the list on the adapter
 * and on the feed item, shows or hides the header and count, binds a new avatar grid adapter, and
 * styles the clap button from the item's clapped flag.
 */
package com.teltalor.adapter;

import java.util.ArrayList;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.model.Clap;
import com.teltalor.model.Feed;

class ClapLoadCallback implements Response.Listener<ArrayList<Clap>> {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;
	final Feed show;

	ClapLoadCallback(ShowListAdapter adapter, GroundViewHolder holder, Feed show) {
		this.adapter = adapter;
		this.holder = holder;
		this.show = show;
	}

	@Override
	public void onResponse(ArrayList<Clap> claps) {
		// Each response overwrites this shared adapter field, so it holds whichever row's list
		// arrived last.
		this.adapter.clapUsers = claps;
		if (this.adapter.clapUsers.size() == 0) {
			this.holder.headerLayout.setVisibility(View.GONE);
		} else {
			this.holder.headerLayout.setVisibility(View.VISIBLE);
		}
		// The count is written only when there are more than six claps: 8 claps show "8 喝彩", while
		// 6 or fewer leave the text view as it was.
		if (this.adapter.clapUsers.size() > 6) {
			this.holder.clapNumText.setVisibility(View.VISIBLE);
			this.holder.clapNumText.setText(this.adapter.clapUsers.size() + " 喝彩");
		}
		ClapAvatarAdapter adapter1 = new ClapAvatarAdapter(this.adapter.context, this.adapter.clapUsers);
		this.holder.clapAvatarGrid.setAdapter(adapter1);
		this.show.setClaps(this.adapter.clapUsers);
		adapter1.notifyDataSetChanged();
		// Only a flag of exactly 1 counts as clapped; 0 or any other value gets the outlined icon
		// style.
		if (this.show.getClapped() == 1) {
			this.holder.clapText.setText("喝彩了");
			this.holder.icon.setVisibility(View.GONE);
			this.holder.clapText.setVisibility(View.VISIBLE);
			this.holder.clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);
		} else {
			this.holder.clapText.setVisibility(View.GONE);
			this.holder.icon.setVisibility(View.VISIBLE);
			this.holder.clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
			this.holder.icon.setBackgroundResource(R.drawable.icon_clap);
		}
	}
}
