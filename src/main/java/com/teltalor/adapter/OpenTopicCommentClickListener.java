/*
 * Click handler for a grid cell that opens the comment screen for its topic under request code
 * 2222.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.activity.square.TopicsDetailsActivity;
import com.teltalor.model.Feed;

class OpenTopicCommentClickListener implements View.OnClickListener {
    private final TopicGridAdapter adapter;
    private final Feed topic;

    OpenTopicCommentClickListener(TopicGridAdapter adapter, Feed topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                ShowCommentActivity.class);
        intent.putExtra("showId", topic.getId());
        ((TopicsDetailsActivity) adapter.context).startActivityForResult(intent, 2222);
    }
}
