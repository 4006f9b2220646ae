/*
 * Click handler that opens the comment screen with the topic's id as "showId". The result returns
 * to the adapter's activity under request code 2222.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class ShowCommentAltClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    ShowCommentAltClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ShowCommentActivity.class);
        intent.putExtra("showId", topic.getId());
        owner.activity.startActivityForResult(intent, 2222);
    }
}
