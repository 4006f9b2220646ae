/*
 * Click handler that opens EventDetailActivity for the bound feed item. The item's activity id
 * goes under the activityId extra, and the adapter's context starts it.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.model.Feed;

class EventDetailClickListener2 implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	EventDetailClickListener2(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		this.adapter.context.startActivity(new Intent(this.adapter.context, EventDetailActivity.class).putExtra("activityId", this.show.getActivityId()));
	}
}
