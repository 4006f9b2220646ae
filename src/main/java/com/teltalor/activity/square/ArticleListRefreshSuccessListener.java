/*
 * Replaces ArticleListActivity's articles with a freshly fetched first page, resets page to 1 and
 * records the first topic's id through two dao setters.
 */
package com.teltalor.activity.square;

import com.teltalor.model.Topic;

import java.util.ArrayList;
import java.util.Date;

class ArticleListRefreshSuccessListener implements com.android.volley.Response.Listener<ArrayList<Topic>> {
	final ArticleListActivity activity;

	ArticleListRefreshSuccessListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ArrayList<Topic> response) {
		activity.articles.clear();
		activity.page = 1;
		activity.dao.setSquareArticle(response.get(0).getId());
		activity.dao.setSquareArticles(response.get(0).getId());

		// A full page of 20 or more passes the activity to setPullLoadEnable; a shorter page calls
		// c() instead.
		if (response.size() < 20) {
			activity.listView.c();
		} else {
			activity.listView.setPullLoadEnable(activity);
		}

		activity.articles.addAll(response);

		activity.listView.a(new Date());
		activity.listView.d();
		activity.adapter.notifyDataSetChanged();
	}
}
