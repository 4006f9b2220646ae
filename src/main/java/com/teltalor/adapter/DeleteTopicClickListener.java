/*
 * Click handler that opens a ShareDialog with a delete button. The dialog's callbacks receive this
 * listener so they can reach its owner and topic, which is why those fields are package-private.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.teltalor.view.dialog.ShareDialog;

class DeleteTopicClickListener implements View.OnClickListener {
    final TopicListAdapter owner;
    final Feed topic;

    DeleteTopicClickListener(TopicListAdapter owner, Feed topic) {
        this.owner = owner;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        new ShareDialog(owner.activity, "删除", new DeleteTopicMenuListener(this)).show();
    }
}
