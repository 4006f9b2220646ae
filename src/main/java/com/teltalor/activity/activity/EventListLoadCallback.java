/*
 * Handles the first page of the event list. It resets pageIndex to 0, replaces events with the
 * response, refreshes the adapter and dismisses the loading dialog.
 */
package com.teltalor.activity.activity;

import java.util.Date;
import java.util.List;

class EventListLoadCallback implements com.android.volley.Response.Listener<Object> {
    final EventListActivity activity;

    EventListLoadCallback(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        final List response = (List) o;

        // Both bounds hold only when the size equals pageSize. For example, with pageSize 10, 10
        // items keep pull-to-load enabled, and 9 or 11 call c().
        if (response.size() >= activity.pageSize && response.size() <= activity.pageSize) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.c();
        }

        activity.pageIndex = 0;
        activity.events.clear();
        activity.listView.a(new Date());
        activity.events.addAll(response);
        activity.adapter.notifyDataSetChanged();

        activity.loadingDialog.dismiss();
    }
}
