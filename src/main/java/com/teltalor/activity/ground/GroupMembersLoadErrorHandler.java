/*
 * Reports a failed group load on GroupDetailsActivity with a toast chosen by status.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Picks the toast by error.networkResponse: null, status 500, or any other status.
 */
class GroupMembersLoadErrorHandler implements Response.ErrorListener {

    final GroupDetailsActivity activity;

    GroupMembersLoadErrorHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null) {
            if (error.networkResponse.statusCode == 500) activity.showToast("服务器错误");
            else activity.showToast("数据加载失败");
        } else activity.showToast("无法连接服务器");

        // The screen is finished only while the loading dialog is showing, so an error after the
        // dialog has closed leaves the screen open with just the toast.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.finish();
        }
    }
}
