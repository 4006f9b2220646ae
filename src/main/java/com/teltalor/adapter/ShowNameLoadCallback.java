/*
 * Success handler for a feed row's region lookup. It shows the name of the first returned region
 * in the row's city text.
 */
package com.teltalor.adapter;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.Region;

class ShowNameLoadCallback implements Response.Listener<ArrayList<Region>> {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;

	ShowNameLoadCallback(ShowListAdapter adapter, GroundViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onResponse(ArrayList<Region> names) {
		// The list must hold at least one region, because get(0) on an empty list throws.
		this.holder.cityText.setText(names.get(0).getName());
	}
}
