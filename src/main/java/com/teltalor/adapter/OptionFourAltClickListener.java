/*
 * Click handler that asks the adapter's showDetail to open this topic at image index 4; the topic
 * is fixed when the listener is built.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes image index 4, the same index as OptionFourClickListener.
 */
class OptionFourAltClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionFourAltClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        owner.showDetail(topic, 4);
    }
}
