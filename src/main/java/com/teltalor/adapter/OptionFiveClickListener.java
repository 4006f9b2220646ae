package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes image index 5 to showDetail; this is the highest index used here.
 */
class OptionFiveClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionFiveClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        owner.showDetail(topic, 5);
    }
}
