/*
 * Asks for confirmation before resending a chat message. The dialog's confirm action,
 * ResendConfirmListener, reads the adapter and user from this listener to do the resend.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.dao.user.Message2;
import com.teltalor.view.dialog.ConfirmDialog3;

class ResendMessageClickListener implements View.OnClickListener {
    final ChatAdapter adapter;
    final Message2 user;

    ResendMessageClickListener(ChatAdapter adapter, Message2 user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog3(adapter.context, "重发该消息？", new ResendConfirmListener(this)).show();
    }
}
