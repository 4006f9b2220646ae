/*
 * NoticeCallback for notices that need no follow-up: pressing OK triggers no action.
 */
package com.teltalor.activity.activity;

import com.teltalor.activity.BaseActivity;
import com.teltalor.view.dialog.NoticeCallback;

class DismissListener implements NoticeCallback {
    final BaseActivity activity;

    DismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        //do nothing
    }
}
