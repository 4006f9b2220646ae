package com.teltalor.adapter;

import java.util.ArrayList;

import com.a.a.x;
import com.teltalor.model.Feed;

/**
 * On a clap response, starts a new thread to refresh the claps and mark the show clapped.
 */
class ClapRequestCallback implements x<ArrayList<Integer>> {

	final ShowListAdapter adapter;
	final Feed show;
	final GroundViewHolder holder;
	ClapRequestCallback(ShowListAdapter adapter, Feed show, GroundViewHolder holder) {
		this.adapter = adapter;
		this.show = show;
		this.holder = holder;
	}

	@Override
	public void a(ArrayList<Integer> res) {
		new Thread(new ClapBackgroundTask(this)).start();
	}
}
