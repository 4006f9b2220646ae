/*
 * Answers both choices of a MoreListener menu by showing a MessageConfirmDialog with the same
 * contact text. The two differ only in the confirm listener: DialServiceListener for onCancel and
 * DialHotlineListener for onUpdate, and each of those opens the dialer on a fixed number.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.MessageConfirmDialog;
import com.teltalor.view.dialog.MoreListener;

class ContactMenuHandler implements MoreListener {
    final ActivityDetailActivity activity;

    ContactMenuHandler(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        MessageConfirmDialog contactDialog = new MessageConfirmDialog(
                activity, "请联系: 0000-00000000", new DialServiceListener(this)
        );
        contactDialog.show();
    }

    @Override
    public void onUpdate() {
        MessageConfirmDialog locationDialog = new MessageConfirmDialog(
                activity, "请联系: 0000-00000000", new DialHotlineListener(this)
        );
        locationDialog.show();
    }
}
