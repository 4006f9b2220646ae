package com.teltalor.activity.ground;

import com.a.a.x;

/**
 * Shows a confirmation toast once the join request has gone out.
 */
class GroupApplySentCallback implements x<Object> {

    final GroupDetailActivity activity;

    GroupApplySentCallback(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        activity.showToast("已发送验申请！");
    }
}
