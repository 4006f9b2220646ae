package com.teltalor.activity.stadium;

import com.a.a.x;

/**
 * On success, confirms and closes the screen.
 */
class BossFinishOrderSubmitCallback implements x<Object> {
    final BossFinishOrderActivity activity;

    BossFinishOrderSubmitCallback(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        activity.showToast("订单提交成功");
        activity.finish();
    }
}
