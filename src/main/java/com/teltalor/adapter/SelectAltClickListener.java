/*
 * When clicked, passes its fixed feed to ShowListAdapter.openShowDetail with a second argument of
 * 0, the same call SelectClickListener makes.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class SelectAltClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed feed;

	SelectAltClickListener(ShowListAdapter adapter, Feed feed) {
		this.adapter = adapter;
		this.feed = feed;
	}

	@Override
	public void onClick(View v) {
		adapter.openShowDetail(feed, 0);
	}
}
