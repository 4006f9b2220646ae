/*
 * Click handler that asks the adapter's showDetail to open this topic at image index 1; the topic
 * is fixed when the listener is built.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes image index 1, the same index as OptionOneClickListener.
 */
class OptionOneAltClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionOneAltClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        owner.showDetail(topic, 1);
    }
}
