package com.teltalor.adapter;

import com.a.a.x;
import com.teltalor.model.Region;

import java.util.ArrayList;

/**
 * Puts the first region's name into titleText. The result must hold at least one region.
 */
class SetTextCallback implements x<ArrayList<Region>> {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;

	SetTextCallback(ShowListAdapter adapter, GroundViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void a(ArrayList<Region> ret) {
		holder.titleText.setText(ret.get(0).getName());
	}
}
