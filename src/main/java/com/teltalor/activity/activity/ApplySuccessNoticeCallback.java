/*
 * OK handler of the post-registration notice, following the owner chain back to EventApplyActivity
 * and finishing it.
 */
package com.teltalor.activity.activity;

import com.teltalor.view.dialog.NoticeCallback;

class ApplySuccessNoticeCallback implements NoticeCallback {

    final ApplySuccessCallback owner;

    ApplySuccessNoticeCallback(ApplySuccessCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onOk() {
        owner.owner.activity.finish();
    }
}
