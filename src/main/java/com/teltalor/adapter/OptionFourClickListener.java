package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes the fixed report option 4 to showReportDialog for this topic.
 */
class OptionFourClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    OptionFourClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        owner.showReportDialog(topic, 4);
    }
}
