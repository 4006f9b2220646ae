/*
 * Menu click handler built from a DeleteMenuLongClickListener. It ignores the clicked index and
 * removes parent.position from parent.adapter, which is the row that was long-pressed.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles the "删除" menu of a shared activity row: removes the row and its stored message.
 */
class DeleteMenuItemListener implements AdapterView.OnItemClickListener {
    final DeleteMenuLongClickListener parent;

    DeleteMenuItemListener(DeleteMenuLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The menu holds the single item "删除".
        parent.adapter.removeItem(parent.position);
    }
}
