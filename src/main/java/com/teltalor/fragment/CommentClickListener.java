/*
 * Opens the comment screen with autoComment 0, where AutoCommentClickListener passes 1. The show
 * id is read from owner.currentShow at click time, not when the listener is built.
 */
package com.teltalor.fragment;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;

class CommentClickListener implements View.OnClickListener {
    final ShowPhotoFragment owner;

    CommentClickListener(ShowPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("showId", owner.currentShow.getId());
        intent.putExtra("autoComment", 0);
        intent.setClass(owner.getActivity(), ShowCommentActivity.class);
        owner.startActivity(intent);
    }
}
