/*
 * Forwards comment-list actions from the adapter to ArticleCommentActivity. Choosing a comment
 * sets the reply target, an upcoming delete first hides the reply panel, and a delete sends a
 * request whose callbacks reach back through this listener's activity field.
 */
package com.teltalor.activity.square;

import com.teltalor.adapter.OrderActionListener;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.ArticleComment;

class CommentActionListener implements OrderActionListener {
    final ArticleCommentActivity activity;

    CommentActionListener(final ArticleCommentActivity activity) { this.activity = activity; }

    @Override
    public void onAction(String to, int location) {
        activity.setReplyTo(to, location);
    }

    @Override
    public void onDelete(final ArticleComment comment) {
        // Both ids are narrowed to int for the request, and the comment object goes to the success
        // callback so that it can be removed from the list.
        activity.executeRequest(ApiRequests.deleteArticleComment((int) comment.getArticleId(), (int) comment.getId(),
                new CommentDeleteSuccessCallback(this, comment),
                new CommentDeleteErrorCallback(this)));
    }

    @Override
    public void onBeforeDelete() {
        activity.hideReplyPanel();
    }
}
