/*
 * Clap success callback: it shows a toast, has the adapter redraw the row's clap area, then marks
 * the topic as clapped.
 */
package com.teltalor.adapter;

import com.android.volley.Response;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class ClapSuccessCallback implements Response.Listener<ArrayList<Integer>> {
    private final TopicListAdapter owner;
    private final Feed topic;
    private final TopicViewHolder holder;

    ClapSuccessCallback(TopicListAdapter owner, Feed topic, TopicViewHolder holder) {
        this.owner = owner;
        this.topic = topic;
        this.holder = holder;
    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        owner.activity.showToast("喝彩成功");
        owner.showClaps(topic, holder);

        // Set after showClaps is called, so anything showClaps reads straight away still sees the
        // old flag; UnclapSuccessCallback clears its flag first.
        topic.setClapped(1);
    }

}
