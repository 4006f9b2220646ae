/*
 * Turns the comment list's callbacks into actions on ActivityDetailActivity, reached through the
 * ActivityDetailCallback that built the adapter. Replying opens and focuses the input. Deleting
 * sends a request whose outcome is applied by CommentDeleteCallback or CommentDeleteErrorCallback.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.teltalor.adapter.GroupActionListener;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Comment2;

class CommentActionHandler implements GroupActionListener {
    final ActivityDetailCallback detailHandler;

    CommentActionHandler(ActivityDetailCallback detailHandler) {
        this.detailHandler = detailHandler;
    }

    @Override
    public void refresh() {
        detailHandler.activity.hideKeyboard();
    }

    @Override
    public void onResult(String name, int index) {
        // replyToId keeps the index passed by the adapter, and the hint then names the person
        // being answered: "回复：" followed by name.
        detailHandler.activity.replyToId = index;
        detailHandler.activity.inputLayout.setVisibility(View.VISIBLE);
        detailHandler.activity.messageInput.requestFocus();
        detailHandler.activity.showCommentInput();
        detailHandler.activity.messageInput.setHint("回复：" + name);
    }

    /**
     * Both ids are cast to int for the request. The comment object itself goes to the success
     * callback so that same instance can be removed from the list.
     */
    @Override
    public void onItemSelected(Comment2 comment) {
        //删除评论
        detailHandler.activity.executeRequest(ApiRequests.deleteActivityComment(
                (int) comment.getId(),
                (int) comment.getActivityId(),
                new CommentDeleteCallback(this, comment),
                new CommentDeleteErrorCallback(this)
        ));
    }
}
