/*
 * Click handler that starts EventDetailActivity from the adapter's activity with the activity id
 * as the activityId extra; its body is identical to OpenEventDetailListener.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.model.Activity2;

class OpenEventDetailBListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final Activity2 activity;

	OpenEventDetailBListener(final BroadcastAdapter outer, final Activity2 activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(outer.activity, EventDetailActivity.class);
		intent.putExtra("activityId", activity.getId());
		outer.activity.startActivity(intent);
	}
} // OpenEventDetailBListener
