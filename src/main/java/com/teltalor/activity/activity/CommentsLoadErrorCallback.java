/*
 * Error listener for the comment refresh on ActivityPersonalActivity: closes the loading dialog if
 * it is open, shows a toast chosen by the failure kind, and stamps the list's refresh time.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import java.util.Date;

//刷新失败回调函数
class CommentsLoadErrorCallback implements Response.ErrorListener {
    final ActivityPersonalActivity activity;

    CommentsLoadErrorCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // No networkResponse means no HTTP reply arrived and gets the cannot-connect toast; only
        // 502 gets the server-error toast, every other code the comments-failed toast.
        if (error.networkResponse == null)
            activity.showToast("无法连接至服务器");
        else if (error.networkResponse.statusCode == 502)
            activity.showToast("服务器错误");
        else
            activity.showToast("评论加载失败");
        activity.listView.setRefreshTime(new Date());

    }
}
