package com.teltalor.adapter;

import com.teltalor.model.Feed;

/**
 * Only a 409 response is handled. All other errors are ignored.
 */
final class DrinkErrorListener implements com.a.a.w {
    final EventAdapter adapter;
    final Feed item;
    final FeedItemViewHolder holder;

    DrinkErrorListener(EventAdapter adapter, Feed item, FeedItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void a(com.a.a.ac error) {
        // error.a can be null, so it is checked before its code is read.
        com.a.a.m response = error.a;
        // HTTP 409 Conflict
        if ((response != null) && (response.a == 409))
            adapter.refreshItem(item, holder);
    }
}
