/*
 * Click handler forwarding to openShowDetail on the adapter for the bound feed item, using option
 * 3.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class StatusOption3Listener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	StatusOption3Listener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		this.adapter.openShowDetail(this.show, 3);
	}
}
