/*
 * Replaces NewShowActivity's shows with a freshly fetched first page, resets page to 1, stores the
 * first feed's id through two dao setters and dismisses the loading dialog.
 */
package com.teltalor.activity.square;

import android.view.View;

import com.teltalor.model.Feed;

import java.util.ArrayList;
import java.util.Date;

class NewShowRefreshSuccessListener implements com.android.volley.Response.Listener<ArrayList<Feed>> {
	final NewShowActivity activity;

	NewShowRefreshSuccessListener(NewShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Feed> response) {
		// A null or empty response is skipped entirely, so the old list stays and the loading
		// dialog is not dismissed here.
		if (response != null && response.size() > 0) {
			activity.shows.clear();
			activity.page = 1;
			activity.dao.setSquareShow(response.get(0).getId());
			activity.dao.setSquareShows(response.get(0).getId());
			activity.listView.setVisibility(View.VISIBLE);

			if (response.size() < 20) {
				activity.listView.c();
			} else {
				activity.listView.setPullLoadEnable(activity);
			}

			activity.shows.addAll(response);
			activity.listView.a(new Date());
			activity.adapter.notifyDataSetChanged();
			activity.loadingDialog.dismiss();
		}
	}
}
