/*
 * Success handler for a clap request. It ignores the returned list and starts a new thread running
 * ClapBackgroundTask, which reloads likes and then marks the item clapped.
 */
package com.teltalor.adapter;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.Feed;

class ClapRequestCallback implements Response.Listener<ArrayList<Integer>> {

	final ShowListAdapter adapter;
	final Feed show;
	final GroundViewHolder holder;
	ClapRequestCallback(ShowListAdapter adapter, Feed show, GroundViewHolder holder) {
		this.adapter = adapter;
		this.show = show;
		this.holder = holder;
	}

	@Override
	public void onResponse(ArrayList<Integer> res) {
		new Thread(new ClapBackgroundTask(this)).start();
	}
}
