package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows a toast when joining fails.
 */
class GroupDetailsJoinFailedHandler implements w {

    final GroupDetailsActivity activity;

    GroupDetailsJoinFailedHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.showToast("申请加入失败!");
    }
}
