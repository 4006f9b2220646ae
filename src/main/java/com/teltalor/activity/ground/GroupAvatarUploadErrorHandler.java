package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

/**
 * Picks the toast by error.a: null, status 502, or any other status.
 */
class GroupAvatarUploadErrorHandler implements w {

    final GroupAvatarUploadCallback callback;

    GroupAvatarUploadErrorHandler(GroupAvatarUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(ac error) {
        if (error.a == null) callback.owner.activity.showToast("无法连接至服务器");
        else {
            if (error.a.a == 502) callback.owner.activity.showToast("服务器错误");
            else callback.owner.activity.showToast("修改失败");
        }
        // Runs in every case so the upload dialog never stays open.
        callback.dialog.dismiss();
    }
}
