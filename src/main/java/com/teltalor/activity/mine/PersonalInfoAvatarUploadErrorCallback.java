/*
 * Handles a failed update-user request for the avatar by choosing a toast from the HTTP status and
 * then closing the upload dialog.
 */
package com.teltalor.activity.mine;

/**
 * 头像上传在网络中报错
 */
class PersonalInfoAvatarUploadErrorCallback implements com.android.volley.Response.ErrorListener {
    
    PersonalInfoAvatarUploadErrorCallback(PersonalInfoAvatarUploadCallback upload) {
        this.upload = upload;
    }
    
    /**
     * @param networkError 网络错误
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        // The null check comes before the 502 test, which reads networkError.networkResponse.
        if (networkError.networkResponse == null) {
            upload.outer.activity.showToast("无法连接至服务器");
        } else if (networkError.networkResponse.statusCode == 502) {
            upload.outer.activity.showToast("服务器错误");
        } else {
            upload.outer.activity.showToast("修改失败");
        }
        // The dialog is dismissed after every branch, so the screen never stays blocked after an
        // error.
        upload.dialog.dismiss();
    }
    
    final PersonalInfoAvatarUploadCallback upload;
}
