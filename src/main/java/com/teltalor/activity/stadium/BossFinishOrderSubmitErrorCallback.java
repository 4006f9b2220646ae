/*
 * Reports a failed order submission with a toast and leaves the activity open: no response means
 * the server was unreachable, a 502 is a server error, and any other status is reported as a
 * submission failure.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class BossFinishOrderSubmitErrorCallback implements Response.ErrorListener {
    final BossFinishOrderActivity activity;

    BossFinishOrderSubmitErrorCallback(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        if (networkError.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else {
            if (networkError.networkResponse.statusCode == 502) {
                activity.showToast("服务器错误");
            } else {
                activity.showToast("订单提交失败");
            }
        }
    }
}
