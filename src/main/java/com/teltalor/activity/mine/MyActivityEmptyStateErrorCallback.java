/*
 * On a failed list request, ends the pull-to-refresh with the current time and dismisses the
 * loading dialog only if it is still showing.
 */
package com.teltalor.activity.mine;

import java.util.Date;

/**
 * 我的活动空状态失败回调
 */
class MyActivityEmptyStateErrorCallback implements com.android.volley.Response.ErrorListener {

    MyActivityEmptyStateErrorCallback(MyActivityActivity activity) {
        this.activity = activity;
    }

    /**
     * @param error 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.stopRefresh(new Date());
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    final MyActivityActivity activity;
}
