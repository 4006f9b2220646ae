/*
 * Applies a fresh word-search result. It toggles between resultList and a city-has-no-activities
 * message, replaces the results, and restarts paging at 2.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.model.Activity2;

import java.util.ArrayList;
import java.util.Date;

class SearchWordLoadSuccessListener implements
		com.android.volley.Response.Listener<ArrayList<Activity2>> {
	final SearchWordActivity activity;

	SearchWordLoadSuccessListener(SearchWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Activity2> activities) {
		if (activities.size() == 0) {
			activity.noResultView.setVisibility(View.VISIBLE);
			activity.noResultView.setText("当前城市暂无对应的活动");
			activity.resultList.setVisibility(View.GONE);
		} else {
			activity.noResultView.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
		}
		// The results are cleared and refilled even when empty, and pageIndex resets to 2 after
		// page 1.
		activity.activities.clear();
		activity.pageIndex = 2;
		activity.activities.addAll(activities);
		activity.adapter.notifyDataSetChanged();
		activity.resultList.a(new Date());
		// Only a short first page calls c(); unlike the sport search, a full page does not enable
		// pull-to-load here.
		if (activities.size() < activity.pageSize) {
			activity.resultList.c();
		}
	}
}
