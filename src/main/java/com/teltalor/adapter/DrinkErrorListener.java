package com.teltalor.adapter;

import com.teltalor.model.Feed;

/**
 * Only a 409 response is handled. All other errors are ignored.
 */
final class DrinkErrorListener implements com.android.volley.Response.ErrorListener {
    final EventAdapter adapter;
    final Feed item;
    final FeedItemViewHolder holder;

    DrinkErrorListener(EventAdapter adapter, Feed item, FeedItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // error.networkResponse can be null, so it is checked before its code is read.
        com.android.volley.NetworkResponse response = error.networkResponse;
        // HTTP 409 Conflict
        if ((response != null) && (response.statusCode == 409))
            adapter.refreshItem(item, holder);
    }
}
