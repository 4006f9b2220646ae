/*
 * Row click handler of ActivityListAdapter2. It opens ActivityDetailActivity for the row's
 * Activity2, passing its id as activityId and its cover image as cover_image.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

class ActivityListClickListener implements View.OnClickListener {
    final Activity2 activity;
    final ActivityListAdapter2 parent;

    ActivityListClickListener(final ActivityListAdapter2 listener, Activity2 activity2) {
        this.parent = listener;
        this.activity = activity2;
    }
    
    @Override
	public void onClick(View v) {
        // A show-status alias of 4 makes the click do nothing; any other value opens the detail
        // screen.
        if (activity.getShowStatusAlias() != 4) {
            parent.context.startActivity(new Intent(parent.context,
                    ActivityDetailActivity.class).putExtra(
                    "activityId", activity.getId()).putExtra("cover_image", activity.getCoverImage()));
        }
	}
}
