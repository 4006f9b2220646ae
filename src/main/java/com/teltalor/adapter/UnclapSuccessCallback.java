/*
 * Success callback for an unclap request: it clears the topic's clapped flag, shows a toast and
 * asks the adapter to redraw the row's clap area.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class UnclapSuccessCallback implements Response.Listener<ArrayList<Integer>> {
    private final TopicListAdapter owner;
    private final Feed topic;
    private final TopicViewHolder holder;

    UnclapSuccessCallback(TopicListAdapter owner, Feed topic, TopicViewHolder holder) {
        this.owner = owner;
        this.topic = topic;
        this.holder = holder;
    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        // Cleared first, so anything showClaps reads straight away already sees 0.
        topic.setClapped(0);
        Toast.makeText(owner.activity, "取消喝彩成功", Toast.LENGTH_SHORT).show();
        owner.showClaps(topic, holder);
    }

}
