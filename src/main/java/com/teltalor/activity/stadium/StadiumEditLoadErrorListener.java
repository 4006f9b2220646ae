package com.teltalor.activity.stadium;

/**
 * On load failure, picks a toast from error.networkResponse and error.networkResponse.statusCode. Unlike the details screen, this
 * screen stays open.
 */
class StadiumEditLoadErrorListener implements com.android.volley.Response.ErrorListener {
    final StadiumDetailsEditActivity activity;

    StadiumEditLoadErrorListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (error.networkResponse== null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("场馆信息获取失败");
        }
        activity.loadingDialog.dismiss();
    }
}
