package com.teltalor.activity.activity;

/**
 * Callback for fetch more data failed.
 */
class EventDetailLoadMoreErrorCallback implements com.a.a.w {
    final EventDetailActivity activity;

    EventDetailLoadMoreErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        com.a.a.m httpError = error.a;

        // Only a 404 stops join info paging; e() runs on every failure.
        if (httpError != null && httpError.a == 404) {
            activity.loadingMore = false;
            activity.adapter.notifyDataSetChanged();
        }
        activity.listView.e();
    }
}
