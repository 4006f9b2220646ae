/*
 * Handles the delete button of the adapter's delete dialog. It clears the conversation's notify
 * entry and its messages, posts a Holder event on the default EventBus, then dismisses the dialog.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.R;
import com.teltalor.event.Holder;

import de.greenrobot.event.EventBus;

class DeleteClickListener3 implements View.OnClickListener {
    final MessageStrangerAdapter adapter;

    DeleteClickListener3(MessageStrangerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // The tag is read as a String key, and both DAO calls use it; onLongClick hands
                // the dialog the entry's title.
                adapter.dao.clearNotifyEntry((String) view.getTag());
                adapter.dao.clearMessages((String) view.getTag());
                EventBus.getDefault().post(new Holder());
                adapter.dialog.dismiss();
                break;
        }
    }
}
