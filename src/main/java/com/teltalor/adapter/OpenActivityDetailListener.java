/*
 * Click handler for ActivityListAdapter rows that opens ActivityDetailActivity for the row's
 * activity, passing its id as the activityId extra and starting it from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

class OpenActivityDetailListener implements View.OnClickListener {
	final ActivityListAdapter outer;
	final Activity2 activity;

	OpenActivityDetailListener(final ActivityListAdapter outer, final Activity2 activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(outer.context, ActivityDetailActivity.class);
		intent.putExtra("activityId", activity.getId());
		outer.context.startActivity(intent);
	}
} // OpenActivityDetailListener
