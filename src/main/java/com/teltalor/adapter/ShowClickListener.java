/*
 * Row click handler for comment notifications. It opens the show comment screen for the notice's
 * show, passing the show id as "showId" and ShowListAdapter.TYPE_FOOTER as the "is_topic" extra,
 * and starts it from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;
import com.teltalor.model.Notice;

class ShowClickListener implements View.OnClickListener {
    final CommentAdapter2 adapter;
    final Notice message;

    ShowClickListener(CommentAdapter2 adapter, Notice message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("showId",message.getShow().getId());
        i.putExtra("is_topic", ShowListAdapter.TYPE_FOOTER);
        i.setClass(adapter.context, ShowCommentActivity.class);
        adapter.context.startActivity(i);
    }
}
