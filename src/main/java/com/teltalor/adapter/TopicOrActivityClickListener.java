/*
 * Click handler that routes to one of two detail screens by the bound feed item's activity type,
 * in both cases passing the item's activity id.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.square.TopicsDetailsActivity;
import com.teltalor.model.Feed;

class TopicOrActivityClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	TopicOrActivityClickListener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		// Type 2 opens TopicsDetailsActivity with the id under the key "id"; every other type,
		// such as 0 or 1, opens ActivityDetailActivity with it under "activityId".
		if (this.show.getActivityType() == 2) {
			this.adapter.context.startActivity(new Intent(this.adapter.context, TopicsDetailsActivity.class).putExtra("id", this.show.getActivityId()));
		} else {
			this.adapter.context.startActivity(new Intent(this.adapter.context, ActivityDetailActivity.class).putExtra("activityId", this.show.getActivityId()));
		}
	}
}
