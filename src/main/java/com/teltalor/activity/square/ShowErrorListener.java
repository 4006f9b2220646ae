/*
 * When loading the show fails, it closes the loading dialog and shows a toast chosen by status:
 * 404 for data-load failed, other codes for server error, no response for connection failed. It
 * then finishes the activity in every case.
 */
package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class ShowErrorListener implements Response.ErrorListener {

    final ShowCommentActivity activity;

    ShowErrorListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            if (response.statusCode == 404) {
                activity.showToast("数据加载失败");
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接服务器");
        }
        activity.finish();
    }
}
