/*
 * Volley error callback for a clap request on one topic and its row. It acts only when the server
 * answered with status 409 and ignores every other failure, including errors that carry no network
 * response.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.teltalor.model.Feed;

class ClapErrorListener implements Response.ErrorListener {
    private final TopicListAdapter owner;
    private final Feed topic;
    private final TopicViewHolder holder;

    ClapErrorListener(TopicListAdapter owner, Feed topic, TopicViewHolder holder) {
        this.owner = owner;
        this.topic = topic;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 409: the topic is already clapped, so the clap is withdrawn instead.
        if (error.networkResponse != null && error.networkResponse.statusCode == 409) {
            owner.unclap(topic, holder);
        }
    }

}
