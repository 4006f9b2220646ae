package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes the fixed image index 1 to showDetail for this topic.
 */
class OptionOneClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionOneClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        owner.showDetail(topic, 1);
    }
}
