/*
 * Opens a chat screen for a tapped conversation row. It reads the row's NotifyList from the view
 * tag and passes the title as "userJid", the content as the display name and the icon as the
 * avatar.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.dao.user.NotifyList;

class ChatStartClickListener implements View.OnClickListener {
    final MessageStrangerAdapter adapter;

    ChatStartClickListener(MessageStrangerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent in = new Intent();
        in.putExtra("userJid", ((NotifyList) view.getTag()).getTitle());
        in.putExtra("name", ((NotifyList) view.getTag()).getContent());
        in.putExtra("avatar", ((NotifyList) view.getTag()).getIcon());
        in.setClass(adapter.context, ChatActivity.class);
        adapter.context.startActivity(in);
    }
}
