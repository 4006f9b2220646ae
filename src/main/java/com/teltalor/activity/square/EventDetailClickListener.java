/*
 * Click handler that always starts EventDetailActivity, passing the current show's activity id as
 * the "activityId" extra.
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;

class EventDetailClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    EventDetailClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EventDetailActivity.class);
        intent.putExtra("activityId", activity.show.getActivityId());
        activity.startActivity(intent);
    }
}
