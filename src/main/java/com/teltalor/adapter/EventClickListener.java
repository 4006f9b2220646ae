/*
 * Starts the event detail screen for one Cover through the owning adapter's context, passing its
 * id narrowed to int as the "activityId" extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.EventDetailActivity;
import com.teltalor.model.Cover;

class EventClickListener implements View.OnClickListener {
    final EventAdapter2 adapter;
    final Cover event;

    EventClickListener(EventAdapter2 adapter, Cover event) {
        this.adapter = adapter;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, EventDetailActivity.class).putExtra("activityId", (int) event.getId()));
    }
}
