/*
 * Opens ChatActivity for the group of a notice that is captured when the listener is built.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.chat.ChatActivity;

class OpenGroupChatClickListener implements View.OnClickListener {

    final com.teltalor.model.Notice item;

    final TribeMessageAdapter owner;

    OpenGroupChatClickListener(TribeMessageAdapter owner, com.teltalor.model.Notice item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The group is read from item, fixed at construction, not from the clicked view;
        // ChatActivity receives it as the groupJid and name extras.
        owner.context.startActivity(
                new Intent(owner.context, ChatActivity.class)
                        .putExtra("groupJid", item.getGroup().getJid())
                        .putExtra("name", item.getGroup().getName()));
    }
}
