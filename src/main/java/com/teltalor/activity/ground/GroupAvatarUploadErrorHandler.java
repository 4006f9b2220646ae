/*
 * Handles a failed cover update in the avatar flow: it shows a toast matching the failure, then
 * closes the progress dialog held by GroupAvatarUploadCallback.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Picks the toast by error.networkResponse: null, status 502, or any other status.
 */
class GroupAvatarUploadErrorHandler implements Response.ErrorListener {

    final GroupAvatarUploadCallback callback;

    GroupAvatarUploadErrorHandler(GroupAvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) callback.owner.activity.showToast("无法连接至服务器");
        else {
            if (error.networkResponse.statusCode == 502) callback.owner.activity.showToast("服务器错误");
            else callback.owner.activity.showToast("修改失败");
        }
        // The dialog is dismissed after whichever toast was chosen, so no failure branch leaves it
        // open.
        callback.dialog.dismiss();
    }
}
