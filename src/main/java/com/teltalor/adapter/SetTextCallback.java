package com.teltalor.adapter;

import com.android.volley.Response;
import com.teltalor.model.Region;

import java.util.ArrayList;

/**
 * Puts the first region's name into cityText. The result must hold at least one region.
 */
class SetTextCallback implements Response.Listener<ArrayList<Region>> {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;

	SetTextCallback(ShowListAdapter adapter, GroundViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onResponse(ArrayList<Region> ret) {
		holder.cityText.setText(ret.get(0).getName());
	}
}
