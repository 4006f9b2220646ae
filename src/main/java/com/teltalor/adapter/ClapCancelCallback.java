/*
 * Success handler for cancelling a clap on a feed item. It resets the item's clapped flag to 0,
 * shows a short "cancel succeeded" toast, and then reloads the row's likes through the adapter.
 */
package com.teltalor.adapter;

import java.util.ArrayList;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.model.Feed;

class ClapCancelCallback implements Response.Listener<ArrayList<Integer>> {
	final ShowListAdapter adapter;
	final Feed show;
	final GroundViewHolder holder;

	ClapCancelCallback(ShowListAdapter adapter, Feed show, GroundViewHolder holder) {
		this.adapter = adapter;
		this.show = show;
		this.holder = holder;
	}

	@Override
	public void onResponse(ArrayList<Integer> res) {
		this.show.setClapped(0);
		Toast.makeText(this.adapter.context, "取消喝彩成功", Toast.LENGTH_SHORT).show();
		this.adapter.loadLikes(this.show, this.holder);
	}
}
