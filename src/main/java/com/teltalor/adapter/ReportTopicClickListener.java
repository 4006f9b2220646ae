/*
 * Click handler that opens a ShareDialog with a report button; ReportTopicMenuListener receives
 * this listener and reads its owner and topic fields.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;
import com.teltalor.view.dialog.ShareDialog;

class ReportTopicClickListener implements View.OnClickListener {
    final Feed topic;
    final TopicListAdapter owner;

    ReportTopicClickListener(TopicListAdapter owner, Feed topic) {
        this.topic = topic;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new ShareDialog(owner.activity, "举报", new ReportTopicMenuListener(this)).show();
    }
}
