/*
 * Dialog choice handler that finishes EventApplyActivity when chosen; nothing is submitted.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.ChooseListener;

class ExitConfirmListener implements ChooseListener {

    final EventApplyActivity activity;

    ExitConfirmListener(EventApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose() {
        activity.finish();
    }
}
