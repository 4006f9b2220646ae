package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * On any load error the title shows the placeholder "未知" (unknown).
 */
class ShowNameErrorCallback implements w {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;

	ShowNameErrorCallback(ShowListAdapter adapter, GroundViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void a(ac error) {
		this.holder.titleText.setText("未知");
	}
}
