package com.teltalor.activity.activity;

import java.util.Date;
import java.util.List;

class EventListLoadMoreCallback implements com.a.a.x<Object> {
    final EventListActivity activity;

    EventListLoadMoreCallback(EventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        ++activity.pageIndex;
        final List response = (List) o;

        if (response.size() >= activity.pageSize && response.size() <= activity.pageSize) {
            activity.listView.setPullLoadEnable(activity);
        } else {
            activity.listView.c();
        }

        activity.listView.a(new Date());
        // Appends to the existing events without clearing them.
        activity.events.addAll(response);
        activity.adapter.notifyDataSetChanged();
    }
}
