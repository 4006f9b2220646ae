/*
 * Click handler that starts EventDetailActivity from the adapter's context, passing the bound feed
 * item's getActivityId value under the activityId extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.model.Feed;

class EventDetailClickListener22 implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	EventDetailClickListener22(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		this.adapter.context.startActivity(new Intent(this.adapter.context, EventDetailActivity.class).putExtra("activityId", this.show.getActivityId()));
	}
}
