package com.teltalor.activity.mine;

/**
 * 头像上传在网络中报错
 */
class PersonalInfoAvatarUploadErrorCallback implements com.a.a.w {
    
    PersonalInfoAvatarUploadErrorCallback(PersonalInfoAvatarUploadCallback upload) {
        this.upload = upload;
    }
    
    /**
     * @param networkError 网络错误
     */
    @Override
    public void a(com.a.a.ac networkError) {
        // The null check comes before the 502 test, which reads networkError.a.
        if (networkError.a == null) {
            upload.outer.activity.showToast("无法连接至服务器");
        } else if (networkError.a.a == 502) {
            upload.outer.activity.showToast("服务器错误");
        } else {
            upload.outer.activity.showToast("修改失败");
        }
        // The upload dialog is closed on every error path.
        upload.dialog.dismiss();
    }
    
    final PersonalInfoAvatarUploadCallback upload;
}
