/*
 * Menu handler built from a MessageLongClickListener that acts on the message it captured.
 * copyText receives parent.user, not the position, and removeItem receives parent.position.
 * Indices other than 0 and 1 do nothing.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles the "复制/删除" menu of a text message: item 0 copies its text, item 1 deletes it.
 */
class MessageCopyDeleteListener implements AdapterView.OnItemClickListener {
    final MessageLongClickListener parent;

    MessageCopyDeleteListener(MessageLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (i) {
            case 0:
                parent.adapter.copyText(parent.user);
                break;
            case 1:
                parent.adapter.removeItem(parent.position);
                break;
            default:
                break;
        }
    }
}
