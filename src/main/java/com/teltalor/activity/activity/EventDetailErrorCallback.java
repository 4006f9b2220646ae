/*
 * Reports a failed event-detail fetch according to its status. A 404 shows an event-not-found
 * toast and closes the screen. Any other HTTP status shows a server-error toast. No network
 * response at all shows a cannot-connect toast.
 */
package com.teltalor.activity.activity;

/**
 * Error handler for fetch data.
 */
class EventDetailErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventDetailActivity activity;

    EventDetailErrorCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.NetworkResponse httpError = error.networkResponse;

        if (httpError != null) {
            if (httpError.statusCode == 404) {
                activity.showToast("活动不存在");
                activity.finish();
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
    }
}
