/*
 * Handles the first event-detail response. It stores the event, updates the apply button and
 * bottom bar, and attaches the header. It then builds a new EventAdapter over the activity's
 * shared lists and wires the list's pull and scroll callbacks to the activity. Last, it calls
 * fetchData, so the header must be in place before that request starts.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.R;
import com.teltalor.adapter.EventAdapter;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

/**
 * Callback for first load.
 */
class EventDetailFirstLoadCallback implements com.android.volley.Response.Listener<ArrayList<Activity2>> {
    final EventDetailActivity activity;

    EventDetailFirstLoadCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> data) {
        // Only element 0 is used, and an empty list throws here.
        activity.event = data.get(0);

        activity.updateApplyButton();

        // Signable 1 shows the bottom bar, and any other value hides it.
        if (activity.event.getSignable() == 1) {
            activity.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            activity.bottomLayout.setVisibility(View.GONE);
        }

        activity.listView = (XStickyListHeadersListView) activity.findViewById(R.id.listView);
        activity.addHeader();

        // count is zero only before the first successful load, so b takes off the header a later
        // load attaches again.
        if (activity.count != 0) {
            activity.listView.b(activity.headerView);
        }
        activity.listView.a(activity.headerView);

        // Count is bumped after attaching, so any later load sees a non-zero count.
        activity.count++;

        // Each load replaces the shows.
        activity.participants.clear();
        activity.participants.addAll(activity.event.getShowsList());
        // Each load builds a new adapter over the same participants and joinInfos lists and passes
        // in the current loadingMore and loadingHeader values.
        activity.adapter = new EventAdapter(activity, activity.listView, activity.participants,
                activity.event, 0, activity.joinInfos, activity.loadingMore, activity.loadingHeader);

        activity.listView.setAdapter(activity.adapter);
        activity.listView.setPullLoadEnable(activity);
        activity.listView.setPullRefreshEnable(activity);
        activity.listView.setOnScrollListener(activity);

        activity.fetchData();
    }
}
