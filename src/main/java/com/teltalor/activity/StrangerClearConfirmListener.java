/*
 * Confirm action that wipes stranger notifications through the activity's dao once the dialog is
 * confirmed.
 */
package com.teltalor.activity;

import com.teltalor.dao.user.NotifyList;
import com.teltalor.view.dialog.ConfirmListener2;

/**
 * Confirm dialog listener
 */
class StrangerClearConfirmListener implements ConfirmListener2 {
    final StrangerClearClickListener parent;

    StrangerClearConfirmListener(StrangerClearClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // Clear the stranger entry and every listed entry with its messages
        parent.activity.dao.clearNotifyEntry("stranger@teltalor");

        // Each list's title keys both its notify entry and its messages; the fixed stranger entry
        // above gets only clearNotifyEntry.
        for(NotifyList list : parent.activity.dao.loadNotifyListRaw()) {
            parent.activity.dao.clearNotifyEntry(list.getTitle());
            parent.activity.dao.clearMessages(list.getTitle());
        }
    }
}
