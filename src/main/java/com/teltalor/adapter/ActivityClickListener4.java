/*
 * Click handler for one homepage activity entry: it opens a detail screen for that activity from
 * the adapter's context, passing the activity's id as the "activityId" extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.ActivityPersonalActivity;
import com.teltalor.model.Activity2;

class ActivityClickListener4 implements View.OnClickListener {
	final HomepageAdapter adapter;
	final Activity2 activity;

	ActivityClickListener4(HomepageAdapter adapter, Activity2 activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only type 0 opens ActivityDetailActivity; every other type, such as 1, opens
		// ActivityPersonalActivity.
		if (activity.getType() == 0) {
			adapter.context.startActivity(new Intent(adapter.context, ActivityDetailActivity.class)
					.putExtra("activityId", activity.getId()));
		} else {
			// 约练详情
			adapter.context.startActivity(new Intent(adapter.context, ActivityPersonalActivity.class)
					.putExtra("activityId", activity.getId()));
		}
	}
}
