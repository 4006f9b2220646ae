/*
 * Click handler that asks the adapter to open the bound feed item's detail view, passing option 2.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class StatusOption2BListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	StatusOption2BListener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		this.adapter.openShowDetail(this.show, 2);
	}
}
