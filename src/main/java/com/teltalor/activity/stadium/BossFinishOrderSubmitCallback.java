/*
 * On a successful order submission, shows a success toast and closes the activity, so the screen
 * is left only after the server accepts the order.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;

class BossFinishOrderSubmitCallback implements Response.Listener<Object> {
    final BossFinishOrderActivity activity;

    BossFinishOrderSubmitCallback(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        activity.showToast("订单提交成功");
        activity.finish();
    }
}
