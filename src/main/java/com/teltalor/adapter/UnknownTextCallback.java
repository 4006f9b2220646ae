package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * When the region request fails, the title falls back to "未知".
 */
class UnknownTextCallback implements w {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;

	UnknownTextCallback(ShowListAdapter adapter, GroundViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void a(ac error) {
		holder.titleText.setText("未知");
	}
}
