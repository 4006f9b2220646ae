/*
 * Opens ShowCommentActivity for the current show's id; the intent carries no flags, so the new
 * screen sits on top of the fragment's activity.
 */
package com.teltalor.fragment;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.square.ShowCommentActivity;

class CommentClickListener2 implements View.OnClickListener{

	final ShowPhotoFragment owner;
	
	CommentClickListener2(ShowPhotoFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("showId", owner.currentShow.getId());
        // 0 here, while CommentLoginClickListener sends 1 to the same screen.
        intent.putExtra("autoComment", 0);
        intent.setClass(owner.getActivity(), ShowCommentActivity.class);
        owner.startActivity(intent);
	}
}
