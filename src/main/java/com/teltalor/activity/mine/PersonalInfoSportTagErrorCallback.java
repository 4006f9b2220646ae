/*
 * Reports a failed sport tag request: no response means the server was unreachable, 502 means a
 * server error, and any other status means the tags failed to load. The loading dialog then
 * closes.
 */
package com.teltalor.activity.mine;

/**
 * 我的资料运动标签错误回调
 */
class PersonalInfoSportTagErrorCallback implements com.android.volley.Response.ErrorListener {
    
    PersonalInfoSportTagErrorCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param networkError 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        // The null test must come before the 502 test, which reads networkError.networkResponse.
        if (networkError.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (networkError.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("运动标签获取失败");
        }
        // Dismissed after every branch, so the dialog closes whatever the status.
        activity.loadingDialog.dismiss();
    }
    
    final MinePersonalInfoActivity activity;
}
