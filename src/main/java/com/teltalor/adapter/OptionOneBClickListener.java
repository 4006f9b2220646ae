package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

/**
 * Passes report option 1 to showReportDialog, like the other option-1 listeners.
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
        owner.showReportDialog(topic, 1);
    }
}
