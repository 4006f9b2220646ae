/*
 * Reports a failed group search on GroupSearchActivity; a 404 tells the user the group number does
 * not exist, and this handler never finishes the screen.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Picks the toast by error.networkResponse: null, status 404, or any other status.
 */
class GroupSearchErrorHandler implements Response.ErrorListener {

    final GroupSearchActivity activity;

    GroupSearchErrorHandler(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == 404) activity.showToast("该团队不存在，请输入正确的团队号。");
            else activity.showToast("服务器错误");
        } else activity.showToast("无法连接服务器");
    }
}
