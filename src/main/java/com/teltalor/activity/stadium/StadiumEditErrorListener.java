package com.teltalor.activity.stadium;

/**
 * On save failure, picks a toast from error.networkResponse and error.networkResponse.statusCode. Only the submit dialog closes;
 * editing stays open.
 */
class StadiumEditErrorListener implements com.android.volley.Response.ErrorListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditErrorListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("修改失败");
        }
        activity.submitDialog.dismiss();
    }
}
