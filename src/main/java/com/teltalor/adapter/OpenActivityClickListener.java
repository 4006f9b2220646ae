/*
 * Builds the Intent from the list adapter's context and passes the row's id under the activityId
 * extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityDetailActivity;
import com.teltalor.model.Activity2;

/**
 * Opens the detail screen for one Activity2 row.
 */
final class OpenActivityClickListener implements View.OnClickListener {
    final ActivityListAdapter adapter;
    final Activity2 activity;

    OpenActivityClickListener(ActivityListAdapter adapter, Activity2 activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // putExtra returns the same Intent, so building it, adding the extra and starting it
        // happen in one chain.
        adapter.context.startActivity(new Intent(adapter.context, ActivityDetailActivity.class).putExtra("activityId", activity.getId()));
    }
}
