/*
 * Click handler in CommentAdapter's rows. It opens PersonalInfoActivity for the author of the
 * comment that this comment replies to, found through getToComment().getUser(), and passes that
 * user's id narrowed to int.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Comment2;

class UserProfileClickListener implements View.OnClickListener {
    final CommentAdapter parent;
    final Comment2 user;

    UserProfileClickListener(CommentAdapter parent, Comment2 user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        parent.context.startActivity(new Intent(parent.context, PersonalInfoActivity.class).putExtra("userId", (int) user.getToComment().getUser().getId()));
    }
}
