/*
 * Appends a loaded page of topics to ArticleListActivity, advancing page by one before anything
 * else.
 */
package com.teltalor.activity.square;

import com.teltalor.model.Topic;

import java.util.ArrayList;

class ArticleListLoadSuccessListener implements com.android.volley.Response.Listener<ArrayList<Topic>> {
	final ArticleListActivity activity;

	ArticleListLoadSuccessListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Topic> response) {
		activity.page++;
		// Fewer than 20 topics triggers listView.c(); for example 20 returned skips it and 7
		// returned calls it.
		if (response.size() < 20)
			activity.listView.c();

		activity.articles.addAll(response);

		activity.listView.d();
		activity.adapter.notifyDataSetChanged();
	}
}
