/*
 * Shows a toast for a failed group setting change on GroupSettingActivity: no response means no
 * connection, status 502 means a server error, and anything else means a failed change.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupSettingErrorHandler implements Response.ErrorListener {

    final GroupSettingActivity activity;

    GroupSettingErrorHandler(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) activity.showToast("无法连接至服务器");
        else {
            if (error.networkResponse.statusCode == 502) activity.showToast("服务器错误");
            else activity.showToast("修改失败");
        }
    }
}
