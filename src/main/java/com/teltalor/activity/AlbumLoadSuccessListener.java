/*
 * Applies a successful first album page. The response replaces the staging list otherPhotos, which
 * sets the empty view and pull mode, and is then copied into photos, the list the adapter shows.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.model.Feed;

import java.util.ArrayList;

class AlbumLoadSuccessListener implements com.android.volley.Response.Listener<ArrayList<Feed>> {
	final AlbumActivity activity;

	AlbumLoadSuccessListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Feed> response) {
		activity.otherPhotos.clear();
		activity.otherPhotos.addAll(response);
		if (activity.otherPhotos.size() == 0) {
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.emptyView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
		}
		// A short page means nothing more to load, e.g. with pageSize 20, 12 items gives
		// PULL_FROM_START and 20 items gives BOTH.
		if (activity.otherPhotos.size() < activity.pageSize) {
			activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		}
		// After each fresh load the page counter restarts at 2, because page 1 is now shown.
		activity.page = 2;
		// photos is cleared and refilled from otherPhotos before notifying, so the adapter never
		// sees a partial list.
		activity.photos.clear();
		activity.listView.j();
		activity.photos.addAll(activity.otherPhotos);
		activity.adapter.notifyDataSetChanged();
	}
}
