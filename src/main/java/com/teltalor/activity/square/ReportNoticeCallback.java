/*
 * Confirm callback that ReportMenuCallback gives to the report NoticeDialog, keeping that callback
 * as its parent.
 */
package com.teltalor.activity.square;

import com.teltalor.view.dialog.ConfirmCallback;

class ReportNoticeCallback implements ConfirmCallback {

    final ReportMenuCallback parent;

    ReportNoticeCallback(ReportMenuCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {

    }

}
