/*
 * Opens ChatActivity for the notice's group, passing its jid and name as extras. It reaches the
 * context and notice through its parent callback's AcceptInviteListener, so it uses the notice
 * captured when that listener was built.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.chat.ChatActivity;

class OpenChatListener implements View.OnClickListener {
    final AcceptInviteSuccessCallback parent;

    OpenChatListener(AcceptInviteSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.adapter.context.startActivity(new Intent(parent.parent.adapter.context, ChatActivity.class)
                .putExtra("groupJid", parent.parent.message.getGroup().getJid())
                .putExtra("name", parent.parent.message.getGroup().getName()));
    }
}
