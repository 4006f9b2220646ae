/*
 * Opens the detail screen that matches the show's activity type. Type 2 opens
 * TopicsDetailsActivity with the id under "id", 0 opens ActivityDetailActivity, and any other
 * value opens EventDetailActivity, both with "activityId".
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.activity.activity.EventDetailActivity;

class RelatedDetailClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    RelatedDetailClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Example: type 1 falls to the else branch and then to EventDetailActivity, since only 0
        // selects ActivityDetailActivity.
        if (activity.show.getActivityType() == 2) {
            intent = new Intent(activity, TopicsDetailsActivity.class);
            intent.putExtra("id", activity.show.getActivityId());
            activity.startActivity(intent);
        } else {
            if (activity.show.getActivityType() == 0) {
                intent = new Intent(activity, ActivityDetailActivity.class);
            } else {
                intent = new Intent(activity, EventDetailActivity.class);
            }
            intent.putExtra("activityId", activity.show.getActivityId());
            activity.startActivity(intent);
        }
    }
}
