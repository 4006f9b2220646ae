/*
 * Applies a confirmed comment deletion to the detail screen. It removes the deleted Comment2 from
 * activity.comments, refreshes the adapter and re-applies the comment section visibility rule that
 * ActivityDetailCallback first sets.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.model.Comment2;

import java.util.ArrayList;

class CommentDeleteCallback implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final CommentActionHandler actionHandler;
    final Comment2 comment;

    CommentDeleteCallback(CommentActionHandler actionHandler, Comment2 comment) {
        this.actionHandler = actionHandler;
        this.comment = comment;
    }

    @Override
    public void onResponse(ArrayList<Integer> deleteState) {
        // remove(Object) takes out the first element equal to comment under Comment2's equals; the
        // deleteState body is not read.
        actionHandler.detailHandler.activity.comments.remove(comment);
        actionHandler.detailHandler.activity.commentAdapter.notifyDataSetChanged();
        //如果评论数为0则评论区不可见
        if (actionHandler.detailHandler.activity.comments.size() == 0) {
            // Deleting the last remaining comment hides the whole section.
            actionHandler.detailHandler.activity.commentItemText.setVisibility(View.GONE);
            actionHandler.detailHandler.activity.commentItemLayout.setVisibility(View.GONE);
        } else {
            actionHandler.detailHandler.activity.commentItemText.setVisibility(View.VISIBLE);
            actionHandler.detailHandler.activity.commentItemLayout.setVisibility(View.VISIBLE);
            // Going from 4 comments to 3 hides commentWholeText, since it shows only above three.
            if (actionHandler.detailHandler.activity.comments.size() > 3) {
                actionHandler.detailHandler.activity.commentWholeText.setVisibility(View.VISIBLE);
            } else {
                actionHandler.detailHandler.activity.commentWholeText.setVisibility(View.GONE);
            }
        }
    }
}
