/*
 * After a demand is published, opens the demand list with a need_delay extra of 1, then finishes
 * this screen and dismisses the submit dialog.
 */
package com.teltalor.activity.stadium;

import android.content.Intent;

import com.android.volley.Response;

class PublishDemandSuccessCallback implements Response.Listener<Object> {
	final PublishDemandActivity activity;

	PublishDemandSuccessCallback(PublishDemandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		Intent intent = new Intent();
		intent.putExtra("need_delay",1);
		intent.setClass(activity, MyDemandActivity.class);
		activity.startActivity(intent);
		activity.finish();
		// This still runs after finish(), because finish() only schedules the activity's teardown.
		activity.submitDialog.dismiss();
	}
}
