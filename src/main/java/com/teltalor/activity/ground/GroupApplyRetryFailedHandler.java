package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows the same join-failed toast as GroupApplyFailedHandler.
 */
class GroupApplyRetryFailedHandler implements w {

    final GroupDetailActivity activity;

    GroupApplyRetryFailedHandler(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.showToast("申请加入失败!");
    }
}
