/*
 * Click handler for an event card row: it opens EventDetailActivity, passing the card's activity
 * id as the "activityId" extra, and starts it from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.model.Activity2;

class EventDetailClickListener implements View.OnClickListener {
	final ChatAdapter adapter;
	final Activity2 activityInfo;
	EventDetailClickListener(ChatAdapter adapter, Activity2 activityInfo) {
		this.adapter = adapter;
		this.activityInfo = activityInfo;
	}
	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context,
				EventDetailActivity.class).putExtra("activityId", activityInfo.getId()));
	}
	
}
