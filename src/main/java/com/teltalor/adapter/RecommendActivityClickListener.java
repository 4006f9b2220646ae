/*
 * Opens a detail screen for the bound activity from the adapter's context. Type 1 starts
 * EventDetailActivity with the id under "activityId", and any other type starts
 * TopicsDetailsActivity with the id under "id".
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.activity.square.TopicsDetailsActivity;
import com.teltalor.model.Activity2;

class RecommendActivityClickListener implements View.OnClickListener {

	final RecommendActivityAdapter owner;
	final Activity2 activity;
	
	RecommendActivityClickListener(RecommendActivityAdapter adapter, Activity2 activity) {
		this.owner = adapter;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.getType() == 1){
			owner.context.startActivity(new Intent(owner.context, EventDetailActivity.class).putExtra("activityId", activity.getId()));
		} else {
			owner.context.startActivity(new Intent(owner.context, TopicsDetailsActivity.class).putExtra("id", activity.getId()));
		}
	}

}
