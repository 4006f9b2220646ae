package com.teltalor.activity.stadium;

/**
 * Picks a toast from error.networkResponse (null, 502 on error.networkResponse.statusCode, or anything else), then leaves the details
 * screen.
 */
class StadiumInfoErrorListener implements com.android.volley.Response.ErrorListener {
    final StadiumDetailsActivity activity;

    StadiumInfoErrorListener(StadiumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        if (error.networkResponse == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("场馆信息获取失败");
        }
        activity.finish();
        activity.loadingDialog.dismiss();
    }
}
