/*
 * Handles a failed demand fetch by showing a toast chosen from the response status, then closes
 * the activity.
 */
package com.teltalor.activity.stadium;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyDemandErrorCallback implements Response.ErrorListener {
    final MyDemandActivity activity;

    MyDemandErrorCallback(MyDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        // No network response at all means the request never reached the server.
        if (networkError.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else {
            if (networkError.networkResponse.statusCode == 502) {
                activity.showToast("服务器错误");
            } else {
                activity.showToast("询场信息获取失败");
            }
        }
        // Runs after all three branches, so a failed fetch always leaves the screen.
        activity.finish();
    }
}
