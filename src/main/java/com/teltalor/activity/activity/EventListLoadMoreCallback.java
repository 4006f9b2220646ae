/*
 * Appends a further page of events. pageIndex goes up by 1, events grow by the response, and the
 * adapter redraws. Pull-to-load stays enabled only when the page holds exactly pageSize items, and
 * any other size calls c().
 */
package com.teltalor.activity.activity;

import java.util.Date;
import java.util.List;

class EventListLoadMoreCallback implements com.android.volley.Response.Listener<Object> {
    final EventListActivity activity;

    EventListLoadMoreCallback(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        ++activity.pageIndex;
        final List response = (List) o;

        if (response.size() >= activity.pageSize && response.size() <= activity.pageSize) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.c();
        }

        activity.listView.a(new Date());
        activity.events.addAll(response);
        activity.adapter.notifyDataSetChanged();
    }
}
