package com.teltalor.activity.activity;

/**
 * Callback for fetch more data failed.
 */
class EventDetailMoreLoadErrorCallback implements com.a.a.w {
    final EventDetailActivity activity;

    EventDetailMoreLoadErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        com.a.a.m httpResponse = error.a;

        // Only a 404 stops header paging; other errors, or no response at all, keep the state.
        if (httpResponse != null && httpResponse.a == 404) {
            activity.loadingHeader = false;
            activity.adapter.notifyDataSetChanged();
        }
        activity.listView.e();
    }
}
