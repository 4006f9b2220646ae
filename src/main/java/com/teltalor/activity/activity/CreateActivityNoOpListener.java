package com.teltalor.activity.activity;

import com.teltalor.view.dialog.NoticeCallback;

/**
 * Ok of the "pick a sport first" notice on the create screen; like DismissListener, it does
 * nothing.
 */
class CreateActivityNoOpListener implements NoticeCallback {

    final ActivityCreateActivity activity;

    CreateActivityNoOpListener(ActivityCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        //do nothing
    }
}
