/*
 * Click handler that asks the adapter's showDetail to open this topic at image index 0; the topic
 * is fixed when the listener is built.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes image index 0, the same index as OptionZeroClickListener.
 */
class OptionZeroAltClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionZeroAltClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        owner.showDetail(topic, 0);
    }
}
