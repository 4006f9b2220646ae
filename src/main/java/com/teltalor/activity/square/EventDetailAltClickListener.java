/*
 * Opens EventDetailActivity with the show's activity id under "activityId", whatever the activity
 * type. RelatedDetailClickListener instead picks the screen by type.
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;

class EventDetailAltClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    EventDetailAltClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EventDetailActivity.class);
        intent.putExtra("activityId", activity.show.getActivityId());
        activity.startActivity(intent);
    }
}
