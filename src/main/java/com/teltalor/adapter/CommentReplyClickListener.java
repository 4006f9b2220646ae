/*
 * Row click handler for comment-reply notifications. It starts the same activity comment screen as
 * CommentClickListener3 with the same three extras (activity id, comment id and sender name), so
 * both notification kinds open that screen with equivalent input.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityCommentActivity;
import com.teltalor.model.ChatMessage;

class CommentReplyClickListener implements View.OnClickListener {
    final ActivityMessageAdapter adapter;
    final ChatMessage message;

    CommentReplyClickListener(ActivityMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, ActivityCommentActivity.class)
                .putExtra("activityId", message.getActivity().getId())
                .putExtra("commentId", message.getActivityComment().getId())
                .putExtra("userName", message.getFromUser().getName()));
    }

}
