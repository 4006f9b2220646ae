/*
 * Click listener that calls the adapter's openShowDetail for its bound feed item, with option
 * value 2.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class StatusOption2CListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	StatusOption2CListener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		this.adapter.openShowDetail(this.show, 2);
	}
}
