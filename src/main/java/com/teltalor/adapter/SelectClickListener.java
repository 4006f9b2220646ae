/*
 * When clicked, passes its fixed feed to ShowListAdapter.openShowDetail with a second argument of
 * 0, whereas SelectIndexClickListener passes 1.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class SelectClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed feed;

	SelectClickListener(ShowListAdapter adapter, Feed feed) {
		this.adapter = adapter;
		this.feed = feed;
	}

	@Override
	public void onClick(View v) {
		adapter.openShowDetail(feed, 0);
	}
}
