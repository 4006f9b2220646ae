package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes image index 1 to showDetail, like the other option-1 listeners.
 */
class OptionOneBClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionOneBClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        owner.showDetail(topic, 1);
    }
}
