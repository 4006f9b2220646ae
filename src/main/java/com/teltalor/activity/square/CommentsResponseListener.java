/*
 * Replaces the comment list with the first page from the server. It resets page to 1, swaps the
 * contents of comments and sets pull-load from the page size. It then rebinds the adapter, stamps
 * the refresh time and closes the loading dialog if it is open.
 */
package com.teltalor.activity.square;

import com.android.volley.Response;
import com.teltalor.model.Comment;

import java.util.ArrayList;
import java.util.Date;

class CommentsResponseListener implements Response.Listener<ArrayList<Comment>> {

    final ShowCommentActivity activity;

    CommentsResponseListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Comment> result) {
        activity.page = 1;
        activity.comments.clear();
        activity.comments.addAll(result);
        // A full page of 20 means more comments may follow
        if (activity.comments.size() == 20) {
            // Exactly 20 comments turns pull-load on, passing the activity. A result of 19
            // comments or an empty one turns it off.
            activity.commentList.setPullLoadEnable(activity);
        } else {
            activity.commentList.disablePullLoad();
        }
        activity.commentList.setAdapter(activity.adapter);
        activity.commentList.setRefreshTime(new Date());
        activity.adapter.notifyDataSetChanged();
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
