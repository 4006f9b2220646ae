package com.teltalor.activity.square;

import android.view.View;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.model.ArticleComment;

class CommentPostSuccessCallback implements Response.Listener<ArrayList<ArticleComment>> {
    private final ArticleActivity activity;
    private final View commentView;

    CommentPostSuccessCallback(ArticleActivity activity, View commentView) {
        this.activity = activity;
        this.commentView = commentView;
    }

    @Override
    public void onResponse(ArrayList<ArticleComment> response) {
        activity.messageEditText.setText("");
        // Re-enabled so another comment can be posted.
        commentView.setClickable(true);
        activity.hideKeyboard();
        activity.inputLayout.setVisibility(View.GONE);
        // The count is bumped locally rather than reloaded, and shown in the same format
        // ArticleInfoLoadCallback uses; without loaded article data there is no count to bump.
        if (activity.articleInfo != null) {
            activity.articleInfo.setCommentNum(activity.articleInfo.getCommentNum()+1);
            activity.commentCountText.setText(activity.articleInfo.getCommentNum() + "评论");
        }
        activity.showToast("评论发表成功");
    }
}
