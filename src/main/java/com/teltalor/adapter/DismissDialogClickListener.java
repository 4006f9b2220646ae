/*
 * Click handler that cancels the given dialog to close it without action; Dialog.cancel also runs
 * any cancel listener set on that dialog.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final Dialog dialog;

    DismissDialogClickListener(TopicListAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
