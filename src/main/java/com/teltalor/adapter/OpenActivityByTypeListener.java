/*
 * Click handler that opens a screen chosen by the activity's type code and passes the activity id
 * along. Types 0 and 1 open ActivityDetailActivity, types 3 and 4 open ActivityPersonalActivity,
 * and type 2 opens TopicsDetailsActivity. Any other type does nothing. Every branch starts its
 * screen from the adapter's activity.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.ActivityPersonalActivity;
import com.teltalor.activity.square.TopicsDetailsActivity;
import com.teltalor.model.Activity2;

class OpenActivityByTypeListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Activity2 activity;

	OpenActivityByTypeListener(final BroadcastAdapter outer, final Activity2 activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.getType() == 2) {
			final Intent intent = new Intent(outer.activity, TopicsDetailsActivity.class);
			// This branch stores the id under the key "id", while every other branch uses
			// "activityId", so a key change must be made per branch.
			intent.putExtra("id", activity.getId());
			outer.activity.startActivity(intent);
		} else if (activity.getType() == 1) {
			final Intent intent = new Intent(outer.activity, ActivityDetailActivity.class);
			intent.putExtra("activityId", activity.getId());
			outer.activity.startActivity(intent);
		} else if (activity.getType() == 4) {
			final Intent intent = new Intent(outer.activity, ActivityPersonalActivity.class);
			intent.putExtra("activityId", activity.getId());
			outer.activity.startActivity(intent);
		} else if (activity.getType() == 3) {
			final Intent intent = new Intent(outer.activity, ActivityPersonalActivity.class);
			intent.putExtra("activityId", activity.getId());
			outer.activity.startActivity(intent);
		} else if (activity.getType() == 0) {
			final Intent intent = new Intent(outer.activity, ActivityDetailActivity.class);
			intent.putExtra("activityId", activity.getId());
			outer.activity.startActivity(intent);
		}
	}
} // OpenActivityByTypeListener
