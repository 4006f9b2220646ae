/*
 * Turns a failed request into a toast: no network response means the server could not be reached,
 * and a 502 reports a server error; only these two cases show a message.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class BossFinishOrderErrorCallback implements Response.ErrorListener {
    final BossFinishOrderActivity activity;

    BossFinishOrderErrorCallback(BossFinishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        if (networkError.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else {
            if (networkError.networkResponse.statusCode == 502) {
                activity.showToast("服务器错误");
            }
        }
    }
}
