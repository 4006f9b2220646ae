/*
 * Opens ChatActivity for the group of the notice given at construction.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.chat.ChatActivity;

class OpenGroupChatFromListClickListener implements View.OnClickListener {

    final com.teltalor.model.Notice item;

    final TribeMessageAdapter owner;

    OpenGroupChatFromListClickListener(TribeMessageAdapter owner, com.teltalor.model.Notice item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The extras groupJid and name are both read from item.getGroup(), so a notice without a
        // group throws here.
        owner.context.startActivity(new Intent(owner.context, ChatActivity.class)
                .putExtra("groupJid", item.getGroup().getJid())
                .putExtra("name", item.getGroup().getName()));
    }
}
