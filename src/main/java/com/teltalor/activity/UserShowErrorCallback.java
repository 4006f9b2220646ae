package com.teltalor.activity;

/**
 * Reports a failed first page load and closes the screen
 */
class UserShowErrorCallback implements com.android.volley.Response.ErrorListener {
    final UserShowActivity activity;

    UserShowErrorCallback(UserShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Build the error message accordingly
        if(error.networkResponse != null) {
            if(error.networkResponse.statusCode == 502)
                activity.showToast("服务器错误");
            else
                activity.showToast("show信息获取失败");
        } else {
            activity.showToast("无法连接至服务器");
        }

        // Any first-page failure closes the screen.
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
