/*
 * Opens ActivityDetailActivity for one Activity2 when its row in MineActivityAdapter is clicked.
 * It passes the activity's id under the "activityId" extra and starts the screen from the
 * adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

class ActivityClickListener5 implements View.OnClickListener {
	final MineActivityAdapter adapter;
	final Activity2 activity;

	ActivityClickListener5(MineActivityAdapter adapter, Activity2 activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context,
				ActivityDetailActivity.class).putExtra("activityId",
				activity.getId()));

	}
}
