/*
 * Bridges comment-list actions on ActivityPersonalActivity: reply results go to setReply, a
 * selected comment is deleted on the server with callbacks that update the local list, and refresh
 * hides the reply panel.
 */
package com.teltalor.activity.activity;

import com.teltalor.adapter.GroupActionListener;
import com.teltalor.api.ApiRequests;
import com.teltalor.model.Comment2;

class PersonalActionListener implements GroupActionListener {

    final ActivityPersonalActivity activity;

    PersonalActionListener(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result, int commentId) {
        activity.setReply(result, commentId);
    }

    @Override
    public void onItemSelected(Comment2 comment) {
        activity.executeRequest(ApiRequests.deleteActivityComment((int) comment.getId(), activity.activityId, new DeleteCommentSuccessCallback(this, comment), new DeleteCommentErrorCallback(this)));
    }

    @Override
    public void refresh() {
        activity.hideReplyPanel();
    }
}
