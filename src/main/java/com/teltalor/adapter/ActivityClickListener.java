/*
 * Opens ActivityDetailActivity for one activity when its row is tapped, using the owning adapter's
 * context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

class ActivityClickListener implements android.view.View.OnClickListener {
    final ActivityAdapter owner;
    final Activity2 activity;

    ActivityClickListener(ActivityAdapter activityAdapter1, Activity2 activity1) {
        owner = activityAdapter1;
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // The detail screen gets the activity's id under the extra key activityId.
        owner.context.startActivity((new Intent(owner.context, ActivityDetailActivity.class)).putExtra("activityId", activity.getId()));
    }
}
