/*
 * Row click handler for EventListAdapter that opens EventDetailActivity for one event, passing its
 * id as the "activityId" extra through the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.model.Activity2;

class EventItemClickListener implements View.OnClickListener {

    final EventListAdapter adapter;
    final Activity2 event;

    EventItemClickListener(EventListAdapter adapter, Activity2 event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, EventDetailActivity.class);
        // The extra keeps whatever type getId returns, so the detail screen must read it with the
        // matching getter.
        intent.putExtra("activityId", event.getId());
        adapter.context.startActivity(intent);
    }
}
