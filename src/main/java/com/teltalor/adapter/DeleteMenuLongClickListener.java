/*
 * On a long press, shows a one-entry ListPickerDialog whose choice goes to DeleteMenuItemListener,
 * which can read the adapter and position kept here.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.ListPickerDialog;

class DeleteMenuLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;

    DeleteMenuLongClickListener(ChatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        new ListPickerDialog(adapter.context, new String[]{"删除"}, new DeleteMenuItemListener(this)).show();
        // The long press is consumed, so the row's click listener does not also fire.
        return true;
    }
}
