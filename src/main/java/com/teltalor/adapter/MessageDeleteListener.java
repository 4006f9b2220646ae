/*
 * Shares its MessageLongClickListener's adapter and position, and ignores the clicked index, so
 * the long-pressed row is removed. MessageCopyDeleteListener serves text messages from the same
 * parent.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles the "删除" menu of a voice, image or location message: removes the row and its stored message.
 */
class MessageDeleteListener implements AdapterView.OnItemClickListener {
    final MessageLongClickListener parent;

    MessageDeleteListener(MessageLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The menu holds the single item "删除".
        parent.adapter.removeItem(parent.position);
    }
}
