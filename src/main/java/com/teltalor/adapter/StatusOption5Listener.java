/*
 * Click handler that asks the adapter to open the bound feed item's detail view, passing option 5.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class StatusOption5Listener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	StatusOption5Listener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		this.adapter.openShowDetail(this.show, 5);
	}
}
