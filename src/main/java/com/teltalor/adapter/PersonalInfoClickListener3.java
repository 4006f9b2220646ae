/*
 * Opens PersonalInfoActivity for the author of a Comment2 when a view is tapped. The comment must
 * be the clicked view's tag, or the cast throws ClassCastException. Its user id is cast to int for
 * the userId extra, and the activity starts from the CommentAdapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Comment2;

class PersonalInfoClickListener3 implements OnClickListener {
	final CommentAdapter adapter;
	
	PersonalInfoClickListener3(CommentAdapter commentAdapter) {
		adapter = commentAdapter;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("userId", (int)((Comment2)v.getTag()).getUserId());
		intent.setClass(adapter.context, PersonalInfoActivity.class);
		adapter.context.startActivity(intent);
	}
}
