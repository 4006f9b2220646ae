package com.teltalor.activity.activity;

import com.teltalor.view.dialog.NoticeCallback;

/**
 * Dismissing the notice triggers no action.
 */
class DismissListener implements NoticeCallback {
    final ActivityDetailActivity activity;

    DismissListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        //do nothing
    }
}
