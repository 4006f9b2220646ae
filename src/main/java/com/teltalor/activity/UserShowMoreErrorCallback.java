package com.teltalor.activity;

/**
 * Reports a failed next page load
 */
class UserShowMoreErrorCallback implements com.android.volley.Response.ErrorListener {
    final UserShowActivity activity;

    UserShowMoreErrorCallback(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.d();
        // Interpret the message and build error message accordingly
        if(error.networkResponse != null) {
            if(error.networkResponse.statusCode == 502)
                activity.showToast("服务器错误");
            else
                activity.showToast("show信息获取失败");
        } else {
            activity.showToast("无法连接至服务器");
        }
    }
}
