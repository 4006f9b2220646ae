/*
 * Applies a newly posted comment. The server's first returned Comment2 goes to the top of the
 * list, the input is cleared and closed, and the sending view is made clickable again, just as
 * CommentPostErrorCallback does on failure.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.model.Comment2;

import java.util.ArrayList;

class CommentPostCallback implements com.android.volley.Response.Listener<ArrayList<Comment2>> {
    final ActivityDetailActivity activity;
    final View view;

    CommentPostCallback(ActivityDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onResponse(ArrayList<Comment2> result) {
        //发表评论成功后增加一条评论到评论列表
        Comment2 newComment = result.get(0);
        // Index 0 puts the newest comment first; result must hold at least one element for get(0).
        activity.comments.add(0, newComment);
        activity.commentAdapter.notifyDataSetChanged();
        activity.messageInput.setText("");
        // Re-enables the view that sent the comment so it can be used again.
        view.setClickable(true);
        activity.hideKeyboard();
        activity.inputLayout.setVisibility(View.GONE);
        activity.showToast("评论发表成功");
        //如果评论数为0则评论区不可见
        if (activity.comments.size() == 0) {
            activity.commentItemText.setVisibility(View.GONE);
            activity.commentItemLayout.setVisibility(View.GONE);
        } else {
            activity.commentItemText.setVisibility(View.VISIBLE);
            activity.commentItemLayout.setVisibility(View.VISIBLE);
            // For example, adding a fourth comment makes commentWholeText appear.
            if (activity.comments.size() > 3) {
                activity.commentWholeText.setVisibility(View.VISIBLE);
            } else {
                activity.commentWholeText.setVisibility(View.GONE);
            }
        }
    }
}
