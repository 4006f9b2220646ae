/*
 * Success listener for cancelling a clap: it sets the feed's clapped flag to 0, calls
 * requestFollow with the same feed and holder, refreshes all rows and shows a short toast.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class DrinkCancelCallback implements Response.Listener<ArrayList<Integer>> {
	final BroadcastAdapter outer;
	final Feed target;
	final ActivityItemHolder holder;

	DrinkCancelCallback(final BroadcastAdapter outer, final Feed target, final ActivityItemHolder holder) {
		this.outer = outer;
		this.target = target;
		this.holder = holder;
	}

	@Override
	public void onResponse(ArrayList<Integer> response) {
		target.setClapped(0);
		outer.requestFollow(target, holder);
		outer.notifyDataSetChanged();
		// Uses outer.activity as the toast context, so the adapter's activity must still be set
		// when the response arrives.
		Toast.makeText(outer.activity, "取消喝彩成功", Toast.LENGTH_SHORT).show();
	}
} // DrinkCancelCallback
