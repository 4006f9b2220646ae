/*
 * Opens ActivityDetailActivity like OpenActivityDetailListener but also adds a currentPage extra
 * of 1, so the two listeners differ only in that extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

class OpenActivityDetailPagedListener implements View.OnClickListener {
	final ActivityListAdapter outer;
	final Activity2 activity;

	OpenActivityDetailPagedListener(final ActivityListAdapter outer, final Activity2 activity) {
		this.outer = outer;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(outer.context, ActivityDetailActivity.class);
		// putExtra returns the same Intent, so the chained call adds both extras to the intent
		// started below.
		intent.putExtra("activityId", activity.getId())
				.putExtra("currentPage", 1);
		outer.context.startActivity(intent);
	}
} // OpenActivityDetailPagedListener
