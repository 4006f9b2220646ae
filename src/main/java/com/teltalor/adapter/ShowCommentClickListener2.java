/*
 * Click handler that opens ShowCommentActivity for the captured topic, passing its id as "showId"
 * and awaiting a result under request code 2222.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Feed;

class ShowCommentClickListener2 implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Feed topic;

    ShowCommentClickListener2(TopicListAdapter owner, Feed topic) {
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
