package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes the fixed image index 0 to showDetail; only that index sets the listener classes
 * apart.
 */
class OptionZeroClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionZeroClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        // Several other listener classes also pass index 0.
        owner.showDetail(topic, 0);
    }
}
