/*
 * Click handler bound to one feed item; any click asks the owning adapter to show its fragment for
 * that item with index 2.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

final class ActionClick2Listener implements View.OnClickListener {
    final EventAdapter adapter;
    final Feed item;

    ActionClick2Listener(EventAdapter adapter, Feed feed) {
        this.adapter = adapter;
        this.item = feed;
    }

    @Override
    public void onClick(View view) {
        adapter.showFragment(item, 2);
    }
}
