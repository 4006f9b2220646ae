/*
 * Success listener for adding a clap: it marks the feed as clapped (1), calls the adapter's
 * requestFollow with the same feed and row holder, then refreshes the list.
 */
package com.teltalor.adapter;

import com.android.volley.Response;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class DrinkAddCallback implements Response.Listener<ArrayList<Integer>> {
	final BroadcastAdapter outer;
	final Feed target;
	final ActivityItemHolder holder;

	DrinkAddCallback(final BroadcastAdapter outer, final Feed target, final ActivityItemHolder holder) {
		this.outer = outer;
		this.target = target;
		this.holder = holder;
	}

	@Override
	public void onResponse(ArrayList<Integer> response) {
		target.setClapped(1);
		outer.requestFollow(target, holder);
		// Redraws all rows so the new clapped state is shown.
		outer.notifyDataSetChanged();
	}
} // DrinkAddCallback
