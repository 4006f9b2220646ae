/*
 * Row click handler for activity-comment notifications. It starts the activity comment screen with
 * the comment id, activity id and sender name as extras, so the message must carry an activity
 * comment, an activity and a sender when clicked.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.activity.ActivityCommentActivity;
import com.teltalor.model.ChatMessage;

class CommentClickListener3 implements View.OnClickListener {
    final ActivityMessageAdapter adapter;
    final ChatMessage message;

    CommentClickListener3(ActivityMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, ActivityCommentActivity.class)
                .putExtra("commentId", message.getActivityComment().getId())
                .putExtra("activityId", message.getActivity().getId())
                .putExtra("userName", message.getFromUser().getName()));
    }

}
