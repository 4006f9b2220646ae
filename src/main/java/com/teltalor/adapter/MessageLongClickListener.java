/*
 * A long press on a chat message offers actions chosen by the message status. Status 0 gets a
 * copy-and-delete list handled by MessageCopyDeleteListener. Statuses 1 to 3 get a delete-only
 * list handled by MessageDeleteListener.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.dao.user.Message2;
import com.teltalor.view.dialog.ListPickerDialog;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final Message2 user;
    final int position;

    MessageLongClickListener(ChatAdapter adapter, Message2 user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (user.getStatus()) {
            case 0:
                new ListPickerDialog(adapter.context, new String[]{"复制", "删除"}, new MessageCopyDeleteListener(this)).show();
                break;
            case 1:
            case 2:
            case 3:
                new ListPickerDialog(adapter.context, new String[]{"删除"}, new MessageDeleteListener(this)).show();
                break;
        }
        // For any other status no dialog appears, but the press is still consumed.
        return true;
    }
}
