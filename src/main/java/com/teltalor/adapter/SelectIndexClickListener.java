/*
 * When clicked, passes its fixed feed to ShowListAdapter.openShowDetail with a second argument of
 * 1, where the other two select listeners pass 0.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class SelectIndexClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed feed;

	SelectIndexClickListener(ShowListAdapter adapter, Feed feed) {
		this.adapter = adapter;
		this.feed = feed;
	}

	@Override
	public void onClick(View v) {
		adapter.openShowDetail(feed, 1);
	}
}
