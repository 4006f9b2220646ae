/*
 * Click handler for a comment-notification avatar. It opens the personal info screen for the
 * notice's user, passing the user id narrowed to int as "userId" and starting it from the
 * adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Notice;

class AvatarClickListener2 implements View.OnClickListener {
    final CommentAdapter2 adapter;
    final Notice message;

    AvatarClickListener2(CommentAdapter2 adapter, Notice message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.putExtra("userId", (int)message.getUser().getId());
        i.setClass(adapter.context, PersonalInfoActivity.class);
        adapter.context.startActivity(i);
    }
}
