/*
 * Opens ChatActivity for the group that was just joined, passing its jid and name.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.chat.ChatActivity;

class OpenGroupChatAfterJoinClickListener implements View.OnClickListener {

    final JoinGroupSuccessCallback owner;

    OpenGroupChatAfterJoinClickListener(JoinGroupSuccessCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The group comes from the JoinGroupClickListener's captured item, reached through
        // owner.owner, and the context comes from the adapter one level further up.
        owner.owner.owner.context.startActivity(new Intent(owner.owner.owner.context, ChatActivity.class)
                .putExtra("groupJid", owner.owner.item.getGroup().getJid())
                .putExtra("name", owner.owner.item.getGroup().getName()));
    }
}
