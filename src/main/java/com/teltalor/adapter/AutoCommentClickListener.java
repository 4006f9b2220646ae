/*
 * Opens the comment screen for one topic, passing its id as "showId" and "autoComment" set to 1.
 * The result returns to the adapter's activity under request code 2222, the same code the other
 * comment-opening listeners use.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class AutoCommentClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    AutoCommentClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ShowCommentActivity.class);
        intent.putExtra("autoComment", 1);
        intent.putExtra("showId", topic.getId());
        owner.activity.startActivityForResult(intent, 2222);
    }
}
