package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Shows a toast when the join request is not accepted.
 */
class GroupDetailsApplyFailedHandler implements w {

    final GroupDetailsActivity activity;

    GroupDetailsApplyFailedHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        activity.showToast("申请加入失败!");
    }
}
