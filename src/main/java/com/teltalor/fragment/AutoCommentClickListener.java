/*
 * Opens the comment screen for the fragment's current show on click, passing its id as showId and
 * an autoComment flag of 1. CommentClickListener does the same with 0.
 */
package com.teltalor.fragment;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;

class AutoCommentClickListener implements View.OnClickListener {
    final ShowPhotoFragment owner;

    AutoCommentClickListener(ShowPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("showId", owner.currentShow.getId());
        intent.putExtra("autoComment", 1);
        intent.setClass(owner.getActivity(), ShowCommentActivity.class);
        owner.startActivity(intent);
    }
}
