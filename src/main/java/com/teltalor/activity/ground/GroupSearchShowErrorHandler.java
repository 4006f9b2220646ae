/*
 * Handles a failed page load on GroupSearchShowActivity.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupSearchShowErrorHandler implements Response.ErrorListener {

    final GroupSearchShowActivity activity;

    GroupSearchShowErrorHandler(GroupSearchShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Load-more is stopped first, on every branch, before the toast is chosen.
        activity.groupList.stopLoadMore();

        if (error.networkResponse != null) {
            // Only a 404 disables further pull loading; other statuses and a missing response keep
            // it enabled.
            if (error.networkResponse.statusCode == 404) {
                activity.groupList.disablePullLoad();
                activity.showToast("数据加载失败");
            } else activity.showToast("服务器错误");
        } else activity.showToast("无法连接服务器");
    }
}
