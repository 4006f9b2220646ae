/*
 * Opens PersonalInfoActivity for the user attached to a chat message when the profile avatar is
 * tapped.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.user.Message2;

class ProfileAvatarClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final Message2 user;

    ProfileAvatarClickListener(ChatAdapter adapter, Message2 user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The id is cast to int, so PersonalInfoActivity has to read "userId" as an int extra.
        adapter.context.startActivity(new Intent(adapter.context, PersonalInfoActivity.class)
                .putExtra("userId", (int) user.getPayloadObject().getId()));
    }
}
