/*
 * Click handler on a notification's user name. It opens the personal info screen of the message's
 * sender, passing the sender id narrowed to int as "userId" from the owning adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.ChatMessage;

class UserClickListener2 implements View.OnClickListener {
    final ActivityMessageAdapter adapter;
    final ChatMessage message;

    UserClickListener2(ActivityMessageAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, PersonalInfoActivity.class)
                .putExtra("userId", (int) message.getFromUser().getId()));
    }
}
