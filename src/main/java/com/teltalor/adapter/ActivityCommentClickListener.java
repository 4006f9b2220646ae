/*
 * Opens the activity detail screen for one Activity2 row when its comment control is tapped,
 * starting it from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

class ActivityCommentClickListener implements View.OnClickListener {
    final ActivityListAdapter adapter;
    final Activity2 item;

    ActivityCommentClickListener(ActivityListAdapter adapter, Activity2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Besides the item id, the detail screen always gets a fixed currentPage extra of 2.
        adapter.context.startActivity(new Intent(adapter.context, ActivityDetailActivity.class)
                .putExtra("activityId", item.getId())
                .putExtra("currentPage", 2));
    }
}
