/*
 * Click handler that calls the adapter's cancelClap with the topic and row holder captured at
 * construction.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class ShowDetailClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;
    private final TopicViewHolder holder;

    ShowDetailClickListener(TopicListAdapter owner, Feed topic, TopicViewHolder holder) {
        this.owner = owner;
        this.topic = topic;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        owner.cancelClap(topic, holder);
    }
}
